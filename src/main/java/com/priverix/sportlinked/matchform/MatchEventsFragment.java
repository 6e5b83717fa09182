/*
 * Edits the events of one match (scores, penalty takers, substitutes, cards and time penalties) as
 * tab pages in a ViewPager2 that all share one server-loaded matchEventsForm. setArguments
 * supplies the match, both team rosters and the user perspective. initUIAfterRefresh wires the
 * views and starts refreshImpl, whose result goes through updateUI. updateUI recomputes scores,
 * rebuilds the summary, builds or refreshes the pages and redraws the problem list. Every save
 * path (save on back, publish, finalize) runs through saveMatchEventsForm, which chains a caller
 * observer after the shared success handling. While live mode is on, "LIVE_UPDATE" broadcasts are
 * debounced and then sent to the server as a score and event snapshot through sendLiveUpdate.
 */
package com.priverix.sportlinked.matchform;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.match.service.MatchLiveStatusService;
import com.priverix.sportlinked.matchform.datamodel.MatchFormInfoEntity;
import com.priverix.sportlinked.matchform.logic.MatchFormInfo;
import com.priverix.sportlinked.matchform.logic.MatchFormLiveUpdate;
import com.priverix.sportlinked.matchform.logic.MatchFormMatchEventsForm;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPerson;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPersonsForm;
import com.priverix.sportlinked.matchform.service.MatchFormLiveUpdateService;
import com.priverix.sportlinked.matchform.service.MatchFormMatchEventsFormService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConditionError;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.BackPressBeforeCloseHandler;
import com.priverix.sportlinked.util.fragments.BaseFragment;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.ui.BaseViewPager2Adapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BackPressBeforeCloseHandler so that onBackPressed can hold back closing and offer to
 * save first.
 */
public class MatchEventsFragment
        extends RefreshFragment
        implements MatchFormStyleFragment, BackPressBeforeCloseHandler {

    public UserChildPerspective userPerspective;
    /**
     * The pages in tab order. The pager adapter receives this same list in initUIAfterRefresh, so
     * adding or removing entries changes the pager's pages once notifyDataSetChanged runs.
     * currentPage indexes into it.
     */
    public final List childFragments = new ArrayList<>();
    public MatchFormInfo matchInfo;
    /**
     * Stays null until the first refresh completes. onBackPressed treats null as "not loaded".
     * Most other methods dereference it directly.
     */
    public MatchFormMatchEventsForm matchEventsForm;
    public MatchFormTeamPersonsForm homeTeamPersons;
    public MatchFormTeamPersonsForm awayTeamPersons;
    /**
     * When true, refreshImpl asks before replacing the in-memory form, and initUIAfterRefresh
     * skips its initial refresh. onRefreshConfirmed clears it.
     */
    public boolean hasChanged;
    /**
     * Index of the selected tab. onPageSelected updates it, and it decides which page builds the
     * options menu and receives menu item clicks.
     */
    public int currentPage = 0;
    /**
     * The menu and inflater are cached so that updateUI and onPageSelected can rebuild the menu
     * from the current page outside the framework callback.
     */
    public Menu optionsMenu;
    public MenuInflater menuInflater;

    public MatchEventsFragment() {
        // Turns on options menu callbacks. This fragment delegates their content to the current
        // page.
        setHasOptionsMenu(true);
    }

    /**
     * Used only to delay live updates, so clearing all its callbacks affects nothing else.
     */
    public final Handler handler = new Handler();
    public final BroadcastReceiver liveUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Debounces the broadcasts: each one cancels the pending post and schedules a fresh
            // one 5000 ms later. Broadcasts at 0 s, 2 s and 4 s therefore produce a single
            // sendLiveUpdate at 9 s.
            handler.removeCallbacksAndMessages(null);
            if (Config.isLiveEnabled()) {
                handler.postDelayed(() -> runUpdate(), 5000);
            }
        }

        public final void runUpdate() {
            sendLiveUpdate();
        }
    };

    @Override
    public boolean onBackPressed(Activity activity) {
        // Returning true lets the screen close, which is all that can happen before the form has
        // loaded.
        if (matchEventsForm == null) { // Not loaded yet
            return true;
        }

        // OK saves (possibly after asking about the official lock) and then pops the back stack.
        // Cancel pops the back stack without saving.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.save_changes_match_event_title)
                .setMessage(activity.getString(R.string.save_changes_match_event_message))
                .setPositiveButton(R.string.ok, (dialog, which) -> confirmSaveOnBack(activity, dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which1) -> popBackStackOnCancel(dialog, which1))
                .create()
                .show();
        // Returning false keeps the screen open. Closing happens later, in a dialog path, through
        // popBackStack.
        return false;
    }

    private void popBackStackOnCancel(DialogInterface dialog, int which) {
        // Leaves the screen and discards unsaved edits.
        getFragmentManager().popBackStack();
    }

    private void confirmSaveOnBack(Activity activity, DialogInterface dialog, int which) {
        // If KNKV or KNBSB and permission, unlock fields if required
        if (!(matchEventsForm.permissions.matchEventEditOfficialAllowed && (Config.isKNKV() || Config.isKNBSB()))) {
            saveAndExit();
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.save_changes_match_event_official_lock_title)
                    .setMessage(R.string.save_changes_match_event_official_lock_message)
                    .setPositiveButton(R.string.save_changes_match_event_official_lock_locked, (dialog1, which1) -> lockOfficialEdits(dialog1, which1))
                    .setNegativeButton(R.string.save_changes_match_event_official_lock_unlocked, (dialog1, which1) -> unlockOfficialEdits(dialog1, which1))
                    .create()
                    .show();
        }
    }

    @Override
    public void onCreateOptionsMenuImpl(Menu menu, MenuInflater inflater) {
        // The inflater is cached before the guard. The guard skips delegation while the page list
        // is still empty before the first load, because get would otherwise throw.
        optionsMenu = menu;
        menuInflater = inflater;
        if (currentPage < childFragments.size()) {
            menu.clear();
            ((Fragment) childFragments.get(currentPage)).onCreateOptionsMenu(menu, inflater);
        }
        super.onCreateOptionsMenuImpl(menu, inflater);
    }

    @Override
    public void onDestroy() {
        if (Config.isLiveEnabled()) {
            // Unregisters the receiver that onResumeImpl registers under the same flag.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(liveUpdateReceiver);
        }
        // Drops any pending delayed live update so that sendLiveUpdate cannot run after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delegates the click to the current page and passes this fragment along as the host.
        return ((BaseMatchEventsListFragment) childFragments.get(currentPage)).onOptionsItemSelected(item, getActivity(), this);
    }

    @Override
    public void onResumeImpl() {
        // Runs only once data is loaded. The pager adapter is re-synced with the page list and the
        // UI is redrawn from the form in memory, without a server call.
        if (matchEventsForm != null) {
            RecyclerView.Adapter adapter = ((ViewPager2) findViewById(R.id.pager)).getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            updateUI();
        }
        if (Config.isLiveEnabled()) {
            // Listens for "LIVE_UPDATE" local broadcasts while live mode is configured.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(liveUpdateReceiver, new IntentFilter("LIVE_UPDATE"));
        }
    }

    @Override
    public void refreshImpl(boolean refreshFromServer, Activity activity) {
        // With unsaved edits the user must confirm. OK clears hasChanged and re-enters this
        // method, which then passes this check. Cancel only ends the refresh indicator.
        if (hasChanged) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.refresh_dirty_title)
                    .setMessage(R.string.refresh_dirty_message)
                    .setPositiveButton(R.string.ok, (dialog, which) -> onRefreshConfirmed(refreshFromServer, activity, dialog, which))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> onRefreshCancelled(dialog, which))
                    .create()
                    .show();
            return;
        }

        // The refreshFromServer flag is handed to the caller factory that builds the service.
        MatchFormMatchEventsFormService matchFormMatchEventsFormService = HttpApiCallerFactory.entity(activity, refreshFromServer).create(MatchFormMatchEventsFormService.class);
        // The form is requested by domain, person id and public match id. The request runs on the
        // io scheduler, delivers on the main thread and is disposed with this fragment's
        // lifecycle.
        matchFormMatchEventsFormService.getMatchFormMatchEventsForm(userPerspective.getDomain(),
                userPerspective.getPersonId(),
                matchInfo.publicMatchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<MatchFormMatchEventsForm>() {
                    @Override
                    public void onBeforeCallback() {
                        // Ends the refresh state that refresh started.
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(MatchFormMatchEventsForm response) {
                        onRefreshed(response);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }

                    public void onRefreshed(MatchFormMatchEventsForm response) {
                        // The response replaces the whole form. updateUI then builds the pages or
                        // hands the new instance to the visible ones.
                        matchEventsForm = response;
                        updateUI();
                    }
                });
    }

    @Override
    public void setArguments(Bundle args, boolean isChildTitle) {
        super.setArguments(args, isChildTitle);
        // Every field read by refreshImpl and updateUI is filled from the arguments here. The two
        // rosters are stored under the "home" and "away" keys.
        matchInfo = ArgsUtil.fromArgs(args, MatchFormInfo.class);
        homeTeamPersons = ArgsUtil.fromArgs(args, MatchFormTeamPersonsForm.class, "home");
        awayTeamPersons = ArgsUtil.fromArgs(args, MatchFormTeamPersonsForm.class, "away");
        userPerspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
    }

    public final void onZeroScoreConfirmed(DialogInterface dialog, int which) {
        openFinalizeScreen();
    }

    public final void setTabTitle(TabLayout.Tab tab, int position) {
        // A page that is a BaseTitleFragment supplies its title resource. Any other page gets an
        // empty tab label.
        tab.setText(childFragments.get(position) instanceof BaseTitleFragment ? getString(((BaseTitleFragment) childFragments.get(position)).getTitle()) : "");
    }

    private void onToMatchStatusClicked(View view) {
        // Closes the soft keyboard before the checks and any dialog.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // A null score counts as zero, and both teams must be zero. Home null with away 0 gives
        // true, and home 1 gives false.
        boolean matchScoredZero =
                (matchEventsForm.inputForm.homeScore == null || Objects.equals(matchEventsForm.inputForm.homeScore, 0)) &&
                (matchEventsForm.inputForm.awayScore == null || Objects.equals(matchEventsForm.inputForm.awayScore, 0));

        // This applies only when the class requires time penalty registrations. Unlike scores, a
        // null total is not treated as zero here, because Objects.equals(null, 0) is false.
        boolean matchTimePenaltyZero =
                (matchInfo.details.classAttributes.mandatoryRegistrations == MatchFormInfoEntity.DetailsEntity.ClassAttributesEntity.MandatoryRegistrations.TIME_PENALTY &&
                (Objects.equals(matchEventsForm.inputForm.homeTotalTimePenalty, 0) &&
                 Objects.equals(matchEventsForm.inputForm.awayTotalTimePenalty, 0)));

        // With nothing suspicious, the form is saved and the finalize screen opens without a
        // prompt.
        if (!(matchScoredZero || matchTimePenaltyZero)) {
            openFinalizeScreen();
            return;
        }

        // Message sections are concatenated in order. When both flags hold, the score text comes
        // first, then the time penalty text, then the closing question.
        String message = "";
        if (matchScoredZero) {
            message += getString(R.string.zero_zero_score_message);
        }
        if (matchTimePenaltyZero) {
            message += getString(R.string.zero_zero_time_penalties_message);
        }

        message += getString(R.string.continue_areyousure_message);

        // The negative button has no listener, so it only dismisses the dialog. OK continues to
        // the save and finalize step.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.zero_zero_areyousure_title)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> onZeroScoreConfirmed(dialog, which))
                .create()
                .show();
    }

    /**
     * Posted from initUIAfterRefresh so that the tab layout and pager exist. The mediator takes
     * tab labels from setTabTitle, the saved currentPage is restored, and then every page redraws.
     */
    public final void setupTabs() {
        TabLayout tabs = findViewById(R.id.indicator);
        TabLayoutMediator mediator = new TabLayoutMediator(tabs, findViewById(R.id.pager), (tab, position) -> setTabTitle(tab, position));
        mediator.attach();
        ((ViewPager2) findViewById(R.id.pager)).setCurrentItem(currentPage);

        for (Object child : childFragments){
            ((BaseMatchEventsChildFragment)child).updateUI();
        }
    }

    public final void lockOfficialEdits(DialogInterface dialog, int which) {
        // The unlock flag is part of the form payload that saveAndExit sends.
        matchEventsForm.inputForm.unlock = false;
        saveAndExit();
    }

    public final void unlockOfficialEdits(DialogInterface dialog, int which) {
        matchEventsForm.inputForm.unlock = true;
        saveAndExit();
    }

    private void onSaveClicked(View view) {
        // Publishing saves and shows a confirmation, and the screen stays open.
        publishMatchEvents();
    }

    public final void onRefreshConfirmed(boolean refreshFromServer, Activity activity, DialogInterface dialog, int which) {
        // Clears the dirty flag first so that the re-entered refreshImpl does not show the dialog
        // again.
        hasChanged = false;
        refreshImpl(refreshFromServer, activity);
    }

    public final void onRefreshCancelled(DialogInterface dialog, int which) {
        // Keeps the in-memory form and only ends the refresh state.
        doneRefreshing();
    }

    public final void sendLiveUpdate() {
        // When goal takers are mandatory, scores are derived from the events first, so the payload
        // matches the latest event list.
        if (matchInfo.details.classAttributes.mandatoryGoalTakers) {
            computeScores();
        }

        // This local variable shadows the matchInfo field. The constructor call below uses
        // this.matchInfo to reach the field.
        MatchFormLiveUpdate.Details matchInfo = new MatchFormLiveUpdate.Details();
        matchInfo.homeScore = matchEventsForm.inputForm.homeScore;
        matchInfo.homeScoreExtraTime = matchEventsForm.inputForm.homeScoreExtraTime;
        matchInfo.homePenaltyShots = matchEventsForm.inputForm.homePenaltyShots;
        matchInfo.homeTotalTimePenalty = matchEventsForm.inputForm.homeTotalTimePenalty;
        matchInfo.awayScore = matchEventsForm.inputForm.awayScore;
        matchInfo.awayScoreExtraTime = matchEventsForm.inputForm.awayScoreExtraTime;
        matchInfo.awayPenaltyShots = matchEventsForm.inputForm.awayPenaltyShots;
        matchInfo.awayTotalTimePenalty = matchEventsForm.inputForm.awayTotalTimePenalty;

        // The payload combines the match id, both team person lists, the current event list and
        // the score details built above.
        MatchFormLiveUpdate liveUpdate = new MatchFormLiveUpdate(
                this.matchInfo.publicMatchId,
                homeTeamPersons.matchFormTeamPersons,
                awayTeamPersons.matchFormTeamPersons,
                new MatchFormLiveUpdate.MatchFormMatchEvents(matchEventsForm.matchFormMatchEvents.matchEventList),
                matchInfo);

        MatchFormLiveUpdateService matchFormLiveUpdateService = HttpApiCallerFactory.entity(getActivity(), true).create(MatchFormLiveUpdateService.class);
        matchFormLiveUpdateService
                .updateMatchFormLiveUpdate(this.matchInfo.publicMatchId, liveUpdate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<MatchFormLiveUpdate>() {
                    @Override
                    public void onDone(MatchFormLiveUpdate response) {
                        onLiveUpdateSent(response);
                    }

                    public void onLiveUpdateSent(MatchFormLiveUpdate response) {
                        // Outside production a success only produces a log line and a toast. In
                        // production nothing visible happens.
                        if (!Config.isProduction()) {
                            LOGGER.info("live update sent!");
                            AlertUtil.showText(getContext(), "live update", Style.INFO);
                        }
                    }

                    @Override
                    public Context getContextForObserver() {
                        return getActivity();
                    }
                });
    }

    public final void saveAndExit() {
        // After a successful save the screen leaves through popBackStack.
        saveMatchEventsForm(new BaseObserver<MatchFormMatchEventsForm> () {
            @Override
            public void onDone(MatchFormMatchEventsForm response) {
                onSaved(response);
            }

            public void onSaved(MatchFormMatchEventsForm response) {
                getFragmentManager().popBackStack();
            }

            @Override
            public boolean onConditionErrors(JSONObject response) throws JSONException {
                // When the server reports that the official result is already approved, the user
                // is told and the activity is forced back. Any IllegalStateException from that
                // call is ignored, and false is returned instead of the default handling.
                if (ConditionError.contains(response, "OFFICIAL_ALREADY_APPROVED")) {
                    AlertUtil.showText(getActivity(), R.string.official_already_approved, Style.ALERT);
                    try {
                        ((NavigationActivity)getActivity()).forceOnBackPressed();
                    } catch (IllegalStateException e) { }

                    return false;
                }
                return super.onConditionErrors(response);
            }

            @Override
            public Context getContextForObserver() {
                // These outer observers get no context. saveMatchEventsForm only forwards onDone
                // and onConditionErrors to them, while its own inner observer supplies the
                // context.
                return null;
            }
        });
    }

    private void publishMatchEvents() {
        saveMatchEventsForm(new BaseObserver<MatchFormMatchEventsForm> () {
            @Override
            public void onDone(MatchFormMatchEventsForm response) {
                onPublished(response);
            }

            // Runs after the shared success handling has already replaced the form and redrawn the
            // UI.
            public void onPublished(MatchFormMatchEventsForm response) {
                AlertUtil.showText(getContext(), R.string.published_success, Style.CONFIRM);
            }

            @Override
            public Context getContextForObserver() {
                return null;
            }
        });
    }

    /**
     * Recomputes the home and away scores from the registered match events.
     */
    public final void computeScores() {
        // Overwrites the score fields with values derived from the events: true selects home and
        // false selects away, for regular time, extra time and penalty shots. Any manually entered
        // values are lost.
        matchEventsForm.inputForm.homeScore = matchEventsForm.matchFormMatchEvents.computeScore(matchInfo, true);
        matchEventsForm.inputForm.homeScoreExtraTime = matchEventsForm.matchFormMatchEvents.computeScoreExtraTime(matchInfo, true);
        matchEventsForm.inputForm.homePenaltyShots = matchEventsForm.matchFormMatchEvents.computeScorePenalty(matchInfo, true);
        matchEventsForm.inputForm.awayScore = matchEventsForm.matchFormMatchEvents.computeScore(matchInfo, false);
        matchEventsForm.inputForm.awayScoreExtraTime = matchEventsForm.matchFormMatchEvents.computeScoreExtraTime(matchInfo, false);
        matchEventsForm.inputForm.awayPenaltyShots = matchEventsForm.matchFormMatchEvents.computeScorePenalty(matchInfo, false);
    }

    public final void saveMatchEventsForm(BaseObserver<MatchFormMatchEventsForm> callback) {
        // The dialog is cancelable but has no cancel listener, so cancelling only hides it while
        // the request keeps running.
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.saving));
        progressDialog.setCancelable(true);
        progressDialog.show();

        MatchFormMatchEventsFormService matchFormMatchEventsFormService = HttpApiCallerFactory.entity(getContext(), true).create(MatchFormMatchEventsFormService.class);

        // The whole form is sent, keyed by the form's own public match id rather than the one in
        // matchInfo.
        matchFormMatchEventsFormService.updateMatchFormMatchEventsForm(
                userPerspective.getDomain(),
                userPerspective.getPersonId(),
                matchEventsForm.publicMatchId,
                matchEventsForm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<MatchFormMatchEventsForm>() {
                    @Override
                    public void onDone(MatchFormMatchEventsForm response) {
                        onSaveSuccess(response);
                    }

                    public void onSaveSuccess(MatchFormMatchEventsForm response) {
                        // Clears the cached MatchLiveStatusService data for this match so that
                        // later status reads see the new result.
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(getContext()), MatchLiveStatusService.class, matchInfo.publicMatchId);

                        // The server's copy replaces the local form and the UI is redrawn before
                        // the caller's onDone runs, so callers receive the saved form.
                        matchEventsForm = response;
                        updateUI();

                        if (callback != null) {
                            callback.onDone(response);
                        }
                    }

                    @Override
                    public Context getContextForObserver() {
                        return getContext();
                    }

                    @Override
                    public boolean onConditionErrors(JSONObject response) throws JSONException {
                        // A caller observer gets the first chance at condition errors. Its return
                        // value is passed through.
                        if (callback != null) {
                            return callback.onConditionErrors(response);
                        }
                        return super.onConditionErrors(response);
                    }

                    @Override
                    public void onBeforeCallback() {
                        // Dismisses the saving dialog.
                        progressDialog.dismiss();
                    }
                });
    }

    public final void openFinalizeScreen() {
        // Returns without saving if the fragment is no longer attached.
        if (getActivity() == null) {
            return;
        }

        saveMatchEventsForm(new BaseObserver<MatchFormMatchEventsForm>() {
            @Override
            public void onDone(MatchFormMatchEventsForm response) {
                openFinalize(response);
            }

            public void openFinalize(MatchFormMatchEventsForm response) {
                Fragment fragment = new FinalizeMatchFragment();
                // The finalize screen gets this fragment's arguments plus matchStarted=true and
                // the freshly saved form.
                Bundle args = new Bundle(getArguments());
                args.putBoolean("matchStarted", true);
                args.putAll(ArgsUtil.asBundle(response, MatchFormMatchEventsForm.class));
                fragment.setArguments(args);
                openFragment(fragment);
            }

            @Override
            public Context getContextForObserver() {
                return null;
            }
        });
    }

    /**
     * The order of the updateChildFragment calls is the tab order. Under KNBSB with everything
     * enabled, the order is score, penalties, substitutes, cards, time penalties. Under other
     * configurations, substitutes moves to the end.
     */
    public final void buildChildFragments() {
        BaseMatchEventsChildFragment eventsFragment;
        // Mandatory goal takers use the list page, so scores come from events. Otherwise the user
        // types the scores into fields.
        if (matchInfo.details.classAttributes.mandatoryGoalTakers) {
            // Lists
            eventsFragment = new MatchEventsScoreListFragment();
        } else {
            // Simple fields
            eventsFragment = new MatchEventsScoreManualFragment();
        }

        eventsFragment.setArguments(getArguments());
        // The score page, and the cards page below, are included only with official edit
        // permission.
        updateChildFragment(eventsFragment, matchEventsForm.permissions.matchEventEditOfficialAllowed);

        // ORDER MATTERS
        boolean penaltyListEnabled = matchEventsForm.permissions.matchEventEditOfficialAllowed &&
                matchInfo.details.classAttributes.mandatoryGoalTakers &&
                matchInfo.details.classAttributes.allowsPenaltyTakers;
        MatchEventsPenaltyListFragment penaltyListFragment = new MatchEventsPenaltyListFragment();
        penaltyListFragment.setArguments(getArguments());
        updateChildFragment(penaltyListFragment, penaltyListEnabled);

        // Unlike the other pages, the substitutes page depends only on the class attribute and not
        // on permissions.
        boolean substitutesListEnabled = matchInfo.details.classAttributes.allowsBasePlayers;
        MatchEventsSubstitutesListFragment substitutesListFragment = new MatchEventsSubstitutesListFragment();
        substitutesListFragment.setArguments(getArguments());
        if (Config.isKNBSB()) {
            updateChildFragment(substitutesListFragment, substitutesListEnabled);
        }

        MatchEventsCardsListFragment cardsListFragmentFragment = new MatchEventsCardsListFragment();
        cardsListFragmentFragment.setArguments(getArguments());
        updateChildFragment(cardsListFragmentFragment, matchEventsForm.permissions.matchEventEditOfficialAllowed);

        boolean timePenaltiesEnabled = matchEventsForm.permissions.matchEventEditOfficialAllowed &&
                matchInfo.details.classAttributes.mandatoryRegistrations == MatchFormInfoEntity.DetailsEntity.ClassAttributesEntity.MandatoryRegistrations.TIME_PENALTY;
        MatchEventsTimePenaltyManualFragment timePenaltyFragment = new MatchEventsTimePenaltyManualFragment();
        timePenaltyFragment.setArguments(getArguments());
        updateChildFragment(timePenaltyFragment, timePenaltiesEnabled);

        if (!Config.isKNBSB()) {
            updateChildFragment(substitutesListFragment, substitutesListEnabled);
        }

        // Now, update pager views
        findViewById(R.id.indicator).setVisibility(View.VISIBLE);
        // Tells the pager that the shared page list may have changed.
        RecyclerView.Adapter adapter = ((ViewPager2) findViewById(R.id.pager)).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Refresh the child fragments that are already visible
        for (Object childFragment : childFragments) {
            if (((Fragment)childFragment).isVisible()) {
                BaseMatchEventsChildFragment matchEventsChildFragment = (BaseMatchEventsChildFragment) childFragment;
                matchEventsChildFragment.updateUI();
            }
        }
        // Keeps every page alive offscreen. The guard avoids passing 0, which ViewPager2 rejects.
        if (childFragments.size() > 0) {
            ((ViewPager2) findViewById(R.id.pager)).setOffscreenPageLimit(childFragments.size());
        }
    }

    /**
     * Pages are matched by class, so each class appears at most once. An existing page of that
     * class is kept and receives the form, and the new instance is dropped. A new page is appended
     * at the end, so a page enabled on a later call lands after the pages already present.
     */
    public final void updateChildFragment(BaseMatchEventsChildFragment childFragment, boolean condition) {
        if (condition) {
            for (Object fragment: childFragments) {
                if (fragment.getClass().equals(childFragment.getClass())) {
                    ((BaseMatchEventsChildFragment)fragment).updateMatchEvents(matchEventsForm);
                    return;
                }
            }
            childFragment.updateMatchEvents(matchEventsForm);
            childFragments.add(childFragment);
        } else {
            Object fragment = null;
            // If the class somehow appears more than once, only the last match is removed.
            for (Object ope: childFragments) {
                if (ope.getClass().equals(childFragment.getClass())) {
                    fragment = ope;
                }
            }
            if (fragment != null) {
                childFragments.remove(fragment);
            }
        }
    }

    /**
     * Rebuilds the problems area from scratch: first a not-finalized header row, then one row per
     * rule broken by a home or away player. More than one red card, or more than two yellow cards,
     * counts as a problem. A player with 3 yellow events gets a row, and one with 2 does not.
     */
    public void updateProblems() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        ViewGroup problemsContainer = findViewById(R.id.problems);
        problemsContainer.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(activity);
        View row = inflater.inflate(R.layout.table_row_not_finalized, problemsContainer, false);
        problemsContainer.addView(row);

        boolean[] isHome = {true, false};

        for (boolean b : isHome) {

            // Rosters come from the arguments and are not reloaded with the form.
            List<MatchFormTeamPerson> persons = (b ? homeTeamPersons : awayTeamPersons).matchFormTeamPersons.matchFormTeamPersonList;

            for (MatchFormTeamPerson person : persons) {
                if (matchEventsForm.matchFormMatchEvents.filterMatchEventsWithPerson(person.personId, MatchEventType.RED).size() > 1) {
                    row = inflater.inflate(R.layout.table_row_problem, problemsContainer, false);
                    ((ImageView)row.findViewById(R.id.icon)).setImageResource(R.drawable.alert_circle_negative_color);
                    ((TextView) row.findViewById(R.id.text)).setText(getString(R.string.multiple_red_card, person.getFullName(false), b ? matchInfo.details.homeTeam.teamName : matchInfo.details.awayTeam.teamName));
                    problemsContainer.addView(row);
                }

                if (matchEventsForm.matchFormMatchEvents.filterMatchEventsWithPerson(person.personId, MatchEventType.YELLOW).size() > 2) {
                    row = inflater.inflate(R.layout.table_row_problem, problemsContainer, false);
                    ((ImageView)row.findViewById(R.id.icon)).setImageResource(R.drawable.alert_circle_negative_color);
                    ((TextView) row.findViewById(R.id.text)).setText(getString(R.string.more_than_two_yellow_card, person.getFullName(false), b ? matchInfo.details.homeTeam.teamName : matchInfo.details.awayTeam.teamName));
                    problemsContainer.addView(row);
                }
            }
        }
    }

    /**
     * Scores are recomputed before the summary is built, so the summary's bundled form already
     * holds the derived scores.
     */
    public void updateUI() {
        if (matchInfo.details.classAttributes.mandatoryGoalTakers) {
            computeScores();
        }

        try {
            // A fresh summary fragment replaces the old one on every call.
            // executePendingTransactions applies it immediately. Any failure is logged and
            // swallowed so that the rest of the update still runs.
            FragmentTransaction summaryFragmentTransaction = getChildFragmentManager().beginTransaction();
            BaseFragment summaryFragment = new MatchEventsSummaryFragment();
            Bundle args = new Bundle(getArguments());
            args.putAll(ArgsUtil.asBundle(matchEventsForm, MatchFormMatchEventsForm.class));
            summaryFragment.setArguments(args);
            summaryFragmentTransaction.replace(R.id.summary_container, summaryFragment);
            summaryFragmentTransaction.disallowAddToBackStack();
            summaryFragmentTransaction.commitAllowingStateLoss();

            getChildFragmentManager().executePendingTransactions();

        } catch (Throwable e) {
            LOGGER.log(Level.SEVERE, "", e);
        }

        // The first load builds the pages. Afterwards only pages that report isVisible receive the
        // new form and redraw.
        if (childFragments.size() == 0) {
            buildChildFragments();
        } else {
            // Refresh the child fragments that are already visible
            for (Object childFragment : childFragments) {
                if (((Fragment)childFragment).isVisible()) {
                    BaseMatchEventsChildFragment matchEventsChildFragment = (BaseMatchEventsChildFragment) childFragment;
                    matchEventsChildFragment.updateMatchEvents(matchEventsForm);
                    matchEventsChildFragment.updateUI();
                }
            }
        }
        // Rebuilds the menu from the current page, provided the menu was created and the index is
        // still valid.
        if (optionsMenu != null && currentPage < childFragments.size()) {
            optionsMenu.clear();
            // Assume child fragment position is unchanged
            ((Fragment) childFragments.get(currentPage)).onCreateOptionsMenu(optionsMenu, menuInflater);
        }

        // The two buttons are mutually exclusive. Users who may edit official events get the
        // to-match-status path, and the others get save.
        findViewById(R.id.save).setVisibility(matchEventsForm.permissions.matchEventEditOfficialAllowed ? View.GONE : View.VISIBLE);

        View toMatchStatus = findViewById(R.id.to_match_status);
        toMatchStatus.setVisibility(matchEventsForm.permissions.matchEventEditOfficialAllowed ? View.VISIBLE : View.GONE);

        // Update problem list
        updateProblems();
    }

    @Override
    public void initUIAfterRefresh() {
        // The click handlers are wired here.
        findViewById(R.id.save).setOnClickListener(this::onSaveClicked);
        // The pager's own state saving is turned off, and the adapter shares the page list, which
        // stays empty until the first refresh builds it.
        findViewById(R.id.to_match_status).setOnClickListener(this::onToMatchStatusClicked);
        ((ViewPager2) findViewById(R.id.pager)).setSaveEnabled(false);
        ((ViewPager2) findViewById(R.id.pager)).setAdapter(new BaseViewPager2Adapter(this, childFragments));
        ((ViewPager2) findViewById(R.id.pager)).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Ends any contextual action mode from the previous page.
                if (actionMode != null) {
                    actionMode.finish();
                }

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getRoot().getWindowToken(), 0);

                // Update options menu
                currentPage = position;
                // Any exception during the page switch is swallowed, for example a stale index,
                // and invalidateOptionsMenu still runs.
                try {
                    if (optionsMenu != null) {
                        optionsMenu.clear();
                        ((Fragment) childFragments.get(currentPage)).onCreateOptionsMenu(optionsMenu, menuInflater);
                    }

                    BaseMatchEventsChildFragment matchFormStyleFragment = (BaseMatchEventsChildFragment) childFragments.get(currentPage);
                    matchFormStyleFragment.updateUI();
                } catch (Exception e) {
                    // ignored
                }
                invalidateOptionsMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Posted so that tab setup runs after the indicator has been laid out.
        findViewById(R.id.indicator).post(() -> setupTabs());

        // Skips the initial server load while local edits exist, so those edits are kept.
        if (!hasChanged) {
            refresh(true);
        }
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_match_event_details;
    }

    /**
     * The stored action mode is what onPageSelected finishes on a page switch.
     */
    public void setActionMode(ActionMode mActionMode) {
        this.actionMode = mActionMode;
    }

    @Override
    public int getTitle() {
        return R.string.match_events;
    }

    @Override
    public boolean refreshOnResume() {
        // Returning false means resuming does not reload the data. onResumeImpl only redraws from
        // memory and registers for live updates.
        return false;
    }
}
