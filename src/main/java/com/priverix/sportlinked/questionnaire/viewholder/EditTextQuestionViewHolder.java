/*
 * Free-text question row that reuses all EditQuestionViewHolder binding and only supplies the
 * question_edit_text layout.
 */
package com.priverix.sportlinked.questionnaire.viewholder;

import android.view.ViewGroup;

import com.priverix.sportlinked.R;

public class EditTextQuestionViewHolder extends EditQuestionViewHolder {

    public EditTextQuestionViewHolder(ViewGroup parent) {
        super(parent, R.layout.question_edit_text);
    }

}
