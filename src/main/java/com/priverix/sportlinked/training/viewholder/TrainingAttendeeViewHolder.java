package com.priverix.sportlinked.training.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.training.viewmodel.TrainingAttendeeViewModel;

/**
 * Person row for one attendee of a training, with a line that says whether the attendee is a
 * trainer or a plain attendee.
 */
public class TrainingAttendeeViewHolder extends PersonViewHolder<TrainingAttendeeViewModel> {

    public TrainingAttendeeViewHolder(ViewGroup parent) {
        super(parent, false);
    }

    @Override
    public void fillWith(TrainingAttendeeViewModel model) {
        // The parent fills the person fields first; the function text set here replaces its own.
        super.fillWith(model);
        ((TextView) itemView.findViewById(R.id.function)).setText(model.functionTextId);
    }
}
