/*
 * Decimal-input question row that reuses all EditQuestionViewHolder binding and only supplies the
 * question_edit_float layout.
 */
package com.priverix.sportlinked.questionnaire.viewholder;

import android.view.ViewGroup;

import com.priverix.sportlinked.R;

public class EditFloatQuestionViewHolder extends EditQuestionViewHolder {

    public EditFloatQuestionViewHolder(ViewGroup parent) {
        super(parent, R.layout.question_edit_float);
    }

}
