/*
 * A time page that derives the match event's minute and period from typed input. Each edit to the
 * minute or extra-minutes field runs recalculateTime through timeWatcher. That writes offsetTime
 * and periodId on the event and refreshes the shown period description. Extra minutes can only be
 * entered at a period boundary, worked out from the competition's duration, match parts and extra
 * time. In a penalty shootout the time fields are locked, and the hit and missed buttons set the
 * event type instead.
 */
package com.priverix.sportlinked.matchform;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.match.datamodel.MatchPeriodEntity;
import com.priverix.sportlinked.util.BaseTextWatcher;

public class MatchEventCreateSelectAutomaticTimeFragment extends BaseMatchEventCreateSelectTimeFragment {

    private void onAddEventClicked(View v) {
        addEvent();
    }
    public static void onTimeChanged(MatchEventCreateSelectAutomaticTimeFragment fragment) {
        fragment.recalculateTime();
    }

    @Override
    public void initUI() {
        findViewById(R.id.add_event).setOnClickListener(this::onAddEventClicked);


        // Prefilled only for a positive offset. It runs before the watchers are attached, so this
        // setText does not trigger recalculateTime.
        if (getMatchEvent().offsetTimeAsInt() > 0) {
            findViewById(R.id.minute, TextView.class).setText(String.valueOf(getMatchEvent().offsetTimeAsInt()));
        }

        findViewById(R.id.minute, TextView.class).addTextChangedListener(timeWatcher);
        findViewById(R.id.extra_minutes, TextView.class).addTextChangedListener(timeWatcher);

        // period 17 is the penalty shootout
        boolean isPenaltyShootout = (getMatchEvent().getMatchEventType() == MatchEventType.PENALTY_HIT || getMatchEvent().getMatchEventType() == MatchEventType.PENALTY_MISSED) && getMatchEvent().periodId.intValue() == 17;
        findViewById(R.id.penalty_shootout_card).setVisibility(isPenaltyShootout ? View.VISIBLE : View.GONE);
        // KBHB never shows the plus sign or the extra minutes; a shootout hides them too.
        findViewById(R.id.plus_sign).setVisibility((Config.isKBHB() || isPenaltyShootout) ? View.GONE : View.VISIBLE);

        findViewById(R.id.extra_minutes).setVisibility((Config.isKBHB() || isPenaltyShootout) ? View.GONE : View.VISIBLE);
        findViewById(R.id.minute).setEnabled(!isPenaltyShootout);


        findViewById(R.id.penalty_hit, RadioButton.class).setOnCheckedChangeListener(this::onPenaltyHitChecked);
        findViewById(R.id.penalty_missed, RadioButton.class).setOnCheckedChangeListener(this::onPenaltyMissedChecked);


    }

    public final void recalculateTime() {
        int minutes = 0;
        try {
            minutes = Integer.parseInt(findViewById(R.id.minute, TextView.class).getText().toString());
        } catch (NumberFormatException e) {
            //ignore
        }
        // Integer division. For example, duration 70 over 2 parts gives 35, and extra time 20
        // gives 10, so extra minutes open only at 35, 70, 80 and 90. A matchParts of zero throws
        // ArithmeticException here.
        int endOfPeriod = matchFormInfo.details.competitionDetails.duration / matchFormInfo.details.competitionDetails.matchParts;
        int endOfExtra = matchFormInfo.details.competitionDetails.extraTime == null ? 0 : matchFormInfo.details.competitionDetails.extraTime / 2;

        boolean editable = minutes == endOfPeriod || minutes == endOfPeriod * 2 || minutes == endOfPeriod * 2 + endOfExtra || minutes == endOfPeriod * 2 + 2 * endOfExtra;
        findViewById(R.id.extra_minutes).setEnabled(editable);
        // The field is reset only when its text is not already "0", because setText fires
        // timeWatcher again; the second pass finds "0" and stops.
        if (!editable && !findViewById(R.id.extra_minutes, TextView.class).getText().toString().equals(String.valueOf(0))) {
            findViewById(R.id.extra_minutes, TextView.class).setText(String.valueOf(0));
        }

        int extraMinutes = 0;
        if (editable) {
            try {
                extraMinutes = Integer.parseInt(findViewById(R.id.extra_minutes, TextView.class).getText().toString());
            } catch (NumberFormatException e) {
                //ignore
            }
        }
        // Extra minutes are added to the offset, but the period is looked up from the base minute
        // alone. Minute 70 plus 3 gives offsetTime "73", with the period found for 70.
        getMatchEvent().offsetTime = String.valueOf(extraMinutes + minutes);

        MatchPeriodEntity period = matchFormInfo.getPeriodFromTime(matchFormInfo.matchPeriodList, minutes);
        getMatchEvent().periodId = period != null ? period.periodId : null;


        // A substitution entered at exactly the end of the first period shows a notice naming the
        // next minute, e.g. 36 when endOfPeriod is 35. It shows again each time the field reaches
        // that value.
        if (minutes == endOfPeriod && getMatchEvent().getMatchEventType() == MatchEventType.SUBSTITUTE) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.substitute_in_break_title)
                    .setMessage(getString(R.string.substitute_in_break_message, String.valueOf(endOfPeriod + 1)))
                    .setPositiveButton(R.string.ok, null)
                    .create().show();
        }

        updateUI();
    }

    /**
     * Shared by both time fields. It is created with the fragment, so it exists before initUI
     * attaches it.
     */
    public final TextWatcher timeWatcher = new BaseTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            onTimeChanged(MatchEventCreateSelectAutomaticTimeFragment.this);
        }
    };


    /**
     * Only the button being checked sets the type; the period text is refreshed on both check and
     * uncheck.
     */
    public final void onPenaltyHitChecked(CompoundButton button, boolean checked) {
        if (checked) {
            getMatchEvent().setMatchEventType(MatchEventType.PENALTY_HIT);
        }
        updateUI();
    }


    public final void onPenaltyMissedChecked(CompoundButton button, boolean checked) {
        if (checked) {
            getMatchEvent().setMatchEventType(MatchEventType.PENALTY_MISSED);
        }
        updateUI();
    }

    @Override
    public void updateUI() {
        // An event without a periodId shows an empty period label.
        String period = "";

        if (getMatchEvent().periodId != null) {
            MatchPeriodEntity matchPeriod = matchFormInfo.findPeriod(getMatchEvent().periodId);
            period = matchPeriod.description;
        }
        findViewById(R.id.period, TextView.class).setText(period);
    }



    @Override
    public int getRootLayout() {
        return R.layout.fragment_match_event_select_automatic_time;
    }
}
