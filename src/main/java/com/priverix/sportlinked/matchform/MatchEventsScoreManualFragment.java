/*
 * Runs a manual score-entry screen with the two team names and logos and six numeric fields: home
 * and away regular, extra-time and penalty scores. initUI gives each field a text watcher. The
 * watcher parses the text into the shared input form, marks the parent MatchEventsFragment as
 * changed, asks it to refresh, restores the caret and sends a local "LIVE_UPDATE" broadcast.
 * updateUI shows or hides the extra-time and penalty fields from the match details and writes each
 * non-null stored score back into its field. That write-back fires the same watchers, and their
 * equality check keeps the refresh from repeating endlessly.
 */
package com.priverix.sportlinked.matchform;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.matchform.datamodel.MatchFormMatchEventsFormEntity;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.util.BaseTextWatcher;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

import java.util.Objects;

/**
 * The base class supplies matchFormInfo, matchFormMatchEventsForm and findViewById, and it calls
 * initUI, updateUI, getRootLayout and getTitle.
 */
public class MatchEventsScoreManualFragment extends BaseMatchEventsChildFragment {


    /**
     * Runs when focus changes and acts only when focus leaves a field. If that field is empty it
     * writes "0", which fires the field's text watcher and stores 0 in the form. The view is cast
     * straight to EditText, so this listener may only be set on EditTexts.
     */
    public static void defaultEmptyScoreToZero(View v, boolean hasFocus) {
        if (!hasFocus) {
            EditText scoreET = ((EditText) v);
            if (scoreET.getText().length() == 0) {
                scoreET.setText(String.valueOf(0));
            }
        }

    }

    @Override
    public void initUI() {
        ((TextView) findViewById(R.id.home)).setText(matchFormInfo.details.homeTeam.teamName);
        ((TextView) findViewById(R.id.away)).setText(matchFormInfo.details.awayTeam.teamName);
        new ImageViewHolder(findViewById(R.id.home_logo)).
                fillWith(new ClubLogoViewModel(matchFormInfo.details.homeTeam.club,false));
        new ImageViewHolder(findViewById(R.id.away_logo)).
                fillWith(new ClubLogoViewModel(matchFormInfo.details.awayTeam.club,false));
        // When goal takers are mandatory, the regular and extra-time fields are disabled and
        // cannot be typed in. The penalty fields are not touched here, so they stay editable.
        findViewById(R.id.home_score_edit).setEnabled(!matchFormInfo.details.classAttributes.mandatoryGoalTakers);
        findViewById(R.id.home_score_extra_time_edit).setEnabled(!matchFormInfo.details.classAttributes.mandatoryGoalTakers);
        findViewById(R.id.away_score_edit).setEnabled(!matchFormInfo.details.classAttributes.mandatoryGoalTakers);
        findViewById(R.id.away_score_extra_time_edit).setEnabled(!matchFormInfo.details.classAttributes.mandatoryGoalTakers);


        ((EditText) findViewById(R.id.home_score_edit)).addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // -1 marks text that Integer.parseInt rejects, such as an empty field, a lone "-"
                // or a number too large for an int. It is stored as null rather than as a score.
                int score = -1;

                try {
                    score = Integer.parseInt(s.toString());
                } catch (Exception e) {
                }

                if (matchFormMatchEventsForm != null && matchFormMatchEventsForm.inputForm != null) {
                    // Objects.equals compares the stored boxed value with the autoboxed parse
                    // result. When updateUI writes back the stored value, for example stored 3 and
                    // text set to "3", they are equal and nothing else runs, which breaks the
                    // setText, watcher, updateUI cycle. With a null stored value and empty text,
                    // -1 differs from null, so null is stored again and the refresh runs once.
                    // updateUI then skips null fields, so no loop follows.
                    if (!Objects.equals(matchFormMatchEventsForm.inputForm.homeScore, score)) {
                        matchFormMatchEventsForm.inputForm.homeScore = score == -1 ? null : score;

                        // The caret is read before the parent refresh, because that refresh may
                        // set the text again and move the caret. The old position is clamped to
                        // the new text length: a caret at 2 with new text "5" goes to 1.
                        // getParentFragment must be a MatchEventsFragment, or the cast throws.
                        int cursorPosition = ((EditText) findViewById(R.id.home_score_edit)).getSelectionEnd();
                        ((MatchEventsFragment) getParentFragment()).hasChanged = true;
                        ((MatchEventsFragment) getParentFragment()).updateUI();
                        ((EditText) findViewById(R.id.home_score_edit))
                                .setSelection(Math.min(((EditText) findViewById(R.id.home_score_edit)).getText().length(), cursorPosition));
                        // Goes through LocalBroadcastManager, so only receivers registered with it
                        // in this process see the "LIVE_UPDATE" action.
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("LIVE_UPDATE"));

                    }
                }
            }
        });
        ((EditText) findViewById(R.id.home_score_extra_time_edit)).addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same parse, compare, store and refresh flow as the home regular score, but it
                // writes homeScoreExtraTime and restores the caret in the home extra-time field.
                int score = -1;

                try {
                    score = Integer.parseInt(s.toString());
                } catch (Exception e) {
                }
                if (matchFormMatchEventsForm != null && matchFormMatchEventsForm.inputForm != null) {
                    if (!Objects.equals(matchFormMatchEventsForm.inputForm.homeScoreExtraTime, score)) {
                        matchFormMatchEventsForm.inputForm.homeScoreExtraTime = score == -1 ? null : score;
                        int cursorPosition = ((EditText) findViewById(R.id.home_score_extra_time_edit)).getSelectionEnd();

                        ((MatchEventsFragment) getParentFragment()).hasChanged = true;
                        ((MatchEventsFragment) getParentFragment()).updateUI();
                        ((EditText) findViewById(R.id.home_score_extra_time_edit))
                                .setSelection(Math.min(((EditText) findViewById(R.id.home_score_extra_time_edit)).getText().length(), cursorPosition));
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("LIVE_UPDATE"));

                    }
                }
            }
        });

        ((EditText) findViewById(R.id.home_score_penalties_edit)).addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same flow again for homePenaltyShots. This field is not disabled by
                // mandatoryGoalTakers, and it has no zero default when it loses focus.
                int score = -1;

                try {
                    score = Integer.parseInt(s.toString());
                } catch (Exception e) {
                }

                if (matchFormMatchEventsForm != null && matchFormMatchEventsForm.inputForm != null) {
                    if (!Objects.equals(matchFormMatchEventsForm.inputForm.homePenaltyShots, score)) {
                        matchFormMatchEventsForm.inputForm.homePenaltyShots = score == -1 ? null : score;

                        int cursorPosition = ((EditText) findViewById(R.id.home_score_penalties_edit)).getSelectionEnd();
                        ((MatchEventsFragment) getParentFragment()).hasChanged = true;
                        ((MatchEventsFragment) getParentFragment()).updateUI();
                        ((EditText) findViewById(R.id.home_score_penalties_edit))
                                .setSelection(Math.min(((EditText) findViewById(R.id.home_score_penalties_edit)).getText().length(), cursorPosition));
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("LIVE_UPDATE"));

                    }
                }
            }
        });
        // Only the two regular score fields get the empty-to-zero default. Extra-time and penalty
        // fields left empty keep a null value in the form.
        View.OnFocusChangeListener onFocusChangeListener = (v, hasFocus) -> defaultEmptyScoreToZero(v, hasFocus);
        findViewById(R.id.home_score_edit).setOnFocusChangeListener(onFocusChangeListener);
        findViewById(R.id.away_score_edit).setOnFocusChangeListener(onFocusChangeListener);
        ((EditText) findViewById(R.id.away_score_edit)).addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same flow as the home regular score, writing awayScore from the away regular
                // field.
                int score = -1;

                try {
                    score = Integer.parseInt(s.toString());
                } catch (Exception e) {
                }

                if (matchFormMatchEventsForm != null && matchFormMatchEventsForm.inputForm != null) {
                    if (!Objects.equals(matchFormMatchEventsForm.inputForm.awayScore, score)) {
                        matchFormMatchEventsForm.inputForm.awayScore = score == -1 ? null : score;

                        int cursorPosition = ((EditText) findViewById(R.id.away_score_edit)).getSelectionEnd();
                        ((MatchEventsFragment) getParentFragment()).hasChanged = true;
                        ((MatchEventsFragment) getParentFragment()).updateUI();
                        ((EditText) findViewById(R.id.away_score_edit))
                                .setSelection(Math.min(((EditText) findViewById(R.id.away_score_edit)).getText().length(), cursorPosition));
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("LIVE_UPDATE"));

                    }
                }
            }
        });
        ((EditText) findViewById(R.id.away_score_extra_time_edit)).addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same flow, writing awayScoreExtraTime from the away extra-time field.
                int score = -1;
                try {
                    score = Integer.parseInt(s.toString());
                } catch (Exception e) {
                }

                if (matchFormMatchEventsForm != null && matchFormMatchEventsForm.inputForm != null) {
                    if (!Objects.equals(matchFormMatchEventsForm.inputForm.awayScoreExtraTime, score)) {
                        matchFormMatchEventsForm.inputForm.awayScoreExtraTime = score == -1 ? null : score;

                        int cursorPosition = ((EditText) findViewById(R.id.away_score_extra_time_edit)).getSelectionEnd();
                        ((MatchEventsFragment) getParentFragment()).hasChanged = true;
                        ((MatchEventsFragment) getParentFragment()).updateUI();
                        ((EditText) findViewById(R.id.away_score_extra_time_edit))
                                .setSelection(Math.min(((EditText) findViewById(R.id.away_score_extra_time_edit)).getText().length(), cursorPosition));
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("LIVE_UPDATE"));

                    }
                }
            }
        });
        ((EditText) findViewById(R.id.away_score_penalties_edit)).addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same flow, writing awayPenaltyShots from the away penalty field.
                int score = -1;
                try {
                    score = Integer.parseInt(s.toString());
                } catch (Exception e) {
                }

                if (matchFormMatchEventsForm != null && matchFormMatchEventsForm.inputForm != null) {
                    if (!Objects.equals(matchFormMatchEventsForm.inputForm.awayPenaltyShots, score)) {
                        matchFormMatchEventsForm.inputForm.awayPenaltyShots = score == -1 ? null : score;
                        int cursorPosition = ((EditText) findViewById(R.id.away_score_penalties_edit)).getSelectionEnd();
                        ((MatchEventsFragment) getParentFragment()).hasChanged = true;
                        ((MatchEventsFragment) getParentFragment()).updateUI();
                        ((EditText) findViewById(R.id.away_score_penalties_edit))
                                .setSelection(Math.min(((EditText) findViewById(R.id.away_score_penalties_edit)).getText().length(), cursorPosition));
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("LIVE_UPDATE"));
                    }
                }
            }
        });
    }

    @Override
    public void updateUI() {

        // The penalty fields appear only when the match class allows penalty takers. GONE also
        // removes them from the layout, not just from view.
        findViewById(R.id.away_score_penalties_edit).setVisibility(matchFormInfo.details.classAttributes.allowsPenaltyTakers ? View.VISIBLE : View.GONE);
        findViewById(R.id.home_score_penalties_edit).setVisibility(matchFormInfo.details.classAttributes.allowsPenaltyTakers ? View.VISIBLE : View.GONE);
        // The extra-time fields follow matchFormInfo.hasExtraTime() in the same way.
        findViewById(R.id.away_score_extra_time_edit).setVisibility(matchFormInfo.hasExtraTime() ? View.VISIBLE : View.GONE);
        findViewById(R.id.home_score_extra_time_edit).setVisibility(matchFormInfo.hasExtraTime() ? View.VISIBLE : View.GONE);
        ((EditText)findViewById(R.id.away_score_penalties_edit)).setHint(R.string.penalty_hint);
        ((EditText)findViewById(R.id.home_score_penalties_edit)).setHint(R.string.penalty_hint);
        // Unlike the watchers, this reads matchFormMatchEventsForm.inputForm without a null check,
        // so the form must be loaded before updateUI runs. A null score leaves the field's current
        // text alone, so a cleared field stays empty. A non-null score is always written, which
        // fires the watcher but changes nothing, because the values are equal.
        if (matchFormMatchEventsForm.inputForm.homeScore != null) {
            ((EditText) findViewById(R.id.home_score_edit)).setText(String.valueOf(matchFormMatchEventsForm.inputForm.homeScore));
        }
        if (matchFormMatchEventsForm.inputForm.awayScore != null) {
            ((EditText) findViewById(R.id.away_score_edit)).setText(String.valueOf(matchFormMatchEventsForm.inputForm.awayScore));
        }
        if (matchFormMatchEventsForm.inputForm.homeScoreExtraTime != null) {
            ((EditText) findViewById(R.id.home_score_extra_time_edit)).setText(String.valueOf(matchFormMatchEventsForm.inputForm.homeScoreExtraTime));
        }
        if (matchFormMatchEventsForm.inputForm.awayScoreExtraTime != null) {
            ((EditText) findViewById(R.id.away_score_extra_time_edit)).setText(String.valueOf(matchFormMatchEventsForm.inputForm.awayScoreExtraTime));
        }
        if (matchFormMatchEventsForm.inputForm.homePenaltyShots != null) {
            ((EditText) findViewById(R.id.home_score_penalties_edit)).setText(String.valueOf(matchFormMatchEventsForm.inputForm.homePenaltyShots));
        }
        if (matchFormMatchEventsForm.inputForm.awayPenaltyShots != null) {
            ((EditText) findViewById(R.id.away_score_penalties_edit)).setText(String.valueOf(matchFormMatchEventsForm.inputForm.awayPenaltyShots));
        }
    }

    @Override
    public int getRootLayout() {
        // The layout must hold every view id looked up in initUI and updateUI.
        return R.layout.fragment_match_events_manual;
    }


    @Override
    public int getTitle() {
        // Title shown for this tab, as a string resource id.
        return R.string.endscore_allcaps;
    }
}
