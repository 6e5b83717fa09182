/*
 * Shows one club event's details in a list header and the club's managers as the only list
 * section. When the event tracks attendance, it also shows the user's own presence choice
 * (present, reserve or absent) with totals for each status. setArguments supplies the event and
 * the user perspective. refreshImpl loads the presence list when the event has attendance, stores
 * it with the user's own attendee, and calls updateUI, which rebuilds the adapter sections.
 * Binding the header fills in the event fields, counts and buttons. A button press goes through
 * updatePresence, which changes the user's status in memory, posts the whole list, swaps in the
 * server's list and refreshes again.
 */
package com.priverix.sportlinked.club;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.ad.AdvertisingContext;
import com.priverix.sportlinked.ad.IAdvertisingContext;
import com.priverix.sportlinked.ad.viewholder.AdViewHolder;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.club.event.logic.ClubEventPresenceList;
import com.priverix.sportlinked.club.event.service.ClubEventPresenceListService;
import com.priverix.sportlinked.club.viewholder.ClubAttendeeViewHolder;
import com.priverix.sportlinked.club.viewmodel.ClubAttendeeViewModel;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.PersonFragment;
import com.priverix.sportlinked.presence.datamodel.PresenceEntity;
import com.priverix.sportlinked.presence.helper.PresencePerson;
import com.priverix.sportlinked.program.logic.ProgramItemClubEvent;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.CustomLinkMovementMethod;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.AdsReloadable;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClubEventDetailsFragment extends RefreshFragment implements DetailFragment, ScrollFragment, AdsReloadable {

    /**
     * Read from the arguments in setArguments and used by the title, refresh, header binding and
     * ad code, so it must be set before any of those run.
     */
    public ProgramItemClubEvent clubEvent;
    /**
     * Supplies the domain and person id for both requests, and the person used to find the user's
     * own attendee.
     */
    public UserChildPerspective perspective;
    /**
     * Null until a load succeeds, and never loaded for events without attendance;
     * bindPresenceViews and notifySectionsChanged check it for null.
     */
    public ClubEventPresenceList presenceList;
    /**
     * The user's own entry in presenceList, or null when the user is not listed; bindPresenceViews
     * may add one when everybody is invited.
     */
    public ClubEventPresenceList.ClubEventAttendee ownAttendee;
    /**
     * Captured each time the header is bound; until then it is null and reloadHeaderAds does
     * nothing.
     */
    public ViewGroup adContainer;

    @Override
    public void setArguments(Bundle args, boolean setArgumentsFromSavedState) {
        super.setArguments(args, setArgumentsFromSavedState);

        // Both values are read from the same bundle, each looked up by its class.
        clubEvent = ArgsUtil.fromArgs(args, ProgramItemClubEvent.class);
        perspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
    }

    @Override
    public int getTitle() {
        return R.string.club_event;
    }

    @Override
    public String getDynamicTitle() {
        // Throws if called before setArguments has set clubEvent.
        return clubEvent.name;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_list_swipe;
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return findViewById(R.id.list);
    }

    @Override
    public void initUIAfterRefresh() {
        // Without an attached activity there is no context for the layout manager or the divider
        // decoration.
        if (getActivity() == null) {
            return;
        }

        // Setup RecyclerView
        RecyclerView list = findViewById(R.id.list);

        list.setNestedScrollingEnabled(true);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // updateUI casts this adapter back to AttendeeAdapter, so it relies on this setup having
        // run first.
        list.setAdapter(new AttendeeAdapter());
        list.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        // Dividers go between rows, and section headers stay pinned while scrolling.
        list.addItemDecoration(new StickyHeaderItemDecoration());
    }

    @Override
    public void refreshImpl(final boolean forceNoCache, final Activity activity) {
        // Only events with attendance make a request; for the others presenceList stays as it is
        // (null on first load), so the list shows just the header.
        if (clubEvent.hasAttendence) {
            // Runs the request on the IO scheduler and delivers the result on the main thread;
            // forceNoCache is passed through to the caller factory.
            HttpApiCallerFactory.entity(activity, forceNoCache)
                    .create(ClubEventPresenceListService.class)
                    .getClubEventPresenceList(perspective.getDomain(), perspective.getPersonId(), clubEvent.clubId, clubEvent.timestamp, clubEvent.eventUID, clubEvent.calendarId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeConverter())
                    .subscribe(new BaseObserver<ClubEventPresenceList>() {
                        @Override
                        public void onBeforeCallback() {
                            doneRefreshing();
                        }

                        @Override
                        public void onDone(ClubEventPresenceList presenceList) {
                            onListLoaded(presenceList);
                        }

                        public void onListLoaded(ClubEventPresenceList presenceList) {
                            ClubEventDetailsFragment.this.presenceList = presenceList;
                            // Matched against the perspective's person; the result is null when
                            // the user is not on the list.
                            ClubEventDetailsFragment.this.ownAttendee = ClubEventDetailsFragment.this.presenceList.getUserMember(perspective.getPerson());

                            updateUI();
                        }

                        @Override
                        public Context getContextForObserver() {
                            return activity;
                        }
                    });
        } else {
            // Ends the refresh state and rebuilds the UI without any network call.
            doneRefreshing();
            updateUI();
        }
    }

    public void reloadHeaderAds() {
        if (adContainer == null) {
            return;
        }
        // Asks for an ad for the event-details location of this club, passing null as the third
        // argument.
        AdViewHolder.create(adContainer).fillWith(AdvertisingContext.INSTANCE.adFor(IAdvertisingContext.Location.CLUB_EVENTDETAILS, clubEvent.clubId, null));
    }

    @Override
    public void reloadAds() {
    }

    @Override
    public void updateUI() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The activity cast sits outside the try, so a non-navigation activity would throw here.
        // In a two-column layout, the fragment in the content frame is refreshed without cache.
        // Any exception inside the try, such as that frame holding a different fragment type, is
        // ignored so the list still updates.
        if (((NavigationActivity) activity).isDualColumn()) {
            try {
                PersonFragment fragment = (PersonFragment) ((NavigationActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content_frame);

                fragment.refreshImpl(true, activity);
            } catch (Exception e) {
            }
        }

        RecyclerView list = findViewById(R.id.list);
        AttendeeAdapter adapter = (AttendeeAdapter) list.getAdapter();
        // Rebuilds the sections from the current presenceList.
        adapter.notifySectionsChanged();
    }

    /**
     * Fills in the status totals and the look of the user's own buttons. It does nothing until
     * both an activity and presenceList exist.
     */
    public final void bindPresenceViews(View headerView) {
        Context context = getActivity();
        if (context == null || presenceList == null) {
            return;
        }

        // Presence views

        View presentView = headerView.findViewById(R.id.present);
        View reserveView = headerView.findViewById(R.id.reserve);
        View absentView = headerView.findViewById(R.id.absent);
        // All three buttons are enabled again on every bind.
        presentView.setEnabled(true);
        reserveView.setEnabled(true);
        absentView.setEnabled(true);

        // On the first bind after a load, a missing user is added to the list. ownAttendee then
        // becomes non-null, so later binds of the same list do not add the user again.
        if (clubEvent.everybodyInvited && this.ownAttendee == null && perspective.getPerson() != null) {
            // everybody is invited, so add the user to the attendee list
            this.ownAttendee = this.presenceList.addUser(perspective.getPerson());
        }

        // The "presenceShowStaff" setting defaults to true; when false, managers drop out of the
        // totals. For example, 3 players and 1 manager present shows 4 by default and 3 with the
        // setting off.
        boolean staffView = context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getBoolean("presenceShowStaff", true);
        int countPresent = 0;
        int countReserve = 0;
        int countAbsent = 0;
        for (ClubEventPresenceList.ClubEventAttendee attendee : presenceList.clubEventAttendeeList) {
            if(!staffView && attendee.isManager()) {
                // skip managers if we only want to see players
                continue;
            }
            // An attendee whose status is none of these three is not counted anywhere.
            if (attendee.getPresence().status == PresenceEntity.Status.ABSENT) {
                countAbsent++;
            } else if (attendee.getPresence().status == PresenceEntity.Status.PRESENT) {
                countPresent++;
            } else if (attendee.getPresence().status == PresenceEntity.Status.RESERVE) {
                countReserve++;
            }
        }

        View lockIconView = headerView.findViewById(R.id.locked);
        // The lock icon shows only when the user has an entry and that presence is locked.
        lockIconView.setVisibility((this.ownAttendee == null || !this.ownAttendee.getPresence().locked) ? View.GONE : View.VISIBLE);

        ((TextView) headerView.findViewById(R.id.total_present)).setText(String.valueOf(countPresent));
        ((TextView) headerView.findViewById(R.id.total_reserve)).setText(String.valueOf(countReserve));
        ((TextView) headerView.findViewById(R.id.total_absent)).setText(String.valueOf(countAbsent));

        // Without an own attendee, the totals are still shown but the buttons keep their layout
        // look.
        if (this.ownAttendee == null) {
            return;
        }

        ((ImageView) headerView.findViewById(R.id.present)).setImageResource(this.ownAttendee.getPresence().status == PresenceEntity.Status.PRESENT ? R.drawable.check_large_light : R.drawable.check_positive_color);
        headerView.findViewById(R.id.present).setBackgroundResource(this.ownAttendee.getPresence().status == PresenceEntity.Status.PRESENT ? R.drawable.circle_valid : R.drawable.circle);
        ((ImageView) headerView.findViewById(R.id.reserve)).setImageResource(this.ownAttendee.getPresence().status == PresenceEntity.Status.RESERVE ? R.drawable.question_large_light : R.drawable.question_neutral_color);
        headerView.findViewById(R.id.reserve).setBackgroundResource(this.ownAttendee.getPresence().status == PresenceEntity.Status.RESERVE ? R.drawable.circle_orange : R.drawable.circle);
        ((ImageView) headerView.findViewById(R.id.absent)).setImageResource(this.ownAttendee.getPresence().status == PresenceEntity.Status.ABSENT ? R.drawable.cross_large_light : R.drawable.cross_negative_color);
        headerView.findViewById(R.id.absent).setBackgroundResource(this.ownAttendee.getPresence().status == PresenceEntity.Status.ABSENT ? R.drawable.circle_red : R.drawable.circle);
    }

    /**
     * Needs an activity and an own attendee. The status is changed on the local object before the
     * request, and the full list is then posted.
     */
    public final void updatePresence(final Activity activity, View pressedView) {
        if (activity == null || this.ownAttendee == null) {
            return;
        }

        // A locked presence can still be changed by managers; everyone else gets an info message
        // and nothing is sent.
        if (this.ownAttendee.getPresence().locked && !this.ownAttendee.isManager()) {
            AlertUtil.showText(activity, R.string.change_clubevent_presence_not_allowed, Style.INFO);
            return;
        }

        // The dialog cannot be cancelled and stays up until onBeforeCallback dismisses it.
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.setMessage(activity.getString(R.string.saving));
        dialog.show();

        // A view id other than the three buttons leaves the status as it was, but the list is
        // still sent.
        switch (pressedView.getId()) {
            case R.id.present:
                this.ownAttendee.getPresence().status = PresenceEntity.Status.PRESENT;
                break;
            case R.id.reserve:
                this.ownAttendee.getPresence().status = PresenceEntity.Status.RESERVE;
                break;
            case R.id.absent:
                this.ownAttendee.getPresence().status = PresenceEntity.Status.ABSENT;
                break;
        }
        // Makes sure the posted list includes the user's entry, and adds it only once.
        if (!presenceList.clubEventAttendeeList.contains(this.ownAttendee)) {
            presenceList.clubEventAttendeeList.add(this.ownAttendee);
        }

        // Always bypasses the cache. The ids come from the loaded list rather than from clubEvent.
        HttpApiCallerFactory.entity(activity, true)
                .create(ClubEventPresenceListService.class)
                .updateClubEventPresenceList(perspective.getDomain(), perspective.getPersonId(),
                        this.presenceList.clubId, this.presenceList.timestamp, this.presenceList.eventUID, this.presenceList.calendarId, this.presenceList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<ClubEventPresenceList>() {
                    @Override
                    public void onBeforeCallback() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDone(ClubEventPresenceList presenceList) {
                        onListLoaded(presenceList);
                    }

                    public void onListLoaded(ClubEventPresenceList newPresenceList) {

                        // Used as the logged value when the status is none of the three known
                        // ones.
                        String presence = requireContext().getString(R.string.presence_empty);

                        // Read from the field before it is replaced further down, so the status
                        // logged is the one just sent.
                        PresencePerson userPerson = ClubEventDetailsFragment.this.presenceList.getUserPresencePerson(ClubEventDetailsFragment.this.perspective.getPerson());

                        if (userPerson.getPresence().status == PresenceEntity.Status.ABSENT)
                            presence = requireContext().getString(R.string.presence_absent);
                        else if (userPerson.getPresence().status == PresenceEntity.Status.PRESENT)
                            presence = requireContext().getString(R.string.presence_present);
                        else if (userPerson.getPresence().status == PresenceEntity.Status.RESERVE)
                            presence = requireContext().getString(R.string.presence_reserve);

                        // Logs this class name, the activity title, the presence text and the club
                        // id.
                        AnalyticsLogger.logAvailability(ClubEventDetailsFragment.class.getSimpleName(), String.valueOf(requireActivity().getTitle()), presence, ClubEventDetailsFragment.this.presenceList.clubId);
                        ClubEventDetailsFragment.this.presenceList = newPresenceList;
                        ClubEventDetailsFragment.this.ownAttendee = ClubEventDetailsFragment.this.presenceList.getUserMember(perspective.getPerson());

                        // Drops cached responses for this service, so the next refresh fetches the
                        // new state.
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), ClubEventPresenceListService.class);
                        updateUI();
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
    }

    /**
     * The header holds the event details, presence card and ad, and the content rows are attendee
     * view holders grouped into titled sections.
     */
    public class AttendeeAdapter extends AdvancedRecyclerViewAdapter {

        public AttendeeAdapter() {
            super(true);
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder headerVh) {
            // The presence card is hidden for events without attendance.
            headerVh.itemView.findViewById(R.id.presence_card).setVisibility(clubEvent.hasAttendence ? View.VISIBLE : View.GONE);

            ((TextView) headerVh.itemView.findViewById(R.id.day)).setText(DateUtil.createClientDateString(clubEvent.timestamp, "EEEE d MMMM"));

            ((TextView) headerVh.itemView.findViewById(R.id.time)).setText(clubEvent.isAllDay ? getString(R.string.all_day) : (DateUtil.createClientTimestampString(clubEvent.timestamp, "HH:mm") + " - " + DateUtil.createClientTimestampString(clubEvent.endTimestamp, "HH:mm") + " " + getString(R.string.hour)));
            ((TextView) headerVh.itemView.findViewById(R.id.event_location)).setText(clubEvent.location);
            ((TextView) headerVh.itemView.findViewById(R.id.website)).setText(clubEvent.url);
            ((TextView) headerVh.itemView.findViewById(R.id.website)).setMovementMethod(CustomLinkMovementMethod.newInstance(requireContext()));
            ((TextView) headerVh.itemView.findViewById(R.id.remarks)).setText(clubEvent.remarks);

            // All three buttons share one listener; updatePresence tells them apart by view id.
            View.OnClickListener presenceClickListener = (v) -> onPresenceClicked(v);
            headerVh.itemView.findViewById(R.id.present).setOnClickListener(presenceClickListener);
            headerVh.itemView.findViewById(R.id.reserve).setOnClickListener(presenceClickListener);
            headerVh.itemView.findViewById(R.id.absent).setOnClickListener(presenceClickListener);
            // Each total and the full-list view open the same presence list screen.
            View.OnClickListener totalsClickListener = (v) -> onTotalsClicked(v);
            headerVh.itemView.findViewById(R.id.total_present).setOnClickListener(totalsClickListener);
            headerVh.itemView.findViewById(R.id.total_reserve).setOnClickListener(totalsClickListener);
            headerVh.itemView.findViewById(R.id.total_absent).setOnClickListener(totalsClickListener);
            headerVh.itemView.findViewById(R.id.full_list).setOnClickListener(totalsClickListener);

            // Binding the counts comes after the listeners are attached, and the ad slot is
            // captured at the end so reloadHeaderAds finds it.
            bindPresenceViews(headerVh.itemView);
            adContainer = headerVh.itemView.findViewById(R.id.ad);
            reloadHeaderAds();
        }

        public final void onPresenceClicked(View pressedView) {
            updatePresence(getActivity(), pressedView);
        }

        public final void onTotalsClicked(View pressedView) {
            Activity activity = getActivity();
            // Users with no entry on the list cannot open the full list.
            if (activity == null || ownAttendee == null) {
                return;
            }

            activity.runOnUiThread(AttendeeAdapter.this::openPresenceList);
        }

        public final void openPresenceList() {
            ClubEventPresenceListFragment fragment = new ClubEventPresenceListFragment();
            // clubEvent is written into this fragment's own arguments bundle, and that same
            // bundle, with the perspective already in it, is handed to the new fragment.
            // requireArguments throws if there are none.
            requireArguments().putAll(ArgsUtil.asBundle(clubEvent, ProgramItemClubEvent.class));
            fragment.setArguments(getArguments());

            openFragment(fragment);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder contentVh, Object content) {
            bindAttendee((ClubAttendeeViewHolder) contentVh, (ClubEventPresenceList.ClubEventAttendee) content);
        }

        public void bindAttendee(ClubAttendeeViewHolder vh, ClubEventPresenceList.ClubEventAttendee attendee) {
            // The scrolling flag is passed into the view model on every bind.
            vh.fillWith(new ClubAttendeeViewModel(attendee, isScrolling()));
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.header_clubevent_details;
        }

        @Override
        public int getSectionHeaderLayout() {
            return R.layout.list_item_header;
        }

        @Override
        public ClubAttendeeViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new ClubAttendeeViewHolder(parent);
        }

        /**
         * With presenceList null, the section list is empty and only the header shows; otherwise
         * there is a single section of managers under the contact heading.
         */
        public void notifySectionsChanged() {
            List<AdapterSection<ClubEventPresenceList.ClubEventAttendee>> sections = new ArrayList<>();

            if (presenceList != null) {
                sections.add(new AdapterSection<>(getString(R.string.contact_allcaps), presenceList.getManagers(), false));
            }
            setSections(sections);
        }
    }
}
