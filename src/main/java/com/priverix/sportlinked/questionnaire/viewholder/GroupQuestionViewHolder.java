/*
 * Shows a group heading row. It places the question's value, not its label, in the value view and
 * ignores both the listener and canUpdate.
 */
package com.priverix.sportlinked.questionnaire.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.questionnaire.logic.QuestionnaireQuestion;

public class GroupQuestionViewHolder extends QuestionViewHolder {

    public GroupQuestionViewHolder(ViewGroup parent) {
        super(parent, R.layout.question_group);
    }

    @Override
    public void fillWith(QuestionnaireQuestion question, OnQuestionUpdateListener listener, Boolean canUpdate) {
        ((TextView)itemView.findViewById(R.id.value)).setText(question.value);
    }

}
