/*
 * Binds a team person row that also holds a play-authorization chart and details, delegating that
 * part to a PlayAuthorizationViewHolder that shares this row's itemView.
 */
package com.priverix.sportlinked.team.viewholder;

import android.view.ViewGroup;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.team.viewmodel.TeamPersonPlayAuthorizationViewModel;

public class TeamPersonPlayAuthorizationViewHolder extends TeamPersonViewHolder<TeamPersonPlayAuthorizationViewModel> {

    public final PlayAuthorizationViewHolder playAuthorizationViewHolder;

    public TeamPersonPlayAuthorizationViewHolder(ViewGroup parent) {
        super(parent, R.layout.actions_play_authorization, true);
        // The nested holder works on the same itemView, so its view lookups and its tag guard use
        // this row.
        playAuthorizationViewHolder = new PlayAuthorizationViewHolder(itemView);
    }

    @Override
    public void fillWith(TeamPersonPlayAuthorizationViewModel model) {
        super.fillWith(model);

        playAuthorizationViewHolder.fillWith(model.playAuthorizationViewModel);
        itemView.findViewById(R.id.play_authorization_container).setVisibility(model.playAuthorizationVisibility);
    }
}
