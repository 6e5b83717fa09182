/*
 * Shows a team row with a per-pool statistics table beneath it. The TeamViewHolder base fills the
 * team part, and the nested table holder rebuilds the table on each bind.
 */
package com.priverix.sportlinked.person.viewholder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.person.viewmodel.PersonTeamStatisticsViewModel;
import com.priverix.sportlinked.team.viewholder.TeamViewHolder;

public class PersonTeamStatisticsViewHolder extends TeamViewHolder {

    public final PersonTeamStatisticsTableViewHolder table;

    public PersonTeamStatisticsViewHolder(ViewGroup parent) {
        super(R.layout.list_item_team_with_pools, parent);

        // The table holder wraps the R.id.table view inside this layout instead of inflating its
        // own.
        table = new PersonTeamStatisticsTableViewHolder(itemView.findViewById(R.id.table));

    }

    /**
     * isSecondOrLater picks the bottom margin: false gives 16dp, true gives 0.
     */
    public void fillWith(PersonTeamStatisticsViewModel personTeamStatisticsViewModel, boolean isSecondOrLater) {

        super.fillWith(personTeamStatisticsViewModel.getTeamViewModel());

        table.fillWith(itemView.getContext(), personTeamStatisticsViewModel.getPersonPoolStatisticsViewModels());

        // ViewGroup.LayoutParams doesn't support margins, so we need to work around
        ((RecyclerView.LayoutParams)itemView.getLayoutParams()).setMargins(0, 0, 0,
                isSecondOrLater ? 0 : itemView.getResources().getDimensionPixelSize(R.dimen.margin_16dp));
    }

}
