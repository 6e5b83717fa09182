/*
 * Lets the user type each team's total time-penalty minutes into the two main score fields and
 * writes each change straight into the shared match events form. initUI fills both fields from the
 * input form before any text watcher is attached, so this initial fill does not write back. After
 * that, each edit parses the number, creates the input form if needed, stores the value and
 * refreshes the parent MatchEventsFragment. It also sends a local "LIVE_UPDATE" broadcast. When a
 * field loses focus while empty, it is filled with 0.
 */
package com.priverix.sportlinked.matchform;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.matchform.logic.MatchFormMatchEventsForm;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.util.BaseTextWatcher;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

public class MatchEventsTimePenaltyManualFragment extends BaseMatchEventsChildFragment
{

    @Override
    public void updateUI()
    {
    }

    /**
     * Only reacts when focus is lost. Writing "0" also fires the field's text watcher, which
     * stores 0, the same value an empty field already stores.
     */
    private static void fillEmptyScoreWithZero(View v, boolean hasFocus)
    {
        if (!hasFocus)
        {
            EditText editTextView = (EditText) v;
            if (editTextView.getText().length() == 0)
            {
                editTextView.setText(String.valueOf(0));
            }
        }
    }

    @Override
    public void initUI()
    {
        // With no events form, nothing is set up and the views keep their layout defaults.
        if(matchFormMatchEventsForm == null) return;

        // This screen reuses the manual score layout. The penalty-shootout and extra-time inputs
        // are hidden, leaving only the two main fields for minutes.
        findViewById(R.id.away_score_penalties_edit).setVisibility(View.GONE);
        findViewById(R.id.home_score_penalties_edit).setVisibility(View.GONE);
        findViewById(R.id.away_score_extra_time_edit).setVisibility(View.GONE);
        findViewById(R.id.home_score_extra_time_edit).setVisibility(View.GONE);

        ((TextView) findViewById(R.id.home)).setText(matchFormInfo.details.homeTeam.teamName);
        ((TextView) findViewById(R.id.away)).setText(matchFormInfo.details.awayTeam.teamName);

        // Each logo is filled from the team's club, with false passed to the view model.
        new ImageViewHolder(findViewById(R.id.home_logo)).fillWith(new ClubLogoViewModel(matchFormInfo.details.homeTeam.club, false));
        new ImageViewHolder(findViewById(R.id.away_logo)).fillWith(new ClubLogoViewModel(matchFormInfo.details.awayTeam.club, false));

        ((EditText) findViewById(R.id.home_score_edit)).setText(matchFormMatchEventsForm.inputForm != null && matchFormMatchEventsForm.inputForm.homeTotalTimePenalty != null ? String.valueOf(matchFormMatchEventsForm.inputForm.homeTotalTimePenalty) : null);
        ((EditText) findViewById(R.id.away_score_edit)).setText(matchFormMatchEventsForm.inputForm != null && matchFormMatchEventsForm.inputForm.awayTotalTimePenalty != null ? String.valueOf(matchFormMatchEventsForm.inputForm.awayTotalTimePenalty) : null);

        ((EditText) findViewById(R.id.home_score_edit)).addTextChangedListener(new BaseTextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Stays 0 when parsing fails, as for empty text, non-digits or a value beyond int
                // range. For example, "" stores 0 and "12" stores 12.
                int homePenaltyMinutes = 0;

                try
                {
                    homePenaltyMinutes = Integer.parseInt(s.toString());
                }
                catch (Exception e)
                {
                }

                // The input form is created on the first edit, so later edits and the summary
                // screen find it present.
                if (matchFormMatchEventsForm.inputForm == null)
                {
                    matchFormMatchEventsForm.inputForm = new MatchFormMatchEventsForm.InputForm();
                }
                matchFormMatchEventsForm.inputForm.homeTotalTimePenalty = homePenaltyMinutes;

                ((MatchEventsFragment) getParentFragment()).updateUI();

                // Tells local receivers listening for "LIVE_UPDATE" that the form changed.
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("LIVE_UPDATE"));
            }
        });

        // One listener serves both fields because fillEmptyScoreWithZero acts only on the view it
        // receives.
        View.OnFocusChangeListener onFocusChangeListener = (v, hasFocus) -> fillEmptyScoreWithZero(v, hasFocus);

        findViewById(R.id.home_score_edit).setOnFocusChangeListener(onFocusChangeListener);
        findViewById(R.id.away_score_edit).setOnFocusChangeListener(onFocusChangeListener);

        ((EditText) findViewById(R.id.away_score_edit)).addTextChangedListener(new BaseTextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Same parsing rule as the home field: any unparsable text stores 0.
                int awayPenaltyMinutes = 0;

                try
                {
                    awayPenaltyMinutes = Integer.parseInt(s.toString());
                }
                catch (Exception e)
                {
                }

                if (matchFormMatchEventsForm.inputForm == null)
                {
                    matchFormMatchEventsForm.inputForm = new MatchFormMatchEventsForm.InputForm();
                }
                matchFormMatchEventsForm.inputForm.awayTotalTimePenalty = awayPenaltyMinutes;

                ((MatchEventsFragment) getParentFragment()).updateUI();

                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("LIVE_UPDATE"));
            }
        });

        // Called once after the listeners are attached.
        updateUI();
    }

    @Override
    public int getRootLayout()
    {
        return R.layout.fragment_match_events_manual;
    }

    @Override
    public int getTitle()
    {
        return R.string.timepenalty_allcaps;
    }
}
