/*
 * Shows a team's persons as candidates for a player-of-the-match vote and sends the chosen vote.
 * The argument bundle supplies a vote-request notification whose match and team ids drive
 * everything: refreshImpl fetches the election and stores it, and updateUI rebuilds the adapter's
 * single section from its person list. Tapping a row opens a confirmation dialog, and confirming
 * calls submitVote. submitVote posts the vote, then refreshes the home content. On completion it
 * logs analytics, shows a confirmation and navigates back. setArguments must run before
 * refreshImpl, submitVote or header binding, because each of them reads the notification.
 */
package com.priverix.sportlinked.match.manofthematch;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.home.viewmodel.HomeViewModel;
import com.priverix.sportlinked.match.manofthematch.logic.ManOfTheMatchElection;
import com.priverix.sportlinked.match.manofthematch.logic.ManOfTheMatchVote;
import com.priverix.sportlinked.match.manofthematch.service.ManOfTheMatchElectionService;
import com.priverix.sportlinked.match.manofthematch.service.ManOfTheMatchVoteService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.team.logic.TeamPerson;
import com.priverix.sportlinked.team.viewholder.TeamPersonViewHolder;
import com.priverix.sportlinked.team.viewmodel.TeamPersonViewModel;
import com.priverix.sportlinked.user.homecontent.logic.UserHomeContent;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.fragments.InternalWebViewFragment;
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
import java.util.logging.Level;

public class ManOfTheMatchVoteFragment extends RefreshFragment implements DetailFragment, ScrollFragment {
    /**
     * Its publicMatchId and team.publicTeamId key both the election fetch and the vote, and
     * team.teamName fills the list header.
     */
    public UserHomeContent.Notifications.ManOfTheMatchRequestToVoteNotification notification;
    /**
     * Null until the first fetch delivers a result; while null, the adapter shows an empty list.
     */
    public ManOfTheMatchElection election;

    @Override
    public void setArguments(Bundle args, boolean canRestore) {
        super.setArguments(args, canRestore);
        // Reads the notification only after the base class has handled the bundle.
        this.notification = ArgsUtil.fromArgs(args, UserHomeContent.Notifications.ManOfTheMatchRequestToVoteNotification.class);
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_list_swipe;
    }

    @Override
    public int getTitle() {
        return R.string.motm_vote_now;
    }

    /**
     * force is passed on to the caller factory. The request runs on the IO scheduler and its
     * callbacks arrive on the main thread, so updateUI may touch views.
     */
    @Override
    public void refreshImpl(boolean force, Activity activity) {
        final ManOfTheMatchElectionService service = HttpApiCallerFactory.entity(activity, force).create(ManOfTheMatchElectionService.class);
        service
                .getManOfTheMatchElection(this.notification.publicMatchId, this.notification.team.publicTeamId)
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
                        // Ends the refreshing state through doneRefreshing before the result is
                        // handled.
                        ManOfTheMatchVoteFragment.this.doneRefreshing();
                    }

                    @Override
                    public void onDone(Object result) {
                        this.onElectionLoaded((ManOfTheMatchElection) result);
                    }

                    // Stores the election before calling updateUI, because the adapter reads it
                    // from the fragment when it rebuilds its section. updateUI assumes
                    // initUIAfterRefresh has already attached the adapter.
                    public void onElectionLoaded(ManOfTheMatchElection election) {
                        ManOfTheMatchVoteFragment.this.election = election;
                        ManOfTheMatchVoteFragment.this.updateUI();
                    }
                });
    }

    /**
     * Each addItemDecoration call appends, so running this more than once would stack the divider
     * and sticky-header decorations.
     */
    @Override
    public void initUIAfterRefresh() {
        ((RecyclerView) findViewById(R.id.list)).setNestedScrollingEnabled(true);
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(this.getActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new ManOfTheMatchVoteAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

    @Override
    public void updateUI() {
        ((ManOfTheMatchVoteAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return (RecyclerView) findViewById(R.id.list);
    }

    public final void submitVote(Activity activity, final TeamPerson person) {
        final HomeViewModel homeViewModel = HomeViewModel.getInstance(activity);
        // The dialog cannot be cancelled, so the user waits until onBeforeCallback dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(this.getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // This service is created with force set to true, unlike the fetch, which passes on the
        // refresh flag.
        final ManOfTheMatchVoteService manOfTheMatchVoteService = HttpApiCallerFactory.entity(this.getContext(), true).create(ManOfTheMatchVoteService.class);
        final String publicMatchId = this.notification.publicMatchId;
        final String publicTeamId = this.notification.team.publicTeamId;
        final String publicPersonId = person.personId;
        // The same three ids go both into the request path arguments and into the vote body.
        final ManOfTheMatchVote manOfTheMatchVote = new ManOfTheMatchVote(publicMatchId, publicTeamId, publicPersonId);

        // ignoreElement drops the insert response, so the home refresh starts only after the vote
        // call completes. The value passed to onDone comes from the refresh, which is why it is
        // cast to UserHomeContent rather than to a vote.
        manOfTheMatchVoteService.insertManOfTheMatchVote(publicMatchId, publicTeamId, publicPersonId, manOfTheMatchVote)
                .ignoreElement()
                .andThen(homeViewModel.refresh(this.getActivity(), false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver() {

                    public void onVotingSucceeded(UserHomeContent result) {
                        ManOfTheMatchVoteFragment.this.LOGGER.log(Level.INFO, "Voting Successful");
                    }

                    @Override
                    public Context getContextForObserver() {
                        return ManOfTheMatchVoteFragment.this.getContext();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Logging, the confirmation and navigation are guarded together. A
                        // failure, such as an activity that is not a NavigationActivity, is logged
                        // as severe instead of propagating.
                        try {
                            // Log analytics.
                            AnalyticsLogger.logVotingForPlayerOfMatch(ManOfTheMatchVoteFragment.this.notification.publicMatchId, person.personId);
                            // Show confirmation.
                            AlertUtil.showText(activity, R.string.motm_vote_success, Style.CONFIRM);
                            // Go back.
                            ((NavigationActivity) activity).forceOnBackPressed();
                        } catch (Throwable t) {
                            ManOfTheMatchVoteFragment.this.LOGGER.log(Level.SEVERE, "", t);
                        }
                    }

                    @Override
                    public void onBeforeCallback() {
                        // Dismisses the progress dialog shown at the start of submitVote.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onDone(Object result) {
                        this.onVotingSucceeded((UserHomeContent) result);
                    }

                    @Override
                    public boolean onOtherError(Throwable t) {
                        return super.onOtherError(t);
                    }
                });
    }

    /**
     * Holds one section of TeamPerson rows under a header. It reads election and notification
     * directly from the enclosing fragment.
     */
    public class ManOfTheMatchVoteAdapter extends AdvancedRecyclerViewAdapter {
        /**
         * Opens the support URL resource in the in-app web view fragment.
         */
        private void openSupportPage(View view) {
            InternalWebViewFragment fragment = InternalWebViewFragment.newInstance(ManOfTheMatchVoteFragment.this.getString(R.string.url_support_motm), null);
            ManOfTheMatchVoteFragment.this.openFragment(fragment);
        }

        /**
         * setSections replaces the previous list with exactly one section, which is empty while no
         * election has loaded.
         */
        public void notifySectionsChanged() {
            List<AdapterSection> result = new ArrayList<>();
            result.add(
                    new AdapterSection(ManOfTheMatchVoteFragment.this.election == null ? new ArrayList<>() : ManOfTheMatchVoteFragment.this.election.teamPersonList));
            this.setSections(result);
        }


        @Override
        public TeamPersonViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new TeamPersonViewHolder(parent, -1, false);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder commonContentHolder, Object content) {
            this.bindPerson((TeamPersonViewHolder) commonContentHolder, (TeamPerson) content);
        }

        public void bindPerson(final TeamPersonViewHolder commonContentHolder, final TeamPerson item) {
            // isScrolling() passes the adapter's current scroll state into the row's view model.
            commonContentHolder.fillWith(
                    new TeamPersonViewModel(item, isScrolling())
            );
            // The listener is reset on every bind, so a recycled row always votes for the person
            // it currently shows.
            commonContentHolder.itemView.setOnClickListener(view -> this.showConfirmDialog(item, view));
        }

        /**
         * The message inserts the person's full name from getFullName(false). Cancel has no
         * listener, so it only closes the dialog.
         */
        public final void showConfirmDialog(final TeamPerson item, final View view) {
            new AlertDialog.Builder(ManOfTheMatchVoteFragment.this.getActivity())
                    .setTitle(R.string.motm_vote_now)
                    .setMessage(ManOfTheMatchVoteFragment.this.getString(R.string.motm_are_you_sure, item.getFullName(false)))
                    .setPositiveButton(R.string.ok, (dialog, which) -> this.onVoteConfirmed(item, dialog, which))
                    .setNegativeButton(R.string.cancel, null)
                    .create().show();
        }

        /**
         * The dialog and button index are ignored; the vote goes out with the fragment's current
         * activity.
         */
        public final void onVoteConfirmed(final TeamPerson person, final DialogInterface dialog, final int which) {
            ManOfTheMatchVoteFragment.this.submitVote(ManOfTheMatchVoteFragment.this.getActivity(), person);
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder headerHolder) {
            // The warning view in the header opens the support page, and the team name comes from
            // the notification.
            headerHolder.itemView.findViewById(R.id.warning).setOnClickListener(view -> this.openSupportPage(view));
            ((TextView) headerHolder.itemView.findViewById(R.id.team_name)).setText(ManOfTheMatchVoteFragment.this.notification.team.teamName);
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.list_header_man_of_the_match_vote;
        }

        public ManOfTheMatchVoteAdapter() {
            super(true);
        }
    }
}
