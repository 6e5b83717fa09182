/*
 * Lets a team manager view and edit who is present, reserve or absent for one match and team, then
 * save the result to the backend. After the toolbar is set up, initUIAfterToolbar reads the stored
 * sort order, builds the list and lock switch, and starts loadPresenceList. The server response
 * replaces presenceList, and updateUI rebuilds the adapter sections and the lock switch from it.
 * Taps on status icons and the lock switch change presenceList in place and set hasUnsavedChanges.
 * savePresenceList sends the edited list and swaps in the returned copy, while onBackPressed asks
 * before leaving when edits are pending.
 */
package com.priverix.sportlinked.match;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.match.datamodel.MatchPresenceListEntity;
import com.priverix.sportlinked.match.datamodel.MatchPresenceStateEntity;
import com.priverix.sportlinked.match.logic.MatchPresenceList;
import com.priverix.sportlinked.match.service.MatchPresenceListService;
import com.priverix.sportlinked.match.service.MatchTeamTaskOverviewService;
import com.priverix.sportlinked.match.viewholder.MatchPresencePersonViewHolder;
import com.priverix.sportlinked.match.viewmodel.MatchPresencePersonViewModel;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.LoadingPolicy;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.team.logic.TeamPersonExtension;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import unnamed.AbsentFilter;
import unnamed.EmptyStatusFilter;
import unnamed.PlayerFilter;
import unnamed.PresentFilter;
import unnamed.ReserveFilter;
import unnamed.StaffFilter;
import unnamed.UnansweredFilter;

public class MatchPresenceListFragment extends BaseToolbarFragment {
    /**
     * The saved sort order is read back with Sort.valueOf on this raw value, so each rawValue must
     * stay equal to its constant's name or the lookup in initUIAfterToolbar throws.
     */
    public enum Sort {
        STATE("STATE"),
        ALPHABETICAL("ALPHABETICAL");

        final String rawValue;

        Sort(String rawValue) {
            this.rawValue = rawValue;
        }

        public String getRawValue() {
            return rawValue;
        }
    }

    /**
     * Identifies whose view the screen is shown for; savePresenceList uses its person to find the
     * user's own row for analytics.
     */
    public UserChildPerspective perspective;
    public String matchId;
    public String teamId;
    /**
     * Null until the first load finishes; server responses replace it wholesale, while status and
     * lock edits change it in place until saved.
     */
    public MatchPresenceList presenceList;
    public RecyclerView recyclerView;
    /**
     * Decides whether notifySectionsChanged groups attendees by status or by players and staff;
     * persisted under "presenceSort" in the "GLOBAL" preferences.
     */
    public Sort sortOrder;
    public SwitchCompat lockSwitch;
    /**
     * The four count views belong to the list header and stay null until onBindHeaderViewHolder
     * assigns them, so updateCounts relies on that bind having run.
     */
    public TextView presentCountText;
    public TextView reserveCountText;
    public TextView absentCountText;
    public TextView unansweredCountText;
    /**
     * Set by status taps and lock toggles, cleared only after a successful save, and checked by
     * onBackPressed to decide whether to prompt.
     */
    public boolean hasUnsavedChanges = false;

    public MatchPresenceListFragment() {
        // Without this, the fragment's options menu and its sort item would not be created.
        setHasOptionsMenu(true);
    }

    /**
     * The argument keys written here must match the keys read in setArguments(Bundle, boolean),
     * which fills perspective, matchId and teamId.
     */
    public static MatchPresenceListFragment newInstance(@NonNull UserChildPerspective perspective, @NonNull String publicMatchId, @NonNull String publicTeamId) {
        Bundle bundle = new Bundle();

        bundle.putAll(ArgsUtil.asBundle(perspective, UserChildPerspective.class));
        bundle.putString("publicMatchId", publicMatchId);
        bundle.putString("publicTeamId", publicTeamId);

        MatchPresenceListFragment fragment = new MatchPresenceListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the choice with apply(), which writes asynchronously, and then rebuilds the sections
     * right away from the field.
     */
    public final void sortByState() {
        this.sortOrder = Sort.STATE;
        requireActivity().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit().putString("presenceSort", this.sortOrder.rawValue).apply();
        updateUI();
    }

    public final void sortAlphabetically() {
        this.sortOrder = Sort.ALPHABETICAL;
        requireActivity().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit().putString("presenceSort", this.sortOrder.rawValue).apply();
        updateUI();
    }

    public final int getAbsentLabelId() {
        return R.string.match_presence_absent_allcaps;
    }

    public final int getPlayersLabelId() {
        return R.string.match_presence_players_allcaps;
    }

    public final int getPresentLabelId() {
        return R.string.match_presence_present_allcaps;
    }

    public final int getReserveLabelId() {
        return R.string.match_presence_reserve_allcaps;
    }

    public final int getStaffLabelId() {
        return R.string.match_presence_staff_allcaps;
    }

    public final int getEmptyLabelId() {
        return R.string.match_presence_empty_allcaps;
    }

    private void onSaveClicked(View button) {
        savePresenceList(true);
    }

    public static void onNavigationBack(Activity activity, View view) {
        ((NavigationActivity)activity).onBackPressed();
    }

    /**
     * Comparator used inside the status sections, returning extreme values instead of -1 or 1.
     * When the two statuses differ, an attendee with a status sorts before one without: for
     * PRESENT against null, l comes first with MIN_VALUE. When both have a status, the larger
     * ordinal sorts after. When statuses are equal, including both null, the attendee's own
     * compareTo decides.
     */
    public static int comparePresenceStatus(MatchPresenceList.TeamPersonAttendee l, MatchPresenceList.TeamPersonAttendee r) {
        if (l.matchPresenceState.status != r.matchPresenceState.status) {
            if (l.matchPresenceState.status != null && r.matchPresenceState.status == null) return Integer.MIN_VALUE;
            if (l.matchPresenceState.status == null && r.matchPresenceState.status != null) return Integer.MAX_VALUE;

            if (l.matchPresenceState.status != null && r.matchPresenceState.status != null) {
                return l.matchPresenceState.status.ordinal() >= r.matchPresenceState.status.ordinal() ? Integer.MAX_VALUE : Integer.MIN_VALUE;
            }

            return Integer.MIN_VALUE;
        }

        return l.compareTo(r);
    }

    /**
     * Dialog OK path: saves and asks savePresenceList to close the screen, but only if the save
     * succeeds.
     */
    public final void onSaveConfirmed(DialogInterface dialog, int which) {
        savePresenceList(true);
    }

    /**
     * Dialog Cancel path: throws away the pending edits by closing without any request.
     */
    public final void onSaveDiscarded(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((NavigationActivity)requireActivity()).closeFragment();
    }

    /**
     * Only the in-memory model changes here; the lock state reaches the backend with the next
     * save.
     */
    public final void onLockToggled(MatchPresenceList presenceList, View button) {
        hasUnsavedChanges = true;
        presenceList.info.isPresenceLocked = lockSwitch.isChecked();
    }

    public static boolean isNullStatus(MatchPresenceList.TeamPersonAttendee a) {
        return a.matchPresenceState.status == null;
    }

    /**
     * Both buttons end by leaving the screen: OK after a successful save, Cancel at once without
     * saving.
     */
    private void showSaveChangesDialog(boolean returnTo) {
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.match_presence_save_changes_title)
                .setMessage(getString(R.string.match_presence_save_changes_subtitle))
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    onSaveConfirmed(dialog, which);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    onSaveDiscarded(dialog, which);
                })
                .create().show();
    }

    /**
     * Sends the whole in-memory list, edits included, and blocks the UI with a non-cancelable
     * progress dialog until the observer's onBeforeCallback dismisses it.
     */
    public final void savePresenceList(final boolean closeOnSuccess) {
        Activity activity = requireActivity();
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getString(R.string.saving));
        progressDialog.show();

        MatchPresenceListService service = HttpApiCallerFactory.entity(activity, true).create(MatchPresenceListService.class);

        service.updateMatchPresenceList(matchId, teamId, presenceList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<MatchPresenceList>() {
                    // The save observer resolves its context from the fragment at callback time,
                    // while the load observer uses the captured activity.
                    @Override
                    public Context getContextForObserver() {
                        return MatchPresenceListFragment.this.requireContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onDone(MatchPresenceList responseBody) {
                        // Analytics
                        MatchPresenceListEntity.TeamPersonAttendeeEntity presenceInfo = presenceList.getUserPresencePerson(perspective.getPerson());
                        String userPresence = activity.getString(R.string.presence_empty);

                        if (presenceInfo.matchPresenceState.status != null) {
                            switch (presenceInfo.matchPresenceState.status) {
                                case ABSENT:
                                    userPresence = activity.getString(R.string.presence_absent);
                                    break;
                                case PRESENT:
                                    userPresence = activity.getString(R.string.presence_present);
                                    break;
                                case RESERVE:
                                    userPresence = activity.getString(R.string.presence_reserve);
                                    break;
                            }
                        }

                        AnalyticsLogger.logAvailability(MatchPresenceListFragment.this.getClass().getSimpleName(), String.valueOf(activity.getTitle()), userPresence, presenceList.publicMatchId);

                        // Update the presence data model and ui, so it matches the backend changes
                        presenceList = responseBody;
                        hasUnsavedChanges = false;
                        // Rebuilds sections and the lock switch from the server copy, so the
                        // screen shows what the backend stored rather than the local edits.
                        updateUI();

                        // Clear the cached task overview, it is outdated after saving
                        HttpApiCallerFactory.clearCache(
                                ConfigurationFactory.entity(MatchPresenceListFragment.this.requireContext()),
                                MatchTeamTaskOverviewService.class,
                                matchId,
                                teamId);

                        // The dialog path passes true for closeOnSuccess, so a failed save leaves
                        // the screen open with its edits.
                        if (closeOnSuccess)
                            ((NavigationActivity)activity).closeFragment();
                    }
                });
    }

    /**
     * Wraps the attendee in a view model whose function text comes from TeamPersonExtension and
     * whose function label is always visible; isScrolling is passed through from the adapter.
     */
    public MatchPresencePersonViewModel getViewModel(final MatchPresenceList.TeamPersonAttendee attendee, boolean isScrolling) {
        return new MatchPresencePersonViewModel(attendee, true, isScrolling) {
            @Override
            public String getFunctionText() {
                return TeamPersonExtension.getFunctionText(attendee);
            }

            @Override
            public int getFunctionVisibility() {
                return View.VISIBLE;
            }
        };
    }

    public static boolean isUnanswered(MatchPresenceList.TeamPersonAttendee attendee) {
        return isNullStatus(attendee);
    }

    /**
     * setChecked runs before the listener is attached, and a click listener does not fire on
     * programmatic setChecked, so rebinding does not mark the list as changed.
     */
    public final void bindLockSwitch(MatchPresenceList presenceList) {
        lockSwitch.setChecked(presenceList.info.isPresenceLocked);
        lockSwitch.setOnClickListener(v -> onLockToggled(presenceList, v));
    }

    /**
     * The unanswered count comes from the stream filter, while the other three use the model's
     * countPresence for each status.
     */
    public final void updateCounts(MatchPresenceList presenceList) {
        long unansweredCount = presenceList.teamPersonAttendeeList
                .stream()
                .filter(new UnansweredFilter())
                .count();

        presentCountText.setText(String.valueOf(presenceList.countPresence(MatchPresenceStateEntity.Status.PRESENT)));
        reserveCountText.setText(String.valueOf(presenceList.countPresence(MatchPresenceStateEntity.Status.RESERVE)));
        absentCountText.setText(String.valueOf(presenceList.countPresence(MatchPresenceStateEntity.Status.ABSENT)));
        unansweredCountText.setText(String.valueOf(unansweredCount));
    }

    /**
     * Returns early while nothing is loaded, because the adapter is attached before the first
     * response arrives and its section build reads presenceList.
     */
    private void updateUI() {
        MatchPresenceList presenceList = this.presenceList;

        if (presenceList == null)
            return;

        refreshAdapter();
        bindLockSwitch(presenceList);
    }

    /**
     * requireNonNull fails fast if called before initUIAfterToolbar has attached the adapter.
     */
    public final void refreshAdapter() {
        ((AttendeeAdapter)Objects.requireNonNull(recyclerView.getAdapter())).notifySectionsChanged();
    }

    /**
     * Loads through the refresh-or-stale loading policy, and the result replaces presenceList
     * before the list is rebuilt.
     */
    public final void loadPresenceList(Activity activity) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.show();

        MatchPresenceListService service = HttpApiCallerFactory.entity(activity, LoadingPolicy.refreshOrStale()).create(MatchPresenceListService.class);

        service.getMatchPresenceList(matchId, teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<MatchPresenceList>() {
                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }

                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onDone(MatchPresenceList responseBody) {
                        presenceList = responseBody;
                        updateUI();
                    }
                });
    }

    /**
     * Inner class, so it reads and writes the fragment's presenceList, sortOrder, count views and
     * hasUnsavedChanges directly.
     */
    public class AttendeeAdapter extends AdvancedRecyclerViewAdapter {

        /**
         * Tapping the current status clears it, and tapping another one replaces it. For example,
         * PRESENT tapped on present becomes null, and PRESENT tapped on absent becomes ABSENT.
         */
        public final void toggleStatus(MatchPresenceList.TeamPersonAttendee attendee, MatchPresenceStateEntity.Status newStatus) {
            if (attendee.matchPresenceState.status == newStatus) {
                attendee.matchPresenceState.status = null;
            } else {
                attendee.matchPresenceState.status = newStatus;
            }
        }

        /**
         * These static predicates test the attendee's status by reference equality against one
         * enum constant, or against null for the unset case.
         */
        public static boolean isAbsentAttendee(MatchPresenceList.TeamPersonAttendee a) {
            return isAbsent(a);
        }

        public static boolean isUnsetAttendee(MatchPresenceList.TeamPersonAttendee a) {
            return hasNullStatus(a);
        }

        public static boolean isPresentAttendee(MatchPresenceList.TeamPersonAttendee a) {
            return isPresent(a);
        }

        public static boolean isReserveAttendee(MatchPresenceList.TeamPersonAttendee a) {
            return isReserve(a);
        }

        public static boolean isPresent(MatchPresenceList.TeamPersonAttendee a) {
            return a.matchPresenceState.status == MatchPresenceStateEntity.Status.PRESENT;
        }

        public static boolean isReserve(MatchPresenceList.TeamPersonAttendee a) {
            return a.matchPresenceState.status == MatchPresenceStateEntity.Status.RESERVE;
        }

        public static boolean isAbsent(MatchPresenceList.TeamPersonAttendee a) {
            return a.matchPresenceState.status == MatchPresenceStateEntity.Status.ABSENT;
        }

        public static boolean hasNullStatus(MatchPresenceList.TeamPersonAttendee a) {
            return a.matchPresenceState.status == null;
        }

        /**
         * One shared listener serves all three status icons, so the view id decides which status
         * to toggle. Every click marks the list dirty, records TEAMMANAGER as the updater,
         * rebuilds the sections so the row can move groups, and refreshes the header counts.
         */
        public final void onStatusClicked(MatchPresenceList.TeamPersonAttendee attendee, View view) {
            switch (view.getId()) {
                case R.id.absent_image:
                    toggleStatus(attendee, MatchPresenceStateEntity.Status.ABSENT);
                    break;
                case R.id.present_image:
                    toggleStatus(attendee, MatchPresenceStateEntity.Status.PRESENT);
                    break;
                case R.id.reserve_image:
                    toggleStatus(attendee, MatchPresenceStateEntity.Status.RESERVE);
                    break;
                default:
                    break;
            }

            hasUnsavedChanges = true;
            attendee.matchPresenceState.updateBy = MatchPresenceStateEntity.UpdateBy.TEAMMANAGER;
            updateUI();
            updateCounts(presenceList);
        }

        public AttendeeAdapter() {
            super(true);
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.include_match_presence_list_header;
        }

        @Override
        public int getSectionHeaderLayout() {
            return R.layout.list_item_header;
        }

        /**
         * The count views are looked up on every header bind and kept in fragment fields, so
         * updateCounts writes to the views of the header most recently bound.
         */
        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder holder) {
            presentCountText = (TextView)holder.itemView.findViewById(R.id.totalStatus1);
            reserveCountText = (TextView)holder.itemView.findViewById(R.id.totalStatus2);
            absentCountText = (TextView)holder.itemView.findViewById(R.id.totalStatus3);
            unansweredCountText = (TextView)holder.itemView.findViewById(R.id.totalStatus4);

            updateCounts(presenceList);
        }

        /**
         * STATE mode builds four sections, one for each of the present, reserve, absent and
         * empty-status filters, each sorted with comparePresenceStatus. ALPHABETICAL mode builds
         * two sections from the player and staff filters, sorted with Person::alphabetical. Each
         * pass rebuilds the full section list from presenceList and hands it to setSections.
         */
        public void notifySectionsChanged() {
            List<AdapterSection> sections = new ArrayList<>();

            switch (sortOrder) {
                case STATE:
                    List<MatchPresenceList.TeamPersonAttendee> presentArray = presenceList.teamPersonAttendeeList
                            .stream()
                            .filter(new PresentFilter())
                            .sorted(MatchPresenceListFragment::comparePresenceStatus)
                            .collect(Collectors.toList());

                    sections.add(new AdapterSection(getString(getPresentLabelId()), presentArray, false));

                    List<MatchPresenceList.TeamPersonAttendee> reserveArray = presenceList.teamPersonAttendeeList
                            .stream()
                            .filter(new ReserveFilter())
                            .sorted(MatchPresenceListFragment::comparePresenceStatus)
                            .collect(Collectors.toList());

                    sections.add(new AdapterSection(getString(getReserveLabelId()), reserveArray, false));

                    List<MatchPresenceList.TeamPersonAttendee> unsetArray = presenceList.teamPersonAttendeeList
                            .stream()
                            .filter(new AbsentFilter())
                            .sorted(MatchPresenceListFragment::comparePresenceStatus)
                            .collect(Collectors.toList());

                    sections.add(new AdapterSection(getString(getAbsentLabelId()), unsetArray, false));

                    List<MatchPresenceList.TeamPersonAttendee> unknownArray = presenceList.teamPersonAttendeeList
                            .stream()
                            .filter(new EmptyStatusFilter())
                            .sorted(MatchPresenceListFragment::comparePresenceStatus)
                            .collect(Collectors.toList());

                    sections.add(new AdapterSection(getString(getEmptyLabelId()), unknownArray, false));
                    break;
                case ALPHABETICAL:
                    List<MatchPresenceList.TeamPersonAttendee> playersArray = presenceList.teamPersonAttendeeList
                            .stream()
                            .filter(new PlayerFilter())
                            .sorted(Person::alphabetical)
                            .collect(Collectors.toList());

                    sections.add(new AdapterSection(getString(getPlayersLabelId()), playersArray, false));

                    List<MatchPresenceList.TeamPersonAttendee> staffArray = presenceList.teamPersonAttendeeList
                            .stream()
                            .filter(new StaffFilter())
                            .sorted(Person::alphabetical)
                            .collect(Collectors.toList());

                    sections.add(new AdapterSection(getString(getStaffLabelId()), staffArray, false));
                    break;
            }

            setSections(sections);
        }

        @Override
        public MatchPresencePersonViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new MatchPresencePersonViewHolder(parent);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object object) {
            bindAttendee((MatchPresencePersonViewHolder)viewHolder, (MatchPresenceList.TeamPersonAttendee)object);
        }

        /**
         * Listeners are set again on every bind, so a recycled row always acts on the attendee it
         * currently shows.
         */
        public void bindAttendee(MatchPresencePersonViewHolder viewHolder, final MatchPresenceList.TeamPersonAttendee attendee) {
            viewHolder.fillWith(getViewModel(attendee, isScrolling()));
            View.OnClickListener onClickListener = view -> onStatusClicked(attendee, view);

            viewHolder.itemView.findViewById(R.id.present_image).setOnClickListener(onClickListener);
            viewHolder.itemView.findViewById(R.id.reserve_image).setOnClickListener(onClickListener);
            viewHolder.itemView.findViewById(R.id.absent_image).setOnClickListener(onClickListener);
        }
    }

    @Override
    public void initUIAfterToolbar() {
        Activity activity = requireActivity();
        sortOrder = MatchPresenceListFragment.Sort.valueOf(
                activity
                        .getSharedPreferences("GLOBAL", Context.MODE_PRIVATE)
                        .getString(
                                "presenceSort",
                                MatchPresenceListFragment.Sort.STATE.rawValue
                        )
        );

        recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new AttendeeAdapter());
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity));
        recyclerView.addItemDecoration(new StickyHeaderItemDecoration());

        Button saveButton = (Button) findViewById(R.id.buttonSave);
        lockSwitch = (SwitchCompat) findViewById(R.id.switchLock);
        lockSwitch.setVisibility(View.VISIBLE);

        saveButton.setOnClickListener(v -> onSaveClicked(v));

        NavigationActivity navigationActivity = (NavigationActivity)activity;

        // The toolbar back arrow goes through the activity's onBackPressed, so it reaches the same
        // unsaved-changes check as the system back key.
        if (navigationActivity.getActionBarDrawerToggle() != null) {
            navigationActivity.enableToolbarBackNavigation();
            navigationActivity.getActionBarDrawerToggle().setToolbarNavigationClickListener(v -> {
                onNavigationBack(activity, v);
            });
        }

        loadPresenceList(activity);
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        if (!hasUnsavedChanges) {
            ((NavigationActivity)activity).closeFragment();
        } else {
            showSaveChangesDialog(true);
        }

        return false;
    }

    @Override
    public void onCreateOptionsMenuImpl(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenuImpl(menu, inflater);
        inflater.inflate(R.menu.match_presence_list_options_menu, menu);

        if (!menu.hasVisibleItems())
            return;

        MenuItem sortItem = menu.getItem(0);

        if (sortItem != null && sortOrder != null && sortItem.getItemId() == R.id.optionMenuSort) {
            if (sortOrder.getRawValue().equals(Sort.ALPHABETICAL.getRawValue())) {
                sortItem.setIcon(R.drawable.sort_status_navigationbar_item);
            } else {
                sortItem.setIcon(R.drawable.sort_alpha_navigationbar_item);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        if (item.getItemId() == R.id.optionMenuSort) {
            if (sortOrder.getRawValue().equals(Sort.ALPHABETICAL.getRawValue())) {
                item.setIcon(R.drawable.sort_alpha_navigationbar_item);
                sortByState();
            } else {
                item.setIcon(R.drawable.sort_status_navigationbar_item);
                sortAlphabetically();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void setArguments(Bundle bundle, boolean newInstance) {
        super.setArguments(bundle, newInstance);

        perspective = ArgsUtil.fromArgs(bundle, UserChildPerspective.class);
        matchId = bundle.getString("publicMatchId");
        teamId = bundle.getString("publicTeamId");
    }

    @Override
    public int getTitle() {
        return R.string.match_presence_manage_title_allcaps;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_match_presence_and_transport_list;
    }
}
