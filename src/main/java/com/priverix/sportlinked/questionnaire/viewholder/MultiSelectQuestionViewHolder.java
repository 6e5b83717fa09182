/*
 * Renders a question's selection list as a column of freshly inflated option rows, each showing
 * either an active or an inactive marker. Tapping a row toggles that selection and notifies the
 * listener. A selected option whose key is "EDIT_TEXT" shows an edit field in place of its label,
 * and text typed there is stored in the selection's extra.
 */
package com.priverix.sportlinked.questionnaire.viewholder;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.questionnaire.logic.QuestionnaireQuestion;
import com.priverix.sportlinked.util.BaseTextWatcher;

public class MultiSelectQuestionViewHolder extends QuestionViewHolder {

    public MultiSelectQuestionViewHolder(ViewGroup parent) {
        super(parent, R.layout.question_select);
    }

    @Override
    public void fillWith(QuestionnaireQuestion question, OnQuestionUpdateListener listener, Boolean canUpdate) {
        ((TextView)itemView.findViewById(R.id.header)).setText(question.label);
        ViewGroup options = (ViewGroup)itemView.findViewById(R.id.options);
        // Every bind rebuilds the rows from scratch. Clearing first keeps a recycled holder from
        // showing the previous question's options.
        options.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        for (QuestionnaireQuestion.QuestionSelection selection : question.questionSelectionList) {
            // Inflating with the parent but attachToRoot false gives the row the container's
            // layout params. The row is then added explicitly at the end of the loop.
            View option = inflater.inflate(R.layout.question_select_option, options, false);
            ((TextView)option.findViewById(R.id.option_text)).setText(selection.label);
            ((TextView)option.findViewById(R.id.option_edit_text)).setText(selection.extra);
            ((TextView)option.findViewById(R.id.option_edit_text)).setHint(selection.label);
            ((TextView)option.findViewById(R.id.option_edit_text)).addTextChangedListener(new BaseTextWatcher() {

                @Override
                public void afterTextChanged(Editable editable) {
                    // The watcher is attached after setText, so the initial fill does not fire it.
                    // From then on each keystroke overwrites extra without calling the question
                    // listener.
                    selection.extra = editable.toString();
                }

            });
            // For example, key "EDIT_TEXT" with selected true shows the edit field and hides the
            // label. Any other combination hides the edit field and shows the label.
            option.findViewById(R.id.option_edit_text).setVisibility(
                    selection.key.equals("EDIT_TEXT") && selection.selected ? View.VISIBLE : View.GONE
            );
            option.findViewById(R.id.option_text).setVisibility(
                    selection.key.equals("EDIT_TEXT") && selection.selected ? View.GONE : View.VISIBLE
            );
            // The two markers are set as opposites, so exactly one is visible for each option.
            option.findViewById(R.id.active).setVisibility(selection.selected ? View.VISIBLE : View.GONE);
            option.findViewById(R.id.inactive).setVisibility(selection.selected ? View.GONE : View.VISIBLE);
            // Rows are newly inflated on each bind, so a read-only bind simply never gets a click
            // listener.
            if (canUpdate) {
                option.setOnClickListener(v -> {
                    // Only the tapped selection flips, so several options can be selected at once.
                    // The listener is called without a null check, so callers that pass canUpdate
                    // true must supply one.
                    selection.selected = !selection.selected;
                    listener.onQuestionUpdated(question, true);
                });
            }
            options.addView(option);
        }
    }

}
