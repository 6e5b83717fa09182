/*
 * Shows a club's own team for one tournament and lets a team manager edit it: the team is loaded
 * from the tournament team service, listed as a players section and a staff section under a header
 * with the club logo, and saved back whole. Tapping a person flips their avatar to select them,
 * and the selection drives a contextual action bar whose delete action marks persons inactive only
 * in the local copy until the user saves. The selectedPersons list is the shared state: flip
 * animations fill it, the action mode callback reads and clears it, and the adapter uses it to
 * redraw rows. setArguments must run first, because refresh, save and binding read tournament,
 * ownTeam and userPerspective without null checks.
 */
package com.priverix.sportlinked.club.tournament;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentCompetitionData;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentTeam;
import com.priverix.sportlinked.club.tournament.service.ClubTournamentTeamService;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.team.viewholder.TeamPersonViewHolder;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.team.viewmodel.TeamPersonViewModel;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.FlipAnimation;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;
import com.priverix.sportlinked.viewholder.AddViewHolder;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClubTournamentTeamSetupFragment extends RefreshFragment implements ScrollFragment {

    public ClubTournament tournament;
    public ClubTournamentCompetitionData.OwnTeam ownTeam;
    public UserChildPerspective userPerspective;
    public ClubTournamentTeam team;
    /**
     * Persons currently shown flipped; changed only when a flip animation ends, emptied when the
     * action mode is destroyed, and read by the adapter to restore row state on rebind.
     */
    public final List<ClubTournamentTeam.TeamPersonTournament> selectedPersons = new ArrayList<>();

    /**
     * Enables the options menu so onCreateOptionsMenuImpl can offer the add person item.
     */
    public ClubTournamentTeamSetupFragment() {
        super();
        setHasOptionsMenu(true);
    }

    private boolean onAddPersonClicked(MenuItem menuItem) {
        openSearchResults();
        // Returning true marks the click as handled.
        return true;
    }

    /**
     * Does nothing until a team has loaded, since the search screen needs the serialized team in
     * its arguments.
     */
    public final void openSearchResults() {
        if (team != null) {
            Fragment fragment = new ClubTournamentTeamSetupSearchResultsFragment();
            // Copies this fragment's arguments so the search screen also gets tournament, own team
            // and perspective, without the team being added to this fragment's own bundle.
            Bundle args = new Bundle(getArguments());
            args.putAll(ArgsUtil.asBundle(team, ClubTournamentTeam.class));
            fragment.setArguments(args);
            openFragment(fragment);
        }
    }

    /**
     * Hides the soft keyboard before saving; ignored while no team is loaded.
     */
    public final void onSaveClicked(View v) {
        if (team != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            saveTeam();
        }
    }

    /**
     * Sends the whole local team, including persons marked inactive by the delete action, and
     * replaces it with the server's response. The dialog is not cancelable, so the user cannot act
     * again until the call returns. Callers must ensure team is not null.
     */
    public final void saveTeam() {
        Activity activity = getActivity();
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.saving));
        dialog.setCancelable(false);
        dialog.show();
        HttpApiCallerFactory.entity(getContext(), true)
                .create(ClubTournamentTeamService.class)
                .updateClubTournamentTeam(userPerspective.getDomain(), userPerspective.getPersonId(),
                        tournament.publicTournamentId, ownTeam.publicTeamId, team)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<ClubTournamentTeam>() {
                    @Override
                    public Context getContextForObserver() {
                        return ClubTournamentTeamSetupFragment.this.getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        // Dismissed before the result is handled.
                        dialog.dismiss();
                    }

                    @Override
                    public void onDone(ClubTournamentTeam team) {
                        // The server's copy replaces the local one so later edits and saves start
                        // from it.
                        ClubTournamentTeamSetupFragment.this.team = team;
                        AlertUtil.showText(activity, R.string.published_success, Style.CONFIRM);
                        updateUI();
                    }
                });
    }

    /**
     * Toggles one person's selection. The direction comes from what is visible: if the front image
     * is GONE the person is already selected, so the animation runs reversed and removes them;
     * otherwise it runs forward and adds them.
     */
    public void flipCard(final View rowView, final ClubTournamentTeam.TeamPersonTournament tournament, final View imageView, final View backImageView) {
        // Find the view to flip
        View viewToFlip = (ViewGroup) imageView.getParent();

        // Create the flip animation
        final FlipAnimation flipAnimation = new FlipAnimation(imageView, backImageView);
        final boolean reverse = (imageView.getVisibility() == View.GONE);
        if (reverse) {
            flipAnimation.reverse();
        }

        // Update the selection once the flip has ended
        final boolean isReverse = reverse;
        flipAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The selection changes only when the animation ends, so the contextual bar and
                // row colour follow the finished flip.
                if (isReverse) {
                    selectedPersons.remove(tournament);

                    // Make sure we exit action mode if there are no persons left selected
                    if (selectedPersons.size() == 0 && actionMode != null) {
                        actionMode.finish();
                    }
                } else {
                    selectedPersons.add(tournament);

                    // Make sure we go into action mode if this is the first one
                    if (selectedPersons.size() == 1) {
                        startActionMode(actionModeCallback);
                    }
                }

                // Update the action mode title/menu
                if (actionMode != null && selectedPersons.size() != 0) {
                    actionMode.invalidate();
                }

                //update the background of the row
                rowView.findViewById(R.id.row).setBackgroundColor(getResources().getColor(selectedPersons.contains(tournament) ? R.color.tertiary : R.color.transparent));
            }


            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Clears any running animation on the container before starting the new flip.
        viewToFlip.clearAnimation();
        viewToFlip.startAnimation(flipAnimation);
    }

    /**
     * Contextual bar for selected persons: creating it stores the mode, preparing it sets the
     * title to the selection count, and destroying it resets the selection.
     */
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
            // Tinting is posted with a 10 ms delay instead of being done inline, so it runs after
            // this callback has returned.
            decorView.postDelayed(() -> {
                tintActionModeBar(decorView);
            }, 10);
            Util.setActionModeTitle(getActivity(), mode, selectedPersons.size());
            return true;

        }

        private void tintActionModeBar(ViewGroup decorView) {
            // Looks up the platform's close button id first and falls back to the app's own id;
            // the button's parent gets the primary colour, and nothing happens if neither is
            // found.
            View v = decorView.findViewById(getResources().getIdentifier("action_mode_close_button", "id", "android"));
            if (v == null) {
                v = decorView.findViewById(R.id.action_mode_close_button);
            }
            if (v != null) {
                View vp = (View) v.getParent();
                vp.setBackgroundColor(getResources().getColor(R.color.primary));
            }
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.tournament_team_setup_cab, menu);
            // Kept so the flip listener can invalidate or finish the mode.
            actionMode = mode;
            return true;
        }

        // Called when a user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Delete marks every selected non-staff person inactive in the local team only;
            // nothing is sent until save. Any item click, delete or not, finishes the mode.
            int itemId = item.getItemId();
            switch (itemId) {
                case R.id.delete:
                    for (ClubTournamentTeam.TeamPersonTournament person : selectedPersons) {
                        // staff can't be deleted
                        if (person.isStaff()) {
                            continue;
                        }
                        person.isActive = false;
                    }
            }
            mode.finish();
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing the selection and rebinding resets every flipped card, because
            // bindPersonViewHolder sets the image and back visibility from selectedPersons.
            actionMode = null;
            selectedPersons.clear();
            updateUI();
        }

    };

    /**
     * Wires the list, adapter and save button; the save area is shown only to team managers.
     */
    @Override
    public void initUIAfterRefresh() {
        ((RecyclerView) findViewById(R.id.list)).setNestedScrollingEnabled(true);
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new SetupAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
        findViewById(R.id.save).setOnClickListener(this::onSaveClicked);
        findViewById(R.id.save_container).setVisibility(ownTeam.isTeamManager ? View.VISIBLE : View.GONE);
        // The first load may be served from cache; saving and later refreshes go to the server.
        // A team already loaded (and perhaps added to by the search) is kept; onResumeImpl shows it.
        if (team == null) {
            refreshImpl(true, getActivity());
        }
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_tournament_teamsetup;
    }

    @Override
    public int getTitle() {
        return R.string.team_setup_summary;
    }

    @Override
    public boolean refreshOnResume() {
        // No automatic reload on resume, so local deletions and persons added in the search screen
        // survive returning to this fragment.
        return false;
    }

    @Override
    public void onResumeImpl() {
        // Redraws from the team already held in memory.
        updateUI();
    }

    @Override
    public void refreshImpl(boolean includeCache, Activity activity) {
        HttpApiCallerFactory.entity(getContext(), includeCache)
                .create(ClubTournamentTeamService.class)
                .getClubTournamentTeam(userPerspective.getDomain(), userPerspective.getPersonId(),
                        tournament.publicTournamentId, ownTeam.publicTeamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<ClubTournamentTeam>() {
                    @Override
                    public Context getContextForObserver() {
                        return ClubTournamentTeamSetupFragment.this.getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(ClubTournamentTeam team) {
                        ClubTournamentTeamSetupFragment.this.team = team;
                        updateUI();
                    }
                });

    }

    @Override
    public void setArguments(Bundle args, boolean forceRefresh) {
        super.setArguments(args, forceRefresh);
        this.tournament = ArgsUtil.fromArgs(args, ClubTournament.class);
        this.ownTeam = ArgsUtil.fromArgs(args, ClubTournamentCompetitionData.OwnTeam.class);
        this.userPerspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
    }

    @Override
    public void onCreateOptionsMenuImpl(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenuImpl(menu, menuInflater);
        menu.clear();
        menuInflater.inflate(R.menu.team_setup_menu, menu);
        MenuItem.OnMenuItemClickListener onAddPersonItemHandler = this::onAddPersonClicked;
        menu.findItem(R.id.save).setVisible(false);
        menu.findItem(R.id.add_person).setVisible(!Config.isVoetbalnlApp() && ownTeam.isTeamManager);
        menu.findItem(R.id.add_person).setOnMenuItemClickListener(onAddPersonItemHandler);
    }


    @Override
    public RecyclerView getScrollRecyclerView() {
        return (RecyclerView) findViewById(R.id.list);
    }

    /**
     * Assumes initUIAfterRefresh has already installed a SetupAdapter on the list.
     */
    @Override
    public void updateUI() {
        ((SetupAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    /**
     * Builds the players and staff sections from the current team and binds person rows, the logo
     * header and the add row.
     */
    public class SetupAdapter extends AdvancedRecyclerViewAdapter {

        public SetupAdapter() {
            super(true);
        }

        /**
         * Holders are recycled, so each bind restores colour and image visibility from
         * selectedPersons; this keeps flipCard's visibility check in step with the real selection.
         */
        public void bindPersonViewHolder(final TeamPersonViewHolder holder, final ClubTournamentTeam.TeamPersonTournament tournament) {
            holder.fillWith(new TeamPersonViewModel(tournament, isScrolling()));
            holder.itemView.setOnClickListener((view) -> {
                onPersonClicked(holder, tournament, view);
            });
            holder.itemView.findViewById(R.id.row).setBackgroundColor(getResources().getColor(selectedPersons.contains(tournament) ? R.color.tertiary : R.color.transparent));
            holder.itemView.findViewById(R.id.image).setVisibility(selectedPersons.contains(tournament) ? View.GONE : View.VISIBLE);
            holder.itemView.findViewById(R.id.back).setVisibility(!selectedPersons.contains(tournament) ? View.GONE : View.VISIBLE);
        }

        /**
         * Only team managers can select persons; other users' taps do nothing.
         */
        public final void onPersonClicked(TeamPersonViewHolder holder, ClubTournamentTeam.TeamPersonTournament tournament, View view) {
            if (ownTeam.isTeamManager) {
                flipCard(holder.itemView, tournament, holder.itemView.findViewById(R.id.image),holder.itemView.findViewById(R.id.back));
            }
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object content) {
            bindPersonViewHolder((TeamPersonViewHolder) holder, (ClubTournamentTeam.TeamPersonTournament) content);
        }

        @Override
        public TeamPersonViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new TeamPersonViewHolder<>(R.layout.list_item_detail, parent);
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.header_tournament_team_setup;
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder holder) {
            new ImageViewHolder(holder.itemView.findViewById(R.id.image)).fillWith(new ClubLogoViewModel(ownTeam.club, isScrolling()));
            ((TextView) holder.itemView.findViewById(R.id.team_name)).setText(ownTeam.teamName);
            // The logo edit button appears only for team managers in tournaments where
            // kernelTeamsOnly is false.
            holder.itemView.findViewById(R.id.edit).setVisibility(ownTeam.isTeamManager && !tournament.kernelTeamsOnly ? View.VISIBLE : View.GONE);
            holder.itemView.findViewById(R.id.edit).setOnClickListener(this::onEditLogoClicked);
        }

        @Override
        public void onBindAddViewHolder(AddViewHolder viewHolder) {
            super.onBindAddViewHolder(viewHolder);
            // The add row opens the same search screen as the add person menu item.
            viewHolder.itemView.setOnClickListener(this::onAddClicked);
        }

        public final void onAddClicked(View view) {
            openSearchResults();
        }

        private void onEditLogoClicked(View v) {
            ClubTournamentTeamLogoFragment logoFragment = new ClubTournamentTeamLogoFragment();
            // The logo screen receives this fragment's arguments unchanged.
            logoFragment.setArguments(getArguments());
            openFragment(logoFragment);
        }

        /**
         * With no team loaded both sections are omitted and the list is empty. The players
         * section's last flag uses the same condition as the add person menu item: a team manager
         * when Config.isVoetbalnlApp() is false.
         */
        public void notifySectionsChanged() {
            try {
                List<AdapterSection> sections = new ArrayList<AdapterSection>();
                if(team!=null) {
                    sections.add(new AdapterSection(getString(R.string.players_allcaps), team.getPlayers(), false, !Config.isVoetbalnlApp() && ownTeam.isTeamManager));
                    sections.add(new AdapterSection(getString(R.string.staff_allcaps), team.getStaff()));
                }
                setSections(sections);
            } catch (IllegalStateException ex) {
                // Ignored: thrown while the fragment is not attached
            }
        }
    }

}
