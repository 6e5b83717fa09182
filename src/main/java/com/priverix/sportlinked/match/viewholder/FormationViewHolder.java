/*
 * Inflates a formation list row without attaching it to the parent, then writes the formation name
 * from the view model into the row's name text view on each bind.
 */
package com.priverix.sportlinked.match.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.viewmodel.FormationViewModel;

public class FormationViewHolder extends RecyclerView.ViewHolder {

    public FormationViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_formation, parent, false));
    }

    public void fillWith(FormationViewModel formationViewModel) {
        ((TextView) itemView.findViewById(R.id.name)).setText(formationViewModel.getFormationName());
    }

}
