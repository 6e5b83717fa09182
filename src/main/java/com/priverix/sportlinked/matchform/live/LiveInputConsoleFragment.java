/*
 * Runs the live match-entry console: a match clock that can be edited by hand, a period spinner
 * whose extra last entry leads to the match status step, two timeout clocks, action buttons that
 * add typed match events, and a selectable event list with sync, delete and notes actions. Events
 * and the selection live in the owning LiveInputFragment, reached through getLiveFragment().
 * Buttons push events there through setMatchEvent or addEvent, and the update methods read the
 * same event list back to count fouls, timeouts and penalties. periodIndex is the shared cursor
 * into periodAdapter, and getPeriod() and the clock's maximum time both follow it. initUI must run
 * first, because it looks up the views, sets up the clock and wires every listener the other
 * methods depend on.
 */
package com.priverix.sportlinked.matchform.live;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.match.logic.MatchPeriod;
import com.priverix.sportlinked.match.viewholder.MatchEventLiveViewHolder;
import com.priverix.sportlinked.match.viewmodel.MatchEventLiveViewModel;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPerson;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.BaseTextWatcher;
import com.priverix.sportlinked.util.ui.FlipAnimation;

import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.Objects;

import java.util.List;
import java.util.logging.Level;

/**
 * The generic parameter ties the console to a LiveInputFragment. The helpers in this class read
 * matchFormInfo, the event list and the selection from that fragment on every call and keep no
 * copy of them.
 */
public class LiveInputConsoleFragment extends BaseLiveConsoleFragment<LiveInputFragment> {

    /**
     * Position in periodAdapter, not a period id. initUI lowers it from 1 to 0 under
     * Config.isNBB(). At the last position getPeriod() returns null, because that entry has no
     * item.
     */
    public int periodIndex = 1;
    /**
     * Digit count of the current period's play-time minutes, set in initUI. For example 600 gives
     * 10 minutes and so 2 digits, and 480 gives 8 minutes and so 1 digit. The count limits the
     * minutes field and sets when focus jumps to seconds.
     */
    public int minuteDigits = 1;

    /**
     * Custom keyboard registered for the two clock edit fields. Its done action clicks the approve
     * button.
     */
    public LiveKeyboardView keyboardView;
    public SLChronometer clock;
    /**
     * Stored by updateClockVisibility and read by restoreClockState. When this is false, the
     * back-to-automatic button stays hidden in edit mode.
     */
    public boolean backToAutomaticVisible = false;
    /**
     * When true, the clock text and period label show. When false, the minute and second fields,
     * the approve button and the period spinner show instead.
     */
    public boolean automatic = false;
    /**
     * Bundle given through setSavedState. When set, it feeds the score colour check in updateScore
     * and the values that restoreClockState writes into the edit fields.
     */
    public Bundle savedState;
    /**
     * Lists matchPeriodList plus one extra last entry that has no item behind it. The dropdown
     * labels that entry as the match status step, and the closed view leaves it unfilled. Under
     * Config.isNBB() the closed view also shows team foul counts for the chosen period.
     */
    public final BaseAdapter periodAdapter = new BaseAdapter() {
        // These two fields keep the foul counts from the previous getView call, across whichever
        // period was last rendered. They let the fourth-foul dialog fire only on the call where a
        // count crosses the threshold.
        public int homeTeamFaults;
        public int awayTeamFaults;

        @Override
        public int getCount() {
            // One more than the number of periods, so an empty period list still yields the single
            // match status entry.
            return getLiveFragment().matchFormInfo.matchPeriodList.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            // The last position returns null. Any caller that casts the result to MatchPeriod gets
            // null there.
            return i == getCount() - 1 ? null : getLiveFragment().matchFormInfo.matchPeriodList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getDropDownView(int index, View convertView, ViewGroup parent)
        {
            if (convertView == null) {
                // A recycled row is reused as is. Both branches below set text and colour, so no
                // stale value carries over.
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.simple_list_item_single_choice, parent, false);
            }

            // The match status entry uses the primary colour. Real periods get text_primary set
            // back explicitly, because a recycled row may carry the primary colour.
            if (index == getCount() - 1) {
                ((TextView) convertView.findViewById(android.R.id.text1)).setTextColor(getResources().getColor(R.color.primary));
                ((TextView) convertView.findViewById(android.R.id.text1)).setText(R.string.to_match_status);
            } else {
                ((TextView) convertView.findViewById(android.R.id.text1)).setTextColor(getResources().getColor(R.color.text_primary));
                ((TextView) convertView.findViewById(android.R.id.text1)).setText(getLiveFragment().matchFormInfo.matchPeriodList.get(index).description);
            }

            return convertView;
        }

        @Override
        public View getView(int index, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.simple_spinner_item_period, parent, false);
            }

            // For the match status entry, the row comes back without any text being written into
            // it.
            if (index == getCount()-1) {
                return convertView;
            }

            MatchPeriod period = getLiveFragment().matchFormInfo.matchPeriodList.get(index);

            ((TextView) convertView.findViewById(R.id.period)).setText(period.description);

            if (Config.isNBB()) {
                    List<MatchPeriod> periods = getLiveFragment().matchFormInfo.matchPeriodList;

                    // Checks whether the shown period is a regular period. When matchParts is
                    // above 4, mainPeriod becomes the partner of each index before the match test:
                    // index 0 pairs with 1, 1 with 0, 2 with 3, 3 with 2. It ends as the partner
                    // of the matched period, or of the last regular period when there is no match.
                    // With 4 or fewer parts it stays the shown period itself.
                    List<MatchPeriod> mainPeriods = getLiveFragment().matchFormInfo.getRegularPeriods();
                    MatchPeriod mainPeriod = period;
                    boolean mainFound = false;
                    for (int j = 0; j < mainPeriods.size(); j++) {
                        MatchPeriod p = mainPeriods.get(j);

                        if (getLiveFragment().matchFormInfo.details.competitionDetails.matchParts > 4) {
                            mainPeriod = mainPeriods.get(j % 2 == 0 ? j + 1 : j - 1);
                        }

                        if (period == p) {
                            mainFound = true;
                            break;
                        }
                    }

                    // A period outside the regular list is swapped for the regular period at size
                    // minus matchParts/4 (integer division). With 4 regular periods and 4 parts
                    // that is index 3; with 8 and 8 it is index 6. An index out of range is caught
                    // and leaves the period unchanged.
                    if (!mainFound) {
                        try {
                            period = mainPeriods.get(mainPeriods.size() - getLiveFragment().matchFormInfo.details.competitionDetails.matchParts / 4);
                        } catch(IndexOutOfBoundsException ignore) {}
                    }

                    int homeFaults = 0;
                    int awayFaults = 0;

                    for (MatchEvent event : getLiveFragment().getMatchEvents().matchEventList) {
                        // Since && binds tighter than ||, an event is skipped when its period or
                        // type is null. It is also skipped when its period is neither period nor
                        // mainPeriod, it carries a team id, and either the period was regular or
                        // the event's period does not come after it. Events in the shown or paired
                        // period are kept, and for a non-regular period so are events in later
                        // periods.
                        if (event.periodId == null || !event.periodId.equals(period.periodId) && !event.periodId.equals(mainPeriod.periodId) && (mainFound || !getLiveFragment().matchFormInfo.periodIdAfterPeriod(event.periodId, period)) && event.getMatchEventType() != null && event.publicTeamId != null || event.getMatchEventType() == null) {
                            continue;
                        }
                        switch (event.getMatchEventType()) {
                            case PERSONAL_FOUL:
                            case PERSONAL_FOUL_1:
                            case PERSONAL_FOUL_2:
                            case PERSONAL_FOUL_3:
                            case TECHNICAL_FOUL:
                            case UNSPORTSMAN_LIKE_CONDUCT:
                            case RED:
                                // Only events with role PLAYER_DEFAULT count. Any team id other
                                // than the home team's is counted as away.
                                if (event.publicTeamId != null && event.roleId != null && event.roleId.equals("PLAYER_DEFAULT")) {
                                    if (event.publicTeamId.equals(getLiveFragment().matchFormInfo.details.homeTeam.publicTeamId)) {
                                        homeFaults++;
                                    } else {
                                        awayFaults++;
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    convertView.findViewById(R.id.home_team_faults_container).setVisibility(View.VISIBLE);
                    convertView.findViewById(R.id.away_team_faults_container).setVisibility(View.VISIBLE);

                    // The dialog opens only on the render where the count rises from 3 or less to
                    // 4 or more. For example a previous 3 and a new 4 opens it, while a previous 4
                    // and a new 5 does not.
                    if (homeFaults >= 4 && this.homeTeamFaults <= 3) {
                        new AlertDialog.Builder(getActivity())
                                .setMessage(R.string.home_team_fourth_fault)
                                .setCancelable(false)
                                .setPositiveButton(R.string.ok, null)
                                .create()
                                .show();
                    }
                    if (awayFaults >= 4 && this.awayTeamFaults <= 3) {
                        new AlertDialog.Builder(getActivity())
                                .setMessage(R.string.away_team_fourth_fault)
                                .setCancelable(false)
                                .setPositiveButton(R.string.ok, null)
                                .create()
                                .show();
                    }

                    // Stored only after both checks, so the next render compares against these
                    // values.
                    this.homeTeamFaults = homeFaults;
                    this.awayTeamFaults = awayFaults;

                    ((TextView) convertView.findViewById(R.id.home_team_faults)).setText(String.valueOf(homeFaults));
                    ((TextView) convertView.findViewById(R.id.home_team_faults)).setTextColor(getResources().getColor(homeFaults < 4 ? R.color.text_primary : R.color.white));
                    // From 4 fouls on, the number turns white on the technical_foul background.
                    // Below 4 the container is transparent.
                    convertView.findViewById(R.id.home_team_faults_container).setBackgroundColor(getResources().getColor(homeFaults < 4 ? R.color.transparent : R.color.technical_foul));

                    ((TextView) convertView.findViewById(R.id.away_team_faults)).setText(String.valueOf(awayFaults));
                    ((TextView) convertView.findViewById(R.id.away_team_faults)).setTextColor(getResources().getColor(awayFaults < 4 ? R.color.text_primary : R.color.white));
                    convertView.findViewById(R.id.away_team_faults_container).setBackgroundColor(getResources().getColor(awayFaults < 4 ? R.color.transparent : R.color.technical_foul));

            }

            return convertView;
        }
    };

    /**
     * Wired to the back-to-automatic button. It sets automatic to true and re-applies visibility
     * while passing the current flag, so backToAutomaticVisible itself keeps its value.
     */
    private void startClockEdit(View clockEditButton) {
        automatic = true;

        updateClockVisibility(backToAutomaticVisible);


    }

    /**
     * Raw list from the live fragment. Methods here add to it, remove from it and clear it
     * directly through this return value.
     */
    private List getSelectedEvents() {
        return getLiveFragment().getSelectedEvents();
    }

    /**
     * When no live fragment is attached, the event is silently dropped.
     */
    private void setMatchEvent(MatchEventType type, String cardCode) {
        LiveInputFragment fragment = getLiveFragment();

        if (fragment != null) {
            fragment.setMatchEvent(type, cardCode);
        }

    }

    /**
     * Hands the new offset to the fragment, then scans the events from the end. It scrolls to the
     * newest event whose offset text equals the offset and whose period matches. For example an
     * offset of 125 matches an offsetTime of "125".
     */
    private void setOffsetTime(int offsetTime, MatchPeriod period) {
        LiveInputFragment fragment = getLiveFragment();

        if (fragment != null) {
            fragment.setOffsetTime(offsetTime, period);
            for (int i = getLiveFragment().getMatchEvents().matchEventList.size()-1; i >= 0; i--) {
                MatchEvent matchEvent = getLiveFragment().getMatchEvents().matchEventList.get(i);

                if (matchEvent.offsetTime.equals(String.valueOf(offsetTime)) && matchEvent.periodId.equals(period.periodId)) {
                    ((RecyclerView)findViewById(R.id.match_events_list)).smoothScrollToPosition(i);
                    return;
                }
            }
        }
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_live_input_console;
    }

    /**
     * The order matters here. periodIndex is adjusted before getPeriod() supplies the play time,
     * and before the spinner's initial selection is set further down.
     */
    @Override
    public void initUI() {
        super.initUI();

        if (Config.isNBB()) {
            periodIndex = 0;
        }

        keyboardView = findViewById(R.id.keyboard);
        clock = findViewById(R.id.clock);

        // Count direction comes from the GLOBAL preference descendingClock and defaults to true
        // when the preference is absent.
        clock.setCountDirection(getActivity().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getBoolean("descendingClock", true));

        int time = getPeriod().playTime;
        // The play time of 0 still gives one digit, because String.valueOf(0) is "0".
        minuteDigits = String.valueOf(time / 60).length();
        ((TextView) findViewById(R.id.clock_minutes)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(minuteDigits)});

        // The maximum time is set before init so that init works from this period's play time.
        clock.setMaxTime(time);
        clock.init();

        View stopHomeButton = findViewById(R.id.timeout_stop_home);
        View stopAwayButton = findViewById(R.id.timeout_stop_away);
        SLChronometer clockHome = findViewById(R.id.timeout_clock_home);
        clockHome.setCountDirection(true);
        SLChronometer clockAway = findViewById(R.id.timeout_clock_away);
        clockAway.setCountDirection(true);

        // One listener serves both timeout clocks. A finished clock clicks its own stop button, so
        // the views reset exactly as they do for a manual stop. The scale animation plays on the
        // tick where the remaining time equals 14.
        SLChronometer.OnChronometerTickListener listener = new SLChronometer.OnChronometerTickListener() {

            @Override
            public void onChronometerFinished(SLChronometer slChronometer) {
                if (slChronometer == clockHome) {
                    stopHomeButton.performClick();
                } else {
                    stopAwayButton.performClick();
                }
            }

            @Override
            public void onChronometerTick(SLChronometer slChronometer) {
                if (slChronometer.getRemainingTime() == 14) {
                    slChronometer.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale));
                }
            }
        };
        clockHome.setOnChronometerTickListener(listener);
        clockAway.setOnChronometerTickListener(listener);

        TextView timeoutsTextHome = findViewById(R.id.timeouts_home);
        TextView timeoutsTextAway = findViewById(R.id.timeouts_away);
        View editClock = findViewById(R.id.edit_clock);
        View approveClock = findViewById(R.id.approve_clock);
        View backToAutomatic = findViewById(R.id.back_to_automatic);
        View timeoutHome = findViewById(R.id.timeout_home);
        View timeoutAway = findViewById(R.id.timeout_away);
        TextView period = findViewById(R.id.period);

        TextView clockText = findViewById(R.id.clock_text);
        View clockEdit = findViewById(R.id.clock_edit_container);
        EditText clockMinutes = findViewById(R.id.clock_minutes);
        EditText clockSeconds = findViewById(R.id.clock_seconds);
        Spinner periodEdit = findViewById(R.id.period_edit);

        // The edit fields are filled from the clock's text. A parse failure is logged and leaves
        // the fields empty.
        try {
            clockMinutes.setText(getMinutesText(clock));
            clockSeconds.setText(getSecondsText(clock));
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, "", e);
        }

        // The edit button switches to edit mode through restoreClockState, which first loads saved
        // values when a bundle is present.
        editClock.setOnClickListener(view -> restoreClockState(clockMinutes, clockSeconds, clockText, editClock, approveClock, backToAutomatic, periodEdit, period, clockEdit, view));
        // The minutes field becomes 0 when left empty. The seconds field is padded to two digits
        // when it loses focus.
        clockMinutes.setOnFocusChangeListener((view, b) -> zeroEmptyOnFocusLost(clockMinutes, view, b));
        keyboardView.registerEditText(clockMinutes, approveClock::performClick);
        clockSeconds.setOnFocusChangeListener((view, b) -> padMinutesOnFocusLost(clockSeconds, view, b));
        keyboardView.registerEditText(clockSeconds, approveClock::performClick);

        // Moves focus to seconds once the minutes reach minuteDigits characters. For example with
        // 2 digits, typing 1 and then 2 jumps to seconds after the 2.
        clockMinutes.addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == getMinuteDigits(LiveInputConsoleFragment.this)) {
                    clockSeconds.requestFocus();
                }
            }
        });

        periodEdit.setAdapter(periodAdapter);
        periodEdit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView adapterView, View view, int i, long l) {
                // The old index is read before the new one is stored, so both branches can compare
                // against it or restore it.
                int oldPeriodIndex = getPeriodIndex(LiveInputConsoleFragment.this);
                setPeriodIndex(LiveInputConsoleFragment.this, i);
                if (i != getPeriodAdapter(LiveInputConsoleFragment.this).getCount() - 1) {
                    // Coming back from that entry puts back the previous period as it was, so its
                    // clock and time fields are not reset.
                    if (oldPeriodIndex == getPeriodAdapter(LiveInputConsoleFragment.this).getCount() - 1) {
                        return;
                    }
                    // A real period was chosen: the label is updated and the clock is reset to
                    // that period's play time before the fields are refilled from it.
                    period.setText(getPeriod().description);

                    getClock(LiveInputConsoleFragment.this).setMaxTime(getPeriod().playTime);
                    getClock(LiveInputConsoleFragment.this).init();
                    // Failures while reading the clock text are ignored here, and the fields keep
                    // their previous text.
                    try {
                        clockMinutes.setText(formatMinutesOf(LiveInputConsoleFragment.this, getClock(LiveInputConsoleFragment.this)));
                        clockSeconds.setText(formatSecondsOf(LiveInputConsoleFragment.this, getClock(LiveInputConsoleFragment.this)));
                    } catch (Exception e) {
                    }
                    // Timeout limits depend on the current period under Config.isNBB(), so they
                    // are recomputed whenever the period changes.
                    if (Config.isNBB()) {
                        updateTimeouts();
                    }
                } else {

                    // hasIllegalCoachEvents shows its own dialog. Here the spinner only goes back
                    // to the previous period.
                    if (hasIllegalCoachEvents()) {
                        periodEdit.setSelection(oldPeriodIndex, true);
                        return;
                    }

                    // incorrectEvents shows its dialog and clears the selection when any event is
                    // incomplete, and the move to match status is refused.
                    if (incorrectEvents(R.string.cannot_go_to_match_status)) {
                        periodEdit.setSelection(oldPeriodIndex, true);
                    } else {
                        // The spinner goes back to the previous selection before the dialog opens,
                        // so cancelling does not leave the pseudo-entry selected.
                        periodEdit.setSelection(oldPeriodIndex, true);
                        new AlertDialog.Builder(getActivity())
                                .setCancelable(false)
                                .setTitle(R.string.to_match_status)
                                .setMessage(getString(getLiveFragment().isDemo() ? R.string.to_match_status_message_demo : R.string.to_match_status_message))
                                .setPositiveButton(R.string.ok, (dialog, which) -> {
                                    // In demo mode the screen is left through forceBack. Otherwise
                                    // the live update is saved.
                                    if (getLiveFragment().isDemo()) {
                                        getLiveFragment().forceBack();
                                    } else {
                                        getLiveFragment().saveLiveUpdate();
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .create()
                                .show();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView adapterView) {

            }
        });
        // Applies the starting period after the adapter and listener are in place.
        periodEdit.setSelection(periodIndex);

        clockMinutes.setOnClickListener(view -> focusMinutes(clockMinutes, clockSeconds, view));
        clockSeconds.setOnClickListener(view -> focusSeconds(clockMinutes, clockSeconds, view));
        approveClock.setOnClickListener(view -> approveClockEdit(clockMinutes, clockSeconds, periodEdit, view));
        backToAutomatic.setOnClickListener(view -> startClockEdit(view));
        timeoutHome.setOnClickListener(view -> startHomeTimeout(clockHome, timeoutsTextHome, timeoutHome, stopHomeButton, view));
        stopHomeButton.setOnClickListener(view -> stopHomeTimeout(clockHome, timeoutsTextHome, timeoutHome, stopHomeButton, view));
        timeoutAway.setOnClickListener(view -> startAwayTimeout(clockAway, timeoutsTextAway, timeoutAway, stopAwayButton, view));
        stopAwayButton.setOnClickListener(view -> stopAwayTimeout(clockAway, timeoutsTextAway, timeoutAway, stopAwayButton, view));

        // The same action view ids map to different events depending on the configuration. Without
        // either configuration they get no listeners.
        if (Config.isKNZB()) {
            bindKnzbActions();
        } else if (Config.isNBB()) {
            bindNbbActions();
        }

        findViewById(R.id.sync_button).setOnClickListener(this::syncEventOffsets);
        findViewById(R.id.delete_button).setOnClickListener(this::onDeleteClicked);
        findViewById(R.id.notes_button).setOnClickListener(this::showNotesDialog);

    }

    /**
     * After deleting through the fragment, it scrolls to the adapter's item count and refreshes
     * the selected-count label.
     */
    public final void deleteSelectedEvents() {
        LiveInputFragment fragment = getLiveFragment();

        if (fragment != null) {
            fragment.deleteUserSelectedEvents();
        }

        ((RecyclerView) findViewById(R.id.match_events_list)).smoothScrollToPosition(((RecyclerView) findViewById(R.id.match_events_list)).getAdapter().getItemCount());
        ((TextView) findViewById(R.id.delete_text)).setText(getString(R.string.items_selected, String.valueOf(getSelectedEvents().size())));

    }

    /**
     * Every action button adds an event directly, except action_8, which opens the card target
     * dialog.
     */
    public final void bindKnzbActions() {
        findViewById(R.id.action_1).setOnClickListener(this::addGoal);
        findViewById(R.id.action_10).setOnClickListener(this::addOwnGoal);
        findViewById(R.id.action_3).setOnClickListener(this::addSEvent);
        findViewById(R.id.action_11).setOnClickListener(this::addInjury);
        findViewById(R.id.action_6).setOnClickListener(this::addSumv);
        findViewById(R.id.action_5).setOnClickListener(this::addUmv);
        findViewById(R.id.action_7).setOnClickListener(this::addUmv4);
        findViewById(R.id.action_2).setOnClickListener(this::addU20);
        findViewById(R.id.action_4).setOnClickListener(this::addU20s);
        findViewById(R.id.action_9).setOnClickListener(this::addRedCard);
        findViewById(R.id.action_8).setOnClickListener(this::showCardTargetDialog);

    }

    /**
     * Only runs under Config.isNBB(); otherwise it returns false. It fails at once for a bench or
     * coach technical foul given to staff whose function is not COACH, or when one team exceeds 3
     * COACH events. After the loop it fails when a team has any such foul on a non-coach person
     * and fewer than 3 COACH events. For example 1 player event with 2 coach events fails, 3 coach
     * events pass, and a 4th fails.
     */
    public final boolean hasIllegalCoachEvents() {
        if (Config.isNBB()) {

            boolean homeTeamNoCoach = false;
            boolean awayTeamNoCoach = false;

            int homeTeamCoaches = 0;
            int awayTeamCoaches = 0;

            for (MatchEvent matchEvent : getLiveFragment().getMatchEvents().matchEventList) {
                if (matchEvent.getMatchEventType() == MatchEventType.TECHNICAL_FOUL_BENCH || matchEvent.getMatchEventType() == MatchEventType.TECHNICAL_FOUL_COACH) {
                    // Any team id that is not the home team's is counted for the away team.
                    boolean homeTeam = matchEvent.publicTeamId.equals(getLiveFragment().matchFormInfo.details.homeTeam.publicTeamId);

                    MatchFormTeamPerson teamPerson = getLiveFragment().getMatchEvents().findTeamPerson(matchEvent,
                            getLiveFragment().homeTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList,
                            getLiveFragment().awayTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList);

                    if (teamPerson.isStaff() && !Objects.equals(teamPerson.teamPersonFunction.functionId, "COACH")) {
                        new AlertDialog.Builder(getActivity())
                                .setCancelable(true)
                                .setTitle(R.string.cannot_go_to_match_status)
                                .setMessage(R.string.illegal_event_coach)
                                .setPositiveButton(R.string.ok, null)
                                .create()
                                .show();
                        return true;
                    }

                    if (Objects.equals(teamPerson.teamPersonFunction.functionId, "COACH")) {
                        if (homeTeam) {
                            homeTeamCoaches++;
                        } else {
                            awayTeamCoaches++;
                        }
                    } else {
                        if (homeTeam) {
                            homeTeamNoCoach = true;
                        } else {
                            awayTeamNoCoach = true;
                        }
                    }

                    if ((homeTeam ? homeTeamCoaches : awayTeamCoaches) > 3) {
                        new AlertDialog.Builder(getActivity())
                                .setCancelable(true)
                                .setTitle(R.string.cannot_go_to_match_status)
                                .setMessage(R.string.illegal_event_coach)
                                .setPositiveButton(R.string.ok, null)
                                .create()
                                .show();
                        return true;
                    }
                }
            }

            if ((homeTeamNoCoach && homeTeamCoaches < 3) || (awayTeamNoCoach && awayTeamCoaches < 3)) {
                new AlertDialog.Builder(getActivity())
                        .setCancelable(true)
                        .setTitle(R.string.cannot_go_to_match_status)
                        .setMessage(R.string.illegal_event_coach)
                        .setPositiveButton(R.string.ok, null)
                        .create()
                        .show();
                return true;
            }
        }
        return false;
    }

    /**
     * Binds fifteen action buttons. action_13 and action_14 both add RED events, each with its own
     * card code.
     */
    public final void bindNbbActions() {
        findViewById(R.id.action_1).setOnClickListener(this::addFailedFreeThrow);
        findViewById(R.id.action_2).setOnClickListener(this::addPersonalFoul);
        findViewById(R.id.action_3).setOnClickListener(this::addTechnicalFoul);
        findViewById(R.id.action_4).setOnClickListener(this::addFreeThrow);
        findViewById(R.id.action_5).setOnClickListener(this::addPersonalFoul1);
        findViewById(R.id.action_6).setOnClickListener(this::addTechnicalFoulCoach);
        findViewById(R.id.action_7).setOnClickListener(this::addTwoPoints);
        findViewById(R.id.action_8).setOnClickListener(this::addPersonalFoul2);
        findViewById(R.id.action_9).setOnClickListener(this::addTechnicalFoulBench);
        findViewById(R.id.action_10).setOnClickListener(this::addThreePoints);
        findViewById(R.id.action_11).setOnClickListener(this::addPersonalFoul3);
        findViewById(R.id.action_12).setOnClickListener(this::addTechnicalFoulBench2);
        findViewById(R.id.action_13).setOnClickListener(this::addRedAmD);
        findViewById(R.id.action_14).setOnClickListener(this::addRedAmF);
        findViewById(R.id.action_15).setOnClickListener(this::addUnsportsmanlikeConduct);
    }

    /**
     * The fields are made unfocusable so they stay inert until focusMinutes or focusSeconds
     * re-enables them. The typed time is then set on the clock and reported through setOffsetTime
     * for the current period. Then 1000 is added to the elapsed time, the same amount
     * startHomeTimeout subtracts, and the fields are refilled from the clock.
     */
    public final void approveClockEdit(EditText clockMinutes, EditText clockSeconds, Spinner periodEdit, View view) {
        keyboardView.hideCustomKeyboard();

        clockMinutes.setFocusableInTouchMode(false);
        clockMinutes.setFocusable(false);
        clockSeconds.setFocusableInTouchMode(false);
        clockSeconds.setFocusable(false);
        clockMinutes.clearFocus();
        clockSeconds.clearFocus();
        // The spinner's position is taken here, so the approved time is recorded against the
        // period currently shown in it.
        periodIndex = periodEdit.getSelectedItemPosition();
        try {
            clock.setElapsedTime(clockMinutes.getText().toString(), clockSeconds.getText().toString());
            setOffsetTime(clock.getCurrentOffsetTime(), getPeriod());
            clock.addElapsedTime(1000);

            clockMinutes.setText(getMinutesText(clock));
            clockSeconds.setText(getSecondsText(clock));
        } catch (NumberFormatException e) {
            LOGGER.log(Level.SEVERE, "", e);
            AlertUtil.showText(getActivity(), R.string.invalid_seconds, Style.ALERT);
        } catch (Exception e) {
        }
    }

    /**
     * Subtracts 1000 from the match clock's elapsed time and stops it, then restarts the home
     * timeout clock from now. It records a TIMEOUT event for the home team and swaps the counter
     * text for the stop button.
     */
    public final void startHomeTimeout(SLChronometer clockHome, TextView timeoutsTextHome, View timeoutHome, View stopHome, View view) {
        clock.addElapsedTime(-1000);
        clock.stop();            // the match clock is on hold while a timeout runs
        clockHome.setVisibility(View.VISIBLE);
        timeoutHome.setVisibility(View.GONE);
        clockHome.resetBaseNow();
        clockHome.start();

        MatchEvent timeout = new MatchEvent(getLiveFragment().matchFormInfo.publicMatchId);
        timeout.publicTeamId = getLiveFragment().matchFormInfo.details.homeTeam.publicTeamId;
        timeout.setMatchEventType(MatchEventType.TIMEOUT);
        getLiveFragment().addEvent(timeout);

        stopHome.setVisibility(View.VISIBLE);
        timeoutsTextHome.setVisibility(View.GONE);
    }

    /**
     * Only resets views and the timeout clock. It neither restarts the match clock nor adds an
     * event, so the match clock stays stopped until something else starts it.
     */
    public static void stopHomeTimeout(SLChronometer clockHome, TextView timeoutsTextHome, View timeoutHome, View stopHome, View view) {
        clockHome.setVisibility(View.GONE);
        timeoutHome.setVisibility(View.VISIBLE);
        clockHome.stop();
        clockHome.resetBaseNow();

        stopHome.setVisibility(View.GONE);
        timeoutsTextHome.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors startHomeTimeout for the away team, with the same clock correction and a TIMEOUT
     * event for the away team.
     */
    public final void startAwayTimeout(SLChronometer clockAway, TextView timeoutsTextAway, View timeoutAway, View stopAway, View view) {
        clock.addElapsedTime(-1000);
        clock.stop();            // the match clock is on hold while a timeout runs
        clockAway.setVisibility(View.VISIBLE);
        timeoutAway.setVisibility(View.GONE);
        clockAway.resetBaseNow();
        clockAway.start();

        MatchEvent timeout = new MatchEvent(getLiveFragment().matchFormInfo.publicMatchId);
        timeout.publicTeamId = getLiveFragment().matchFormInfo.details.awayTeam.publicTeamId;
        timeout.setMatchEventType(MatchEventType.TIMEOUT);
        getLiveFragment().addEvent(timeout);

        stopAway.setVisibility(View.VISIBLE);
        timeoutsTextAway.setVisibility(View.GONE);
    }

    /**
     * Same view reset as stopHomeTimeout, except that the base is reset before the clock is
     * stopped rather than after.
     */
    public static void stopAwayTimeout(SLChronometer clockAway, TextView timeoutsTextAway, View timeoutAway, View stopAway, View view) {
        clockAway.setVisibility(View.GONE);
        timeoutAway.setVisibility(View.VISIBLE);
        clockAway.resetBaseNow();
        clockAway.stop();

        stopAway.setVisibility(View.GONE);
        timeoutsTextAway.setVisibility(View.VISIBLE);
    }

    /**
     * Needs a non-null bundle and an initialised clock. Seconds below 10 get a leading zero, so 5
     * and 7 give 5:07. The key period is 1-based; its default of 1 picks index 0 of
     * matchPeriodList(true, true).
     */
    public void setSavedState(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        clock.setCountDirection(savedState.getBoolean("isDescending"));
        TextView clockText = getRoot().findViewById(R.id.clock_text);
        TextView periodText = getRoot().findViewById(R.id.period);
        clockText.setText(savedState.getInt("clockMinutes", 0) + ":" +
                ((savedState.getInt("clockSeconds", 0) < 10) ? ("0" + savedState.getInt("clockSeconds", 0)) :
                        savedState.getInt("clockSeconds", 0)));
        try {
            MatchPeriod period = getLiveFragment().matchFormInfo.matchPeriodList(true, true).get(savedState.getInt("period", 1) - 1);
            periodText.setText(period.description);
            // The time is compared in seconds against the period's play time. With play time 600,
            // 10:00 gives 600 and keeps text_primary, while 10:01 gives 601 and turns primary.
            clockText.setTextColor(getResources().getColor(period.playTime.intValue() >= 60 * savedState.getInt("clockMinutes", 0) + savedState.getInt("clockSeconds", 0) ? R.color.text_primary : R.color.primary));
        } catch (Exception ignored) {
        }

        updateScore();
    }

    @Override
    public void updateEvents() {
        super.updateEvents();
        // With no selection the hint text shows; otherwise the action row shows, along with the
        // count in delete_text.
        findViewById(R.id.action_text).setVisibility(getSelectedEvents().size() == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.action_row).setVisibility(getSelectedEvents().size() == 0 ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.delete_text)).setText(getString(R.string.items_selected, String.valueOf(getSelectedEvents().size())));
    }

    @Override
    public void updateScore() {
        super.updateScore();

        if (savedState != null) {

            // Compares the saved homeScore and awayScore with the live scores. A difference on
            // either side colours all three score views primary.
            boolean matchScore = savedState.getInt("homeScore", 0) == getLiveFragment().getScore(true) && savedState.getInt("awayScore", 0) == getLiveFragment().getScore(false);
            // Guards against a fragment that is no longer attached to an activity.
            if (getActivity() != null) {
                int color = getActivity().getResources().getColor(matchScore ? R.color.text_primary : R.color.primary);
                ((TextView) findViewById(R.id.home_score)).setTextColor(color);
                ((TextView) findViewById(R.id.vs)).setTextColor(color);
                ((TextView) findViewById(R.id.away_score)).setTextColor(color);
            }
        }
    }

    @Override
    public void updateTeamCards() {
        // Only yellow events without a person count here, meaning cards given to a team. A team id
        // that matches neither team shows no marker.
        if (Config.isKNZB()) {
            boolean yellowHome = false;
            boolean yellowAway = false;

            for (MatchEvent matchEvent : getLiveFragment().getMatchEvents().filterMatchEventsWithType(MatchEventType.YELLOW)) {
                if (matchEvent.personId != null) continue;

                if (getLiveFragment().matchFormInfo.details.homeTeam.publicTeamId.equals(matchEvent.publicTeamId)) {
                    yellowHome = true;
                } else if (getLiveFragment().matchFormInfo.details.awayTeam.publicTeamId.equals(matchEvent.publicTeamId)) {
                    yellowAway = true;
                }
            }
            findViewById(R.id.home_yellow).setVisibility(yellowHome ? View.VISIBLE : View.GONE);
            findViewById(R.id.away_yellow).setVisibility(yellowAway ? View.VISIBLE : View.GONE);
        } else if (Config.isNBB()) {
            // Refreshing the adapter makes getView recount fouls, which can open the fourth-foul
            // dialog.
            periodAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateTimeouts() {
        String homeTimeouts;
        String awayTimeouts;

        if (Config.isNBB()) {
            int timeoutsHome = 0;
            int timeoutsAway = 0;
            int maxTimeouts = 1;
            int maxTimeoutsOthers = 1;

            // With more than 4 match parts no limits apply, and both teams show a dash.
            if (getLiveFragment().matchFormInfo.details.competitionDetails.matchParts > 4) {
                awayTimeouts = "-";
                homeTimeouts = "-";
            } else {
                // Limits depend on the current period id. 63 and 64 share a pool of 3, 61 and 62
                // share a pool of 2, and ids 73 to 77 count only the current period against a
                // limit of 1. Any other id shows 0/0 without counting.
                switch (getPeriod().periodId) {
                    case 63:
                    case 64: {
                        maxTimeouts = 3;
                        maxTimeoutsOthers = 3;
                        boolean maxMaxTimeouts = false;

                        for (MatchEvent event : getLiveFragment().getMatchEvents().matchEventList) {
                            // Set once any event in period 64 sits within 120 of that period's
                            // end. For example with play time 600, an event at 480 qualifies.
                            if (Objects.equals(event.periodId, 64) && Integer.parseInt(event.offsetTime) >= getLiveFragment().matchFormInfo.findPeriod(event.periodId).playTime - 2 * 60) {
                                maxMaxTimeouts = true;
                            }

                            if (event.getMatchEventType() == MatchEventType.TIMEOUT && (Objects.equals(event.periodId, 63) || Objects.equals(event.periodId, 64))) {
                                if (Objects.equals(event.publicTeamId, getLiveFragment().matchFormInfo.details.homeTeam.publicTeamId)) {
                                    timeoutsHome++;
                                } else {
                                    timeoutsAway++;
                                }
                            }

                            // Checked per event in list order. Once the flag is on, a team with no
                            // timeouts counted so far drops to a limit of 2, and it never goes
                            // back to 3.
                            if (maxMaxTimeouts) {
                                if (timeoutsHome == 0) {
                                    maxTimeouts = 2;
                                }
                                if (timeoutsAway == 0) {
                                    maxTimeoutsOthers = 2;
                                }
                            }
                        }
                        break;
                    }
                    case 61:
                    case 62: {
                        maxTimeouts = 2;
                        maxTimeoutsOthers = 2;

                        for (MatchEvent event : getLiveFragment().getMatchEvents().matchEventList) {
                            if (event.getMatchEventType() == MatchEventType.TIMEOUT && (Objects.equals(event.periodId, 61) || Objects.equals(event.periodId, 62))) {
                                if (Objects.equals(event.publicTeamId, getLiveFragment().matchFormInfo.details.homeTeam.publicTeamId)) {
                                    timeoutsHome++;
                                } else {
                                    timeoutsAway++;
                                }
                            }
                        }
                        break;
                    }
                    case 73:
                    case 74:
                    case 75:
                    case 76:
                    case 77: {
                        maxTimeoutsOthers = 1;
                        for (MatchEvent event : getLiveFragment().getMatchEvents().matchEventList) {
                            if (event.getMatchEventType() == MatchEventType.TIMEOUT && Objects.equals(event.periodId, getPeriod().periodId)) {
                                if (Objects.equals(event.publicTeamId, getLiveFragment().matchFormInfo.details.homeTeam.publicTeamId)) {
                                    timeoutsHome++;
                                } else {
                                    timeoutsAway++;
                                }
                            }
                        }
                        break;
                    }
                    default:
                        maxTimeouts = 0;
                        maxTimeoutsOthers = 0;
                        break;
                }

                homeTimeouts = timeoutsHome + "/" + maxTimeouts;
                awayTimeouts = timeoutsAway + "/" + maxTimeoutsOthers;
            }
        } else {

            // Outside Config.isNBB(), every TIMEOUT event is counted with no limit. A team id that
            // is not the home team's counts as away.
            int timeoutsHome = 0;
            int timeoutsAway = 0;

            for (MatchEvent matchEvent : getLiveFragment().getMatchEvents().filterMatchEventsWithType(MatchEventType.TIMEOUT)) {
                if (Objects.equals(matchEvent.publicTeamId, getLiveFragment().matchFormInfo.details.homeTeam.publicTeamId)) {
                    timeoutsHome++;
                } else {
                    timeoutsAway++;
                }
            }

            homeTimeouts = String.valueOf(timeoutsHome);
            awayTimeouts = String.valueOf(timeoutsAway);

        }

        // The scale animation plays only when the shown text actually changes.
        setTextAnimated(findViewById(R.id.timeouts_home), homeTimeouts);
        setTextAnimated(findViewById(R.id.timeouts_away), awayTimeouts);
    }

    /**
     * Finds the smallest offset among the selected events that have one. Every selected event must
     * share one period: a null period on the first event is replaced by the next event's period,
     * and any other mismatch shows an alert and changes nothing. For example offsets 130, 95 and
     * 210 all become 95.
     */
    public final void syncEventOffsets(View view) {
        Integer periodId = null;
        int smallestOffset = Integer.MAX_VALUE;
        for (MatchEvent event : (List<MatchEvent>) getSelectedEvents()) {
            if (event.offsetTime != null) {
                smallestOffset = Math.min(smallestOffset, Integer.parseInt(event.offsetTime));
            }
            if (periodId == null) {
                periodId = event.periodId;
            } else if (!periodId.equals(event.periodId)) {
                AlertUtil.showText(getActivity(), R.string.cannot_sync_events, Style.ALERT);
                return;
            }
        }

        // Every selected event gets the smallest offset, including events that had none.
        for (MatchEvent event : (List<MatchEvent>) getSelectedEvents()) {
            event.offsetTime = String.valueOf(smallestOffset);
        }

        // The selection is cleared before the scan, so the list then shows the first event
        // carrying the synced offset and period.
        getSelectedEvents().clear();
        updateEvents();

        for (int i = 0; i < getLiveFragment().getMatchEvents().matchEventList.size(); i++) {
            MatchEvent matchEvent = getLiveFragment().getMatchEvents().matchEventList.get(i);
            if (matchEvent.offsetTime != null && matchEvent.offsetTime.equals(String.valueOf(smallestOffset)) &&
                    (matchEvent.periodId != null && matchEvent.periodId.equals(periodId))) {
                ((RecyclerView) findViewById(R.id.match_events_list)).smoothScrollToPosition(i);
                break;
            }
        }

    }

    public final void onDeleteClicked(View view) {
        deleteSelectedEvents();
    }

    /**
     * Prefills the text from the first selected event only. flipCard shows the notes button only
     * when exactly one event is selected.
     */
    public final void showNotesDialog(View view) {
        View layout = getLayoutInflater().inflate(R.layout.dialog_comments, null);
        EditText text = layout.findViewById(R.id.text);
        if (!TextUtils.isEmpty(((MatchEvent) getSelectedEvents().get(0)).eventDescription)) {
            text.setText(((MatchEvent) getSelectedEvents().get(0)).eventDescription);
        }
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.comments)
                .setView(layout)
                .setPositiveButton(R.string.ok, (dialog, which) -> saveComments(text, dialog, which))
                .create()
                .show();
    }

    /**
     * Writes the same text to every selected event, then hides the keyboard, clears the selection
     * and refreshes the views.
     */
    public final void saveComments(EditText text, DialogInterface dialog, int which) {
        for (MatchEvent matchEvent : (List<MatchEvent>) getSelectedEvents()) {
            matchEvent.eventDescription = text.getText().toString();
        }

        getLiveFragment().hideKeyboard(text);
        getSelectedEvents().clear();
        updateEvents();
    }


    public LiveKeyboardView getKeyboard()
    {
        return keyboardView;
    }

    /**
     * Returns everything after the first colon, so 12:05 gives 05. Text with no colon comes back
     * whole, because indexOf returns -1.
     */
    public final String getSecondsText(SLChronometer clock) {
        String timeString = clock.getText().toString();
        int minuteBarIndex = timeString.indexOf(":");

        return timeString.substring(minuteBarIndex + 1);
    }

    /**
     * Parses the part before the first colon, which drops leading zeros, so 09:30 gives 9. Text
     * with no colon makes substring throw, which callers here catch.
     */
    public final String getMinutesText(SLChronometer clock) {
        String timeString = clock.getText().toString();
        int minuteBarIndex = timeString.indexOf(":");
        int minutes = Integer.parseInt(timeString.substring(0, minuteBarIndex));
        return String.valueOf(minutes);
    }

    /**
     * Converts both the event and now into running play time by adding the play time of earlier
     * play periods. The result is the penalty minus the time passed, and a negative result means
     * the penalty is over. For example, with a 600 first period, an event at 30 in the second
     * period, now at 100 and a 120 penalty: 630 and 700 give 120 - 70 = 50.
     */
    public int computePenaltyTime(MatchEvent event) {
        int periodSoFar = getPlayTimeBefore(event.periodId);
        int offsetTime = Integer.parseInt(event.offsetTime);
        int eventOffset = periodSoFar + offsetTime;
        int nowOffset = getPlayTimeBefore(getPeriod().periodId) + getCurrentOffsetTime();
        return event.getMatchEventType().getPenaltyTime() - (nowOffset - eventOffset);
    }

    /**
     * In a play period the clock's offset is used. Otherwise it walks back from periodIndex and
     * returns the full play time of the nearest earlier play period, or 0 if there is none.
     */
    public int getCurrentOffsetTime() {
        if (getPeriod().isPlayPeriod) {
            return clock.getCurrentOffsetTime();
        } else {
            for (int i = periodIndex; i >= 0; i--) {
                MatchPeriod item = (MatchPeriod) periodAdapter.getItem(i);

                if (item.isPlayPeriod) {
                    return item.playTime;
                }
            }

            return 0;
        }
    }

    /**
     * Returns null when periodIndex points at the match status entry.
     */
    public MatchPeriod getPeriod() {
        return ((MatchPeriod) periodAdapter.getItem(periodIndex));
    }

    public boolean isAutomatic() {
        return automatic;
    }

    public void setAutomatic(boolean automatic) {
        this.automatic = automatic;
    }

    public final void setTextAnimated(TextView home_timeouts, String s) {
        if (!home_timeouts.getText().toString().equals(s)) {
            home_timeouts.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale));
        }
        home_timeouts.setText(s);

    }

    /**
     * Counts incomplete events and scrolls to the first one. If any exist, it clears the
     * selection, refreshes, and shows a singular or plural message with the count under the given
     * title resource, returning true.
     */
    public boolean incorrectEvents(int title) {
        int incompleteEvents = 0;
        MatchEvent firstIncomplete = null;

        for (MatchEvent event : getLiveFragment().getMatchEvents().matchEventList) {
            if (event.isIncomplete()) {
                incompleteEvents++;
                if (incompleteEvents == 1) {
                    scrollTo(event);
                    firstIncomplete = event;
                }
            }
        }

        if (firstIncomplete != null) {
            scrollTo(firstIncomplete);
        }

        if (incompleteEvents > 0) {
            getLiveFragment().getSelectedEvents().clear();
            updateEvents();
            new AlertDialog.Builder(getActivity())
                    .setCancelable(true)
                    .setTitle(title)
                    .setMessage(getString(incompleteEvents == 1 ? R.string.incomplete_matchevent_one : R.string.incomplete_matchevent, incompleteEvents))
                    .setPositiveButton(R.string.ok, null)
                    .create()
                    .show();

            return true;
        } else {
            return false;
        }
    }

    /**
     * Starts from the event's offset plus its penalty and skips periods until the event's own
     * period. Each period's play time is then subtracted, with no isPlayPeriod check, until the
     * rest fits. For example 550 + 120 = 670 does not fit a 600 period, leaving 70 for the next
     * one. When nothing fits, or the event's period is absent, the last period in the list is
     * returned.
     */
    public final MatchPeriod findPenaltyPeriod(MatchEvent matchEvent) {
        int remaining = matchEvent.offsetTimeAsInt() + matchEvent.getMatchEventType().getPenaltyTime();
        boolean afterEvent = false;
        for (MatchPeriod period : getLiveFragment().matchFormInfo.matchPeriodList) {
            if (!afterEvent && !matchEvent.periodId.equals(period.periodId)) {
                continue;
            }

            afterEvent = true;
            if (remaining < period.playTime) {
                return period;
            }
            remaining -= period.playTime;
        }
        return getLiveFragment().matchFormInfo.matchPeriodList.get(getLiveFragment().matchFormInfo.matchPeriodList.size() - 1);
    }

    /**
     * Walks the periods the same way as findPenaltyPeriod, so 740 in a 600-second period gives
     * 140. An end that runs past more than one period is reduced by each period passed.
     */
    public final int getPenaltyOffsetInPeriod(MatchEvent matchEvent) {
        int remaining = matchEvent.offsetTimeAsInt() + matchEvent.getMatchEventType().getPenaltyTime();
        boolean afterEvent = false;
        for (MatchPeriod period : getLiveFragment().matchFormInfo.matchPeriodList) {
            if (!afterEvent && !matchEvent.periodId.equals(period.periodId)) {
                continue;
            }

            afterEvent = true;
            if (remaining < period.playTime) {
                break;
            }
            remaining -= period.playTime;
        }
        // If no period fits, the value left after subtracting every period from the event's period
        // onward is returned.
        return remaining;
    }

    @Override
    public void bindMatchEvent(MatchEventLiveViewHolder viewHolder, MatchEvent event) {

        View shirtNumber = viewHolder.itemView.findViewById(R.id.shirt_number);
        View checked = viewHolder.itemView.findViewById(R.id.back);
        View person = viewHolder.itemView.findViewById(R.id.person);
        // The part length is the duration cast to int, then divided by matchParts, for example
        // 2400 / 4 = 600. Extra time is halved, or 0 when it is absent.
        viewHolder.fillWith(new MatchEventLiveViewModel(this,
                        event,
                        getLiveFragment().getMatchEvents().matchEventList,
                        getLiveFragment().matchFormInfo.findPeriod(event.periodId),
                        getLiveFragment().homeTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList,
                        getLiveFragment().awayTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList,
                        getLiveFragment().matchFormInfo.details.homeTeam,
                        getLiveFragment().matchFormInfo.details.awayTeam,
                        (int)getLiveFragment().matchFormInfo.details.competitionDetails.duration / getLiveFragment().matchFormInfo.details.competitionDetails.matchParts,
                        getLiveFragment().matchFormInfo.details.competitionDetails.extraTime != null ? (int) getLiveFragment().matchFormInfo.details.competitionDetails.extraTime / 2 : 0
                )
        );

        viewHolder.itemView.setOnClickListener(view -> toggleEventSelection(event, person, shirtNumber, checked, view));

        View penaltyContainer = viewHolder.itemView.findViewById(R.id.penalty_container);
        // Penalty and fault markers are hidden first, because recycled holders may still show them
        // from another event.
        penaltyContainer.setVisibility(View.GONE);
        viewHolder.itemView.findViewById(R.id.faults_flag).setVisibility(View.GONE);

        if (event.getMatchEventType() != null) {
            if (event.getMatchEventType().getPenaltyTime() > 0 && event.periodId != null) {
                viewHolder.itemView.findViewById(R.id.penalty_container).setVisibility(View.VISIBLE);

                // The end time is shown only when the penalty ends in a play period. Otherwise
                // only the period name appears.
                MatchPeriod matchPeriod = findPenaltyPeriod(event);

                ((TextView) viewHolder.itemView.findViewById(R.id.penalty_time)).setText(matchPeriod.isPlayPeriod ? getLiveFragment().getFormattedTime(getPenaltyOffsetInPeriod(event), matchPeriod.playTime) : "");
                ((TextView) viewHolder.itemView.findViewById(R.id.penalty_period)).setText(matchPeriod.description);
            }

            switch (event.getMatchEventType()) {
                case TECHNICAL_FOUL_COACH:
                case TECHNICAL_FOUL_BENCH:
                case PERSONAL_FOUL:
                case TECHNICAL_FOUL:
                case UNSPORTSMAN_LIKE_CONDUCT:
                case S:
                case PERSONAL_FOUL_1:
                case PERSONAL_FOUL_2:
                case PERSONAL_FOUL_3:
                case U20:
                case U20S:
                    // Counted fouls show the flag only when hasFaultScore reports one for this
                    // person and role at this event's list position.
                    if (event.personId != null) {
                        if (getLiveFragment().getMatchEvents().hasFaultScore(event.personId, event.roleId, getLiveFragment().getMatchEvents().matchEventList.indexOf(event))) {
                            viewHolder.itemView.findViewById(R.id.faults_flag).setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                // These types show the fault flag in every case, whether or not a person is set.
                case RED:
                case TECHNICAL_FOUL_BENCH_2:
                case DISQUALIFICATION:
                case FIGHTING:
                case SUMV:
                case UMV:
                case UMV4:
                    viewHolder.itemView.findViewById(R.id.faults_flag).setVisibility(View.VISIBLE);
                    break;

            }
        }

        shirtNumber.setVisibility(getLiveFragment().getSelectedEvents().contains(event) ? View.GONE : View.VISIBLE);
        checked.setVisibility(getLiveFragment().getSelectedEvents().contains(event) ? View.VISIBLE : View.GONE);
        person.setBackgroundResource(getSelectedEvents().contains(event) ? R.color.separator : R.color.transparent);

        // Incomplete events get the tertiary background, which makes them stand out in the list.
        viewHolder.itemView.setBackgroundResource(event.isIncomplete() ? R.color.tertiary : R.color.transparent);

    }

    public final void toggleEventSelection(MatchEvent event, View person, View shirtNumber, View checked, View view) {
        // A manual tap turns automatic selection off before the selection changes.
        getLiveFragment().setAutomaticSelection(false);

        if (getSelectedEvents().contains(event)) {
            getSelectedEvents().remove(event);
        } else {
            getSelectedEvents().add(event);
        }

        // The flip runs in reverse when the event has just been deselected.
        flipCard(person, event, shirtNumber, checked, !getSelectedEvents().contains(event));

    }

    /**
     * The toolbar updates at once. Sync appears for two or more selected events and notes for
     * exactly one. The person background waits for the animation to end and then reads the
     * selection as it is at that moment. clearAnimation drops a flip still running on the same
     * container.
     */
    public void flipCard(final View person, final MatchEvent event, View shirtNumber, View checked, boolean mirror) {
        final ViewGroup container = (ViewGroup) shirtNumber.getParent();
        FlipAnimation flip = new FlipAnimation(shirtNumber, checked);
        if (mirror) {
            flip.reverse();
        }

        findViewById(R.id.action_text).setVisibility(getSelectedEvents().size() == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.action_row).setVisibility(getSelectedEvents().size() == 0 ? View.GONE : View.VISIBLE);
        findViewById(R.id.sync_button).setVisibility(getSelectedEvents().size() >= 2 ? View.VISIBLE : View.GONE);
        findViewById(R.id.notes_button).setVisibility(getSelectedEvents().size() == 1 ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.delete_text)).setText(getString(R.string.items_selected, String.valueOf(getSelectedEvents().size())));
        flip.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                person.setBackgroundResource(getSelectedEvents().contains(event) ? R.color.separator : R.color.transparent);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        container.clearAnimation();
        container.startAnimation(flip);
    }

    /**
     * Acts on focus loss, when b is false. An empty field becomes 0.
     */
    public static void zeroEmptyOnFocusLost(EditText text, View view, boolean b) {
        if (!b) {
            String text1 = text.getText().length() < 1 ? "0" : text.getText().toString();
            text.setText(text1);
        }

    }

    /**
     * Used for the seconds field: empty becomes 00 and 5 becomes 05, while two or more characters
     * stay as they are.
     */
    public static void padMinutesOnFocusLost(EditText text, View view, boolean b) {
        if (!b) {
            String text1 = text.getText().length() < 2 ? text.getText().length() < 1 ? "00" : "0" + text.getText().toString() : text.getText().toString();
            text.setText(text1);
        }


    }

    /**
     * Focus is re-enabled on both fields because approveClockEdit turns it off, and then minutes
     * take focus.
     */
    public static void focusMinutes(EditText text, EditText text1, View view) {
        text.setFocusableInTouchMode(true);
        text.setFocusable(true);
        text1.setFocusableInTouchMode(true);
        text1.setFocusable(true);
        text.requestFocus();
    }

    /**
     * Same as focusMinutes, except that seconds take focus.
     */
    public static void focusSeconds(EditText text, EditText text1, View view) {
        text.setFocusableInTouchMode(true);
        text.setFocusable(true);
        text1.setFocusableInTouchMode(true);
        text1.setFocusable(true);
        text1.requestFocus();
    }

    /**
     * Toggles each clock view pair on the automatic flag. The back-to-automatic button shows only
     * in edit mode and only when the passed flag is true.
     */
    public void updateClockVisibility(boolean backToAutomaticVisible) {
        this.backToAutomaticVisible = backToAutomaticVisible;
        findViewById(R.id.clock_text).setVisibility(automatic ? View.VISIBLE : View.GONE);
        findViewById(R.id.edit_clock).setVisibility(automatic ? View.VISIBLE : View.GONE);
        findViewById(R.id.approve_clock).setVisibility(automatic ? View.GONE : View.VISIBLE);
        findViewById(R.id.period_edit).setVisibility(automatic ? View.GONE : View.VISIBLE);
        findViewById(R.id.period).setVisibility(automatic ? View.VISIBLE : View.GONE);
        findViewById(R.id.clock_edit_container).setVisibility(automatic ? View.GONE : View.VISIBLE);
        findViewById(R.id.back_to_automatic).setVisibility(automatic || !backToAutomaticVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * With a saved bundle, it fills the fields and picks the period by counting play periods over
     * the real entries. It stops at the first index where the count equals the saved periodId. For
     * example in [play, break, play] a periodId of 2 gives index 2, and no match leaves
     * periodIndex unchanged. It then sets edit-mode visibility directly and clears automatic.
     */
    public final void restoreClockState(EditText clockMinutes, EditText clockSeconds, TextView clockText, View editClock, View approveClock, View backToAutomatic, Spinner periodEdit, TextView period, View clockEdit, View view) {
        if (savedState != null) {
                    clockMinutes.setText(String.valueOf(savedState.getInt("clockMinutes", 0)));
                    clockSeconds.setText(savedState.getInt("clockSeconds", 0) < 10 ? "0" + savedState.getInt("clockSeconds", 0) : String.valueOf(savedState.getInt("clockSeconds", 0)));

            int index = 0;
            for (int i = 0; i < periodAdapter.getCount() - 1; i++) {

                    if (((MatchPeriod) periodAdapter.getItem(i)).isPlayPeriod) {
                        index++;
                    }

                    if (index == savedState.getInt("periodId")) {
                        periodIndex = i;
                        break;
                    }

            }
        }


        clockText.setVisibility(View.GONE);
        editClock.setVisibility(View.GONE);
        approveClock.setVisibility(View.VISIBLE);
        backToAutomatic.setVisibility(backToAutomaticVisible ? View.VISIBLE : View.GONE);
        periodEdit.setVisibility(View.VISIBLE);
        periodEdit.setSelection(periodIndex);
        period.setVisibility(View.GONE);
        clockEdit.setVisibility(View.VISIBLE);
        automatic = false;
    }

    /**
     * Sums the play time of play periods that come before the first period with the given id. For
     * [600 play, break, 600 play], the third period gives 600. An id not in the list returns the
     * total of all play periods.
     */
    public final int getPlayTimeBefore(Integer period) {
        int total = 0;
        for (MatchPeriod p : getLiveFragment().matchFormInfo.matchPeriodList) {
            if (p.periodId.equals(period)) {
                return total;
            }
            if (p.isPlayPeriod) {
                total += p.playTime;
            }
        }
        return total;
    }

    /**
     * Adds an event with no card code. The live fragment decides how the event is filled and where
     * it goes.
     */
    public final void addEventOfType(MatchEventType type) {
        setMatchEvent(type, null);
    }

    /**
     * These static accessors read and write this fragment's fields. The anonymous listeners in
     * initUI reach minuteDigits, periodAdapter, clock, periodIndex and the clock text through
     * them.
     */
    public static int getMinuteDigits(LiveInputConsoleFragment liveInputFragment) {
        return liveInputFragment.minuteDigits;
    }

    public static BaseAdapter getPeriodAdapter(LiveInputConsoleFragment liveInputFragment) {
        return liveInputFragment.periodAdapter;
    }

    public static SLChronometer getClock(LiveInputConsoleFragment liveInputFragment) {
        return liveInputFragment.clock;
    }

    public static void setPeriodIndex(LiveInputConsoleFragment liveInputFragment, int i) {
        liveInputFragment.periodIndex = i;
    }

    public static int getPeriodIndex(LiveInputConsoleFragment liveInputFragment) {
        return liveInputFragment.periodIndex;
    }

    public static List selectedEventsOf(LiveInputConsoleFragment liveInputFragment) {
        return liveInputFragment.getSelectedEvents();
    }

    public static String formatMinutesOf(LiveInputConsoleFragment liveInputConsoleFragment, SLChronometer clock) {
        return liveInputConsoleFragment.getMinutesText(clock);
    }

    public static String formatSecondsOf(LiveInputConsoleFragment liveInputConsoleFragment, SLChronometer clock) {
        return liveInputConsoleFragment.getSecondsText(clock);
    }

    public static boolean checkIllegalCoachEvents(LiveInputConsoleFragment liveInputConsoleFragment) {
        return liveInputConsoleFragment.hasIllegalCoachEvents();
    }

    public final void addGoal(View view) {
        addEventOfType(MatchEventType.GOAL);
    }

    public final void addOwnGoal(View view) {
        addEventOfType(MatchEventType.OWN_GOAL);
    }

    public final void addSEvent(View view) {
        addEventOfType(MatchEventType.S);
    }

    public final void addInjury(View view) {
        addEventOfType(MatchEventType.INJURY);
    }

    /**
     * Takes the same path as addEventOfType but passes a card code to the live fragment along with
     * the type.
     */
    public final void addSumv(View view) {
        setMatchEvent(MatchEventType.SUMV, "AM-88");
    }

    public final void addUmv(View view) {
        setMatchEvent(MatchEventType.UMV, "AM-87");
    }

    public final void addUmv4(View view) {
        setMatchEvent(MatchEventType.UMV4, "AM-89");
    }

    public final void addU20(View view) {
        addEventOfType(MatchEventType.U20);
    }

    public final void addU20s(View view) {
        addEventOfType(MatchEventType.U20S);
    }

    /**
     * Refused with an alert when neither team has staff. With an empty or automatic selection,
     * only selected events without a type are checked. A manual selection checks every event, and
     * any event whose person is not staff stops the card. Events with no person pass the check.
     */
    public final void addRedCard(View view) {
        if (getLiveFragment().homeTeamPersonsForm.matchFormTeamPersons.getStaff().size() +
                getLiveFragment().awayTeamPersonsForm.matchFormTeamPersons.getStaff().size() > 0) {
            if (getSelectedEvents().size() == 0 || getLiveFragment().isAutomaticSelection()) {
                for (MatchEvent event : (List<MatchEvent>) getSelectedEvents()) {
                    if (event.getMatchEventType() != null) continue;

                    if (event.personId != null && !getLiveFragment().getMatchEvents().findTeamPerson(event, getLiveFragment().homeTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList, getLiveFragment().awayTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList).isStaff()) {
                        AlertUtil.showText(getActivity(), R.string.player_cannot_get_card, Style.ALERT);
                        return;
                    }
                }
            } else {
                for (MatchEvent event : (List<MatchEvent>) getSelectedEvents()) {
                    if (event.personId != null && !getLiveFragment().getMatchEvents().findTeamPerson(event, getLiveFragment().homeTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList, getLiveFragment().awayTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList).isStaff()) {
                        AlertUtil.showText(getActivity(), R.string.player_cannot_get_card, Style.ALERT);
                        return;
                    }
                }
            }


            setMatchEvent(MatchEventType.RED, "AM-86");
        } else {
            AlertUtil.showText(getActivity(), R.string.only_staff_can_get_red, Style.ALERT);
        }
    }

    /**
     * Without staff, the dialog offers only the two teams. With staff, a manual selection of
     * staff-only events gets a yellow card at once. An automatic selection made only of untyped
     * staff-only events also gets it at once. Otherwise the dialog adds a staff option.
     */
    public final void showCardTargetDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder
                .setTitle(R.string.choose_card_target_title)
                .setMessage(R.string.choose_card_target_message);

        if (getLiveFragment().homeTeamPersonsForm.matchFormTeamPersons.getStaff().size() +
                getLiveFragment().awayTeamPersonsForm.matchFormTeamPersons.getStaff().size() > 0) {

            if (getSelectedEvents().size() != 0 && !getLiveFragment().isAutomaticSelection()) {
                for (MatchEvent event : (List<MatchEvent>) getSelectedEvents()) {

                    if (event.personId != null && !getLiveFragment().getMatchEvents().findTeamPerson(event, getLiveFragment().homeTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList, getLiveFragment().awayTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList).isStaff()) {
                        AlertUtil.showText(getActivity(), R.string.player_cannot_get_card, Style.ALERT);
                        return;
                    }
                }
                setMatchEvent(MatchEventType.YELLOW, "AM-85");
                return;
            }

            if (getSelectedEvents().size() > 0) {
                for (MatchEvent event : (List<MatchEvent>) getSelectedEvents()) {
                    if (event.getMatchEventType() != null) continue;

                    if (event.personId != null && !getLiveFragment().getMatchEvents().findTeamPerson(event, getLiveFragment().homeTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList, getLiveFragment().awayTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList).isStaff()) {
                        AlertUtil.showText(getActivity(), R.string.player_cannot_get_card, Style.ALERT);
                        return;
                    }
                }

                boolean onlySetted = true;
                for (MatchEvent event : (List<MatchEvent>) getSelectedEvents()) {

                    if (event.getMatchEventType() != null) {
                        onlySetted = false;
                    }
                }

                if (onlySetted) {
                    setMatchEvent(MatchEventType.YELLOW, "AM-85");
                    return;
                }
            }

            builder.setMessage(R.string.choose_card_target_message_with_staff);

            builder.setNeutralButton(R.string.staff_target, this::addYellowCardForStaff);
        }

        // The negative button adds the home team card and the positive button the away team card.
        // Each button is labelled with its team's name.
        builder.setNegativeButton(getLiveFragment().matchFormInfo.details.homeTeam.teamName, this::addHomeYellowCard);

        builder.setPositiveButton(getLiveFragment().matchFormInfo.details.awayTeam.teamName, this::addAwayYellowCard);
        builder.create().show();
    }

    /**
     * The staff choice takes the same direct path as the one in showCardTargetDialog, with the
     * same card code.
     */
    public final void addYellowCardForStaff(DialogInterface dialog, int which) {
        setMatchEvent(MatchEventType.YELLOW, "AM-85");
    }

    /**
     * Creates a yellow card for the team with no person, then refreshes the team markers so it
     * shows at once.
     */
    public final void addHomeYellowCard(DialogInterface dialog, int which) {

        MatchEvent event = new MatchEvent(getLiveFragment().matchFormInfo.publicMatchId);
        event.publicTeamId = getLiveFragment().matchFormInfo.details.homeTeam.publicTeamId;
        event.setMatchEventType(MatchEventType.YELLOW);
        getLiveFragment().addEvent(event);
        updateTeamCards();
    }

    public final void addAwayYellowCard(DialogInterface dialog, int which) {
        MatchEvent event = new MatchEvent(getLiveFragment().matchFormInfo.publicMatchId);
        event.publicTeamId = getLiveFragment().matchFormInfo.details.awayTeam.publicTeamId;
        event.setMatchEventType(MatchEventType.YELLOW);
        getLiveFragment().addEvent(event);
        updateTeamCards();
    }

    /**
     * Each handler from here to the end adds one fixed event type through addEventOfType or
     * setMatchEvent. Which handler runs depends on the action button bound in bindNbbActions.
     */
    public final void addFailedFreeThrow(View view) {
        addEventOfType(MatchEventType.FAILED_FREE_THROW);
    }

    public final void addPersonalFoul(View view) {
        addEventOfType(MatchEventType.PERSONAL_FOUL);
    }

    public final void addTechnicalFoul(View view) {
        addEventOfType(MatchEventType.TECHNICAL_FOUL);
    }

    public final void addFreeThrow(View view) {
        addEventOfType(MatchEventType.FREE_THROW);
    }

    public final void addPersonalFoul1(View view) {
        addEventOfType(MatchEventType.PERSONAL_FOUL_1);
    }

    public final void addTechnicalFoulCoach(View view) {
        addEventOfType(MatchEventType.TECHNICAL_FOUL_COACH);
    }

    public final void addTwoPoints(View view) {
        addEventOfType(MatchEventType.TWO_POINTS);
    }

    public final void addPersonalFoul2(View view) {
        addEventOfType(MatchEventType.PERSONAL_FOUL_2);
    }

    public final void addTechnicalFoulBench(View view) {
        addEventOfType(MatchEventType.TECHNICAL_FOUL_BENCH);
    }

    public final void addThreePoints(View view) {
        addEventOfType(MatchEventType.THREE_POINTS);
    }

    public final void addPersonalFoul3(View view) {
        addEventOfType(MatchEventType.PERSONAL_FOUL_3);
    }

    public final void addTechnicalFoulBench2(View view) {
        addEventOfType(MatchEventType.TECHNICAL_FOUL_BENCH_2);
    }

    /**
     * Both red card handlers add RED, each with a different card code.
     */
    public final void addRedAmD(View view) {
        setMatchEvent(MatchEventType.RED, "AM-D");
    }

    public final void addRedAmF(View view) {
        setMatchEvent(MatchEventType.RED, "AM-F");
    }

    public final void addUnsportsmanlikeConduct(View view) {
        addEventOfType(MatchEventType.UNSPORTSMAN_LIKE_CONDUCT);
    }
}
