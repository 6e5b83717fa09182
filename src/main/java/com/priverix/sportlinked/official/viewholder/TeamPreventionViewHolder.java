/*
 * Team list row for a prevention. It uses the same prevention layout and more-actions block as the
 * club version, but sets the description from a text value instead of a resource id.
 */
package com.priverix.sportlinked.official.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.official.viewmodel.TeamPreventionViewModel;
import com.priverix.sportlinked.team.viewholder.TeamViewHolder;

public class TeamPreventionViewHolder extends TeamViewHolder<TeamPreventionViewModel> {
    public TeamPreventionViewHolder(ViewGroup parent) {
        super(R.layout.list_item_prevention, parent, R.layout.actions_more);
    }

    public TeamPreventionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void fillWith(TeamPreventionViewModel item) {
        // The team row's own fields are filled first, then the description is added.
        super.fillWith(item);

        TextView descriptionView = itemView.findViewById(R.id.description);
        descriptionView.setText(item.description);
    }
}
