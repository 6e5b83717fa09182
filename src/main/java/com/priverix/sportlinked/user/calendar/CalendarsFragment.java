/*
 * Shows the user's calendars as a sectioned list, with one section for purchased calendars and one
 * for suggested calendars; each row is either a team or the user's linked person. refreshImpl
 * combines the user request and the calendars request into one pair, stores both results on the
 * fragment, and then rebuilds the adapter's sections. initUIAfterRefresh must install the
 * CalendarAdapter before that happens, because updateUI casts the list's adapter to that type.
 * Tapping a row starts the purchase flow through CalendarPurchaseUtil, and the add row opens
 * CalendarSearchFragment with the current calendars.
 */
package com.priverix.sportlinked.user.calendar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.favorites.helper.Favoritable;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.viewholder.TeamViewHolder;
import com.priverix.sportlinked.team.viewmodel.TeamViewModel;
import com.priverix.sportlinked.user.calendar.helper.CalendarPurchaseUtil;
import com.priverix.sportlinked.user.calendar.logic.UserCalendars;
import com.priverix.sportlinked.user.calendar.service.UserCalendarsService;
import com.priverix.sportlinked.user.datamodel.UserEntity;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.BaseActivity;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.AddViewHolder;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class CalendarsFragment extends RefreshFragment {
    /**
     * Both fields stay null until handleTuple first runs. The header binder checks userCalendars
     * for null, but notifySectionsChanged and the row binders assume both fields are already set.
     */
    public User user;
    public UserCalendars userCalendars;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_list_swipe;
    }

    @Override
    public int getTitle() {
        return R.string.calendar_title_allcaps;
    }

    /**
     * Sets up the list with a new CalendarAdapter whose purchased and suggested lists start empty.
     * Rows are only filled once updateUI runs after data arrives.
     */
    @Override
    public void initUIAfterRefresh() {
        ((RecyclerView) findViewById(R.id.list)).setNestedScrollingEnabled(true);
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new CalendarAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

    /**
     * Zip function for refreshImpl. It puts the user in x and the calendars in y, and handleTuple
     * reads them back in that order.
     */
    private static Tuple pairUserCalendars(final User user, final UserCalendars userCalendars) {
        return new Tuple<>(user, userCalendars);
    }

    @Override
    public void refreshImpl(boolean isRefresh, Activity activity) {
        // The calendars request passes the caller's isRefresh flag, while the user request on the
        // next line always passes true and uses getContext() instead of the activity.
        Retrofit retrofit = HttpApiCallerFactory.entity(activity, isRefresh);
        // Single.zip emits a pair only after both requests succeed. If either request fails, no
        // pair is emitted, so handleTuple does not run and the fields keep their previous values.
        // Results are observed on the main thread because handleTuple goes on to update views.
        Single.zip(HttpApiCallerFactory.entity(getContext(), true).create(UserService.class).getUser(),
                        retrofit.create(UserCalendarsService.class).getUserCalendars(),
                        (CalendarsFragment::pairUserCalendars))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver() {
                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }

                    @Override
                    public void onBeforeCallback() {
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(Object o) {
                        handleTuple((Tuple) o);
                    }

                    // Casts follow the zip order: x is the User and y is the UserCalendars. Both
                    // are assigned before updateUI, because notifySectionsChanged reads both
                    // fields.
                    public void handleTuple(Tuple tuple) {
                        CalendarsFragment.this.user = (User) tuple.x;
                        CalendarsFragment.this.userCalendars = (UserCalendars) tuple.y;
                        updateUI();
                    }
                });
    }

    /**
     * The cast only holds because initUIAfterRefresh set a CalendarAdapter on this list.
     */
    private void updateUI() {
        ((CalendarAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    /**
     * The host activity must be a BaseActivity for this cast to work. A Team is passed to step 1
     * as itself; any other item, such as the linked person row, reaches step 1 with a null team.
     */
    public final void purchaseCalendar(Favoritable item) {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (item instanceof Team) {
            CalendarPurchaseUtil.purchaseCalendarStep1(baseActivity, (Team) item);
        }
        else {
            CalendarPurchaseUtil.purchaseCalendarStep1(baseActivity, null);
        }
    }

    @Override
    public String[] refreshFor() {
        return new String[]{
                "CALENDAR_UPDATED"
        };
    }

    /**
     * The two lists are created once and reused. notifySectionsChanged clears and refills them,
     * and the bind methods check membership in them to pick which indicators to show.
     */
    public class CalendarAdapter extends AdvancedRecyclerViewAdapter {
        public final List purchasedItems;
        public final List suggestedItems;

        public CalendarAdapter() {
            super(true);
            purchasedItems = new ArrayList();
            suggestedItems = new ArrayList();
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.list_item_calendars_header;
        }

        @Override
        public void onBindAddViewHolder(AddViewHolder vh) {
            super.onBindAddViewHolder(vh);
            vh.itemView.setOnClickListener(this::openSearch);
        }

        /**
         * The header stays hidden until the calendars have loaded. After that it shows the info
         * message formatted with the calendar price.
         */
        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder vh) {
            if (userCalendars != null) {
                vh.itemView.setVisibility(View.VISIBLE);
                TextView textView = ((TextView) vh.itemView.findViewById(R.id.text));
                textView.setText(getString(R.string.calendar_info_message, userCalendars.price));
            } else {
                vh.itemView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getContentItemViewType(Object object) {
            return getViewType((Favoritable) object);
        }

        /**
         * viewType is ignored and every custom row gets a PersonViewHolder. This matches
         * getViewType, where only a Person gets the custom type.
         */
        @Override
        public RecyclerView.ViewHolder onCreateCustomContentViewHolder(ViewGroup parent, int viewType) {
            return new PersonViewHolder(parent, false, R.layout.actions_calendar);
        }

        @Override
        public TeamViewHolder onCreateContentViewHolder(ViewGroup vg) {
            return new TeamViewHolder(vg, R.layout.actions_calendar);
        }

        /**
         * Every item that is not a Person, including each TeamCalendar, gets the base content
         * type. Those items therefore reach onBindContentViewHolder, which casts the holder to
         * TeamViewHolder and bindTeam casts the item to Team.
         */
        public int getViewType(Favoritable item) {
            int viewType = 0;
            if (item instanceof Person) {
                // persons use the custom content view type
                viewType = 2603;
            } else {
                viewType = super.getContentItemViewType(item);
            }
            return viewType;
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder v, Object o) {
            final Favoritable item = (Favoritable) o;
            TeamViewHolder vh = (TeamViewHolder) v;
            bindTeam(vh, item);
        }

        @Override
        public void onBindCustomContentViewHolder(RecyclerView.ViewHolder v, Object o) {
            final Favoritable item = (Favoritable) o;
            bindPerson(v, item);
        }

        public final void onTeamPurchaseClick(Favoritable item, View v) {
            purchaseCalendar(item);
        }

        public final void onPersonPurchaseClick(Favoritable item, View v) {
            purchaseCalendar(item);
        }

        /**
         * The current calendars are passed to the search fragment as arguments through ArgsUtil.
         */
        private void openSearch(View v) {
            Bundle args = new Bundle();
            args.putAll(ArgsUtil.asBundle(userCalendars, UserCalendars.class));

            Fragment fragment = new CalendarSearchFragment();
            fragment.setArguments(args);
            openFragment(fragment);
        }

        /**
         * The price text is always set, but it is shown only for suggested items, and the
         * indicator only for purchased ones. For example, a team with hasCalendar false sits in
         * suggestedItems, so its price is visible and its indicator is gone. Tapping the row calls
         * purchaseCalendar whichever section the team is in.
         */
        public void bindTeam(final TeamViewHolder vh, final Favoritable item) {
            vh.fillWith(new TeamViewModel((Team) item, getActivity(), isScrolling()));

            ((TextView) vh.itemView.findViewById(R.id.price)).setText(userCalendars.price);
            vh.itemView.findViewById(R.id.price).setVisibility(suggestedItems.contains(item) ? View.VISIBLE : View.GONE);
            vh.itemView.findViewById(R.id.indicator).setVisibility(purchasedItems.contains(item) ? View.VISIBLE : View.GONE);

            vh.itemView.setOnClickListener(view -> onTeamPurchaseClick(item, view));
        }

        /**
         * Works the same way as bindTeam, but for the linked person. Its view model is built
         * without the activity.
         */
        public void bindPerson(final RecyclerView.ViewHolder v, final Favoritable item) {
            final PersonViewHolder vh = (PersonViewHolder) v;
            vh.fillWith(new PersonViewModel((Person) item, isScrolling()));

            ((TextView) vh.itemView.findViewById(R.id.price)).setText(userCalendars.price);
            vh.itemView.findViewById(R.id.price).setVisibility(suggestedItems.contains(item) ? View.VISIBLE : View.GONE);
            vh.itemView.findViewById(R.id.indicator).setVisibility(purchasedItems.contains(item) ? View.VISIBLE : View.GONE);

            vh.itemView.setOnClickListener(view -> onPersonPurchaseClick(item, view));
        }

        /**
         * Rebuilds both sections from scratch on each call. Example: a person account with
         * hasUserCalendar false, team A with hasCalendar true and team B with false gives
         * purchased [A] and suggested [person, B]. The linked person is always added before any
         * team, and the purchased section comes first.
         */
        public void notifySectionsChanged() {
            final List sections = new ArrayList();
            this.purchasedItems.clear();
            this.suggestedItems.clear();

            // The linked person only gets a row when user.hasAccountType passes for the Person and
            // ClubPerson types. Otherwise both sections hold teams only.
            if (user.hasAccountType(UserEntity.AccountType.Person, UserEntity.AccountType.ClubPerson)) {
                if (userCalendars.hasUserCalendar) {
                    this.purchasedItems.add(user.getLinkedPerson());
                } else {
                    this.suggestedItems.add(user.getLinkedPerson());
                }
            }

            for (UserCalendars.TeamCalendar team : userCalendars.teamCalendarList) {
                if (team.hasCalendar) {
                    this.purchasedItems.add(team);
                } else {
                    this.suggestedItems.add(team);
                }
            }

            sections.add(new AdapterSection(getString(R.string.calendar_purchased_allcaps), this.purchasedItems, false, true));
            sections.add(new AdapterSection(getString(R.string.calendar_suggestions_allcaps), this.suggestedItems));

            setSections(sections);
        }
    }
}
