/*
 * Binds a VolunteerViewModel onto a person row: after the base fillWith runs, it copies the
 * model's precomputed visibility constants and resource ids onto the function label, the action
 * view and the withdraw button.
 */
package com.priverix.sportlinked.user.volunteer.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.user.volunteer.viewmodel.VolunteerViewModel;

public class VolunteerViewHolder extends PersonViewHolder<VolunteerViewModel> {
    public VolunteerViewHolder(ViewGroup parent) {
        super(parent, false, R.layout.actions_withdraw);
    }

    @Override
    public void fillWith(VolunteerViewModel viewModel) {
        super.fillWith(viewModel);

        itemView.findViewById(R.id.function).setVisibility(viewModel.functionVisibility);
        ((TextView)itemView.findViewById(R.id.function)).setText(viewModel.functionTextId);
        itemView.findViewById(R.id.actionview).setVisibility(viewModel.actionViewVisibility);
        itemView.findViewById(R.id.withdraw).setVisibility(viewModel.withdrawVisibility);
        itemView.findViewById(R.id.withdraw).setBackgroundResource(viewModel.withdrawBackgroundResource);
        ((ImageView)itemView.findViewById(R.id.withdraw)).setImageResource(viewModel.withdrawImageResource);
    }
}
