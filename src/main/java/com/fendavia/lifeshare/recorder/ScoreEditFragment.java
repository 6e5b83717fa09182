/*
 * Score editor shown inside a SportRecordFragment. It takes a Scoreboard from its arguments and
 * shows two number pickers with the team names and logos. Each pick writes the score into both its
 * own scoreboard and the parent's current scoreboard, then asks the parent to refresh its score
 * views. setArguments must run before the view is created, since onViewCreated reads the
 * scoreboard fields directly.
 */
package com.fendavia.lifeshare.recorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fendavia.lifeshare.R;
import com.fendavia.lifeshare.core.model.Scoreboard;
import com.fendavia.lifeshare.utils.ImageUtil;
import com.shawnlin.numberpicker.NumberPicker;

public class ScoreEditFragment extends Fragment {

    /**
     * Set only in setArguments. It may be the very object held by the annotation data, so edits
     * here reach that object too.
     */
    public Scoreboard scoreboard;

    public static Scoreboard getScoreboard(ScoreEditFragment scoreEditFragment) {
        return scoreEditFragment.scoreboard;
    }

    public static ScoreEditFragment newInstance() {
        return new ScoreEditFragment();
    }

    /**
     * The picker's maximum value (250) displays as an empty string, and other values as plain
     * numbers, e.g. 3 shows as 3. With wrapping on, scrolling down from 0 reaches this blank slot.
     */
    public static String formatHomeScore(View view, int value) {
        NumberPicker picker = (NumberPicker)view.findViewById(R.id.home_team_score);
        if (value == picker.getMaxValue()) {
            return "";
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * Same rule as the home formatter, applied to the away picker.
     */
    public static String formatAwayScore(View view, int value) {
        NumberPicker picker = (NumberPicker)view.findViewById(R.id.away_team_score);
        if (value == picker.getMaxValue()) {
            return "";
        } else {
            return String.valueOf(value);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_score, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Both pickers get range 0 to 250 with wrapping. The home listener goes through
        // updateHomeScore, while the away listener is an inline class with the same logic.
        super.onViewCreated(view, savedInstanceState);

        ((NumberPicker) view.findViewById(R.id.home_team_score)).setMinValue(0);
        ((NumberPicker) view.findViewById(R.id.home_team_score)).setMaxValue(250);
        ((NumberPicker) view.findViewById(R.id.home_team_score)).setWrapSelectorWheel(true);
        ((NumberPicker) view.findViewById(R.id.home_team_score)).setFormatter((value) -> formatHomeScore(view, value));
        ((NumberPicker) view.findViewById(R.id.home_team_score)).setValue(this.scoreboard.home.score);
        ((NumberPicker) view.findViewById(R.id.home_team_score)).setOnValueChangedListener((picker, prev, curr) -> this.updateHomeScore(view, picker, prev, curr));
        ((NumberPicker) view.findViewById(R.id.away_team_score)).setMinValue(0);
        ((NumberPicker) view.findViewById(R.id.away_team_score)).setMaxValue(250);
        ((NumberPicker) view.findViewById(R.id.away_team_score)).setWrapSelectorWheel(true);
        ((NumberPicker) view.findViewById(R.id.away_team_score)).setFormatter((value) -> formatAwayScore(view, value));
        ((NumberPicker) view.findViewById(R.id.away_team_score)).setValue(this.scoreboard.away.score);
        ((NumberPicker) view.findViewById(R.id.away_team_score)).setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int prev, int curr) {
                NumberPicker numberPicker = view.findViewById(R.id.away_team_score);
                // Picking the blank maximum leaves every score unchanged.
                if (curr == numberPicker.getMaxValue()) {

                } else {
                    // Writes the new score to both scoreboards before the parent refresh reads
                    // them. The parent must be a SportRecordFragment, or the cast throws.
                    ScoreEditFragment.getScoreboard(ScoreEditFragment.this).away.score = curr;
                    ((SportRecordFragment)ScoreEditFragment.this.getParentFragment()).getScoreboardModel().currentScoreboard.away.score = curr;
                    ((SportRecordFragment)ScoreEditFragment.this.getParentFragment()).updateScoreViews();
                }
            }
        });
        ((TextView) view.findViewById(R.id.home_team_name)).setText(this.scoreboard.home.text);
        ((TextView) view.findViewById(R.id.away_team_name)).setText(this.scoreboard.away.text);

        // Logos load through ImageUtil with the fragment's context.
        ImageUtil.loadImageIntoView(this.getContext(), this.scoreboard.home.image, (ImageView) view.findViewById(R.id.home_team_logo));

        ImageUtil.loadImageIntoView(this.getContext(), this.scoreboard.away.image, (ImageView) view.findViewById(R.id.away_team_logo));
    }

    /**
     * Home-score listener: it ignores the blank maximum; otherwise a pick of 3 sets the home score
     * to 3 here and in the parent's current scoreboard, then the parent refreshes.
     */
    public final void updateHomeScore(View view, NumberPicker picker, int prev, int curr) {
        NumberPicker numberPicker = view.findViewById(R.id.home_team_score);
        if (curr == numberPicker.getMaxValue()) {

        } else {
            this.scoreboard.home.score = curr;
            ((SportRecordFragment)this.getParentFragment()).getScoreboardModel().currentScoreboard.home.score = curr;
            ((SportRecordFragment)this.getParentFragment()).updateScoreViews();
        }
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);

        // Annotation data takes priority, and its scoreboard object is shared rather than copied;
        // without it, the scoreboard extra is used. args must not be null, since getSerializable
        // is called on it directly.
        SportAnnotationData sportAnnotationData = (SportAnnotationData)args.getSerializable("annotationdata");
        if (sportAnnotationData != null) {
            this.scoreboard = sportAnnotationData.scoreboard;
        } else {
            this.scoreboard = (Scoreboard) args.getSerializable("scoreboard");
        }
    }

}
