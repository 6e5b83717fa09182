/*
 * Runs a live match-entry screen that builds match events from separate inputs (event type, team
 * person and clock time) and keeps the match form, local backup files and the server in step. The
 * setters write into the events held in selectedEvents until each event has a type, a team and a
 * period. Every change ends in updateFragments, which re-sorts the event list, refreshes the home,
 * away and console child fragments, and schedules both a delayed silent upload and a background
 * file save. Local broadcasts from a scoreboard service supply the connection state and clock
 * values that applyClockToEvent copies into new events. saveLiveUpdate uploads the live update and
 * then the events form before opening the finalize screen.
 */
package com.priverix.sportlinked.matchform.live;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.match.logic.MatchEvents;
import com.priverix.sportlinked.match.logic.MatchPeriod;
import com.priverix.sportlinked.match.service.MatchLiveStatusService;
import com.priverix.sportlinked.matchform.FinalizeMatchFragment;
import com.priverix.sportlinked.matchform.logic.MatchFormInfo;
import com.priverix.sportlinked.matchform.logic.MatchFormLiveUpdate;
import com.priverix.sportlinked.matchform.logic.MatchFormMatchEventsForm;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPerson;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPersons;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPersonsForm;
import com.priverix.sportlinked.matchform.service.MatchFormLiveUpdateService;
import com.priverix.sportlinked.matchform.service.MatchFormMatchEventsFormService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.team.datamodel.TeamPersonEntity;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.BackPressBeforeCloseHandler;
import com.priverix.sportlinked.util.ui.BaseViewPager2Adapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;

/**
 * The match forms held here are replaced as whole objects by setArguments, loadSavedState and the
 * saveLiveUpdate response, so code that keeps an older form reference sees stale data afterwards.
 */
public class LiveInputFragment extends BaseLiveFragment implements BackPressBeforeCloseHandler {

    /**
     * Events that the next type, person or time input is written into. An event leaves this list
     * once it has a type, a team and a period, or when the next input starts a fresh event
     * instead.
     */
    public final List<MatchEvent> selectedEvents = new ArrayList<>();
    public MatchFormInfo matchFormInfo;
    public MatchFormMatchEventsForm matchEventsForm;
    public MatchFormTeamPersonsForm awayTeamPersonsForm;
    public MatchFormTeamPersonsForm homeTeamPersonsForm;
    public LiveTeamFragment homeTeamFragment;
    public LiveTeamFragment awayTeamFragment;
    public LiveInputConsoleFragment consoleFragment;

    /**
     * Pages of the single-pane pager; it stays empty in the two-pane layout.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Carries only the debounced silent upload, so updateFragments can clear it wholesale.
     */
    public final Handler uiHandler = new Handler();

    /**
     * True while the selection was built by the input setters themselves. It becomes false after
     * deleteUserSelectedEvents, and setAutomaticSelection can mark a user-made selection. With a
     * user-made selection the setters overwrite the selected events instead of starting new ones.
     */
    public boolean automaticSelection = false;
    /**
     * Last connection state taken from the UPDATE_CONNECTION broadcast; applyClockToEvent only
     * uses scoreboard times while this is true.
     */
    public boolean isConnected = false;
    /**
     * Debounce delay in milliseconds for the silent upload. Each change restarts the 5000 ms wait,
     * so a burst of edits sends a single update five seconds after the last one.
     */
    public static final long LIVE_UPDATE_DELAY = 5 * 1000;

    public boolean demo = false;
    /**
     * True when the layout has no pager view, meaning all three child fragments are shown side by
     * side. initUI and both updateSplitLayout methods recompute it.
     */
    public boolean twoPane = false;

    /**
     * Posts onto the "localBackup" thread started in onCreate, so the file writes in saveIfPending
     * stay off the UI thread.
     */
    public Handler backupHandler;
    /**
     * Gate for saveIfPending; within this class only the static setNeedsSave changes it.
     */
    public boolean needsSave = false;
    public Gson gson;

    /**
     * Extras of the last scoreboard broadcast, kept even when they are incomplete;
     * applyClockToEvent reads the period and clock values from here.
     */
    public Bundle scoreboardBundle = null;

    /**
     * Handles scoreboard updates on the UI thread, and does nothing once the fragment is detached
     * from its activity.
     */
    public final BroadcastReceiver scoreboardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {

            Activity activity = getActivity();
            if (activity == null) return;

            activity.runOnUiThread(new Runnable() {

                // Accepts the bundle only when all six counters are present and non-negative,
                // since a missing key reads as -1, and when isDescending is stored. The two
                // getBoolean calls use opposite defaults: an absent flag makes both terms false,
                // while a stored true or false makes one of them true.
                private boolean isScoreboardComplete(Bundle scoreboardBundle) {
                    if (scoreboardBundle == null || scoreboardBundle.isEmpty()) {
                        return false;
                    }

                    for (String s : new String[]{"homeScore", "awayScore", "period", "clockHours", "clockMinutes", "clockSeconds"}) {
                        if (scoreboardBundle.getInt(s, -1) < 0) {
                            return false;
                        }
                    }

                    // the isDescending flag has to be present as well
                    return scoreboardBundle.getBoolean("isDescending", false) || !scoreboardBundle.getBoolean("isDescending", true);
                }

                @Override
                public void run() {
                    // Stored before the check, so applyClockToEvent works from the newest extras
                    // even when this update is rejected below.
                    scoreboardBundle = intent.getExtras();
                    if (!isScoreboardComplete(scoreboardBundle)) {
                        return;
                    }

                    // Only a bundle that passed the completeness check reaches the console's saved
                    // state.
                    consoleFragment.setSavedState(intent.getExtras());
                }

            });
        }
    };
    /**
     * Mirrors the scoreboard link state into isConnected and switches the console between
     * automatic and manual clock handling. Intents without extras are ignored.
     */
    public final BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        private void handleConnectionIntent(Intent intent) {
            if (intent != null) {
                if (intent.getExtras() != null) {
                    isConnected = intent.getExtras().getBoolean("isConnected", false);
                    consoleFragment.setAutomatic(isConnected);
                    consoleFragment.updateClockVisibility(isConnected);
                }
            }
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> handleConnectionIntent(intent));
        }
    };

    /**
     * Static wrappers that only forward to the instance members below.
     */
    public static void restoreSavedState(LiveInputFragment fragment) {
        fragment.loadSavedState();
    }

    public static boolean savedStateExists(LiveInputFragment fragment) {
        return fragment.hasSavedState();
    }

    public static void setNeedsSave(LiveInputFragment fragment, boolean needsSave) {
        fragment.needsSave = needsSave;
    }

    /**
     * Turns an implicit service intent into an explicit one by resolving it against installed
     * services and pinning the first match's package and class, because starting a service needs
     * an explicit intent on Android 5.0 and later. It returns null when nothing resolves, and
     * callers then skip the service call.
     */
    public static Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);
        if (resolveInfo == null || resolveInfo.size() == 0) return null;
        ResolveInfo serviceInfo = resolveInfo.get(0);
        String packageName = serviceInfo.serviceInfo.packageName;
        String className = serviceInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);
        // Starts from a copy of the implicit intent, so the action and extras carry over and only
        // the component is added.
        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);
        return explicitIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The thread is started before its looper is read; getLooper waits until the thread has
        // created its looper.
        HandlerThread t = new HandlerThread("localBackup");
        t.start();
        backupHandler = new Handler(t.getLooper());

        // Asks an external scoreboard service, if one is installed, to start. When none resolves,
        // the screen works without it.
        Intent startIntent = createExplicitFromImplicitIntent(getContext(), new Intent("com.priverix.scoreboard.START_ACTION"));

        if (startIntent != null) {
            // From Android 8.0 the start goes through startForegroundService. Any failure is only
            // logged, so the screen still opens.
            try {
                // foreground check
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getContext().startForegroundService(startIntent);
                }
                else {
                    getContext().startService(startIntent);
                }
            } catch (Exception e) {
                LOGGER.log(Level.SEVERE, "", e);
            }
        }

        // Keeps the display awake during live input; the flag is set on the host activity's
        // window.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final IntentFilter filter = new IntentFilter("com.priverix.sportlinked.scoreboard.UPDATE_SCOREBOARD");
        // Both receivers are registered through LocalBroadcastManager, so only in-process
        // broadcasts with these actions arrive. onDestroy removes both again.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(scoreboardReceiver, filter);
        final IntentFilter connectionfilter = new IntentFilter("com.priverix.sportlinked.scoreboard.UPDATE_CONNECTION");
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(connectionReceiver, connectionfilter);
    }

    @Override
    public void onDestroy() {
        // Stopping reuses the start path: the STOP action intent is delivered by a start call, and
        // any failure is only logged.
        Intent stopIntent = createExplicitFromImplicitIntent(getContext(), new Intent("com.priverix.scoreboard.STOP_ACTION"));

        if (stopIntent != null) {
            try {
                // foreground check
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getContext().startForegroundService(stopIntent);
                }
                else {
                    getContext().startService(stopIntent);
                }
            } catch (Exception e) {
                LOGGER.log(Level.SEVERE, "", e);
            }
        }

        // Unregistered before super.onDestroy, so no later broadcast reaches this fragment's
        // receivers.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(scoreboardReceiver);
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(connectionReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Hides the surrounding navigation again one second after resuming, posted on the calling
        // thread's looper.
        Handler h = new Handler();
        h.postDelayed(this::updateSplitLayoutOnResume, 1000);
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
        super.onResume();
    }

    @Override
    public void initUI() {
        // A missing pager means the wide layout. Two-pane locks the screen to landscape, and the
        // pager layout locks it to portrait.
        twoPane = !(findViewById(R.id.pager) != null);
        getActivity().setRequestedOrientation(twoPane ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        Handler h = new Handler();
        h.postDelayed(this::updateSplitLayout, 1000);
        // The backup check thread is started before the child fragments are created below.
        startLocalBackup();

        Bundle bundle = getArguments();
        // Absent arguments become an empty bundle, so the copies below still work.
        if (bundle == null) bundle = new Bundle();

        homeTeamFragment = new LiveTeamFragment();
        // Each team fragment gets its own copy of the arguments plus its isHome flag, while the
        // console receives the original bundle.
        Bundle args = new Bundle(bundle);
        args.putBoolean("isHome", true);
        homeTeamFragment.setArguments(args);

        awayTeamFragment = new LiveTeamFragment();
        args = new Bundle(bundle);
        args.putBoolean("isHome", false);
        awayTeamFragment.setArguments(args);

        consoleFragment = new LiveInputConsoleFragment();
        consoleFragment.setArguments(bundle);

        // commitAllowingStateLoss lets the transaction run even after the host saved its state, at
        // the cost of that transaction being lost if the activity is restored.
        if (twoPane) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.away_fragment, awayTeamFragment);
            transaction.replace(R.id.home_fragment, homeTeamFragment);
            transaction.replace(R.id.console, consoleFragment);
            transaction.commitAllowingStateLoss();
        } else {
            // Pages are ordered home, console, away.
            fragments.clear();
            fragments.add(homeTeamFragment);
            fragments.add(consoleFragment);
            fragments.add(awayTeamFragment);
            // View state saving is switched off for the pager. The offscreen limit equals the page
            // count of 3, so all pages stay created for updateFragments to refresh. Item 1 opens
            // the console in the middle.
            BaseViewPager2Adapter adapter = new BaseViewPager2Adapter(this, fragments);
            ((ViewPager2) findViewById(R.id.pager)).setSaveEnabled(false);
            ((ViewPager2) findViewById(R.id.pager)).setAdapter(adapter);
            ((ViewPager2) findViewById(R.id.pager)).setOffscreenPageLimit(adapter.getItemCount());
            ((ViewPager2) findViewById(R.id.pager)).setCurrentItem(1);
        }
    }

    /**
     * In the wide layout, hides the activity's second content container, both separators and the
     * drawer. forceBack, onBackPressed and openFinalizeMatch make them visible again.
     */
    public final void updateSplitLayout() {
        twoPane = !(findViewById(R.id.pager) != null);

        if (twoPane) {
            getActivity().findViewById(R.id.content_container_2).setVisibility(View.GONE);
            getActivity().findViewById(R.id.fragment_seperator).setVisibility(View.GONE);
            getActivity().findViewById(R.id.fragment_seperator_menu).setVisibility(View.GONE);
            getActivity().findViewById(R.id.left_drawer).setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as updateSplitLayout, run from the delayed post in onResume.
     */
    public final void updateSplitLayoutOnResume() {
        twoPane = !(findViewById(R.id.pager) != null);

        if (twoPane) {
            getActivity().findViewById(R.id.content_container_2).setVisibility(View.GONE);
            getActivity().findViewById(R.id.fragment_seperator).setVisibility(View.GONE);
            getActivity().findViewById(R.id.fragment_seperator_menu).setVisibility(View.GONE);
            getActivity().findViewById(R.id.left_drawer).setVisibility(View.GONE);
        }
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_live;
    }

    /**
     * Reads the match info, the home and away team forms (keyed "home" and "away") and the events
     * form out of the arguments, replacing any forms loaded earlier. Other methods dereference
     * these forms without null checks, so the arguments must carry them.
     */
    @Override
    public void setArguments(Bundle args, boolean load) {
        super.setArguments(args, load);
        matchFormInfo = ArgsUtil.fromArgs(args, MatchFormInfo.class);
        homeTeamPersonsForm = ArgsUtil.fromArgs(args, MatchFormTeamPersonsForm.class, "home");
        awayTeamPersonsForm = ArgsUtil.fromArgs(args, MatchFormTeamPersonsForm.class, "away");
        matchEventsForm = ArgsUtil.fromArgs(args, MatchFormMatchEventsForm.class);
        demo = args.getBoolean("demo", false);
    }

    /**
     * Sorts the chosen team's person list in place on every call. Callers get the list in the
     * persons' natural order, and anyone already holding the list sees it reordered.
     */
    @Override
    public MatchFormTeamPersons getTeamPersons(boolean home) {
        Collections.sort((home ? homeTeamPersonsForm : awayTeamPersonsForm).matchFormTeamPersons.matchFormTeamPersonList);
        return (home ? homeTeamPersonsForm : awayTeamPersonsForm).matchFormTeamPersons;
    }

    @Override
    public MatchEvents getMatchEvents() {
        return matchEventsForm.matchFormMatchEvents;
    }

    @Override
    public Team getTeam(boolean home) {
        return home ? matchFormInfo.details.homeTeam : matchFormInfo.details.awayTeam;
    }

    @Override
    public int getScore(boolean home) {
        // The live score comes from the events form. saveLiveUpdate instead stores totals from
        // computeScore and computeScoreExtraTime.
        return matchEventsForm.matchFormMatchEvents.computeScoreLive(matchFormInfo, home);
    }

    @Override
    public int getDurationRegularPeriod() {
        // Integer division of the total duration by the number of parts: 40 over 4 parts gives 10,
        // and 50 over 4 gives 12. matchParts must not be zero.
        return matchFormInfo.details.competitionDetails.duration / matchFormInfo.details.competitionDetails.matchParts;
    }

    @Override
    public int getExtraTimeHalf() {
        // Half of the extra time, truncated, so 5 gives 2. With no extra time configured it gives
        // 0.
        return matchFormInfo.details.competitionDetails.extraTime == null ? 0 : matchFormInfo.details.competitionDetails.extraTime / 2;
    }

    @Override
    public boolean allowsBasePlayers() {
        return matchFormInfo.details.classAttributes.allowsBasePlayers;
    }

    @Override
    public MatchPeriod findPeriod(Integer periodId) {
        return matchFormInfo.findPeriod(periodId);
    }

    @Override
    public String getFormattedTime(MatchEvent matchEvent) {
        // Events without a period show an empty time.
        final String FORMATTED_TIME = "";
        if (matchEvent.periodId != null) {
            int offsetTime = matchEvent.offsetTimeAsInt();
            // The maximum comes from the on-screen clock, so a countdown display is measured
            // against the clock's current period length.
            long maxTime = getClock().getMaxTime();
            return getFormattedTime(offsetTime, maxTime);
        }
        return FORMATTED_TIME;
    }

    /**
     * The clock view is looked up on every call rather than cached.
     */
    public final SLChronometer getClock() {
        return (SLChronometer) findViewById(R.id.clock);
    }

    /**
     * Adds an event and clears any automatic selection first.
     */
    public void addEvent(MatchEvent matchEvent) {
        addEvent(matchEvent, true);
    }

    /**
     * Clears the selection only when it was made automatically, so a user-made selection survives.
     * The new event stays selected while it still misses a type, team or period, so later inputs
     * can complete it. automaticSelection becomes true either way.
     */
    public void addEvent(MatchEvent matchEvent, boolean clearSelection) {
        if (clearSelection && automaticSelection) {
            selectedEvents.clear();
        }
        matchEventsForm.matchFormMatchEvents.matchEventList.add(matchEvent);
        // The clock is applied before checkPopup, because the popup needs an offset time that the
        // scoreboard may supply here.
        applyClockToEvent(matchEvent);
        checkPopup(matchEvent);
        if (matchEvent.getMatchEventType() == null || matchEvent.publicTeamId == null || matchEvent.periodId == null) {
            selectedEvents.add(matchEvent);
        }
        automaticSelection = true;
        updateFragments();
        consoleFragment.scrollTo(matchEvent);
    }

    private void scrollToEnd() {
        consoleFragment.scrollToEnd();
    }

    /**
     * Hides the soft keyboard for the view's window; a null view is ignored.
     */
    public void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Walks the selection from last to first. For each shirt-number change it restores the
     * person's previous number before all selected events are removed.
     */
    public void deleteUserSelectedEvents() {
        int length = selectedEvents.size();
        for (int i = 0; i < length; i++) {
            MatchEvent event = selectedEvents.get(length - 1 - i);
            if (event.getMatchEventType() == MatchEventType.CAP_NUMBER_CHANGE) {
                int oldShirtNumber = -1;
                try {
                    String eventDescription = event.eventDescription;
                    // The description holds the old and new number around an arrow, so "7→12"
                    // restores 7. If parsing fails, oldShirtNumber stays -1 and is still written
                    // to the person.
                    String[] split = eventDescription.split("→");
                    oldShirtNumber = Integer.parseInt(split[0]);
                } catch (Exception e) {
                    LOGGER.log(Level.SEVERE, "", e);
                }

                if (event.personId != null) {
                    TeamPersonEntity originalTeamPerson = matchEventsForm.matchFormMatchEvents.findTeamPerson(event,
                            homeTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList,
                            awayTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList
                    );

                    if (originalTeamPerson != null) {
                        originalTeamPerson.shirtNumber = oldShirtNumber;
                        // Under the KNZB configuration the function follows the restored number:
                        // number 1 becomes the keeper, and any other number a player.
                        if (Config.isKNZB()) {
                            originalTeamPerson.teamPersonFunction = matchFormInfo.getTeamPersonFunction(oldShirtNumber == 1 ? "KEEPER" : "PLAYER");
                        }
                    }
                }
            }
        }

        // removeAll drops every list entry equal to a selected event. After that nothing is
        // selected, and the next input starts a new automatic selection.
        automaticSelection = false;
        matchEventsForm.matchFormMatchEvents.matchEventList.removeAll(selectedEvents);
        selectedEvents.clear();
        updateFragments();
    }

    /**
     * Restores the surrounding layout and free sensor orientation, then hands navigation back to
     * the host, which must be a NavigationActivity.
     */
    public void forceBack() {
        if (twoPane) {
            getActivity().findViewById(R.id.content_container_2).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.fragment_seperator).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.fragment_seperator_menu).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.left_drawer).setVisibility(View.VISIBLE);
        }
        getActivity().findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        ((NavigationActivity) getActivity()).forceOnBackPressed();
    }

    /**
     * Back first closes the custom keyboard if it is showing. In demo mode the layout is restored
     * and true is returned. Otherwise a dialog offers saving through onSaveAndClose or discarding
     * through onDiscardChanges, and false is returned while the dialog is open.
     */
    @Override
    public boolean onBackPressed(Activity activity) {
        if (consoleFragment.getKeyboard().isCustomKeyboardVisible()) {
            consoleFragment.getKeyboard().hideCustomKeyboard();
        } else {
            if (demo) {
                if (twoPane) {
                    getActivity().findViewById(R.id.content_container_2).setVisibility(View.VISIBLE);
                    getActivity().findViewById(R.id.fragment_seperator).setVisibility(View.VISIBLE);
                    getActivity().findViewById(R.id.fragment_seperator_menu).setVisibility(View.VISIBLE);
                    getActivity().findViewById(R.id.left_drawer).setVisibility(View.VISIBLE);
                }
                getActivity().findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                return true;
            } else {
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.save_changes_match_event_title)
                        .setMessage(R.string.save_changes_match_event_message)
                        .setPositiveButton(R.string.ok, (dialog, which) -> onSaveAndClose(dialog, which))
                        .setNegativeButton(R.string.cancel, (dialog, which) -> onDiscardChanges(dialog, which))
                        .create().show();
            }
        }
        return false;
    }

    /**
     * Discarding leaves without sending anything and leaves the local backup files as they are.
     */
    private void onDiscardChanges(DialogInterface dialog, int which) {
        forceBack();
    }

    /**
     * Sends the live update with a progress dialog and an UpdateObserver. The user can cancel the
     * dialog without stopping the request.
     */
    public final void onSaveAndClose(DialogInterface dialog, int which) {
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.saving));
        progressDialog.setCancelable(true);
        progressDialog.show();
        sendLiveUpdate(new UpdateObserver(LiveInputFragment.this, progressDialog));

    }

    /**
     * Restores the layout and opens the finalize screen with the original arguments plus
     * matchStarted and the current events form. The events-form entries override any same-named
     * argument keys.
     */
    private void openFinalizeMatch() {
        if (twoPane) {
            getActivity().findViewById(R.id.content_container_2).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.fragment_seperator).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.fragment_seperator_menu).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.left_drawer).setVisibility(View.VISIBLE);
        }
        getActivity().findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        Fragment finalizeMatchFragment = new FinalizeMatchFragment();
        Bundle bundle = new Bundle(getArguments());
        bundle.putBoolean("matchStarted", true);
        bundle.putAll(ArgsUtil.asBundle(matchEventsForm, MatchFormMatchEventsForm.class));
        finalizeMatchFragment.setArguments(bundle);
        openFragment(finalizeMatchFragment);
    }

    /**
     * Final save. Totals are written into inputForm first, creating it if missing. Then the live
     * update is sent with complete events only, followed by the whole events form. The form the
     * server returns replaces the local one before the finalize screen opens. This path has no
     * demo check.
     */
    public void saveLiveUpdate() {
        if (matchEventsForm.inputForm == null) {
            matchEventsForm.inputForm = new MatchFormMatchEventsForm.InputForm();
        }

        matchEventsForm.inputForm.homeScore = matchEventsForm.matchFormMatchEvents.computeScore(matchFormInfo, true);
        matchEventsForm.inputForm.homeScoreExtraTime = matchEventsForm.matchFormMatchEvents.computeScoreExtraTime(matchFormInfo, true);
        matchEventsForm.inputForm.awayScore = matchEventsForm.matchFormMatchEvents.computeScore(matchFormInfo, false);
        matchEventsForm.inputForm.awayScoreExtraTime = matchEventsForm.matchFormMatchEvents.computeScoreExtraTime(matchFormInfo, false);

        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.saving));
        progressDialog.setCancelable(true);
        progressDialog.show();

        List<MatchEvent> matchEvents = new ArrayList<>();
        for (MatchEvent matchEvent : matchEventsForm.matchFormMatchEvents.matchEventList) {
            if (!matchEvent.isIncomplete()) {
                matchEvents.add(matchEvent);
            }
        }

        MatchFormLiveUpdate liveUpdate = new MatchFormLiveUpdate(
                matchFormInfo.publicMatchId,
                homeTeamPersonsForm.matchFormTeamPersons,
                awayTeamPersonsForm.matchFormTeamPersons,
                new MatchFormLiveUpdate.MatchFormMatchEvents(matchEvents),
                new MatchFormLiveUpdate.Details()
        );

        Single<MatchFormLiveUpdate> singleFromService = HttpApiCallerFactory.entity(getContext(), false)
                .create(MatchFormLiveUpdateService.class)
                .updateMatchFormLiveUpdate(liveUpdate.publicMatchId, liveUpdate);

        Single<MatchFormMatchEventsForm> singleMatchEventFormService = HttpApiCallerFactory.entity(getContext(), false).create(MatchFormMatchEventsFormService.class)
                .updateMatchFormMatchEventsForm(null, null, matchFormInfo.publicMatchId, matchEventsForm);
        // flatMap subscribes to the events-form Single only after the live update emits a result.
        // sourceAfterUpdate ignores that result, so the chain only sequences the two requests, and
        // an error in the first request ends the chain before the second is subscribed.
        singleFromService.flatMap(res -> sourceAfterUpdate(singleMatchEventFormService, res))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver() {
                    @Override
                    public Context getContextForObserver() {
                        return LiveInputFragment.this.getContext();
                    }


                    @Override
                    public void onBeforeCallback() {
                        // The progress dialog is dismissed before the result is handled.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onDone(Object o) {
                        handleSavedForm((MatchFormMatchEventsForm) o);
                    }

                    public void handleSavedForm(MatchFormMatchEventsForm form) {
                        // Drops the cached live-status entry for this match before the local form
                        // is swapped for the server's copy.
                        HttpApiCallerFactory.clearCache(
                                ConfigurationFactory.entity(LiveInputFragment.this.getContext()),
                                MatchLiveStatusService.class,
                                LiveInputFragment.this.matchFormInfo.publicMatchId
                        );
                        LiveInputFragment.this.matchEventsForm = form;
                        openFinalizeMatch();
                    }
                });
    }

    /**
     * Returns the given source unchanged; res is unused.
     */
    public static SingleSource<MatchFormMatchEventsForm> sourceAfterUpdate(Single<MatchFormMatchEventsForm> source, MatchFormLiveUpdate res) {
        return source;
    }

    public MatchPeriod getPeriod() {
        return consoleFragment.getPeriod();
    }

    /**
     * Both values are seconds, as formatElapsedTime expects. A counting-down clock shows the
     * remainder, so a maximum of 480 and an offset of 130 give "05:50". An upward clock shows
     * "02:10".
     */
    public String getFormattedTime(int offsetTime, long maxTime) {
        return DateUtils.formatElapsedTime(getClock().getCountDirection() ? (maxTime - offsetTime) : offsetTime);
    }

    /**
     * Applies an event type from the console. With an automatic or empty selection, a selected
     * event that already has a type makes this input start a new selected event. Otherwise the
     * type fills every selected event, and the selection clears once all of them have a team and a
     * period. A user-made selection is simply overwritten.
     */
    public void setMatchEvent(MatchEventType matchEventType, String chargeCodeId) {
        if (automaticSelection || selectedEvents.size() == 0) {
            automaticSelection = true;
            if (selectedEvents.size() != 0) {
                for (MatchEvent matchEvent : selectedEvents) {
                    if (matchEvent.getMatchEventType() != null) {
                        // add a new event
                        selectedEvents.clear();

                        // The new event is added and selected before its fields are set, and it
                        // takes its time from the scoreboard when one is connected.
                        MatchEvent event = new MatchEvent(matchFormInfo.publicMatchId);
                        matchEventsForm.matchFormMatchEvents.matchEventList.add(event);
                        selectedEvents.add(event);
                        event.setMatchEventType(matchEventType);
                        event.chargeCodeId = chargeCodeId;
                        applyClockToEvent(event);
                        checkPopup(event);
                        scrollToEnd();
                        updateFragments();
                        return;
                    }
                }

                {
                    boolean complete = true;
                    for (MatchEvent matchEvent : selectedEvents) {
                        matchEvent.setMatchEventType(matchEventType);
                        matchEvent.chargeCodeId = chargeCodeId;
                        checkPopup(matchEvent);
                        // Once any event lacks a team or period, complete stays false. For
                        // example, with two selected events where one has no period, both stay
                        // selected.
                        if (!complete || matchEvent.publicTeamId == null || matchEvent.periodId == null)
                            complete = false;
                    }

                    if (complete) {
                        selectedEvents.clear();
                    }
                }
            } else {
                // With nothing selected, the type starts a new event, timed from the scoreboard if
                // connected, and selects it.
                MatchEvent event = new MatchEvent(matchFormInfo.publicMatchId);
                event.setMatchEventType(matchEventType);
                event.chargeCodeId = chargeCodeId;
                applyClockToEvent(event);
                matchEventsForm.matchFormMatchEvents.matchEventList.add(event);
                selectedEvents.add(event);
                checkPopup(event);
                scrollToEnd();
            }
        } else {
            // For a user-made selection, the type is written into all selected events without
            // starting a new one and without the sent-off check.
            boolean complete = true;
            for (MatchEvent matchEvent : selectedEvents) {
                matchEvent.setMatchEventType(matchEventType);
                matchEvent.chargeCodeId = chargeCodeId;
                if (!complete || matchEvent.publicTeamId == null || matchEvent.periodId == null)
                    complete = false;
            }

            if (complete) {
                selectedEvents.clear();
            }
        }


        updateFragments();
    }

    /**
     * Checks only events that have a type, a person and a time. For the listed foul types, a true
     * hasFaultScore for that person and role shows a sent-off notice that cannot be dismissed
     * without pressing OK. Every other type does nothing.
     */
    public void checkPopup(MatchEvent matchEvent) {
        if (matchEvent.getMatchEventType() == null || matchEvent.personId == null || matchEvent.offsetTime == null)
            return;

        switch (matchEvent.getMatchEventType()) {
            case SUMV:
            case UMV:
            case UMV4:
            case U20S:
            case U20:
            case S:
            case PERSONAL_FOUL:
            case PERSONAL_FOUL_1:
            case PERSONAL_FOUL_2:
            case PERSONAL_FOUL_3:
            case TECHNICAL_FOUL:
            case UNSPORTSMAN_LIKE_CONDUCT:
            case TECHNICAL_FOUL_COACH:
            case TECHNICAL_FOUL_BENCH:
            case TECHNICAL_FOUL_BENCH_2:
                if (!matchEventsForm.matchFormMatchEvents.hasFaultScore(matchEvent.personId, matchEvent.roleId, -1))
                    break;

                // The person is searched in both the home and the away list.
                TeamPersonEntity teamPerson = matchEventsForm.matchFormMatchEvents.findTeamPerson(matchEvent,
                        homeTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList,
                        awayTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList);

                new AlertDialog.Builder(getContext())
                        .setMessage(getString(R.string.person_sent_off, teamPerson.getFullName(false)))
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, null)
                        .create().show();
                break;
            default:
        }
    }

    /**
     * Same selection pattern as setMatchEvent, but for the team and person. An already set team
     * makes this input start a new event, and completeness here needs a type and a period. The
     * team id comes from the chosen team in matchFormInfo, and the role from the person's
     * function.
     */
    public void setTeamPerson(boolean home, MatchFormTeamPerson teamPerson) {
        if (automaticSelection || selectedEvents.size() == 0) {
            automaticSelection = true;
            if (selectedEvents.size() != 0) {
                for (MatchEvent matchEvent : selectedEvents) {
                    if (matchEvent.publicTeamId != null) {
                        // add a new event
                        selectedEvents.clear();

                        MatchEvent event = new MatchEvent(matchFormInfo.publicMatchId);
                        matchEventsForm.matchFormMatchEvents.matchEventList.add(event);
                        selectedEvents.add(event);
                        event.publicTeamId = (home ? matchFormInfo.details.homeTeam : matchFormInfo.details.awayTeam).publicTeamId;
                        event.personId = teamPerson.personId;
                        event.roleId = teamPerson.teamPersonFunction.roleId.name();
                        applyClockToEvent(event);
                        checkPopup(event);
                        scrollToEnd();
                        updateFragments();
                        return;
                    }
                }

                {
                    boolean complete = true;
                    for (MatchEvent matchEvent : selectedEvents) {
                        matchEvent.publicTeamId = (home ? matchFormInfo.details.homeTeam : matchFormInfo.details.awayTeam).publicTeamId;
                        matchEvent.personId = teamPerson.personId;
                        matchEvent.roleId = teamPerson.teamPersonFunction.roleId.name();
                        checkPopup(matchEvent);
                        if (!complete || matchEvent.getMatchEventType() == null || matchEvent.periodId == null)
                            complete = false;
                    }

                    if (complete) {
                        selectedEvents.clear();
                    }
                }
            } else {
                // With nothing selected, the person starts a new event that takes its time from
                // the scoreboard when connected.
                MatchEvent event = new MatchEvent(matchFormInfo.publicMatchId);
                event.publicTeamId = (home ? matchFormInfo.details.homeTeam : matchFormInfo.details.awayTeam).publicTeamId;
                event.personId = teamPerson.personId;
                event.roleId = teamPerson.teamPersonFunction.roleId.name();
                applyClockToEvent(event);
                matchEventsForm.matchFormMatchEvents.matchEventList.add(event);
                selectedEvents.add(event);
                checkPopup(event);
                scrollToEnd();
            }
        } else {
            // For a user-made selection, the team, person and role are overwritten on every
            // selected event. Unlike setMatchEvent, this path still runs the sent-off check.
            boolean complete = true;
            for (MatchEvent matchEvent : selectedEvents) {
                matchEvent.publicTeamId = (home ? matchFormInfo.details.homeTeam : matchFormInfo.details.awayTeam).publicTeamId;
                matchEvent.personId = teamPerson.personId;
                matchEvent.roleId = teamPerson.teamPersonFunction.roleId.name();
                checkPopup(matchEvent);
                if (!complete || matchEvent.getMatchEventType() == null || matchEvent.periodId == null)
                    complete = false;
            }

            if (complete) {
                selectedEvents.clear();
            }
        }

        updateFragments();
    }

    /**
     * Same selection pattern for the time. An event that already has a period makes this input
     * start a new event, and completeness needs a type and a team. Outside play periods the offset
     * is stored as 0, so 125 seconds gives "125" in a play period and "0" in a break. New events
     * take the given time, so applyClockToEvent is not called.
     */
    public void setOffsetTime(int seconds, MatchPeriod period) {
        if (automaticSelection || selectedEvents.size() == 0) {
            automaticSelection = true;
            if (selectedEvents.size() != 0) {
                for (MatchEvent matchEvent : selectedEvents) {
                    if (matchEvent.periodId != null) {
                        // add a new event
                        selectedEvents.clear();

                        MatchEvent event = new MatchEvent(matchFormInfo.publicMatchId);
                        matchEventsForm.matchFormMatchEvents.matchEventList.add(event);
                        selectedEvents.add(event);
                        if (period.isPlayPeriod) {
                            event.offsetTime = String.valueOf(seconds);
                        } else {
                            event.offsetTime = String.valueOf(0);
                        }
                        event.periodId = period.periodId;
                        checkPopup(event);
                        updateFragments();
                        return;
                    }
                }

                {
                    boolean complete = true;
                    for (MatchEvent matchEvent : selectedEvents) {
                        if (period.isPlayPeriod) {
                            matchEvent.offsetTime = String.valueOf(seconds);
                        } else {
                            matchEvent.offsetTime = String.valueOf(0);
                        }
                        matchEvent.periodId = period.periodId;
                        checkPopup(matchEvent);
                        if (!complete || matchEvent.getMatchEventType() == null || matchEvent.publicTeamId == null)
                            complete = false;
                    }

                    if (complete) {
                        selectedEvents.clear();
                    }
                }
            } else {
                MatchEvent event = new MatchEvent(matchFormInfo.publicMatchId);
                if (period.isPlayPeriod) {
                    event.offsetTime = String.valueOf(seconds);
                } else {
                    event.offsetTime = String.valueOf(0);
                }
                event.periodId = period.periodId;
                matchEventsForm.matchFormMatchEvents.matchEventList.add(event);
                selectedEvents.add(event);
                checkPopup(event);
            }
        } else {
            boolean complete = true;
            for (MatchEvent matchEvent : selectedEvents) {
                if (period.isPlayPeriod) {
                    matchEvent.offsetTime = String.valueOf(seconds);
                } else {
                    matchEvent.offsetTime = String.valueOf(0);
                }
                matchEvent.periodId = period.periodId;
                checkPopup(matchEvent);
                if (!complete || matchEvent.getMatchEventType() == null || matchEvent.publicTeamId == null)
                    complete = false;
            }

            if (complete) {
                selectedEvents.clear();
            }
        }

        updateFragments();
    }

    /**
     * Upload without a callback, used by the debounced post in updateFragments.
     */
    public final void saveLiveUpdateSilently() {
        sendLiveUpdate(null);
    }

    /**
     * Runs on the backup thread, and writes only while needsSave is set.
     */
    public final void saveIfPending() {
        if (needsSave) {
            saveState();
        }
    }

    /**
     * Does nothing in demo mode and leaves incomplete events out. When the fragment has no
     * context, nothing is sent and the callback never fires. On success the callback's
     * onBeforeCallback runs before the base one, and its onDone receives the server's live update.
     */
    public void sendLiveUpdate(BaseObserver callback) {
        if (demo) return;
        List<MatchEvent> matchEvents = new ArrayList<>();
        for (MatchEvent matchEvent : matchEventsForm.matchFormMatchEvents.matchEventList) {
            if (!matchEvent.isIncomplete()) {
                matchEvents.add(matchEvent);
            }
        }

        final MatchFormLiveUpdate liveUpdate = new MatchFormLiveUpdate(
                matchFormInfo.publicMatchId,
                homeTeamPersonsForm.matchFormTeamPersons,
                awayTeamPersonsForm.matchFormTeamPersons,
                new MatchFormLiveUpdate.MatchFormMatchEvents(matchEvents),
                new MatchFormLiveUpdate.Details()
        );

        if (getContext() != null) {
            HttpApiCallerFactory.entity(getContext(), false)
                    .create(MatchFormLiveUpdateService.class)
                    .updateMatchFormLiveUpdate(liveUpdate.publicMatchId, liveUpdate)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeConverter())
                    .subscribe(new BaseObserver() {
                        @Override
                        public Context getContextForObserver() {
                            return LiveInputFragment.this.getContext();
                        }

                        @Override
                        public void onBeforeCallback() {
                            if (callback != null) {
                                callback.onBeforeCallback();
                            }
                            super.onBeforeCallback();
                        }

                        @Override
                        public void onDone(Object o) {
                            handleUpdate((MatchFormLiveUpdate) o);
                        }

                        public void handleUpdate(MatchFormLiveUpdate res) {
                            if (callback != null) {
                                callback.onDone(res);
                            }
                        }
                    });
        }
    }

    /**
     * Every edit path ends here. It re-sorts, redraws all three child fragments, then restarts the
     * upload delay and queues a backup save.
     */
    public void updateFragments() {
        Collections.sort(getMatchEvents().matchEventList, this::compareEvents);
        consoleFragment.updateUI();
        homeTeamFragment.updateUI();
        awayTeamFragment.updateUI();
        // Clears every pending post on uiHandler, which only carries the silent upload, so the
        // five-second delay restarts on each change.
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler.postDelayed(this::saveLiveUpdateSilently, LIVE_UPDATE_DELAY);
        backupHandler.post(this::saveIfPending);
    }


    /**
     * Orders by period index first. When either event has no period, that step treats both as
     * being in the same period.
     */
    public final int compareEvents(MatchEvent a, MatchEvent b) {
        int result = (a.periodId != null && b.periodId != null) ? matchFormInfo.getPeriodIndex(a.periodId) - matchFormInfo.getPeriodIndex(b.periodId) : 0;

        if (result != 0) {
            return result;
        }

        // Under KNZB, when either offset contains a colon, both are compared by timeInSeconds with
        // the larger first, so 7:30 comes before 2:00. Under NBB the smaller comes first.
        if (Config.isKNZB()) {
            if (
                ((a.offsetTime != null && a.offsetTime.contains(":")) || (b.offsetTime != null && b.offsetTime.contains(":")))
            ) {
                int aInSeconds = a.timeInSeconds();
                int bInSeconds = b.timeInSeconds();

                if (aInSeconds == bInSeconds) {
                    return 0;
                }

                return aInSeconds < bInSeconds ? 1 : -1;
            }
        }
        if (Config.isNBB()) {
            if (
                ((a.offsetTime != null && a.offsetTime.contains(":")) || (b.offsetTime != null && b.offsetTime.contains(":")))
            ) {
                int aInSeconds = a.timeInSeconds();
                int bInSeconds = b.timeInSeconds();

                if (aInSeconds == bInSeconds) {
                    return 0;
                }

                return aInSeconds > bInSeconds ? 1 : -1;
            }
        }

        // Otherwise the numeric offsets are compared in ascending order.
        int aOffsetTime = a.offsetTimeAsInt();
        int bOffsetTime = b.offsetTimeAsInt();

        // An unparsed offset (-1) sorts after the other event; two events without an offset are
        // equal.
        if (aOffsetTime == bOffsetTime) {
            return 0;
        } else if (aOffsetTime == -1) {
            return 1;
        } else if (bOffsetTime == -1) {
            return -1;
        } else if (aOffsetTime < bOffsetTime) {
            return -1;
        }

        return 1;
    }

    /**
     * Returns the live list itself, so changes made by callers change the selection.
     */
    public List<MatchEvent> getSelectedEvents() {
        return selectedEvents;
    }

    public boolean isAutomaticSelection() {
        return automaticSelection;
    }

    public void setAutomaticSelection(boolean automaticSelection) {
        this.automaticSelection = automaticSelection;
    }

    public boolean isDemo() {
        return demo;
    }

    /**
     * Acts only when connected, after a scoreboard bundle has arrived, and while the console is
     * automatic. The scoreboard period is 1-based and clamped to the last period, so period 5 with
     * four periods picks index 3. A missing period reads as 1.
     */
    public final void applyClockToEvent(MatchEvent ev) {
        if (isConnected && scoreboardBundle != null && consoleFragment.isAutomatic()) {
            final List<MatchPeriod> all = matchFormInfo.matchPeriodList(true, true);
            final MatchPeriod pd = all.get(Math.min(all.size() - 1, scoreboardBundle.getInt("period", 1) - 1));

            // The clock's maximum and elapsed time are set from the scoreboard first, then the
            // event's offset is read back from the clock.
            getClock().setMaxTime(pd.playTime);

            ev.periodId = pd.periodId;

            getClock().setElapsedTime(
                String.valueOf(scoreboardBundle.getInt("clockMinutes", 1)),
                String.valueOf(scoreboardBundle.getInt("clockSeconds", 1))
            );

            ev.offsetTime = String.valueOf(getClock().getCurrentOffsetTime());
        }
    }

    /**
     * Starts a LoadCheckThread on this fragment.
     */
    public final void startLocalBackup() {
        new LoadCheckThread(this).start();
    }

    /**
     * Reads the three backup files for matchFormInfo.publicMatchId from the app's files directory
     * and replaces the forms in the order home, away, events. Any exception is swallowed, so a
     * failure partway leaves earlier forms replaced and later ones unchanged. For example, a
     * missing away file keeps the away and events forms from the arguments.
     */
    public final void loadSavedState() {
        try {
            // The gson field is shared with saveState. Whichever method runs first decides whether
            // it is a plain or a lenient instance.
            if (gson == null) {
                gson = new Gson();
            }
            Reader reader = new FileReader(new File(getContext().getFilesDir(), this.matchFormInfo.publicMatchId + "-home.save"));
            homeTeamPersonsForm = gson.fromJson(reader, MatchFormTeamPersonsForm.class);
            reader.close();

            reader = new FileReader(new File(getContext().getFilesDir(), this.matchFormInfo.publicMatchId + "-away.save"));
            awayTeamPersonsForm = gson.fromJson(reader, MatchFormTeamPersonsForm.class);
            reader.close();

            reader = new FileReader(new File(getContext().getFilesDir(), this.matchFormInfo.publicMatchId + "-events.save"));
            matchEventsForm = gson.fromJson(reader, MatchFormMatchEventsForm.class);
            reader.close();
        } catch (Exception e) {
        }
    }

    /**
     * Writes the three files named after each form's own publicMatchId. loadSavedState looks them
     * up by matchFormInfo.publicMatchId, so they are found only when these ids agree. Errors are
     * swallowed, so a failure partway leaves earlier files rewritten and later ones holding their
     * previous content.
     */
    public final void saveState() {
        try {
            if (gson == null) {
                gson = new GsonBuilder().setLenient().create();
            }
            Writer writer;

            writer = new FileWriter(new File(getContext().getFilesDir(), this.homeTeamPersonsForm.publicMatchId + "-home.save"));
            gson.toJson(homeTeamPersonsForm, writer);
            writer.flush();
            writer.close();

            writer = new FileWriter(new File(getContext().getFilesDir(), this.awayTeamPersonsForm.publicMatchId + "-away.save"));
            gson.toJson(awayTeamPersonsForm, writer);
            writer.flush();
            writer.close();

            writer = new FileWriter(new File(getContext().getFilesDir(), this.matchEventsForm.publicMatchId + "-events.save"));
            gson.toJson(matchEventsForm, writer);
            writer.flush();
            writer.close();
        } catch (Exception e) {
        }
    }

    /**
     * True only when all three files exist; a partial set counts as no saved state.
     */
    public final boolean hasSavedState() {
        return new File(getContext().getFilesDir(), this.homeTeamPersonsForm.publicMatchId + "-home.save").exists() &&
                new File(getContext().getFilesDir(), this.awayTeamPersonsForm.publicMatchId + "-away.save").exists() &&
                new File(getContext().getFilesDir(), this.matchEventsForm.publicMatchId + "-events.save").exists();
    }
}
