/*
 * Binds one person row during a live match. After the base bind, it applies the precomputed
 * visibilities and texts from TeamPersonLiveViewModel to the inactive marker, shirt number, image,
 * goals, faults, disqualification, injury, cards and captain views.
 */
package com.priverix.sportlinked.team.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.team.viewmodel.TeamPersonLiveViewModel;

public class TeamPersonLiveViewHolder extends TeamPersonViewHolder<TeamPersonLiveViewModel> {
    public TeamPersonLiveViewHolder(ViewGroup parent) {
        super(R.layout.list_item_person_live, parent);
    }

    @Override
    public void fillWith(TeamPersonLiveViewModel model) {
        super.fillWith(model);
        // Every visibility here is taken as given from the model; none is computed in the holder.
        itemView.findViewById(R.id.inactive).setVisibility(model.inActiveVisibility);

        TextView textView = itemView.findViewById(R.id.shirt_number_edit);
        // shirt_number_edit is used without a null check, so the live layout must contain it.
        // Custom colours are written only when enabled.
        if (model.customShirtNumberColorEnabled) {
            textView.setBackgroundResource(model.shirtNumberBackgroundColor);
            textView.setTextColor(model.shirtNumberTextColor);
            textView.setHintTextColor(model.shirtNumberHintTextColor);
        }
        // The shirt number's visibility is set after its colours, and the back shirt number text
        // is filled separately below.
        itemView.findViewById(R.id.shirt_number_edit).setVisibility(model.shirtNumberVisibility);
        itemView.findViewById(R.id.image).setVisibility(model.imageVisibility);
        ((TextView) itemView.findViewById(R.id.goals)).setText(model.goals);
        itemView.findViewById(R.id.goals_container).setVisibility(model.goalsVisibility);
        ((TextView) itemView.findViewById(R.id.faults)).setText(model.faults);
        itemView.findViewById(R.id.faults_container).setVisibility(model.faultsVisibility);
        // The faults text and the fault flag get their own visibilities inside the faults
        // container.
        itemView.findViewById(R.id.faults).setVisibility(model.faultsTextVisibility);
        itemView.findViewById(R.id.faults_flag).setVisibility(model.faultsFlagVisibility);
        ((TextView) itemView.findViewById(R.id.disqualification)).setText(model.disqualification);
        itemView.findViewById(R.id.disqualification_container).setVisibility(model.disqualificationVisibility);
        itemView.findViewById(R.id.injury_container).setVisibility(model.injuryVisibility);
        itemView.findViewById(R.id.yellow_container).setVisibility(model.yellowCardVisibility);
        itemView.findViewById(R.id.red_container).setVisibility(model.redCardVisibility);
        ((TextView) itemView.findViewById(R.id.back_shirt_number)).setText(model.shirtNumberText);
        itemView.findViewById(R.id.is_captain).setVisibility(model.captainVisibility);
    }
}
