/*
 * Binds a question to a label and an editable value field, then writes typed text back into the
 * question and notifies a listener. fillWith stores the current question and listener in fields.
 * The single text watcher, registered once in the constructor, reads those fields on every change,
 * so rebinding a recycled holder redirects later edits to the newly bound question.
 */
package com.priverix.sportlinked.questionnaire.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.questionnaire.logic.QuestionnaireQuestion;

public class EditQuestionViewHolder extends QuestionViewHolder {

    private QuestionnaireQuestion question;
    private OnQuestionUpdateListener listener;

    public EditQuestionViewHolder(ViewGroup parent, int layout) {
        super(parent, layout);
        ((EditText)itemView.findViewById(R.id.value)).addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // fillWith's setText also fires afterTextChanged. Clearing focus before filling,
                // and requiring focus here, keeps programmatic fills from being written back and
                // reported as user edits. Null question means the holder was never bound.
                if (((EditText)itemView.findViewById(R.id.value)).hasFocus() && question != null) {
                    question.value = editable.toString();
                    if (listener != null) {
                        // Text rows report with false, whereas the rating and multi-select rows
                        // pass true.
                        listener.onQuestionUpdated(question, false);
                    }
                }
            }
        });

    }

    @Override
    public void fillWith(QuestionnaireQuestion question, OnQuestionUpdateListener listener, Boolean canUpdate) {
        this.question = question;
        this.listener = listener;
        ((TextView)itemView.findViewById(R.id.label)).setText(question.label);
        ((TextView)itemView.findViewById(R.id.value)).clearFocus();
        ((TextView)itemView.findViewById(R.id.value)).setText(question.value);
        ((TextView)itemView.findViewById(R.id.value)).setEnabled(canUpdate);
    }

}
