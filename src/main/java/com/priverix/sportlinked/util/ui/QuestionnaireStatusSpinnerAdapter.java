/*
 * Supplies a spinner with the three questionnaire status filters, shown as localized labels.
 * notifyContentChanged builds a single section holding every Status in declaration order and hands
 * it to the base adapter. onCreateContentViewHolder and onBindContentViewHolder then supply and
 * label the row views.
 */
package com.priverix.sportlinked.util.ui;

import android.view.ViewGroup;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.viewholder.SpinnerItemViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuestionnaireStatusSpinnerAdapter extends AdvancedSpinnerAdapter<SpinnerItemViewHolder, QuestionnaireStatusSpinnerAdapter.Status> {

    public QuestionnaireStatusSpinnerAdapter() {
        super(false);
    }

    public void notifyContentChanged() {
        List<AdapterSection<Status>> newSections = new ArrayList<>();
        newSections.add(new AdapterSection<>(Arrays.asList(Status.values())));
        setSections(newSections);
    }

    @Override
    public SpinnerItemViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new SpinnerItemViewHolder(parent);
    }

    @Override
    public void onBindContentViewHolder(SpinnerItemViewHolder holder, Status item) {
        String text;
        // Labels come from string resources, not from value. The default branch is unreachable
        // with the current constants and would show an empty row.
        switch (item) {
            case ALL:
                text = holder.itemView.getContext().getString(R.string.all);
                break;
            case TODO:
                text = holder.itemView.getContext().getString(R.string.todo);
                break;
            case DONE:
                text = holder.itemView.getContext().getString(R.string.done);
                break;
            default:
                text = "";
        }
        holder.fillWith(text);
    }

    public enum Status {
        /**
         * ALL carries a null value, so any code reading value must handle null for it.
         */
        ALL(null),
        TODO("NEW"),
        DONE("FINAL");

        public final String value;

        Status(String value) {
            this.value = value;
        }
    }

}
