/*
 * Lets the user set a scoreboard's period and clock with number pickers inside a
 * SportRecordFragment parent, which supplies the period list and the live scoreboard model. The
 * scoreboard edited is the one in the annotation data when that is given, else the one passed
 * under "scoreboard". Each picker change shifts the live model's clock by the difference, stores
 * the new time and makes the parent refresh; a period change also rebuilds the time pickers for
 * the new period's range.
 */
package com.fendavia.lifeshare.recorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fendavia.lifeshare.R;
import com.fendavia.lifeshare.core.model.Scoreboard;
import com.shawnlin.numberpicker.NumberPicker;

public class TimeEditFragment extends Fragment {

    public Scoreboard scoreboard;

    public TimeEditFragment() {
        // Required empty public constructor
    }

    public static TimeEditFragment newInstance() {
        TimeEditFragment fragment = new TimeEditFragment();
        return fragment;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Annotation data takes priority, so edits made during annotation go to its scoreboard.
        SportAnnotationData annotationData = (SportAnnotationData) args.getSerializable("annotationdata");

        if (annotationData != null) {
            this.scoreboard = annotationData.scoreboard;
        } else {
            // This is when we edit the times outside the annotation workflow via the editing controls
            this.scoreboard = (Scoreboard) args.getSerializable("scoreboard");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_time, container, false);
        return view;
    }

    /**
     * An index equal to the period count is the extra slot initPeriod adds at the end of the
     * wheel, and it shows as blank.
     */
    public final String periodLabel(int index) {
        if (index == ((SportRecordFragment) getParentFragment()).getScoreboardPeriodInfo().periods.size()) {
            return "";
        } else {
            return ((SportRecordFragment) getParentFragment()).getScoreboardPeriodInfo().periods.get(index).name;
        }
    }

    public final void onPeriodChanged(NumberPicker picker, int from, int to) {
        // we ignore changes to the ending value
        if (to == ((SportRecordFragment) getParentFragment()).getScoreboardPeriodInfo().periods.size()) {
            return;
        }

        // Make sure we update the scoreboard period
        scoreboard.period = ((SportRecordFragment) getParentFragment()).getScoreboardPeriodInfo().periods.get(to);

        ((SportRecordFragment) getParentFragment()).getScoreboardModel().currentScoreboard.period = ((SportRecordFragment) getParentFragment()).getScoreboardPeriodInfo().periods.get(to);
        ((SportRecordFragment) getParentFragment()).refreshAll();
        // Resets the minute picker's range and values for the new period.
        onTimeUpdated();
        // Store the time the rebuilt pickers now show, so it falls within the chosen period.
        onTimeChanged(getView(), ((SportRecordFragment) getParentFragment()).getScoreboardModel(), null, 0, 0);
    }

    /**
     * The wheel runs from 0 to the period count, one past the last index, so it has a blank end
     * entry that onPeriodChanged ignores; it starts at the current period's index in the list.
     */
    public void initPeriod() {
        View view = getView();
        Scoreboard.Period currentPeriod = scoreboard.period;

        ((NumberPicker) view.findViewById(R.id.period)).setMaxValue(((SportRecordFragment) getParentFragment()).getScoreboardPeriodInfo().periods.size());
        ((NumberPicker) view.findViewById(R.id.period)).setMinValue(0);
        ((NumberPicker) view.findViewById(R.id.period)).setValue(((SportRecordFragment) getParentFragment()).getScoreboardPeriodInfo().periods.indexOf(currentPeriod));
        ((NumberPicker) view.findViewById(R.id.period)).setFormatter(this::periodLabel);
        ((NumberPicker) view.findViewById(R.id.period)).setWrapSelectorWheel(true);
        ((NumberPicker) view.findViewById(R.id.period)).setOnValueChangedListener(this::onPeriodChanged);
    }

    /**
     * Pads one-digit values: 5 gives "05", while 12 stays "12".
     */
    public static String formatTwoDigits(int n) {
        return (n < 10 ? "0" : "") + n;
    }

    /**
     * Minutes up to maxMinute show as they are; beyond it they show a plus sign and the remainder
     * of n divided by maxMinute, and the picker's top value shows blank. With maxMinute 45, minute
     * 47 shows "+" followed by the double remainder 2.0.
     */
    public static String formatExtensionMinutes(double maxMinute, View view, int n) {
        if (n <= maxMinute) {
            return String.valueOf(n);
        } else {
            return n == ((NumberPicker) view.findViewById(R.id.minutes)).getMaxValue()
                    ? "" : "+" + (n % maxMinute);
        }
    }

    /**
     * The picker and both values are ignored and the time is read from both pickers, so either
     * picker can call this. The shift is measured against this fragment's scoreboard time, not the
     * live clock: going from 600 s to a reading of 12:30, or 750 s, moves the live base 150 s
     * earlier.
     */
    public final void onTimeChanged(View view, SportRecordFragment.ScoreboardViewModel viewModel, NumberPicker picker, int from, int to) {
        int seconds = ((NumberPicker) view.findViewById(R.id.seconds)).getValue();
        double newPeriodTimeSeconds = ((NumberPicker) view.findViewById(R.id.minutes)).getValue() * 60 + seconds;

        // Shift the model by the difference, then store the new time in the scoreboard
        viewModel.updateDeltaPeriodTimeSeconds(newPeriodTimeSeconds - scoreboard.periodTimeSeconds);
        scoreboard.periodTimeSeconds = newPeriodTimeSeconds;
        ((SportRecordFragment) getParentFragment()).refreshAll();
    }

    /**
     * Minutes run from the period's start minute to 1.2 times its end minute plus one; for a
     * period starting at 2700 s and lasting 2700 s that is 45 to 109, with 90 the last minute
     * shown without a plus. Both pickers share one listener bound to this view and model.
     */
    public void onTimeUpdated() {
        View view = getView();

        SportRecordFragment.ScoreboardViewModel viewModel = ((SportRecordFragment) getParentFragment()).getScoreboardModel();

        Scoreboard.Period period = viewModel.currentScoreboard.period;
        double periodTimeStartSeconds = ((SportRecordFragment) getParentFragment()).getScoreboardPeriodInfo().getPeriodStartTimeSeconds(viewModel.currentScoreboard.period);
        double maxMinute = (periodTimeStartSeconds + period.durationSeconds) / 60.0;

        NumberPicker.OnValueChangeListener onTimeChanged = (picker, from, to) -> onTimeChanged(view, viewModel, picker, from, to);

        ((NumberPicker) view.findViewById(R.id.seconds)).setMinValue(0);
        ((NumberPicker) view.findViewById(R.id.seconds)).setMaxValue(59);
        ((NumberPicker) view.findViewById(R.id.seconds)).setWrapSelectorWheel(true);
        ((NumberPicker) view.findViewById(R.id.seconds)).setValue((int) (scoreboard.periodTimeSeconds % 60));
        ((NumberPicker) view.findViewById(R.id.seconds)).setFormatter(TimeEditFragment::formatTwoDigits);
        ((NumberPicker) view.findViewById(R.id.seconds)).setOnValueChangedListener(onTimeChanged);

        ((NumberPicker) view.findViewById(R.id.minutes)).setMinValue((int) periodTimeStartSeconds / 60);
        ((NumberPicker) view.findViewById(R.id.minutes)).setMaxValue((int) ((periodTimeStartSeconds + period.durationSeconds) / 60.0 * 1.2) + 1);
        ((NumberPicker) view.findViewById(R.id.minutes)).setValue((int) (scoreboard.periodTimeSeconds / 60));
        ((NumberPicker) view.findViewById(R.id.minutes)).setFormatter(n -> formatExtensionMinutes(maxMinute, view, n));
        ((NumberPicker) view.findViewById(R.id.minutes)).setWrapSelectorWheel(true);
        ((NumberPicker) view.findViewById(R.id.minutes)).setOnValueChangedListener(onTimeChanged);
    }

    /**
     * initPeriod and onTimeUpdated both look up pickers through getView(), so they run here once
     * the view exists, period first.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle b) {
        super.onViewCreated(view, b);
        initPeriod();
        onTimeUpdated();
    }
}
