/*
 * Renders a single-choice question as option rows built from the question's selection list, and
 * keeps the choice in the model. fillWith rebuilds every row from each selection's selected flag,
 * key and extra text. selectOption only rewrites the flags and notifies the listener, so the rows
 * change on screen only when fillWith runs again.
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

public class SingleSelectQuestionViewHolder extends QuestionViewHolder {

    public SingleSelectQuestionViewHolder(ViewGroup parent) {
        super(parent, R.layout.question_select);
    }

    @Override
    public void fillWith(QuestionnaireQuestion item, OnQuestionUpdateListener updateListener, Boolean editable) {
        TextView header = itemView.findViewById(R.id.header);
        header.setText(item.label);

        ViewGroup options = itemView.findViewById(R.id.options);
        // The holder is rebound for other questions, so old rows are cleared first; otherwise rows
        // from earlier bindings would pile up.
        options.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());

        for(QuestionnaireQuestion.QuestionSelection questionSelection: item.questionSelectionList) {
            View optionView = inflater.inflate(R.layout.question_select_option, options, false);

            TextView optionText = optionView.findViewById(R.id.option_text);
            optionText.setText(questionSelection.label);

            TextView optionEditText = optionView.findViewById(R.id.option_edit_text);
            optionEditText.setText(questionSelection.extra);
            optionEditText.setHint(questionSelection.label);
            // Typed text is written straight back into the selection's extra field, so it survives
            // the row being rebuilt.
            optionEditText.addTextChangedListener(new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    questionSelection.extra = s.toString();
                }
            });

            // The free-text field replaces the label only for a selected option whose key is
            // EDIT_TEXT; the next line shows the label in every other case.
            optionView.findViewById(R.id.option_edit_text).setVisibility(questionSelection.key.equals("EDIT_TEXT") && questionSelection.selected ? View.VISIBLE : View.GONE);
            optionView.findViewById(R.id.option_text).setVisibility(questionSelection.key.equals("EDIT_TEXT") && questionSelection.selected ? View.GONE : View.VISIBLE);

            optionView.findViewById(R.id.active).setVisibility(questionSelection.selected ? View.VISIBLE : View.GONE);
            optionView.findViewById(R.id.inactive).setVisibility(questionSelection.selected ? View.GONE : View.VISIBLE);

            // editable must be non-null, since unboxing a null Boolean throws; when it is false
            // the rows show their state but get no click listener.
            if (editable) {
                optionView.setOnClickListener(view -> selectOption(item, questionSelection, updateListener, view));
            }

            options.addView(optionView);
        }
    }

    /**
     * Clears every flag and then sets the tapped one, so only it stays selected. With B set,
     * tapping C leaves only C set and reports true to the listener.
     */
    public static void selectOption(QuestionnaireQuestion question, QuestionnaireQuestion.QuestionSelection selected, OnQuestionUpdateListener updateListener, View view) {
        for(QuestionnaireQuestion.QuestionSelection questionSelection: question.questionSelectionList) {
            questionSelection.selected = false;
        }

        selected.selected = true;
        updateListener.onQuestionUpdated(question, selected.selected);
    }
}
