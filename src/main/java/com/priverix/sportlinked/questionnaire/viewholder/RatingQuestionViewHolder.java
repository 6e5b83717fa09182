/*
 * Shows a question as a row of numbered rating buttons and stores the tapped number as the
 * question value. Subclasses change the scale by overriding the four array getters. fillWith walks
 * positions 0 to n-1, where n is the click-id count, so position i means rating i+1, and the
 * drawable, rating-view and label arrays are read at that same i. selectRating writes the value,
 * marks the matching selection and notifies the listener.
 */
package com.priverix.sportlinked.questionnaire.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.questionnaire.logic.QuestionnaireQuestion;

public class RatingQuestionViewHolder extends QuestionViewHolder {

    public RatingQuestionViewHolder(ViewGroup parent) {
        this(parent, R.layout.question_rating);
    }

    public RatingQuestionViewHolder(ViewGroup parent, int layout) {
        super(parent, layout);
    }

    /**
     * Background for position i when it is the chosen rating; every unchosen button gets
     * circle_inactive.
     */
    public int[] getRatingDrawables() {
        return new int[] {
                R.drawable.circle_red,
        R.drawable.circle_orange,
        R.drawable.circle_yellow,
        R.drawable.circle_valid,
        R.drawable.circle_green_dark
        };
    }

    public int[] getClickIds() {
        return new int[] {
                R.id.click_1,
        R.id.click_2,
        R.id.click_3,
        R.id.click_4,
        R.id.click_5
        };
    }

    public int[] getRatingIds() {
        return new int[] {
                R.id.rating_1,
        R.id.rating_2,
        R.id.rating_3,
        R.id.rating_4,
        R.id.rating_5
        };
    }

    /**
     * Fallback caption text, used only when the question has no selection whose key equals the
     * chosen rating.
     */
    public int[] getRatingLabels() {
        return new int[] {
                R.string.rating_1,
        R.string.rating_2,
        R.string.rating_3,
        R.string.rating_4,
        R.string.rating_5
        };
    }

    @Override
    public void fillWith(QuestionnaireQuestion question, OnQuestionUpdateListener listener, Boolean canUpdate) {
        ((TextView)itemView.findViewById(R.id.label)).setText(question.label);
        // INVISIBLE rather than GONE keeps the caption's space in the layout when there is no
        // answer.
        itemView.findViewById(R.id.value).setVisibility(TextUtils.isEmpty(question.value) ? View.INVISIBLE : View.VISIBLE);
        int answer = -1;
        try {
            // A null or non-numeric value throws, and the exception is swallowed, leaving -1.
            // Since -1 matches no button, every button shows inactive. For example, the value "3"
            // makes the third button active.
            answer = Integer.parseInt(question.value);
        } catch (Exception e) {}
        for (int i = 0; i < getClickIds().length; i++) {
            final int rating = i + 1;
            boolean active = answer == rating;
            // Both states are set on every pass, so a recycled holder cannot keep the previous
            // question's highlight.
            itemView.findViewById(getRatingIds()[i]).setBackgroundResource(active ? getRatingDrawables()[i] : R.drawable.circle_inactive);
            ((TextView)itemView.findViewById(getRatingIds()[i])).setTextColor(itemView.getContext().getResources().getColor(active ? R.color.white : R.color.text_primary));
            if (active) {
                QuestionnaireQuestion.QuestionSelection matchingSelection = null;
                // The loop has no break, so if several selections share the key, the last one
                // wins.
                for (QuestionnaireQuestion.QuestionSelection candidate : question.questionSelectionList) {
                    if (candidate.key.equals(String.valueOf(rating))) {
                        matchingSelection = candidate;
                    }
                }
                // For example, value "4" with a selection keyed "4" labelled "Good" shows "Good".
                // With no such selection, the caption comes from getRatingLabels()[3].
                String value = matchingSelection != null ? matchingSelection.label : itemView.getContext().getString(getRatingLabels()[i]);
                ((TextView) itemView.findViewById(R.id.value)).setText(value);
            }
            if (canUpdate) {
                // rating is a per-iteration final copy, so each button reports its own number
                // rather than the loop's final index.
                itemView.findViewById(getClickIds()[i]).setOnClickListener(v -> selectRating(question, rating, listener, v));
            }
        }
    }

    private static void selectRating(QuestionnaireQuestion question, int value, OnQuestionUpdateListener listener, View view) {
        // The value is stored as a decimal string, which is the form fillWith parses back on the
        // next bind.
        question.value = String.valueOf(value);
        for (QuestionnaireQuestion.QuestionSelection candidate : question.questionSelectionList) {
            // Each selection is marked only if its key equals the rating string, so earlier picks
            // are cleared. The listener is not null-checked.
            candidate.selected = candidate.key.equals(String.valueOf(value));
        }
        listener.onQuestionUpdated(question, true);
    }

}
