/*
 * Multi-line memo row using the same store-then-watch pattern as EditQuestionViewHolder: fillWith
 * saves the question and listener, and the constructor's single watcher writes user edits back
 * through them. When editing is allowed, a touch listener also lets the field scroll its own text
 * inside the scrolling list.
 */
package com.priverix.sportlinked.questionnaire.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.questionnaire.logic.QuestionnaireQuestion;

public class MemoQuestionViewHolder extends QuestionViewHolder {

    private QuestionnaireQuestion question;
    private OnQuestionUpdateListener listener;

    public MemoQuestionViewHolder(ViewGroup parent) {
        super(parent, R.layout.question_memo);
        ((EditText)itemView.findViewById(R.id.value)).addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The focus check filters out the afterTextChanged call caused by fillWith's
                // setText. Without it, every bind would overwrite the value and notify the
                // listener as if the user had typed.
                if (((EditText)itemView.findViewById(R.id.value)).hasFocus() && question != null) {
                    question.value = editable.toString();
                    if (listener != null) {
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
        // Only editable memos get the touch listener; a disabled field has nothing to scroll into.
        if (canUpdate) {
            // keep the parent from intercepting touches so the memo field can scroll itself
            itemView.findViewById(R.id.value).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v.getId() == R.id.value) {
                        // On each touch the parent is asked not to intercept, so a vertical drag
                        // scrolls the memo instead of the list. On ACTION_UP the request is lifted
                        // so the list can scroll again.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        // Masking with ACTION_MASK strips the pointer index bits, so multi-touch
                        // events still compare correctly against ACTION_UP.
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_UP:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                    }
                    // Returning false leaves the event unconsumed, so the EditText still handles
                    // cursor placement, focus and its own scrolling.
                    return false;
                }
            });
        }
    }

}
