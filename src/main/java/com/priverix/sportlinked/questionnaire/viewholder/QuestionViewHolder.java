/*
 * Base RecyclerView holder for question rows. It inflates the given layout without attaching it to
 * the parent and requires each subclass to bind a question through fillWith.
 */
package com.priverix.sportlinked.questionnaire.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.questionnaire.logic.QuestionnaireQuestion;

public abstract class QuestionViewHolder extends RecyclerView.ViewHolder {

    public interface OnQuestionUpdateListener {

        /**
         * Text-edit rows pass false for checked, while rating and multi-select rows pass true.
         */
        void onQuestionUpdated(QuestionnaireQuestion question, Boolean checked);

    }

    public QuestionViewHolder(ViewGroup parent, int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    /**
     * canUpdate decides whether the row accepts input. Subclasses either disable their field or
     * skip setting click listeners.
     */
    public abstract void fillWith(QuestionnaireQuestion question, OnQuestionUpdateListener listener, Boolean canUpdate);

}
