/*
 * Binds a team row in pool assignment, showing the club logo, team name, schema slot and preferred
 * time taken from the model.
 */
package com.priverix.sportlinked.team.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.team.viewmodel.TeamInPoolAssignmentViewModel;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

public class TeamForPoolAssignmentViewHolder extends ViewHolder<TeamInPoolAssignmentViewModel> {
    /**
     * Created once per holder in the constructor and reused on every bind.
     */
    public final ImageViewHolder clubLogoViewHolder;

    public TeamForPoolAssignmentViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_team_poolassignment, parent, false));
        clubLogoViewHolder = new ImageViewHolder(itemView.findViewById(R.id.club_logo));
    }

    @Override
    public void fillWith(TeamInPoolAssignmentViewModel model) {
        // The slot and time come from model methods; the team name is a field.
        clubLogoViewHolder.fillWith(model.clubLogoViewModel);
        ((TextView) itemView.findViewById(R.id.team_name)).setText(model.teamName);
        ((TextView) itemView.findViewById(R.id.schema_slot)).setText(model.getSchemaSlot());
        ((TextView) itemView.findViewById(R.id.preferred_time)).setText(model.getPreferredTime());
    }
}
