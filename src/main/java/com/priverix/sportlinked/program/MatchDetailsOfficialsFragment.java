/*
 * Lists a match's officials inside the match details screen and lets the signed-in user cancel
 * their own official assignment. onViewCreated reads the match and the user/child perspective from
 * the parent fragment's view model, then refreshImpl fetches the officials, stores them, marks
 * them visited and rebuilds the adapter's single section. Cancelling is a chain of calls:
 * loadCancelReasons fetches reasons behind a progress dialog, showCancelReasonDialog lists them,
 * and a pick goes through onCancelReasonSelected to saveOfficialStatus. That method posts the new
 * status, clears the cached officials and user program responses, and refreshes. An ad is filled
 * into the ad container unless the match belongs to a club tournament.
 */
package com.priverix.sportlinked.program;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.ad.AdvertisingContext;
import com.priverix.sportlinked.ad.IAdvertisingContext;
import com.priverix.sportlinked.ad.viewholder.AdViewHolder;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentProgram;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.featuretoggle.FeatureToggle;
import com.priverix.sportlinked.match.logic.MatchOfficial;
import com.priverix.sportlinked.match.logic.MatchOfficialStatus;
import com.priverix.sportlinked.match.logic.MatchOfficials;
import com.priverix.sportlinked.match.service.MatchOfficialStatusService;
import com.priverix.sportlinked.match.service.MatchOfficialsService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.official.logic.OfficialCancelReasons;
import com.priverix.sportlinked.official.service.OfficialCancelReasonsService;
import com.priverix.sportlinked.official.viewholder.OfficialViewHolder;
import com.priverix.sportlinked.official.viewmodel.MatchOfficialViewModel;
import com.priverix.sportlinked.person.PersonFragment;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.service.UserProgramService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.AdsReloadable;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailsOfficialsFragment extends RefreshableSubFragment implements AdsReloadable, MatchSubFragmentWithActionButtons {
    /**
     * programItem and userChildPerspective are set in onViewCreated from the parent's view model,
     * adapter is set in initUI, and officials stays null until the first successful refresh.
     */
    public ProgramItemMatch programItem;
    public UserChildPerspective userChildPerspective;
    public OfficialsAdapter adapter;
    public MatchOfficials officials;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_match_details_officials;
    }

    @Override
    public int getTitle() {
        return R.string.officials_allcaps;
    }

    @Override
    public void initUI() {
        // The adapter is kept in a field as it is created, so that updateUI can reach it after a
        // refresh completes.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.officials);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(adapter = new OfficialsAdapter());
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
        recyclerView.addItemDecoration(new StickyHeaderItemDecoration());
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The view model is scoped to the parent fragment, so this tab shares the match with its
        // sibling tabs; both fields are assigned before super.onViewCreated runs.
        MatchDetailsFragmentViewModel matchDetailsFragmentViewModel = new ViewModelProvider(requireParentFragment()).get(MatchDetailsFragmentViewModel.class);
        programItem = matchDetailsFragmentViewModel.getMatch();
        userChildPerspective = matchDetailsFragmentViewModel.getUserChildPerspective();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * adapter is null until initUI has run, so a refresh that completes earlier only stores the
     * data and skips rebuilding the list.
     */
    private void updateUI() {
        if (adapter != null) {
            adapter.notifySectionsChanged();
        }
    }

    @Override
    public void refreshImpl(boolean fromUser, Activity activity) {
        // The fromUser flag is passed on to the API caller factory, and officials are requested by
        // the match's public match id.
        HttpApiCallerFactory.entity(activity, fromUser).create(MatchOfficialsService.class)
                .getMatchOfficials(programItem.match.publicMatchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<MatchOfficials>() {
                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }

                    @Override
                    public void onBeforeCallback() {
                        // Ends the refreshing state in onBeforeCallback, which the observer runs
                        // ahead of onDone.
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(MatchOfficials officials) {
                        setOfficials(officials);
                        getOfficials().setVisitedOfficials();
                        updateUI();
                    }
                });
    }

    /**
     * Shows the loaded officials as one section whose content rows are MatchOfficial items bound
     * by bindOfficial.
     */
    public class OfficialsAdapter extends AdvancedRecyclerViewAdapter {
        public OfficialsAdapter() {
            super(false);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
            bindOfficial((OfficialViewHolder) viewHolder, (MatchOfficial) item);
        }

        @Override
        public OfficialViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new OfficialViewHolder(R.layout.list_item_match_official, parent, R.layout.actions_match_official);
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_officials_section;
        }

        /**
         * When no officials have loaded yet, an empty list of sections is passed to setSections;
         * otherwise the single section holds officials.nonEmpty().
         */
        private void notifySectionsChanged() {
            List<AdapterSection> sections = new ArrayList<>();

            if (getOfficials() != null)
                sections.add(new AdapterSection(getOfficials().nonEmpty()));

            setSections(sections);
        }

        /**
         * Opens a PersonFragment whose arguments are the official bundled as a Person; when
         * Config.isWedstrijdzakenApp() is true, a tap on the row does nothing.
         */
        private void openPerson(MatchOfficial official, View v) {
            if (!Config.isWedstrijdzakenApp()) {
                Fragment fragment = new PersonFragment();
                Bundle bundle = new Bundle();
                bundle.putAll(ArgsUtil.asBundle(official, Person.class));
                fragment.setArguments(bundle);
                openFragment(fragment);
            }
        }

        /**
         * The official is looked up by the holder's current binding position in
         * officials.nonEmpty() at click time, rather than being captured when the row was bound.
         */
        public final void onCancelClicked(OfficialViewHolder viewHolder, View v) {
            loadCancelReasons(getOfficials().nonEmpty().get(viewHolder.getBindingAdapterPosition()), getActivity());
        }

        /**
         * Cancelling is offered only when all four checks pass: a main child person exists, the
         * cancellation feature toggle is on, that person equals this official, and the official
         * has an officialId. For example, if the user is this official but officialId is null,
         * both cancel views are hidden.
         */
        public void bindOfficial(OfficialViewHolder viewHolder, MatchOfficial official) {
            // isScrolling() is passed into the view model when the row is bound.
            MatchOfficialViewModel matchOfficialViewModel = new MatchOfficialViewModel(official, false, isScrolling());
            viewHolder.fillWith(matchOfficialViewModel);

            viewHolder.itemView.setOnClickListener(v -> openPerson(official, v));

            Person mainChild = getUserChildPerspective().getPerson();
            boolean canCancelOfficial =
                    mainChild != null &&
                            FeatureToggle.OFFICIAL_CANCELLATION_ALLOWED.isEnabled() &&
                            mainChild.equals(official) &&
                            official.officialId != null;

            // Both the actions include and the cancel button are shown or hidden on every bind,
            // because recycled holders may carry the visibility set for another official.
            viewHolder.itemView.findViewById(R.id.include_actions_cancel).setVisibility(canCancelOfficial ? View.VISIBLE : View.GONE);
            viewHolder.itemView.findViewById(R.id.cancel).setVisibility(canCancelOfficial ? View.VISIBLE : View.GONE);
            // The click listener is attached only while the holder has a valid binding position,
            // since onCancelClicked uses that position to find the official.
            if (canCancelOfficial && viewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                viewHolder.itemView.findViewById(R.id.cancel).setOnClickListener(v -> onCancelClicked(viewHolder, v));
            }

            viewHolder.showCommunicationButtons(requireActivity(), matchOfficialViewModel);
        }
    }

    @Override
    public void reloadAds() {
        // Tournament matches from a club tournament program get no ad here.
        if (programItem instanceof ClubTournamentProgram.ProgramItemTournamentMatch) {
            return;
        }
        // An ad is filled only when the root view exists and the layout contains an ad container.
        if (getRoot() != null && findViewById(R.id.ad) != null) {
            AdViewHolder officialsAdViewHolder = AdViewHolder.create((ViewGroup) findViewById(R.id.ad));
            officialsAdViewHolder.fillWith(
                    AdvertisingContext.INSTANCE.adFor(
                            IAdvertisingContext.Location.MATCH_DETAILS_OFFICIALS,
                            null,
                            null));
        }
    }

    private UserChildPerspective getUserChildPerspective() {
        return userChildPerspective;
    }

    private MatchOfficials getOfficials() {
        return officials;
    }

    private void setOfficials(MatchOfficials officials) {
        this.officials = officials;
    }

    /**
     * index is the row picked in the reason dialog; it selects the matching entry in
     * cancelReasonList, and only that entry's code is sent.
     */
    public final void onCancelReasonSelected(MatchOfficial official, OfficialCancelReasons cancelReasons, Activity activity, DialogInterface dialogInterface, int index) {
        saveOfficialStatus(official, cancelReasons.cancelReasonList.get(index).code, activity);
    }

    /**
     * A progress dialog that the user can't cancel blocks the screen while the reasons load; it is
     * dismissed in onBeforeCallback, and on success the reason dialog opens for the same official.
     */
    public final void loadCancelReasons(MatchOfficial official, Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        HttpApiCallerFactory.entity(activity, true).create(OfficialCancelReasonsService.class)
                .getOfficialCancelReasons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<OfficialCancelReasons>() {
                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }

                    @Override
                    public void onBeforeCallback() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDone(OfficialCancelReasons cancelReasons) {
                        showCancelReasonDialog(official, cancelReasons, activity);
                    }
                });
    }


    /**
     * Shows a saving dialog that the user can't cancel, then posts the new status. roleId must be
     * non-null because toString() is called on it; officialId has already been checked in
     * bindOfficial before the cancel button could appear.
     */
    public final void saveOfficialStatus(MatchOfficial official, String cancelReason, Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.saving));
        dialog.setCancelable(false);
        dialog.show();

        MatchOfficialStatus status = new MatchOfficialStatus(
                programItem.match.publicMatchId,
                official.officialId,
                official.functionId,
                official.roleId.toString(),
                cancelReason);

        HttpApiCallerFactory.entity(activity, true).create(MatchOfficialStatusService.class)
                .insertMatchOfficialStatus(status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<MatchOfficialStatus>() {
                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }

                    @Override
                    public void onBeforeCallback() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDone(MatchOfficialStatus officialStatus) {
                        // Clears the cached officials and user program responses so the refresh
                        // that follows fetches the changed assignment instead of the stored data.
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), MatchOfficialsService.class);
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), UserProgramService.class);

                        // Reloads the officials list through refresh(true) once the new status has
                        // been saved.
                        refresh(true);
                    }
                });
    }

    /**
     * Builds a list dialog over cancelReasonList. Each row shows a reason's description, and
     * choosing a row passes its index to onCancelReasonSelected; the negative button only closes
     * the dialog.
     */
    public final void showCancelReasonDialog(MatchOfficial official, OfficialCancelReasons cancelReasons, Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.select_official_cancel_reason)
                .setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return cancelReasons.cancelReasonList.size();
                    }

                    @Override
                    public Object getItem(int position) {
                        return cancelReasons.cancelReasonList.get(position);
                    }

                    @Override
                    public long getItemId(int position) {
                        // The dialog reads the picked position from its click listener, so item
                        // ids aren't needed and every row returns 0.
                        return 0;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // A recycled row view is reused when one is offered; otherwise a
                        // single-choice row layout is inflated.
                        if (convertView == null) {
                            convertView = LayoutInflater.from(activity).inflate(R.layout.simple_list_item_single_choice, parent, false);
                        }
                        ((TextView) convertView.findViewById(android.R.id.text1)).setText(cancelReasons.cancelReasonList.get(position).description);
                        return convertView;
                    }

                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        return getView(position, convertView, parent);
                    }
                }, (dialogInterface, i) -> onCancelReasonSelected(official, cancelReasons, activity, dialogInterface, i))
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }
}
