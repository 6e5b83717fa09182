/*
 * Binds a DriverViewModel into a person list row: the base person binding runs first, then the
 * row's function field is shown and filled with the function text of the model's team person.
 */
package com.priverix.sportlinked.autoplanner.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.autoplanner.viewmodel.DriverViewModel;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.team.logic.TeamPersonExtension;

public class DriverViewHolder extends PersonViewHolder<DriverViewModel> {
    public final Context context;

    public DriverViewHolder(Context context, ViewGroup parent) {
        super(parent, false, -1);
        this.context = context;
    }

    @Override
    public void fillWith(DriverViewModel personViewModel) {
        // The base binding runs first, so the visibility and text set below are what the function
        // field shows after each bind.
        super.fillWith(personViewModel);
        itemView.findViewById(R.id.function).setVisibility(View.VISIBLE);
        ((TextView) itemView.findViewById(R.id.function)).setText(TeamPersonExtension.getFunctionText(personViewModel.teamPerson));
    }
}
