/*
 * Shows one team's attendance and tasks for a single match, and lets users set presence and open
 * task assignment from that view. onViewCreated reads the match id, team id, home flag and user
 * perspective from the parent fragment's shared ViewModel. refreshImpl then loads a
 * MatchTeamTaskOverview, stores it in the overview field and has MyTeamAdapter rebuild its header
 * and its task, player and staff sections. Local broadcasts for presence changes or auto-planner
 * preferences clear the cached service responses and reload. The static presenceUpdated flag, set
 * by the broadcast sender or the auto-planner receiver, decides whether the next loaded overview
 * is also pushed into an open AssignTaskDialogFragment.
 */
package com.priverix.sportlinked.program;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.ad.AdvertisingContext;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.featuretoggle.FeatureToggle;
import com.priverix.sportlinked.match.MatchPresenceListFragment;
import com.priverix.sportlinked.match.MatchResultFragment;
import com.priverix.sportlinked.match.datamodel.MatchPresenceStateEntity;
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview;
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview.TeamPersonAttendee;
import com.priverix.sportlinked.match.service.MatchTeamTaskOverviewService;
import com.priverix.sportlinked.match.viewmodel.MatchResultFragmentViewModel;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.viewmodel.PersonImageViewModel;
import com.priverix.sportlinked.presence.helper.MatchPresenceFlowMyTeam;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.program.viewholder.MatchDetailsMyTeamPersonViewHolder;
import com.priverix.sportlinked.program.viewholder.MatchDetailsMyTeamTaskViewHolder;
import com.priverix.sportlinked.program.viewmodel.MatchDetailsMyTeamPersonModel;
import com.priverix.sportlinked.program.viewmodel.MatchDetailsMyTeamTaskModel;
import com.priverix.sportlinked.share.MatchDetailsShareAttendanceDialogFragment;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.service.UserProgramService;
import com.priverix.sportlinked.util.fragments.AdsReloadable;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent;
import com.priverix.sportlinked.util.ui.buttons.ToggleButtonComponent;
import com.priverix.sportlinked.util.ui.buttons.ToggleButtonComponentSmall;
import com.priverix.sportlinked.util.ui.buttons.ToggleButtonState;
import com.priverix.sportlinked.util.ui.buttons.ToggleButtonStateSmall;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;
import com.priverix.sportlinked.util.viewholder.ViewHolder;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

public class MatchDetailsMyTeamFragment extends RefreshableSubFragment implements MatchSubFragmentWithActionButtons, AdsReloadable {

    /**
     * Intent action used both to register matchPresenceReceiver in onCreate and to build the
     * intent in sendBroadCastToMatchDetailsMyTeamFragment, so the two stay in step.
     */
    public static final String UPDATE_MATCH_PRESENCE = "didUpdateMatchPresence";

    public String publicMatchId;
    public String publicTeamId;
    public boolean isHome;
    /**
     * Holds the teamTaskId of the last task row clicked. onOverviewLoaded passes it to the open
     * assignment dialog so the dialog can refresh that task with new data.
     */
    public String teamTaskId = "";
    /**
     * Set only when the parent is a MatchDetailsFragment and stays null under a
     * MatchResultFragment. In that case onShareClicked opens no dialog.
     */
    public ProgramItemMatch match;
    public RecyclerView recyclerView;
    /**
     * Replaced on every successful load. The adapter reads it for the header and sections, and
     * both synchronized blocks lock on this object.
     */
    public MatchTeamTaskOverview overview;
    public UserChildPerspective userChildPerspective;
    /**
     * Static, so the flag is shared by every instance of this fragment and by the static broadcast
     * helper. It is set before a reload and cleared at the end of onOverviewLoaded.
     */
    public static boolean presenceUpdated;
    /**
     * Kept so that a later reload can test isAdded() and push fresh overview data into the dialog
     * while it is still showing.
     */
    public AssignTaskDialogFragment assignTaskDialog = null;

    public final BroadcastReceiver matchPresenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent i) {
            String publicMatchId = i.getStringExtra("publicMatchId");
            String publicTeamId = i.getStringExtra("publicTeamId");

            // Reacts only when both extras are present and equal this fragment's ids. A broadcast
            // for another match or team, or one missing an extra, is ignored.
            if (publicMatchId != null &&
                    publicMatchId.equals(MatchDetailsMyTeamFragment.this.publicMatchId) &&
                    publicTeamId != null &&
                    publicTeamId.equals(MatchDetailsMyTeamFragment.this.publicTeamId)) {
                // Uses the receiver's context to clear the cached responses before reloading, so
                // the refresh does not return the data from before the change.
                MatchDetailsMyTeamFragment.this.clearCacheAndRefresh(context);
            }
        }
    };

    /**
     * Matches no ids: any auto-planner preferences broadcast reloads every registered instance of
     * this fragment.
     */
    public final BroadcastReceiver autoPlannerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Set before the reload so that onOverviewLoaded also updates an open task-assignment
            // dialog with the new overview.
            setPresenceUpdated(true);
            MatchDetailsMyTeamFragment.this.clearCacheAndRefresh(context);
        }
    };

    @Override
    public int getTitle() {
        return R.string.my_team_allcaps;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_match_details_my_team;
    }

    /**
     * Builds the list as one header (share button, warning, presence toggles) followed by content
     * items that are tasks (view type 1) or people (view type 2). Every bind reads the fragment's
     * current overview, so overview must be loaded before notifySectionsChanged or a header bind
     * runs.
     */
    public class MyTeamAdapter extends AdvancedRecyclerViewAdapter {

        public View.OnClickListener shareClickListener = this::onShareClicked;

        public MyTeamAdapter() {
            super(true);
        }

        /**
         * Passes isScrolling() from bindItem as isLoading, so person rows bound during a scroll
         * get the loading flag.
         */
        public MatchDetailsMyTeamPersonModel createPersonModel(MatchTeamTaskOverview overview, TeamPersonAttendee teamPersonAttendee, boolean isLoading){
            return new MatchDetailsMyTeamPersonModel(overview, teamPersonAttendee,isLoading);
        }

        public final void bindWarningHeader(HeaderViewHolder viewHolder) {
            // With no logged-in attendee the method returns early, leaving the warning view's
            // earlier text and visibility untouched.
            TeamPersonAttendee loggedInAttendee = overview.getLoggedInAttendee();
            if (loggedInAttendee == null) {
                return;
            }

            TextView textViewWarning = viewHolder.itemView.findViewById(R.id.warning);
            String warningText = getPresenceWarning(loggedInAttendee, overview.isPresenceLocked);
            if (warningText != null) {
                textViewWarning.setText(warningText);
                textViewWarning.setVisibility(View.VISIBLE);
                // A lock icon marks a locked match. An unlocked one that still has a warning (a
                // team manager set the presence) gets the user icon.
                if (overview.isPresenceLocked) {
                    textViewWarning.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lock_large, 0, 0, 0);
                } else {
                    textViewWarning.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user, 0, 0, 0);
                }
            } else {
                textViewWarning.setVisibility(View.GONE);
            }
        }

        /**
         * Returns the warning text or null. The team-admin-and-locked case is checked first, so a
         * team admin on a locked match never sees the team-manager variants below. For example,
         * unlocked with updateBy TEAMMANAGER and status ABSENT gives the unlocked team-manager
         * text filled with the absent label. Unlocked with any other updateBy gives null, and the
         * header hides the warning.
         */
        public final String getPresenceWarning(TeamPersonAttendee loggedInAttendee, Boolean isPresenceLocked) {
            //If is team manager and trying to set a person's presence on locked match, return special warning
            if (overview.isTeamAdmin() && isPresenceLocked) {
                return getString(R.string.match_presence_transport_warning_for_teammanager_set_locked);
            }

            //Default status text should be changed to the current status
            String statusText = getResources().getString(R.string.match_presence_empty);
            // A null status keeps the empty-presence label. A status outside the three cases also
            // keeps it, because the switch has no default.
            if (loggedInAttendee.matchPresenceState.status != null) {
                switch (loggedInAttendee.matchPresenceState.status) {
                    case PRESENT:
                        statusText = getResources().getString(R.string.match_presence_present);
                        break;
                    case RESERVE:
                        statusText = getResources().getString(R.string.match_presence_reserve);
                        break;
                    case ABSENT:
                        statusText = getResources().getString(R.string.match_presence_absent);
                        break;
                }
            }

            //If the presence is not locked but was set by a team manager, show that text with the status
            if (!isPresenceLocked && loggedInAttendee.matchPresenceState.updateBy == MatchPresenceStateEntity.UpdateBy.TEAMMANAGER) {
                return getString(R.string.match_presence_warning_teammanager_set_presence_unlocked, statusText);
            }
            //If the presence is locked and was set by a team manager, show the locked text with the status
            if (isPresenceLocked && loggedInAttendee.matchPresenceState.updateBy == MatchPresenceStateEntity.UpdateBy.TEAMMANAGER) {
                return getString(R.string.match_presence_warning_teammanager_set_presence_locked, statusText);
            }

            //Otherwise only a locked presence gets a warning
            return isPresenceLocked ? getResources().getString(R.string.match_presence_warning_locked) : null;
        }

        /**
         * Turns a toggle click into a presence change by mapping the clicked view's id to a
         * status. The id, not the calling method, decides the status, so all six click handlers
         * below end up here. An id outside the three toggles leaves status null, and the flow
         * still runs with null.
         */
        public final void onPresenceToggle(final TeamPersonAttendee attendee, final View v) {
            // Locks on the same overview object as onBindHeaderViewHolder, so starting a presence
            // flow and binding the header do not run at the same time on this instance.
            synchronized (overview) {
                if (overview != null) {

                    MatchPresenceStateEntity.Status status = null;
                    switch (v.getId()) {
                        case R.id.toggle_button_present:
                            status = MatchPresenceStateEntity.Status.PRESENT;
                            break;
                        case R.id.toggle_button_reserve:
                            status = MatchPresenceStateEntity.Status.RESERVE;
                            break;
                        case R.id.toggle_button_absent:
                            status = MatchPresenceStateEntity.Status.ABSENT;
                            break;
                    }

                    // The flow gets this fragment as its execution target, together with the
                    // current overview and the attendee whose toggle was clicked.
                    new MatchPresenceFlowMyTeam(
                            publicMatchId,
                            publicTeamId,
                            overview,
                            attendee,
                            status
                    )
                            .execute(MatchDetailsMyTeamFragment.this);
                }
            }
        }

        public final void onShareClicked(final View v) {
            // Posts the dialog to the UI thread. match is checked inside the posted block, so the
            // check uses the value at run time.
            requireActivity().runOnUiThread(() -> {
                if (match != null) {
                    MatchDetailsShareAttendanceDialogFragment dialog = MatchDetailsShareAttendanceDialogFragment.newInstance(match, overview);
                    dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
                }
            });
        }

        /**
         * The dialog is built from the current overview, match and perspective, plus the parent
         * fragment's tag. It is shown on the parent fragment manager.
         */
        public final void onTaskClicked(final MatchTeamTaskOverview.TaskInfo taskInfo, final View v) {
            assignTaskDialog =
                    AssignTaskDialogFragment.newInstance(taskInfo, overview, match, userChildPerspective, requireParentFragment().getTag());
            assignTaskDialog.show(getParentFragmentManager(), assignTaskDialog.getTag());
            // Recorded after the dialog is shown. onOverviewLoaded uses it to update the dialog
            // for this same task.
            MatchDetailsMyTeamFragment.this.teamTaskId = taskInfo.teamTaskId;
        }

        public final void onPresenceListClicked(final View v) {
            requireActivity().runOnUiThread(() -> openPresenceList());
        }

        public final void openPresenceList() {
            // Opens the team presence list for this match and team through the base class's
            // openFragment.
            openFragment(MatchPresenceListFragment.newInstance(userChildPerspective,publicMatchId, publicTeamId));
        }

        /**
         * The present, absent and reserve handlers for other people and for the logged-in user all
         * delegate to onPresenceToggle, which reads the status from the view's id.
         */
        public final void onPresentClicked(TeamPersonAttendee attendee, View v) {
            onPresenceToggle(attendee, v);
        }

        public final void onAbsentClicked(TeamPersonAttendee attendee, View v) {
            onPresenceToggle(attendee, v);
        }

        public final void onReserveClicked(TeamPersonAttendee attendee, View v) {
            onPresenceToggle(attendee, v);
        }

        public final void onLoggedInPresentClicked(TeamPersonAttendee attendee, View v) {
            onPresenceToggle(attendee, v);
        }

        public final void onLoggedInAbsentClicked(TeamPersonAttendee attendee, View v) {
            onPresenceToggle(attendee, v);
        }

        public final void onLoggedInReserveClicked(TeamPersonAttendee attendee, View v) {
            onPresenceToggle(attendee, v);
        }

        /**
         * Players and staff both map to 2 and share the person view holder. Only tasks get type 1.
         */
        public int getViewTypeFor(MyTeamBase item) {
            if (item instanceof MyTeamTask) return 1;
            else return 2;
        }

        @Override
        public int getContentItemViewType(Object content) {
            return getViewTypeFor((MyTeamBase) content);
        }

        @Override
        public ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return null;  // Content view holders are created in onCreateCustomContentViewHolder
        }

        @Override
        public RecyclerView.ViewHolder onCreateCustomContentViewHolder(ViewGroup parent, int viewType) {
            // Type 1 builds a task row, type 2 a person row, and any other type is left to the
            // base adapter.
            switch (viewType) {
                case 1:
                    return new MatchDetailsMyTeamTaskViewHolder(parent);
                case 2:
                    return new MatchDetailsMyTeamPersonViewHolder(parent);
                default:
                    return super.onCreateCustomContentViewHolder(parent, viewType);
            }
        }

        /**
         * Fills a recycled holder for a task, player or staff item. The task click listener is set
         * again on every bind, so a reused row always opens the task it now shows. Person rows get
         * no listener here.
         */
        public void bindItem(ViewHolder viewHolder, MyTeamBase item) {
            if (item instanceof MyTeamTask) {
                MatchTeamTaskOverview.TaskInfo taskInfo = ((MyTeamTask) item).getTaskInfo();
                // The task model also receives the overview, so a task row can draw on team data
                // beyond its own TaskInfo.
                viewHolder.fillWith(new MatchDetailsMyTeamTaskModel(viewHolder.itemView.getContext(), overview, taskInfo));
                viewHolder.itemView.setOnClickListener((View view) -> onTaskClicked(taskInfo, view));
            } else if (item instanceof MyTeamPlayer) {
                viewHolder.fillWith(createPersonModel(overview,((MyTeamPlayer) item).getTeamPearsonAttendeePlayer(),isScrolling()));
            }else if(item instanceof MyTeamStaff){
                viewHolder.fillWith(createPersonModel(overview,((MyTeamStaff) item).getTeamPearsonAttendeeStaff(),isScrolling()));
            }
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object data) {
            bindItem((ViewHolder) viewHolder, (MyTeamBase) data);
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.match_details_my_team_header;
        }

        /**
         * Sets up the header's share and change buttons from the overview's flags.
         */
        public final void bindShareHeader(HeaderViewHolder viewHolder) {
            View buttonShare = viewHolder.itemView.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(shareClickListener);
            // The share button shows only when hasPresenceShareOption is Boolean.TRUE. A null or
            // false value hides it.
            buttonShare.setVisibility( overview.hasPresenceShareOption == Boolean.TRUE ? View.VISIBLE : View.GONE);

            ButtonComponent buttonChange = viewHolder.itemView.findViewById(R.id.buttonChange);
            // Only team admins get the change button, which opens the presence list. Others have
            // it hidden.
            if (overview.isTeamAdmin()) {
                buttonChange.setVisibility(View.VISIBLE);
                buttonChange.setOnClickListener(this::onPresenceListClicked);
            } else {
                buttonChange.setVisibility(View.GONE);
            }
        }

        /**
         * Builds one row per person for a user who manages several people. Each row holds an
         * avatar, name, presence text and three small toggles wired to that person.
         */
        public final void bindMultiplePersonStatus(HeaderViewHolder viewHolder, List<TeamPersonAttendee> teamPersonAttendeeList) {
            LinearLayout layoutPersonContainer = viewHolder.itemView.findViewById(R.id.container_multiple_person_status);
            // The header can be bound again after each reload. Clearing first stops rows from
            // piling up under the old ones.
            layoutPersonContainer.removeAllViews();

            for (TeamPersonAttendee teamPersonAttendee : teamPersonAttendeeList) {
                View personViewContainer =
                        LayoutInflater
                                .from(requireContext())
                                .inflate(R.layout.match_details_my_team_multiple_person_status, layoutPersonContainer, false);
                //image
                ViewHolder viewHolderImage = new ImageViewHolder(personViewContainer.findViewById(R.id.image));
                // The avatar model is built with a null first argument and false, taking only the
                // attendee's photo.
                viewHolderImage.fillWith(new PersonImageViewModel(null, teamPersonAttendee.photo, false));

                // full name
                TextView textViewName = personViewContainer.findViewById(R.id.text_name);
                textViewName.setText(teamPersonAttendee.getFullName(false));

                String presence = teamPersonAttendee.getPresenceStatusText(requireContext());
                TextView textViewSubtitle = personViewContainer.findViewById(R.id.text_subtitle);
                textViewSubtitle.setText(presence);
                // An empty presence text hides the subtitle rather than leaving a blank line.
                textViewSubtitle.setVisibility(presence.isEmpty() ? View.GONE : View.VISIBLE);

                View includeContainer = personViewContainer.findViewById(R.id.include_container_presence_status);
                ToggleButtonComponentSmall toggleButtonPresent = includeContainer.findViewById(R.id.toggle_button_present);
                ToggleButtonComponentSmall toggleButtonReserve = includeContainer.findViewById(R.id.toggle_button_reserve);
                ToggleButtonComponentSmall toggleButtonAbsent = includeContainer.findViewById(R.id.toggle_button_absent);

                toggleButtonPresent.setOnClickListener(view -> onPresentClicked(teamPersonAttendee, view));
                toggleButtonReserve.setOnClickListener(view -> onReserveClicked(teamPersonAttendee, view));
                toggleButtonAbsent.setOnClickListener(view -> onAbsentClicked(teamPersonAttendee, view));

                ImageView imageViewTogglePresent = toggleButtonPresent.findViewById(R.id.imageview_toggle_button);
                ImageView imageViewToggleReserve = toggleButtonReserve.findViewById(R.id.imageview_toggle_button);
                ImageView imageViewToggleAbsent = toggleButtonAbsent.findViewById(R.id.imageview_toggle_button);
                FrameLayout frameToggleContainerPresent = toggleButtonPresent.findViewById(R.id.frame_toggle_container);
                FrameLayout frameToggleContainerReserve = toggleButtonReserve.findViewById(R.id.frame_toggle_container);
                FrameLayout frameToggleContainerAbsent = toggleButtonAbsent.findViewById(R.id.frame_toggle_container);

                // The badge counts are taken over the whole team list, not per person, so every
                // row shows the same totals. For a team of five with three PRESENT, one RESERVE
                // and one without status, each row shows 3, 1 and 0.
                final List<TeamPersonAttendee> presenceList = overview.teamPersonAttendeeList;
                final long presentCount;
                final long reserveCount;
                final long absentCount;

                presentCount = presenceList.stream().filter(MyTeamAdapter::hasPresentState).count();
                reserveCount = presenceList.stream().filter(MyTeamAdapter::hasReserveState).count();
                absentCount = presenceList.stream().filter(MyTeamAdapter::hasAbsentState).count();

                toggleButtonPresent.setToggleButtonTextBadgeCount(String.valueOf(presentCount));
                toggleButtonReserve.setToggleButtonTextBadgeCount(String.valueOf(reserveCount));
                toggleButtonAbsent.setToggleButtonTextBadgeCount(String.valueOf(absentCount));

                // For each toggle, the matching status gets the light icon, a white tint and a
                // filled circle. Other statuses get the coloured icon on a bordered circle.
                // PRESENT uses the valid colours, RESERVE the alert colours and ABSENT the invalid
                // colours.
                imageViewTogglePresent.setImageResource(teamPersonAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.PRESENT ? R.drawable.presence_present_light : R.drawable.presence_present_positive_color);
                imageViewTogglePresent.setImageTintList(AppCompatResources.getColorStateList(requireContext(), teamPersonAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.PRESENT ? R.color.white : R.color.valid));
                frameToggleContainerPresent.setBackgroundResource(teamPersonAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.PRESENT ? R.drawable.circle_valid : R.drawable.circle_valid_border);

                imageViewToggleReserve.setImageResource(teamPersonAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.RESERVE ? R.drawable.presence_reserve_light : R.drawable.ic_twist);
                imageViewToggleReserve.setImageTintList(AppCompatResources.getColorStateList(requireContext(), teamPersonAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.RESERVE ? R.color.white : R.color.alert));
                frameToggleContainerReserve.setBackgroundResource(teamPersonAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.RESERVE ? R.drawable.circle_alert : R.drawable.circle_alert_border);

                imageViewToggleAbsent.setImageResource(teamPersonAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.ABSENT ? R.drawable.presence_absent_light : R.drawable.presence_absent_negative_color);
                imageViewToggleAbsent.setImageTintList(AppCompatResources.getColorStateList(requireContext(), teamPersonAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.ABSENT ? R.color.white : R.color.invalid));
                frameToggleContainerAbsent.setBackgroundResource(teamPersonAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.ABSENT ? R.drawable.circle_invalid : R.drawable.circle_invalid_border);

                // Only a locked match sets a state here: each toggle is disabled, and the one
                // matching the person's status is shown as selected.
                if (overview.isPresenceLocked) {
                    toggleButtonPresent.setToggleButtonState(teamPersonAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.PRESENT ? ToggleButtonStateSmall.SELECTED_DISABLED : ToggleButtonStateSmall.UNSELECTED_DISABLED);
                    toggleButtonReserve.setToggleButtonState(teamPersonAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.RESERVE ? ToggleButtonStateSmall.SELECTED_DISABLED : ToggleButtonStateSmall.UNSELECTED_DISABLED);
                    toggleButtonAbsent.setToggleButtonState(teamPersonAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.ABSENT ? ToggleButtonStateSmall.SELECTED_DISABLED : ToggleButtonStateSmall.UNSELECTED_DISABLED);
                }

                layoutPersonContainer.addView(personViewContainer);
                // The separator is inflated with the row as layout parent, without attaching to
                // it, and is then added to the container after the row, so one follows every row
                // including the last.
                layoutPersonContainer.addView(LayoutInflater.from(requireContext()).inflate(R.layout.separator, (ViewGroup) personViewContainer, false));
            }
        }

        /**
         * Binds the larger three-toggle header for a user with exactly one person to manage. The
         * listeners target the logged-in attendee from the overview.
         */
        public final void bindSinglePersonStatus(HeaderViewHolder viewHolder) {
            View containerPresence = viewHolder.itemView.findViewById(R.id.container_single_person_status);

            ToggleButtonComponent toggleButtonPresent = containerPresence.findViewById(R.id.toggle_button_present);
            ToggleButtonComponent toggleButtonReserve = containerPresence.findViewById(R.id.toggle_button_reserve);
            ToggleButtonComponent toggleButtonAbsent = containerPresence.findViewById(R.id.toggle_button_absent);

            ImageView imageViewTogglePresent = toggleButtonPresent.findViewById(R.id.imageview_toggle_button);
            ImageView imageViewToggleReserve = toggleButtonReserve.findViewById(R.id.imageview_toggle_button);
            ImageView imageViewToggleAbsent = toggleButtonAbsent.findViewById(R.id.imageview_toggle_button);
            FrameLayout frameToggleContainerPresent = toggleButtonPresent.findViewById(R.id.frame_toggle_container);
            FrameLayout frameToggleContainerReserve = toggleButtonReserve.findViewById(R.id.frame_toggle_container);
            FrameLayout frameToggleContainerAbsent = toggleButtonAbsent.findViewById(R.id.frame_toggle_container);

            final long presentCount;
            final long reserveCount;
            final long absentCount;
            final List<TeamPersonAttendee> presenceList = overview.teamPersonAttendeeList;

            // The counts cover the whole team, using the same status tests as the multi-person
            // header. For example, two PRESENT, no RESERVE and four ABSENT give badges 2, 0 and 4.
            presentCount = presenceList.stream().filter(MyTeamAdapter::isPresentStatus).count();
            reserveCount = presenceList.stream().filter(MyTeamAdapter::isReserveStatus).count();
            absentCount = presenceList.stream().filter(MyTeamAdapter::isAbsentStatus).count();

            toggleButtonPresent.setToggleButtonTextBadgeCount(String.valueOf(presentCount));
            toggleButtonReserve.setToggleButtonTextBadgeCount(String.valueOf(reserveCount));
            toggleButtonAbsent.setToggleButtonTextBadgeCount(String.valueOf(absentCount));

            // The badges are set before this check, so they are filled even when no logged-in
            // attendee exists. The listeners, icons and text colours are left as they were in that
            // case.
            TeamPersonAttendee loggedInAttendee = overview.getLoggedInAttendee();
            if (loggedInAttendee == null) {
                return;
            }

            toggleButtonPresent.setOnClickListener(view -> onLoggedInPresentClicked(loggedInAttendee, view));
            toggleButtonReserve.setOnClickListener(view -> onLoggedInReserveClicked(loggedInAttendee, view));
            toggleButtonAbsent.setOnClickListener(view -> onLoggedInAbsentClicked(loggedInAttendee, view));

            imageViewTogglePresent.setImageResource(loggedInAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.PRESENT ? R.drawable.presence_present_light : R.drawable.presence_present_positive_color);
            imageViewTogglePresent.setImageTintList(AppCompatResources.getColorStateList(requireContext(), loggedInAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.PRESENT ? R.color.white : R.color.valid));
            frameToggleContainerPresent.setBackgroundResource(loggedInAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.PRESENT ? R.drawable.circle_valid : R.drawable.circle_valid_border);
            // Unlike the multi-person rows, these toggles also colour their label: the selected
            // status uses its own colour and the other two use the secondary text colour.
            toggleButtonPresent.setToggleButtonTextColor(loggedInAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.PRESENT ? R.color.valid : R.color.text_secondary);

            imageViewToggleReserve.setImageResource(loggedInAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.RESERVE ? R.drawable.presence_reserve_light : R.drawable.ic_twist);
            imageViewToggleReserve.setImageTintList(AppCompatResources.getColorStateList(requireContext(), loggedInAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.RESERVE ? R.color.white : R.color.alert));
            frameToggleContainerReserve.setBackgroundResource(loggedInAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.RESERVE ? R.drawable.circle_alert : R.drawable.circle_alert_border);
            toggleButtonReserve.setToggleButtonTextColor(loggedInAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.RESERVE ? R.color.alert : R.color.text_secondary);

            imageViewToggleAbsent.setImageResource(loggedInAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.ABSENT ? R.drawable.presence_absent_light : R.drawable.presence_absent_negative_color);
            imageViewToggleAbsent.setImageTintList(AppCompatResources.getColorStateList(requireContext(), loggedInAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.ABSENT ? R.color.white : R.color.invalid));
            frameToggleContainerAbsent.setBackgroundResource(loggedInAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.ABSENT ? R.drawable.circle_invalid : R.drawable.circle_invalid_border);
            toggleButtonAbsent.setToggleButtonTextColor(loggedInAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.ABSENT ? R.color.invalid : R.color.text_secondary);

            // On a locked match all three toggles are disabled, and the current status is shown as
            // selected. On an unlocked match no state is set here.
            if (overview.isPresenceLocked) {
                toggleButtonPresent.setToggleButtonState(loggedInAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.PRESENT ? ToggleButtonState.SELECTED_DISABLED : ToggleButtonState.UNSELECTED_DISABLED);
                toggleButtonReserve.setToggleButtonState(loggedInAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.RESERVE ? ToggleButtonState.SELECTED_DISABLED : ToggleButtonState.UNSELECTED_DISABLED);
                toggleButtonAbsent.setToggleButtonState(loggedInAttendee.matchPresenceState.status == MatchPresenceStateEntity.Status.ABSENT ? ToggleButtonState.SELECTED_DISABLED : ToggleButtonState.UNSELECTED_DISABLED);
            }
        }

        /**
         * Picks the header layout by how many people the user acts for. Exactly one shows the
         * single-person toggles, more than one shows the list. An empty list returns before either
         * container's visibility changes.
         */
        public final void bindPresenceStatusHeader(HeaderViewHolder viewHolder) {
            List<TeamPersonAttendee> currentUserList = overview.getCurrentUserList();
            if (currentUserList.isEmpty()) {
                return;
            }

            View singlePersonStatusContainer = viewHolder.itemView.findViewById(R.id.container_single_person_status);
            View multiplePersonStatusContainer = viewHolder.itemView.findViewById(R.id.container_multiple_person_status);

            singlePersonStatusContainer.setVisibility(currentUserList.size() == 1 ? View.VISIBLE : View.GONE);
            multiplePersonStatusContainer.setVisibility(currentUserList.size() > 1 ? View.VISIBLE : View.GONE);

            if (currentUserList.size() == 1) {
                // The single-person path ignores the list entry and reads
                // overview.getLoggedInAttendee() instead.
                bindSinglePersonStatus(viewHolder);
            } else {
                bindMultiplePersonStatus(viewHolder, currentUserList);
            }
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder viewHolder) {
            // All three bindings read overview under the same lock that onPresenceToggle takes.
            // Share, warning and presence are bound in that order.
            synchronized (overview) {
                bindShareHeader(viewHolder);
                bindWarningHeader(viewHolder);
                bindPresenceStatusHeader(viewHolder);
            }
            // Sponsor views are only made visible here, never hidden, so other app configurations
            // keep whatever visibility the layout sets.
            if (Config.isVoetbalnlApp()) {
                viewHolder.itemView.findViewById(R.id.separator_sponsor).setVisibility(View.VISIBLE);
                viewHolder.itemView.findViewById(R.id.image_sponsor).setVisibility(View.VISIBLE);
            }
        }

        /**
         * Method-reference predicates for the stream filters. isPlayer and isNotPlayer split the
         * team into the players and staff sections.
         */
        public static boolean isPlayer(TeamPersonAttendee attendee){
            return attendee.isPlayer;
        }
        public static boolean isNotPlayer(TeamPersonAttendee attendee){
            return !attendee.isPlayer;
        }

        /**
         * Compare the attendee's status to PRESENT, RESERVE or ABSENT. A null status fails all
         * three, so such attendees appear in no badge count.
         */
        public static boolean isPresentStatus (TeamPersonAttendee attendee){
            return attendee.matchPresenceState.status == MatchPresenceStateEntity.Status.PRESENT;
        }

        public static boolean isReserveStatus (TeamPersonAttendee attendee){
            return attendee.matchPresenceState.status == MatchPresenceStateEntity.Status.RESERVE;
        }

        public static boolean isAbsentStatus (TeamPersonAttendee attendee){
            return attendee.matchPresenceState.status == MatchPresenceStateEntity.Status.ABSENT;
        }
        /**
         * Apply the same status tests as isPresentStatus, isReserveStatus and isAbsentStatus.
         * bindMultiplePersonStatus uses these, and bindSinglePersonStatus uses the others.
         */
        public static boolean hasPresentState (TeamPersonAttendee attendee){
            return attendee.matchPresenceState.status == MatchPresenceStateEntity.Status.PRESENT;
        }

        public static boolean hasReserveState (TeamPersonAttendee attendee){
            return attendee.matchPresenceState.status == MatchPresenceStateEntity.Status.RESERVE;
        }

        public static boolean hasAbsentState (TeamPersonAttendee attendee){
            return attendee.matchPresenceState.status == MatchPresenceStateEntity.Status.ABSENT;
        }

        /**
         * Rebuilds every section from the current overview in a fixed order: tasks, then players,
         * then staff. The ad cells are set before the new sections are handed to the base adapter.
         */
        public void notifySectionsChanged() {
            List<AdapterSection> sections = new ArrayList<>();
            List<MyTeamTask> tasks = new ArrayList<>();

            for (MatchTeamTaskOverview.TaskInfo taskInfo : overview.taskInfoList) {
                tasks.add(new MyTeamTask(taskInfo));
            }

            // The tasks section is added only when the team tasks module is enabled and there is
            // at least one task. Otherwise the list starts with players.
            boolean enabled = FeatureToggle.TEAM_TASKS_MODULE.isEnabled();
            if (enabled && !tasks.isEmpty()) {
                sections.add(new AdapterSection<>(getString(R.string.team_tasks_section_allcaps), tasks, false));
            }

            List<MyTeamPlayer> players = new ArrayList<>();

            // Players are those with isPlayer true, sorted by
            // TeamPersonAttendee.comparePresenceStatus. The stream leaves
            // overview.teamPersonAttendeeList in its original order.
            List<TeamPersonAttendee> teamPersonAttendeeList = overview.teamPersonAttendeeList.stream()
                    .filter(MyTeamAdapter::isPlayer)
                    .sorted(TeamPersonAttendee::comparePresenceStatus)
                    .collect(Collectors.toList());

            for(TeamPersonAttendee teamPersonAttendee : teamPersonAttendeeList){
                players.add(new MyTeamPlayer(teamPersonAttendee));
            }

            // The players section is always added, even with no players. The same holds for staff
            // below.
            sections.add(new AdapterSection<>(getString(R.string.match_presence_players_allcaps), players, false));

            List<MyTeamStaff> staff = new ArrayList<>();

            // Staff are all attendees with isPlayer false, with the same presence ordering as
            // players.
            List<TeamPersonAttendee> notPlayerList = overview.teamPersonAttendeeList.stream()
                    .filter(MyTeamAdapter::isNotPlayer)
                    .sorted(TeamPersonAttendee::comparePresenceStatus)
                    .collect(Collectors.toList());

            for (TeamPersonAttendee teamPersonAttendee : notPlayerList){
                staff.add(new MyTeamStaff(teamPersonAttendee));
            }

            sections.add(new AdapterSection<>(getString(R.string.match_presence_staff_allcaps), staff, false));
            // The ad cell count follows the visible task rows. With the module enabled and three
            // tasks it is 3. With the module disabled it is 0, matching the omitted tasks section.
            // With the module enabled and no tasks it is also 0.
            setAds(AdvertisingContext.INSTANCE.adCellsForMatchMyTeamTab(enabled ? tasks.size() : 0));

            setSections(sections);
        }

    }

    /**
     * requireNonNull throws if initUI has not yet set the adapter. Scrolling to position 0 shows
     * the header after every reload.
     */
    private void updateUI() {
        ((MyTeamAdapter) Objects.requireNonNull(recyclerView.getAdapter())).notifySectionsChanged();
        recyclerView.scrollToPosition(0);
    }

    /**
     * Clears the cached responses of both UserProgramService and MatchTeamTaskOverviewService for
     * this configuration. The refresh(true) that follows then fetches new data instead of reusing
     * a stored response.
     */
    public final void clearCacheAndRefresh(Context context) {
        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), UserProgramService.class);
        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), MatchTeamTaskOverviewService.class);
        refresh(true);
    }

    @Override
    public void initUI() {
        FragmentActivity activity = requireActivity();

        // Sets up the list, its adapter and its decorations. updateUI and reloadAds cast the
        // adapter back to MyTeamAdapter, so the adapter must stay of that type.
        recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new MatchDetailsMyTeamFragment.MyTeamAdapter());
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity));
        // StickyHeaderItemDecoration is added after the divider decoration, so the two are applied
        // in that order.
        recyclerView.addItemDecoration(new StickyHeaderItemDecoration());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireContext() throws IllegalStateException when the fragment is not attached. That
        // case is logged, and the receivers are then left unregistered.
        try {
            LocalBroadcastManager.getInstance(requireContext())
                    .registerReceiver(matchPresenceReceiver, new IntentFilter(UPDATE_MATCH_PRESENCE));
            // The action string must match the one used by whoever sends the auto-planner
            // preferences broadcast.
            LocalBroadcastManager.getInstance(requireContext())
                    .registerReceiver(autoPlannerReceiver, new IntentFilter("updateAutoPlannerPreferences"));
        } catch (IllegalStateException ex) {
            LOGGER.log(Level.SEVERE, "", ex);
        }
    }

    @Override
    public void onDestroy() {
        // Both receivers are unregistered before super.onDestroy(), so no broadcast reaches a
        // destroyed fragment. A detached fragment's IllegalStateException is logged in the same
        // way as at registration.
        try {
            LocalBroadcastManager.getInstance(requireContext())
                    .unregisterReceiver(matchPresenceReceiver);

            LocalBroadcastManager.getInstance(requireContext())
                    .unregisterReceiver(autoPlannerReceiver);
        } catch (IllegalStateException ex) {
            LOGGER.log(Level.SEVERE, "", ex);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The ids are read from the parent's shared ViewModel before super.onViewCreated runs. A
        // parent of neither type leaves the ids, the perspective and match unchanged.
        if(requireParentFragment() instanceof MatchResultFragment) {
            MatchResultFragmentViewModel sharedModel = new ViewModelProvider(requireParentFragment()).get(MatchResultFragmentViewModel.class);
            publicMatchId = sharedModel.getPublicMatchId();
            publicTeamId = sharedModel.getPublicTeamId();
            isHome = sharedModel.isHome();
            userChildPerspective = sharedModel.getUserChildPerspective();
        }else if(requireParentFragment() instanceof MatchDetailsFragment){
            MatchDetailsFragmentViewModel sharedModel = new ViewModelProvider(requireParentFragment()).get(MatchDetailsFragmentViewModel.class);
            // Under MatchDetailsFragment the match id comes from the match object itself, and the
            // whole match is kept for the share dialog.
            publicMatchId = sharedModel.getMatch().match.publicMatchId;
            publicTeamId = sharedModel.getPublicTeamId();
            isHome = sharedModel.isHome();
            userChildPerspective = sharedModel.getUserChildPerspective();
            match = sharedModel.getMatch();
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refreshImpl(boolean animateDotsMenuAndListScroll, Activity dotsAnimation) {
        // Fetches the overview for the current match and team on the io scheduler and delivers it
        // on the main thread. The stream passes through the base class's autoDisposeConverter
        // before subscribing.
        HttpApiCallerFactory.entity(requireContext(),true)
                .create(MatchTeamTaskOverviewService.class)
                .getMatchTeamTaskOverview(publicMatchId, publicTeamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<MatchTeamTaskOverview>() {
                    @Override
                    public void onBeforeCallback() {
                        // doneRefreshing runs before the superclass hook.
                        doneRefreshing();
                        super.onBeforeCallback();
                    }

                    // Order matters here. The overview is stored first because updateUI and the
                    // adapter read the field. The dialog is updated only after a presence change
                    // and only while it is still added. The flag is cleared last, so ordinary
                    // later reloads leave the dialog alone.
                    public void onOverviewLoaded(MatchTeamTaskOverview overview) {
                        setOverview(overview);
                        refreshUi(MatchDetailsMyTeamFragment.this);
                        if (isPresenceUpdated() && getAssignTaskDialog() != null && getAssignTaskDialog().isAdded()) {
                            getAssignTaskDialog().updateDialogWithNewOverviewData(getOverview(), getTeamTaskId());
                        }
                        setPresenceUpdated(false);
                    }

                    @Override
                    public Context getContextForObserver() {
                        // Uses requireContext(), which throws if the fragment has been detached
                        // when the observer asks for it.
                        return requireContext();
                    }
                    @Override
                    public void onDone(MatchTeamTaskOverview data) {
                        onOverviewLoaded(data);
                    }
                });
    }

    @Override
    public void reloadAds() {
        // Guards against a call before initUI has created the list and adapter. In that case
        // nothing happens.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            ((MatchDetailsMyTeamFragment.MyTeamAdapter)recyclerView.getAdapter()).reloadAds();
        }
    }
    /**
     * Sets the shared presenceUpdated flag, then broadcasts the match and team ids to every
     * registered instance. Only an instance with both ids equal reloads. If either id is null,
     * nothing is sent and the flag keeps its value.
     */
    public static void sendBroadCastToMatchDetailsMyTeamFragment(Context context,String publicMatchId,String publicTeamId, boolean isPresenceUpdated) {
        if (publicMatchId != null && publicTeamId != null) {
            presenceUpdated = isPresenceUpdated;
            Intent intent = new Intent(UPDATE_MATCH_PRESENCE);
            intent.putExtra("publicMatchId", publicMatchId);
            intent.putExtra("publicTeamId", publicTeamId);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    private static boolean isPresenceUpdated(){return presenceUpdated; }
    private static void setPresenceUpdated(boolean bool){presenceUpdated = bool;}
    private MatchTeamTaskOverview getOverview(){return overview;}
    private void setOverview(MatchTeamTaskOverview overview){this.overview = overview;}
    /**
     * Static wrapper that lets the observer callback call updateUI on the fragment instance it is
     * given.
     */
    private static void refreshUi(MatchDetailsMyTeamFragment matchDetailsMyTeamFragment) {matchDetailsMyTeamFragment.updateUI();}
    private AssignTaskDialogFragment getAssignTaskDialog(){return assignTaskDialog;}
    private String getTeamTaskId(){return teamTaskId;}
}
