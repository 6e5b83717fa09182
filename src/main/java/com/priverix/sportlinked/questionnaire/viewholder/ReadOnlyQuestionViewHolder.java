/*
 * Displays a question's label and value as plain text and ignores the listener and canUpdate, so
 * this row accepts no edits.
 */
package com.priverix.sportlinked.questionnaire.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.questionnaire.logic.QuestionnaireQuestion;

public class ReadOnlyQuestionViewHolder extends QuestionViewHolder {

    public ReadOnlyQuestionViewHolder(ViewGroup parent) {
        super(parent, R.layout.question_read_only);
    }

    @Override
    public void fillWith(QuestionnaireQuestion question, OnQuestionUpdateListener listener, Boolean canUpdate) {
        ((TextView)itemView.findViewById(R.id.label)).setText(question.label);
        ((TextView)itemView.findViewById(R.id.value)).setText(question.value);
    }

}
