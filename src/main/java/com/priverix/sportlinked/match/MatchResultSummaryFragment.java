/*
 * Shows a match result as one list: a header with optional match reports and an ad, the match
 * events grouped into period sections, and a footer with show-more and assign-goals buttons, the
 * officials list and a sponsor ad. refreshImpl loads the match details and the reports together,
 * stores both in fields and rebuilds every adapter through updateUI. The three inner adapters read
 * those shared fields while binding, so binding relies on a completed refresh. Tapping a goal or
 * substitution opens an edit dialog whose save and remove callbacks go to the shared view model.
 * The observer on that view model's event LiveData closes the dialog again. Ads are placed lazily:
 * reloadAds picks the header or the footer and, if that view is not bound yet, leaves flags that
 * the next bind acts on.
 */
package com.priverix.sportlinked.match;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.ad.AdvertisingContext;
import com.priverix.sportlinked.ad.IAdvertisingContext;
import com.priverix.sportlinked.ad.viewholder.AdViewHolder;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.databinding.ListItemMatchReportBinding;
import com.priverix.sportlinked.featuretoggle.FeatureToggle;
import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.match.datamodel.MatchPeriodEntity;
import com.priverix.sportlinked.match.logic.Match;
import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.match.logic.MatchEventLocalCache;
import com.priverix.sportlinked.match.logic.MatchGoalScorers;
import com.priverix.sportlinked.match.logic.MatchOfficial;
import com.priverix.sportlinked.match.logic.MatchReport;
import com.priverix.sportlinked.match.logic.MatchReports;
import com.priverix.sportlinked.match.logic.MatchResultDetails;
import com.priverix.sportlinked.match.logic.MatchResultDetailsExtension;
import com.priverix.sportlinked.match.logic.MatchResultDetailsLiveUpdate;
import com.priverix.sportlinked.match.service.MatchGoalScorersService;
import com.priverix.sportlinked.match.service.MatchReportsService;
import com.priverix.sportlinked.match.service.MatchResultDetailsLiveUpdateService;
import com.priverix.sportlinked.match.service.MatchResultDetailsService;
import com.priverix.sportlinked.match.viewholder.MatchEventMatchResultViewHolder;
import com.priverix.sportlinked.match.viewholder.MatchReportsViewHolder;
import com.priverix.sportlinked.match.viewmodel.MatchEventViewModel;
import com.priverix.sportlinked.match.viewmodel.MatchReportsViewModel;
import com.priverix.sportlinked.match.viewmodel.MatchResultFragmentViewModel;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.LoadingPolicy;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.official.viewholder.OfficialViewHolder;
import com.priverix.sportlinked.official.viewmodel.MatchOfficialViewModel;
import com.priverix.sportlinked.person.PersonFragment;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.program.MatchSubFragmentWithActionButtons;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.ShareUtil;
import com.priverix.sportlinked.util.fragments.AdsReloadable;
import com.priverix.sportlinked.util.fragments.InternalWebViewFragment;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.FooterViewHolder;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import retrofit2.Retrofit;

public class MatchResultSummaryFragment extends RefreshableSubFragment implements AdsReloadable,
        MatchSubFragmentWithActionButtons {

    /**
     * Match id read from the shared view model; used for every service call, the regular-match ad
     * check and the share deep link.
     */
    private String publicMatchId;
    private String editorContext;
    /**
     * Only the show-more button sets this, and nothing shown resets it; while false,
     * notifySectionsChanged caps the events list at 20 items through setLimit.
     */
    private boolean showAllEvents = false;
    /**
     * Null until the first refresh succeeds; each refresh replaces the whole object, and the
     * adapters, the edit dialogs and the footer ad all read from it.
     */
    private MatchResultDetails matchResultDetails;
    /**
     * Header item view, stored only when it was bound while reports exist; reloadAds then uses it
     * as the ad target.
     */
    private View headerView;
    /**
     * Most recently bound footer item view, recorded on every footer bind and used as the ad
     * target when there are no reports.
     */
    private View footerView;
    private MatchResultFragmentViewModel viewModel;
    /**
     * Starts as an empty list so the isEmpty checks in reloadAds, bindHeader and the reports
     * adapter work before the first load.
     */
    private MatchReports matchReports = new MatchReports(Collections.emptyList());
    /**
     * Edit dialog currently shown for a goal, or null when none is open; dismissEditDialogs clears
     * it.
     */
    private EditGoalOverlayDialogFragment editGoalDialog = null;
    private EditSubstitutionOverlayDialogFragment editSubstitutionDialog = null;
    /**
     * Both flags are set by reloadAds when its target view was not bound yet; the footer bind
     * consumes one, and a header bind with reports consumes the other.
     */
    private boolean footerAdPending = false;
    private boolean headerAdPending = false;

    @Override
    public int getTitle() {
        return R.string.match_result_summary_title;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_match_result_summary;
    }

    @Override
    public void initUI() {

        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(requireActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new MatchEventsAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Scoped to the parent fragment, so this fragment shares the view model instance with any
        // other fragment that asks the same parent for it.
        viewModel = new ViewModelProvider(requireParentFragment()).get(MatchResultFragmentViewModel.class);
        publicMatchId = viewModel.getPublicMatchId();

        // Any change to a match event, whether saved or removed, closes an open edit dialog. Both
        // the goal and the substitution dialog are checked.
        viewModel.getMatchEventLiveData().observe(getViewLifecycleOwner(), this::dismissEditDialogs);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The emitted event itself is ignored; every open dialog is dismissed and its field nulled, so
     * a later emission does not call dismiss on it again.
     */
    private void dismissEditDialogs(MatchEvent matchEvent){
        if(editGoalDialog != null){
            editGoalDialog.dismiss();
            editGoalDialog = null;
        }
        if(editSubstitutionDialog != null){
            editSubstitutionDialog.dismiss();
            editSubstitutionDialog = null;
        }
    }

    /**
     * Rebuilding the events adapter's sections also refreshes the reports and officials adapters,
     * since notifySectionsChanged on the events adapter calls theirs.
     */
    private void updateUI() {
        ((MatchEventsAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    @Override
    public void refreshImpl(boolean readLocalCache, Activity activity) {
        // When the local cache may be read, cachedOrRefresh is used; otherwise refreshOrStale is
        // used, as for a forced refresh.
        Retrofit entity = HttpApiCallerFactory.entity(activity, readLocalCache ? LoadingPolicy.cachedOrRefresh() : LoadingPolicy.refreshOrStale());
        // Both requests run together and onDone fires only once both have a value. A failed
        // reports call becomes an empty list so it cannot fail the zip, while a failed details or
        // live-update call still fails it. With the reports toggle off, no reports request is made
        // at all.
        Single.zip(entity.create(MatchResultDetailsService.class).getMatchResultDetails(publicMatchId)
                        .flatMap(details -> loadDetailsWithLiveUpdate(entity, details)),
                FeatureToggle.SHOW_MATCH_REPORTS.isEnabled() ? entity.create(MatchReportsService.class).getMatchReports(publicMatchId, null).onErrorReturnItem(new MatchReports(Collections.emptyList())) : Single.just(new MatchReports(Collections.emptyList())),
                Tuple::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<Tuple>() {

                    @Override
                    public void onDone(Tuple result) {
                        // Tuple::new in the zip builds the pair as (details, reports), which is
                        // why x is cast to details and y to reports.
                        matchResultDetails = (MatchResultDetails) result.x;
                        matchReports = (MatchReports) result.y;

                        // Tells local receivers registered for this action that competition data
                        // was reloaded.
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("USERCOMPETITIONDATA_UPDATED"));

                        // The list is rebuilt only after both fields are assigned, because the
                        // adapters read both of them.
                        updateUI();
                    }

                    @Override
                    public Context getContextForObserver() {
                        return getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        // doneRefreshing is called from onBeforeCallback, so ending the refresh
                        // state does not depend on onDone running.
                        doneRefreshing();
                    }
                });
    }

    /**
     * Merges the locally cached match events into the server events before anything else. A live
     * update is fetched only for live matches; otherwise the merged details are returned as they
     * are.
     */
    private SingleSource<MatchResultDetails> loadDetailsWithLiveUpdate(Retrofit entity, MatchResultDetails matchResultDetails) {
        matchResultDetails.matchEvents = MatchEventLocalCache.INSTANCE.getCombinedMatchEvents(matchResultDetails.publicMatchId, matchResultDetails.matchEvents, matchResultDetails.matchPeriodList);
        if (matchResultDetails.isLive()) {
            // The live update call uses the same Retrofit instance, and therefore the same loading
            // policy, as the details request.
            return entity.create(MatchResultDetailsLiveUpdateService.class).getMatchResultDetailsLiveUpdate(publicMatchId)
                    .flatMap(update -> applyLiveUpdate(matchResultDetails, update));
        } else {
            return Single.just(matchResultDetails);

        }
    }

    /**
     * Applies the live update to the given details in place and returns that same object, so the
     * caller gets the merged result.
     */
    private static SingleSource<MatchResultDetails> applyLiveUpdate(MatchResultDetails matchResultDetails, MatchResultDetailsLiveUpdate details) {
        matchResultDetails.updateWith(details);
        return Single.just(matchResultDetails);
    }

    @Override
    public void reloadAds() {
        View adTargetView = matchReports.matchReportList.isEmpty() ? footerView : headerView;
        if (adTargetView == null) {
            //we dont have a view to hold the ad yet. wait for bindHeaderViewHolder/bindFooterViewHolder to be called
            footerAdPending = true;
            headerAdPending = true;
        } else {
            loadHeaderAd(adTargetView);
        }
    }

    /**
     * Shows a non-cancelable loading dialog and fetches the goal scorers with refreshOrStale. On
     * success it opens AssignGoalsFragment, passing both the scorers and the current details in
     * its arguments. The dialog is dismissed in onBeforeCallback. It relies on matchResultDetails
     * being loaded; the button that calls it is only configured once the details exist.
     */
    private void openAssignGoals() {

        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();

        HttpApiCallerFactory.entity(getContext(), LoadingPolicy.refreshOrStale()).create(MatchGoalScorersService.class).getMatchGoalScorers(publicMatchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(MatchResultSummaryFragment.this.autoDisposeConverter())
                .subscribe(new BaseObserver<MatchGoalScorers>() {
                    @Override
                    public Context getContextForObserver() {
                        return getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onDone(MatchGoalScorers matchGoalScorers) {
                        Fragment fragment = new AssignGoalsFragment();
                        Bundle args = new Bundle();
                        args.putAll(ArgsUtil.asBundle(matchGoalScorers, MatchGoalScorers.class));
                        args.putAll(ArgsUtil.asBundle(matchResultDetails, MatchResultDetails.class));
                        fragment.setArguments(args);
                        openFragment(fragment);
                    }
                });
    }

    /**
     * Fills the view with id ad inside the given view with the match-summary ad, but only for
     * matches Match.isRegularMatch accepts; a null view is ignored.
     */
    private void loadHeaderAd(View headerView) {
        if (headerView == null) return;
        if (Match.isRegularMatch(publicMatchId))
            AdViewHolder.create(headerView.findViewById(R.id.ad))
                    .fillWith(AdvertisingContext.INSTANCE.adFor(IAdvertisingContext.Location.MATCH_RESULT_SUMMARY, null, null));
    }

    /**
     * Fills the second ad slot with a club-sponsor ad keyed by the home team's club id. It does
     * nothing for a null view, for a match that is not regular, or before the details are loaded.
     */
    private void loadFooterAd(View footerView) {
        if (footerView == null) return;
        if (Match.isRegularMatch(publicMatchId) && (matchResultDetails != null))
            AdViewHolder.create(footerView.findViewById(R.id.ad_2))
                    .fillWith(AdvertisingContext.INSTANCE
                            .adFor(IAdvertisingContext.Location.MATCH_RESULT_SUMMARY_CLUBSPONSOR,
                                    matchResultDetails.homeTeam.club.clubId,
                                    null));
    }

    /**
     * Main list adapter: one section per period of match events, a header holding the reports list
     * and an ad slot, and a footer holding buttons, officials and a sponsor slot.
     */
    private class MatchEventsAdapter extends AdvancedRecyclerViewAdapter<MatchEventMatchResultViewHolder, MatchEvent> {

        /**
         * The nested adapters live as long as this adapter, so each header or footer rebind
         * attaches the same instances again.
         */
        private final MatchReportsAdapter reportsAdapter = new MatchReportsAdapter();
        private final OfficialsAdapter officialsAdapter = new OfficialsAdapter();

        public MatchEventsAdapter() {
            super(true);
            // The footer must be enabled here, because the officials list, the buttons and the
            // sponsor ad all live in it.
            setSupportsFooter(true);
        }

        @Override
        public MatchEventMatchResultViewHolder onCreateCustomContentViewHolder(ViewGroup viewGroup, int i) {
            // view type 112 is a home side event, see getEventViewType
            return new MatchEventMatchResultViewHolder(viewGroup, i == 112);
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.match_report_header;
        }

        @Override
        public int getFooterLayout() {
            return R.layout.list_item_match_result_summary_footer;
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_matchevents_section;
        }

        @Override
        public void onBindContentViewHolder(MatchEventMatchResultViewHolder holder, MatchEvent event) {
            bindEvent(holder, event);
        }

        @Override
        public MatchEventMatchResultViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return null;
        }

        @Override
        public int getContentItemViewType(MatchEvent matchEvent) {
            return getEventViewType(matchEvent);
        }

        /**
         * bindCompleteReportButton reads matchResultDetails without a null check, so the header
         * must only be bound after a refresh.
         */
        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder holder) {

            bindHeader(holder.itemView);
            bindCompleteReportButton(holder.itemView);
        }

        @Override
        public void onBindFooterViewHolder(FooterViewHolder holder) {
            // When the footer is bound before details arrive, bindFooter only sets the click
            // listeners and leaves button visibility as it is.
            bindFooter(holder.itemView);
            bindOfficials(holder.itemView);
            // Recorded on every bind, so reloadAds always targets the most recently bound footer
            // view.
            footerView = holder.itemView;

            // Fills both of the footer's ad slots, the one with id ad and the sponsor slot with id
            // ad_2, then clears the flag so later binds do not reload them.
            if (footerAdPending) {
                loadHeaderAd(footerView);
                loadFooterAd(footerView);
                footerAdPending = false;
            }

        }

        private void bindHeader(View headerView) {

            // With the reports toggle off, both the nested reports list and the header ad slot are
            // hidden.
            if (FeatureToggle.SHOW_MATCH_REPORTS.isEnabled()) {
                RecyclerView recyclerView = headerView.findViewById(R.id.list);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                recyclerView.setAdapter(reportsAdapter);
                recyclerView.addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
                recyclerView.addItemDecoration(new StickyHeaderItemDecoration());

                // The header becomes the ad target only when reports exist; without them its ad
                // slot is hidden and reloadAds sends ads to the footer instead.
                if (!matchReports.matchReportList.isEmpty()) {
                    MatchResultSummaryFragment.this.headerView = headerView;
                    if (headerAdPending) {
                        loadHeaderAd(headerView);
                        headerAdPending = false;
                    }
                } else
                    headerView.findViewById(R.id.ad).setVisibility(View.GONE);
            } else {
                headerView.findViewById(R.id.ad).setVisibility(View.GONE);
                headerView.findViewById(R.id.list).setVisibility(View.GONE);

            }
        }

        private void bindCompleteReportButton(View headerView) {

            boolean editorEnabled = FeatureToggle.MATCH_EVENT_EDITOR.isEnabled();
            boolean editorAuthorized = matchResultDetails.isHomeMatchEventEditorAuthorized ||
                    matchResultDetails.isAwayMatchEventEditorAuthorized;
            boolean isFinal = matchResultDetails.isFinal();

            boolean isVisible = Config.isWedstrijdzakenApp() && !editorEnabled && editorAuthorized && isFinal;
            View completeMatchReportView = headerView.findViewById(R.id.include_complete_match_report);
            completeMatchReportView.setVisibility(isVisible ? View.VISIBLE : View.GONE);

            if (isVisible) {
                completeMatchReportView.setOnClickListener(this::onShareClicked);
            }
        }

        /**
         * Opens this match inside the app through a deep link whose path is the type match_result
         * followed by the match id.
         */
        private void onShareClicked(View view) {

            String type = "match_result";
            List<String> path = Arrays.asList(type, publicMatchId);
            Uri uri = ShareUtil.deeplinkUri("voetbalnl", path);
            Intent intent = ShareUtil.inAppDeepLinkIntent(uri);

            startActivity(intent);
        }

        /**
         * Attaches the shared officials adapter to the footer's nested list and turns off nested
         * scrolling, so the outer list does all the scrolling.
         */
        private void bindOfficials(View footerView) {
            RecyclerView recyclerView = footerView.findViewById(R.id.officials);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            recyclerView.setAdapter(officialsAdapter);
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
            recyclerView.addItemDecoration(new StickyHeaderItemDecoration());
        }

        private void bindFooter(View footerView) {
            // The listeners are set on every bind, even before details arrive; button visibility
            // is only decided once details exist.
            footerView.findViewById(R.id.button_show_more).setOnClickListener(this::onShowMoreClicked);
            footerView.findViewById(R.id.button_assign_goals).setOnClickListener(this::onAssignGoalsClicked);
            if (matchResultDetails != null) {

                boolean matchpageOpenForGoalsAssignment;
                // Goal assignment is offered only outside the isKNVB configuration, when either
                // team may assign goals, and only for a final match.
                matchpageOpenForGoalsAssignment = !Config.isKNVB() && (matchResultDetails.isAwayGoalsAssignmentAuthorized || matchResultDetails.isHomeGoalsAssignmentAuthorized) && matchResultDetails.isFinal();
                footerView.findViewById(R.id.button_assign_goals).setVisibility(matchpageOpenForGoalsAssignment ? View.VISIBLE : View.GONE);

                // Counts the compact events beyond the 20 shown. For example, 27 compact events
                // gives 7, and the button reads with 7; with 20 or fewer the count is zero or
                // negative and the button is hidden.
                int moreEventsWithVisibleShowMoreCount = matchResultDetails.matchEvents.getMatchEventsCompact().size() - 20;
                ((Button) footerView.findViewById(R.id.button_show_more)).setText(getString(R.string.show_more, String.valueOf(moreEventsWithVisibleShowMoreCount)));
                footerView.findViewById(R.id.button_show_more).setVisibility((showAllEvents || moreEventsWithVisibleShowMoreCount <= 0) ? View.GONE : View.VISIBLE);
            }

        }

        private void onAssignGoalsClicked(View v) {
            openAssignGoals();
        }

        /**
         * Halves are derived by integer division: a duration of 90 gives 45 per half, and an extra
         * time of 30 gives 15, while a null extra time gives 0. The last argument tells the view
         * model whether the event counts as a goal for the home team.
         */
        private void bindEvent(MatchEventMatchResultViewHolder viewHolder, MatchEvent event) {

            viewHolder.fillWith(new MatchEventViewModel(getContext(), event,
                    matchResultDetails.matchEvents.getMatchEventsCompact(),
                    matchResultDetails.findPeriod(event.periodId),
                    matchResultDetails.homeTeamPersonList,
                    matchResultDetails.awayTeamPersonList,
                    matchResultDetails.homeTeam,
                    matchResultDetails.awayTeam,
                    (matchResultDetails.duration / 2),
                    matchResultDetails.extraTime == null ? 0 : (matchResultDetails.extraTime / 2),
                    true,
                    event.isGoalForTeam(matchResultDetails.homeTeam)));

            viewHolder.itemView.setOnClickListener(v -> onEventClicked(event, v));

        }

        /**
         * Editing requires the editor toggle, authorization for at least one side, and a final
         * match. Only goals and substitutions open a dialog; taps on other event types do nothing.
         */
        private void onEventClicked(MatchEvent event, View v) {

            boolean editorEnabled = FeatureToggle.MATCH_EVENT_EDITOR.isEnabled();
            boolean editorAuthorized = matchResultDetails.isHomeMatchEventEditorAuthorized ||
                    matchResultDetails.isAwayMatchEventEditorAuthorized;
            boolean isFinal = matchResultDetails.isFinal();

            if (!editorEnabled || !editorAuthorized || !isFinal)
                return;

            if (event.isGoal()) {

                SelectedGoalScorer selectedGoalScorer = MatchResultDetailsExtension.getSelectedGoalScorer(matchResultDetails, event);
                // Per-team authorization: a goal for the home team needs home editor rights, and
                // any other goal needs away rights. The goal dialog still opens without them and
                // gets the flag through the model, unlike the substitution path.
                boolean isGoalForHomeTeam = event.isGoalForTeam(matchResultDetails.homeTeam);
                boolean isHomeEditorAuthorized = matchResultDetails.isHomeMatchEventEditorAuthorized;
                boolean isAwayEditorAuthorized = matchResultDetails.isAwayMatchEventEditorAuthorized;
                boolean isEditorAuthorized = (isGoalForHomeTeam && isHomeEditorAuthorized) || (!isGoalForHomeTeam && isAwayEditorAuthorized);
                String publicMatchId = MatchResultSummaryFragment.this.publicMatchId;
                String homeTeamId = matchResultDetails.homeTeam.publicTeamId;
                String awayTeamId = matchResultDetails.awayTeam.publicTeamId;
                // The crest shown is the opposing club's: an away club crest for a home goal, and
                // the home club crest otherwise.
                Image clubCrest = (isGoalForHomeTeam ? matchResultDetails.awayTeam : matchResultDetails.homeTeam).club.clubLogo;
                // The dialog edits a clone, so the event in the list stays unchanged until the
                // view model saves and a refresh reloads it.
                MatchEvent matchEvent = event.clone();
                List<Integer> extraTimeOptions = MatchResultDetailsExtension.getExtraTimeSelectionList(matchResultDetails);

                // The save and remove callbacks return Unit.INSTANCE because the edit model takes
                // Kotlin function types. They forward to the view model, whose event LiveData
                // closes the dialog through dismissEditDialogs.
                EditGoalEventModel editGoalEventModel = new EditGoalEventModel(publicMatchId, isGoalForHomeTeam, isEditorAuthorized,
                        homeTeamId, awayTeamId, selectedGoalScorer, clubCrest, matchEvent, extraTimeOptions, matchResultDetails.matchPeriodList,
                        matchResultDetails.duration, matchResultDetails.extraTime, editorContext,
                        (context, periodId, publicTeamId, matchEvent1) -> {
                            onUpdateGoalEvent(context, periodId, publicTeamId, matchEvent1);
                            return Unit.INSTANCE;
                        },
                        (context, periodId, publicTeamId) -> {
                            onRemoveGoalEvent(context, periodId, publicTeamId);
                            return Unit.INSTANCE;
                        });
                // Kept in a field so dismissEditDialogs can close it once the event changes.
                editGoalDialog = EditGoalOverlayDialogFragment.newInstance(editGoalEventModel);
                editGoalDialog.show(getParentFragmentManager(), editGoalDialog.getTag());
            } else if (event.isSubstitute()) {

                // The side is decided by comparing team ids with Objects.equals, so a null
                // publicTeamId on the event counts as the away side.
                boolean isHomeTeam = Objects.equals(event.publicTeamId, matchResultDetails.homeTeam.publicTeamId);
                boolean isHomeEditorAuthorized = matchResultDetails.isHomeMatchEventEditorAuthorized == Boolean.TRUE;
                boolean isAwayEditorAuthorized = matchResultDetails.isAwayMatchEventEditorAuthorized == Boolean.TRUE;
                boolean isEditorAuthorized = (isHomeTeam && isHomeEditorAuthorized) || (!isHomeTeam && isAwayEditorAuthorized);

                // Unlike the goal path, a substitution that the user may not edit for its side
                // opens no dialog at all.
                if (!isEditorAuthorized)
                    return;

                SelectedSubstitutePlayer selectedSubstitutePlayerOut = MatchResultDetailsExtension.getSelectedSubstitutePlayerOut(matchResultDetails, event);
                SelectedSubstitutePlayer selectedSubstitutePlayerIn = MatchResultDetailsExtension.getSelectedSubstitutePlayerIn(matchResultDetails, event);
                String publicMatchId = MatchResultSummaryFragment.this.publicMatchId;
                MatchEvent matchEvent = event.clone();
                boolean allowsBasePlayers = matchResultDetails.allowsBasePlayers;
                List<Integer> extraTimeOptions = MatchResultDetailsExtension.getExtraTimeSelectionList(matchResultDetails);

                EditSubstituteEventModel editSubstituteEventModel = new EditSubstituteEventModel(publicMatchId,
                        isHomeTeam, selectedSubstitutePlayerOut, selectedSubstitutePlayerIn,
                        matchEvent, allowsBasePlayers, extraTimeOptions,
                        matchResultDetails.matchPeriodList,
                        matchResultDetails.duration, matchResultDetails.extraTime, editorContext,
                        (context, periodId, publicTeamId, matchEvent1) -> {
                            onUpdateSubstitutionEvent(context, periodId, publicTeamId, matchEvent1);
                            return Unit.INSTANCE;
                        },
                        (context, periodId, publicTeamId) -> {
                            onRemoveSubstitutionEvent(context, periodId, publicTeamId);
                            return Unit.INSTANCE;
                        });
                editSubstitutionDialog = EditSubstitutionOverlayDialogFragment.newInstance(editSubstituteEventModel);
                editSubstitutionDialog.show(getParentFragmentManager(), editSubstitutionDialog.getTag());

            }
        }

        /**
         * The goal and substitution handlers make the same view model calls; they are kept
         * separate per dialog type.
         */
        private Unit onUpdateGoalEvent(Context context, Integer id, String publicTeamId, MatchEvent matchEvent) {
            viewModel.updateMatchEvent(context, id, publicTeamId, matchEvent);
            return Unit.INSTANCE;
        }

        private Unit onRemoveGoalEvent(Context context, Integer id, String publicTeamId) {
            viewModel.removeMatchEvent(context, id, publicTeamId);
            return Unit.INSTANCE;
        }

        private Unit onUpdateSubstitutionEvent(Context context, Integer id, String publicTeamId, MatchEvent matchEvent) {
            viewModel.updateMatchEvent(context, id, publicTeamId, matchEvent);
            return Unit.INSTANCE;
        }

        private Unit onRemoveSubstitutionEvent(Context context, Integer id, String publicTeamId) {
            viewModel.removeMatchEvent(context, id, publicTeamId);
            return Unit.INSTANCE;
        }

        // 112 for events shown on the home side, 113 for the away side
        public int getEventViewType(MatchEvent event) {
            // Own goals are listed under the team that benefits from them. For example, a normal
            // goal with the home team id gives 112, an own goal with the away team id also gives
            // 112, and an own goal with the home team id gives 113.
            return (event.getMatchEventType() != MatchEventType.OWN_GOAL && matchResultDetails.homeTeam.publicTeamId.equals(event.publicTeamId) ||
                    event.getMatchEventType() == MatchEventType.OWN_GOAL && matchResultDetails.awayTeam.publicTeamId.equals(event.publicTeamId)) ?
                    112 :
                    113;
        }

        /**
         * Events are grouped by period, with the live flag passed into the grouping. The limit of
         * 20 applies only while showAllEvents is false. The reports adapter is refreshed only when
         * the reports toggle is on, and the officials adapter is always refreshed. All of this
         * requires matchResultDetails to be loaded.
         */
        protected void notifySectionsChanged() {
            setLimit(20, !showAllEvents);
            List<AdapterSection<MatchEvent>> newSections = new ArrayList<>();
            for (List<MatchEvent> events : matchResultDetails.matchEvents.group(matchResultDetails.isLive())) {

                // The section title comes from the period of the group's first event, so every
                // group must be non-empty and share that period.
                MatchPeriodEntity period = matchResultDetails.findPeriod(events.get(0).periodId);

                // When no matching period is found, the group gets a section without a title
                // instead of being dropped.
                if (period == null)
                    newSections.add(new AdapterSection<>(events));
                else
                    newSections.add(new AdapterSection<>(period.description, events));

            }
            setSections(newSections);

            if (FeatureToggle.SHOW_MATCH_REPORTS.isEnabled()) {
                reportsAdapter.notifySectionsChanged();
            }
            officialsAdapter.notifySectionsChanged();
        }

        /**
         * Switching to all events is one-way; updateUI then lifts the 20-item limit and rebinding
         * the footer hides the button.
         */
        private void onShowMoreClicked(View v) {
            showAllEvents = true;
            updateUI();
        }
    }

    /**
     * Nested adapter for the match reports shown in the header's list.
     */
    private class MatchReportsAdapter extends AdvancedRecyclerViewAdapter<MatchReportsViewHolder, MatchReport> {

        public MatchReportsAdapter() {
            super(false);
        }

        @Override
        public MatchReportsViewHolder onCreateContentViewHolder(ViewGroup parent) {
            ListItemMatchReportBinding binding = ListItemMatchReportBinding.inflate(getLayoutInflater(), parent, false);
            return new MatchReportsViewHolder(binding);
        }

        @Override
        public void onBindContentViewHolder(MatchReportsViewHolder holder, MatchReport report) {
            bindReport(holder, report);
        }

        protected void notifySectionsChanged() {

            // An empty report list leaves the previously set sections in place, so a later load
            // with no reports does not clear reports shown earlier.
            if (!matchReports.matchReportList.isEmpty()) {

                List<AdapterSection<MatchReport>> newSections = new ArrayList<>();
                newSections.add(new AdapterSection<>(matchReports.matchReportList));
                setSections(newSections);
            }

        }

        /**
         * Logs the click as a news feed card click, then opens the report in the internal web
         * view. A missing url becomes an empty string, and a missing author gives a null name.
         */
        private void onReportClicked(MatchReport report, View v) {
            AnalyticsLogger.logNewsFeedCardClick(report.getAnalyticsContentType(), report.getAnalyticsContent());
            openFragment(InternalWebViewFragment.newInstance(report.url == null ? "" : report.url, report.author != null ? report.author.name : null));
        }

        private void bindReport(MatchReportsViewHolder viewHolder, MatchReport report) {

            viewHolder.fillWith(new MatchReportsViewModel(report));

            viewHolder.itemView.setOnClickListener(v -> onReportClicked(report, v));
        }

    }

    /**
     * Nested adapter for the officials in the footer, filled from the details'
     * nonEmptyOfficialList.
     */
    private class OfficialsAdapter extends AdvancedRecyclerViewAdapter<OfficialViewHolder, MatchOfficial> {

        public OfficialsAdapter() {
            super(false);
        }

        @Override
        public OfficialViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new OfficialViewHolder(parent, false);
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_officials_section;
        }

        @Override
        public void onBindContentViewHolder(OfficialViewHolder holder, MatchOfficial official) {
            bindOfficial(holder, official);
        }

        protected void notifySectionsChanged() {

            List<AdapterSection<MatchOfficial>> newSections = new ArrayList<>();
            // Officials are placed in one section without a title.
            newSections.add(new AdapterSection<>(matchResultDetails.nonEmptyOfficialList()));
            setSections(newSections);
        }

        private void bindOfficial(OfficialViewHolder viewHolder, MatchOfficial official) {

            viewHolder.fillWith(new MatchOfficialViewModel(official, false, false));

            viewHolder.itemView.setOnClickListener(v -> onOfficialClicked(official, v));
        }

        /**
         * Outside the isWedstrijdzakenApp variant, a tap opens the official's person page, with
         * the official stored in the arguments as a Person; in that variant a tap does nothing.
         */
        private void onOfficialClicked(MatchOfficial official, View v) {

            if (!Config.isWedstrijdzakenApp()) {
                Fragment fragment = new PersonFragment();
                Bundle args = new Bundle();
                args.putAll(ArgsUtil.asBundle(official, Person.class));
                fragment.setArguments(args);
                openFragment(fragment);
            }
        }

    }
}
