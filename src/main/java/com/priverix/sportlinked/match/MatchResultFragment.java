/*
 * Shows the result of one match. onViewCreated builds the view model, keyed by the publicMatchId
 * argument, and observes its event and error streams before the base class takes over. refreshImpl
 * loads the match details, the user and the user's competition data in one zipped call and passes
 * them to bindDetails. bindDetails fills the header and the score row, decides the
 * evaluate-officials button and the add-match-event widget, and rebuilds the menu. bindDetails
 * writes through binding, so initUIAfterRefresh must already have bound the root view. The tabs
 * list is built once and feeds the pager adapter, the tab titles and getSubFragments.
 */
package com.priverix.sportlinked.match;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.databinding.FragmentMatchResultBinding;
import com.priverix.sportlinked.featuretoggle.FeatureToggle;
import com.priverix.sportlinked.match.logic.MatchOfficials;
import com.priverix.sportlinked.match.logic.MatchResult;
import com.priverix.sportlinked.match.logic.MatchResultDetails;
import com.priverix.sportlinked.match.logic.MatchResultDetailsExtension;
import com.priverix.sportlinked.match.service.MatchFacilityService;
import com.priverix.sportlinked.match.service.MatchResultDetailsService;
import com.priverix.sportlinked.match.viewholder.MatchResultViewHolder;
import com.priverix.sportlinked.match.viewmodel.MatchResultFragmentViewModel;
import com.priverix.sportlinked.match.viewmodel.MatchResultFragmentViewModelFactory;
import com.priverix.sportlinked.match.viewmodel.MatchResultViewModel;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ErrorDialogUtil;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.program.BaseMatchFragment;
import com.priverix.sportlinked.program.MatchSubFragmentWithActionButtons;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.logic.UserCompetitionData;
import com.priverix.sportlinked.user.service.UserCompetitionDataService;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.ui.BaseViewPager2TabAdapter;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;
import kotlin.Unit;

import retrofit2.Retrofit;

/**
 * Result of one match: a header with the score, and the summary, home and away tabs, which share
 * this fragment's MatchResultFragmentViewModel. The add-match-event sheet is shown only when asked
 * for in newInstance.
 */
public class MatchResultFragment extends BaseMatchFragment implements DetailFragment {

    /**
     * Tags each entry of tabs; isTupleForTab compares a tuple's first value against one of these
     * constants.
     */
    public enum Tab {SUMMARY, HOME, AWAY}

    /**
     * List index equals pager position, so updateActionButtons and the tab title callback look a
     * tab up by position, for example position 1 is HOME.
     */
    public final List<Tuple<Tab, Fragment>> tabs = new ArrayList<>();
    /**
     * Assigned in onViewCreated before super runs; refreshImpl, the share button and the event
     * widget's save callback all read it.
     */
    public MatchResultFragmentViewModel viewModel;
    /**
     * Latest details from bindDetails; onCreateOptionsMenuImpl shows no complaint item while this
     * is still null.
     */
    public MatchResultDetails details;
    /**
     * Rebound to the current root in each initUIAfterRefresh; the fragment result listeners and
     * bindDetails write through it.
     */
    private FragmentMatchResultBinding binding;

    /**
     * The perspective is bundled by ArgsUtil and read back in onViewCreated, publicMatchId keys
     * the view model, and addMatchEvents is read only in bindMatchEventWidget.
     */
    public static MatchResultFragment newInstance(String publicMatchId, @Nullable UserChildPerspective perspective, @Nullable String pushStyle, boolean addMatchEvents) {
        Bundle args = ArgsUtil.asBundle(perspective, UserChildPerspective.class);
        args.putString("publicMatchId", publicMatchId);
        args.putString("pushStyle", pushStyle);
        args.putBoolean("addMatchEvents", addMatchEvents);
        MatchResultFragment fragment = new MatchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Null until the first details have loaded, so sharing waits for them.
    public static MatchResultDetails getDetails(MatchResultFragment fragment) {
        return fragment.details;
    }

    /**
     * Compares with ==, which is enough for enum constants; a raw tuple whose first value is not a
     * Tab gives false.
     */
    public static boolean isTupleForTab(Tab tab, Tuple tuple) {
        return tuple.x == tab;
    }

    @Override
    public int getTitle() {
        return R.string.match_result_title;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_match_result;
    }

    @Override
    public List<Fragment> getSubFragments() {
        // Tab fragments in pager order; the list is empty until initUIAfterRefresh has filled
        // tabs.
        List<Fragment> fragments = new ArrayList<>();
        for (Tuple<Tab, Fragment> tab : tabs) fragments.add(tab.y);
        return fragments;
    }

    /**
     * The view model is made before super.onViewCreated, which may start a refresh of the tabs
     * that read it from this parent.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // ViewModelProvider scoped to this fragment returns the same model across configuration
        // changes, so the factory's match id is used only when the model is first made.
        viewModel = new ViewModelProvider(this, new MatchResultFragmentViewModelFactory(requireArguments().getString("publicMatchId"))).get(MatchResultFragmentViewModel.class);
        // The perspective is null when newInstance got none; refreshImpl then asks for competition
        // data with a null person id.
        viewModel.setUserChildPerspective(ArgsUtil.fromArgs(requireArguments(), UserChildPerspective.class));
        // A saved, changed or removed event is in MatchEventLocalCache, so a refresh shows it.
        viewModel.getMatchEventLiveData().observe(getViewLifecycleOwner(), event -> refresh(false));
        // A refused save, change or removal of an event is shown as the backend words it.
        viewModel.getNetworkError().observe(getViewLifecycleOwner(), e -> ErrorDialogUtil.handleNetworkException(requireContext(), e, json -> true, other -> true));
        // The add sheet opens its pickers on the activity's fragment manager; their choices come back here.
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        // Tied to the view lifecycle, so the listeners go away with the view and are set again on
        // the next onViewCreated; a later registration for the same key replaces the earlier one.
        fm.setFragmentResultListener("keyGoalScorerFragmentResult", getViewLifecycleOwner(), (key, result) ->
                binding.matchEventWidget.updateGoalScorer((SelectedGoalScorer) result.getSerializable("keySelectedGoalScorer")));
        fm.setFragmentResultListener("keySubstitutePlayerOutFragmentResult", getViewLifecycleOwner(), (key, result) ->
                binding.matchEventWidget.updateSubstitutePlayer((SelectedSubstitutePlayer) result.getSerializable("keySelectedSubstitutePlayerOut")));
        fm.setFragmentResultListener("keySubstitutePlayerInFragmentResult", getViewLifecycleOwner(), (key, result) ->
                binding.matchEventWidget.updateSubstitutePlayer((SelectedSubstitutePlayer) result.getSerializable("keySelectedSubstitutePlayerIn")));
        // Runs last so that everything above is in place before the base class goes on.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initUIAfterRefresh() {
        binding = FragmentMatchResultBinding.bind(getRoot());
        // Hidden until bindDetails has checked whether this user may add events.
        binding.matchEventWidget.setVisibility(View.GONE);
        binding.share.setVisibility(FeatureToggle.SOCIAL_SHARE_ENABLED.isEnabled() ? View.VISIBLE : View.GONE);
        binding.share.setOnClickListener(this::onShareClicked);
        ViewPager2 viewPager = (ViewPager2) findViewById(R.id.pager);
        // The view is kept between view creations, so the tabs and the page callback are added once.
        if (tabs.isEmpty()) {
            tabs.add(new Tuple<>(Tab.SUMMARY, new MatchResultSummaryFragment()));
            tabs.add(new Tuple<>(Tab.HOME, MatchResultTeamFragment.newInstance(true)));
            tabs.add(new Tuple<>(Tab.AWAY, MatchResultTeamFragment.newInstance(false)));
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    updateActionButtons(position);
                    reloadAdsSelectedTab(position);
                }
            });
        }
        // The tabs are fixed, so the pager keeps them all and restores none of its own state.
        viewPager.setSaveEnabled(false);
        // With three tabs the limit is 3, so every tab fragment stays created while paging.
        viewPager.setOffscreenPageLimit(tabs.size());
        // A new adapter is made on each call, but over the same tabs list and fragment instances.
        viewPager.setAdapter(new BaseViewPager2TabAdapter<>(this, tabs));
        // Each tab fragment is cast to BaseTitleFragment for its title, so every entry in tabs
        // must be one.
        new TabLayoutMediator(binding.indicator, viewPager, (tab, position) ->
                tab.setText(((BaseTitleFragment) tabs.get(position).y).getTitle())).attach();
    }

    /**
     * The evaluate-officials button shows only on tabs that carry action buttons, and only when
     * checkForEvaluatingOfficial allowed it.
     */
    private void updateActionButtons(int position) {
        // Both conditions must hold: with the flag false the button is hidden on every tab, and
        // with it true it shows only on tabs whose fragment is a
        // MatchSubFragmentWithActionButtons.
        boolean show = canShowEvaluateOfficialButton && tabs.get(position).y instanceof MatchSubFragmentWithActionButtons;
        binding.includeEvaluateOfficialsButtonLayout.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshImpl(boolean useCache, Activity activity) {
        // useCache is passed to the HTTP client, so a refresh(false) goes past any cached answers.
        Retrofit retrofit = HttpApiCallerFactory.entity(activity, useCache);
        UserChildPerspective perspective = viewModel.getUserChildPerspective();
        // onDone gets the three results only when all three calls succeed; one failing call means
        // nothing is bound on that refresh.
        Single.zip(retrofit.create(MatchResultDetailsService.class).getMatchResultDetails(viewModel.getPublicMatchId()),
                        retrofit.create(UserService.class).getUser(),
                        retrofit.create(UserCompetitionDataService.class).getUserCompetitionData(perspective == null ? null : perspective.getPersonId(), false),
                        Triple::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<Triple<MatchResultDetails, User, UserCompetitionData>>() {
                    @Override
                    public void onBeforeCallback() {
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(Triple<MatchResultDetails, User, UserCompetitionData> result) {
                        bindDetails(result.getFirst(), result.getSecond(), result.getThird());
                    }

                    @Override
                    public Context getContextForObserver() {
                        // The observer works with the activity given to refreshImpl rather than
                        // the fragment's context.
                        return activity;
                    }
                });
    }

    /**
     * details is stored first and the menu is invalidated last, so onCreateOptionsMenuImpl sees
     * the new details.
     */
    public final void bindDetails(MatchResultDetails details, User user, UserCompetitionData competitionData) {
        this.details = details;
        // A match without a pool shows an empty competition kind in the subtitle.
        binding.matchTitle.setText(getString(R.string.match_details_with_competition_subtitle,
                details.pool == null ? "" : details.pool.getCompetitionKindName(requireContext()), String.valueOf(details.externalMatchId)));
        // Weekday name, day number and month name, as the pattern "EEEE d MMMM" formats the client
        // date.
        binding.matchDay.setText(Util.firstCharAsCap(DateUtil.createClientDateString(details.matchDateTime, "EEEE d MMMM")));
        binding.disciplineStatus.setText(details.disciplineStatusDescription);
        // The container is shown only when the backend sent a discipline status description.
        binding.disciplineStatusContainer.setVisibility(details.disciplineStatusDescription == null ? View.GONE : View.VISIBLE);

        // The score row is rebuilt on each refresh; it opens nothing, as this is the result screen.
        binding.locationCard.removeAllViews();
        // Without removeAllViews just above, each refresh would stack one more score row into the
        // card.
        MatchResultViewHolder resultHolder = new MatchResultViewHolder(binding.locationCard);
        resultHolder.fillWith(new MatchResultViewModel(details, false, false, false));
        binding.locationCard.addView(resultHolder.itemView);

        // Passes the competition's isEvaluationAllowed and the match's officials, and sets the
        // flag that updateActionButtons reads.
        checkForEvaluatingOfficial(details.publicMatchId, competitionData.isEvaluationAllowed, null, user,
                new MatchOfficials(details.publicMatchId, details.matchOfficialList));
        // The page callback fires only when the page changes, so the button is set again here for
        // the current page after the flag may have changed.
        updateActionButtons(((ViewPager2) findViewById(R.id.pager)).getCurrentItem());
        // The user's personId decides whether the widget treats the user as home or away side.
        bindMatchEventWidget(details, user.personId);
        invalidateOptionsMenu();
    }

    /** Those allowed to (IsComplaintAuthorized) can file a complaint about the result from the toolbar. */
    @Override
    public void onCreateOptionsMenuImpl(Menu menu, MenuInflater inflater) {
        // Removed first so that menus built again do not get the complaint item twice.
        menu.removeItem(R.id.complaint);
        // Boolean.TRUE.equals treats a null isComplaintAuthorized as not allowed.
        if (details != null && Boolean.TRUE.equals(details.isComplaintAuthorized)) {
            menu.add(0, R.id.complaint, 9997, R.string.complaints_title).setOnMenuItemClickListener(item -> {
                ComplaintEditFragment fragment = new ComplaintEditFragment();
                // The complaint screen gets the loaded details, bundled under the MatchResult
                // type.
                fragment.setArguments(ArgsUtil.asBundle(details, MatchResult.class));
                openFragment(fragment);
                return true;
            });
        }
    }

    /**
     * Mirrors the conditions of the add-match-event icon on the home screen: the editor feature,
     * editor rights for either team, and a final result.
     */
    private void bindMatchEventWidget(MatchResultDetails details, String personId) {
        // Every condition must hold: with addMatchEvents false, or a result that is not final, the
        // widget stays hidden even for an authorized editor. A null editor flag counts as false.
        boolean show = requireArguments().getBoolean("addMatchEvents") && FeatureToggle.MATCH_EVENT_EDITOR.isEnabled() && details.isFinal()
                && (Boolean.TRUE.equals(details.isHomeMatchEventEditorAuthorized) || Boolean.TRUE.equals(details.isAwayMatchEventEditorAuthorized));
        binding.matchEventWidget.setVisibility(show ? View.VISIBLE : View.GONE);
        // A hidden widget is left uninitialized.
        if (!show) return;
        // Counts as away only when the person is not in the home team but is found in the match
        // details.
        boolean partOfHomeTeam = MatchResultDetailsExtension.isPartOfHomeTeam(details, personId);
        binding.matchEventWidget.initializeMatchEventWidget(new AddMatchEventModel(
                MatchResultDetailsExtension.isGoalEnabled(details),
                MatchResultDetailsExtension.isSubstitutionEnabled(details),
                MatchResultDetailsExtension.isHomeTeamEnabledForGoal(details),
                MatchResultDetailsExtension.isAwayTeamEnabledForGoal(details),
                MatchResultDetailsExtension.isHomeTeamSelectedForGoal(details),
                MatchResultDetailsExtension.getExtraTimeSelectionList(details),
                partOfHomeTeam,
                !partOfHomeTeam && MatchResultDetailsExtension.getPersonById(details, personId) != null,
                details.publicMatchId,
                details.homeTeam.club.clubLogo,
                details.awayTeam.club.clubLogo,
                personId,
                details.homeTeam.publicTeamId,
                details.awayTeam.publicTeamId,
                details.matchPeriodList,
                (context, eventId, publicMatchId, matchEvent) -> {
                    viewModel.insertMatchEvent(context, eventId, publicMatchId, matchEvent);
                    // The widget expects a Kotlin function, so the lambda returns Unit.INSTANCE.
                    return Unit.INSTANCE;
                }));
    }

    private void onShareClicked(View view) {
        // The facility is fetched only on tap, with the cache allowed; the answer goes to
        // ShareResultObserver, which gets this fragment.
        HttpApiCallerFactory.entity(getContext(), true).create(MatchFacilityService.class)
                .getMatchFacility(viewModel.getPublicMatchId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new ShareResultObserver(this));
    }
}
