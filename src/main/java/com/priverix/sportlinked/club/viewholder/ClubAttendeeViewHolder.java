/*
 * Shows a club event attendee in a person row: the inherited person binding fills the shared
 * fields, and this class adds a role label to the function view.
 */
package com.priverix.sportlinked.club.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.viewmodel.ClubAttendeeViewModel;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;

public class ClubAttendeeViewHolder extends PersonViewHolder<ClubAttendeeViewModel> {

    public ClubAttendeeViewHolder(ViewGroup parent) {
        super(parent,false);
    }

    @Override
    public void fillWith(ClubAttendeeViewModel model) {
        // The person fields are bound first, and then the function text is set to the role label's
        // string resource id.
        super.fillWith(model);
        ((TextView) itemView.findViewById(R.id.function)).setText(model.functionTextId);
    }
}
