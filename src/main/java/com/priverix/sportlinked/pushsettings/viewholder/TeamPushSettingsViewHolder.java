/*
 * Builds a list row that pairs a team card with its push-setting status in the shared
 * object-settings layout. It nests a TeamViewHolder in the object container and an
 * ObjectPushSettingsViewHolder over the pushsetting container, and fillWith passes each part of
 * the view model to its holder.
 */
package com.priverix.sportlinked.pushsettings.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.pushsettings.viewmodel.TeamPushSettingsViewModel;
import com.priverix.sportlinked.team.viewholder.TeamViewHolder;

public class TeamPushSettingsViewHolder extends RecyclerView.ViewHolder {

    public final TeamViewHolder teamViewHolder;
    public final ObjectPushSettingsViewHolder objectViewHolder;

    public TeamPushSettingsViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_objectpushsettings, parent, false));

        // The team holder is built with the object container as its parent, but its view still has
        // to be added to that container explicitly on the next line.
        teamViewHolder = new TeamViewHolder<>((ViewGroup) itemView.findViewById(R.id.object));
        ((ViewGroup) itemView.findViewById(R.id.object)).addView(teamViewHolder.itemView);

        // Passing true inflates the status layout into the container, so the inner holder can find
        // its status text.
        objectViewHolder = new ObjectPushSettingsViewHolder((ViewGroup) itemView.findViewById(R.id.pushsetting), true);
    }

    public void fillWith(TeamPushSettingsViewModel model) {
        teamViewHolder.fillWith(model.getTeamViewModel());
        objectViewHolder.fillWith(model.getUserPushSettingsViewModel());
    }

}
