/*
 * Binds one match row of a task overview from its model. The subtitle, the own-task icon and the
 * warning icon are shown or hidden on every bind, because recycled rows keep earlier visibility.
 */
package com.priverix.sportlinked.program.viewholder;

import android.view.View;

import com.priverix.sportlinked.databinding.ListItemTeamOverviewForTaskBinding;
import com.priverix.sportlinked.program.TeamOverviewForTaskModel;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

/**
 * One match of a task overview: date, opponent, who is assigned, and an icon for the user's own
 * task or for places still open.
 */
public class TeamOverviewForTaskViewHolder extends ViewHolder<TeamOverviewForTaskModel> {
    private final ListItemTeamOverviewForTaskBinding binding;

    public TeamOverviewForTaskViewHolder(ListItemTeamOverviewForTaskBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void fillWith(TeamOverviewForTaskModel model) {
        binding.textDate.setText(model.getMatchDate());
        binding.textDay.setText(model.getMatchDay());
        binding.textTitle.setText(model.getTeamName());
        binding.textSubtitle.setText(model.getSubTitle());
        // An empty subtitle is hidden so no blank line remains; getSubTitle must not return null,
        // as length() is called on it.
        binding.textSubtitle.setVisibility(model.getSubTitle().length() == 0 ? View.GONE : View.VISIBLE);
        // Visibility is set on both branches, so a recycled row that showed the icon for one match
        // hides it for the next.
        binding.includePersonIconView.getRoot().setVisibility(model.isCurrentUserTask() ? View.VISIBLE : View.GONE);
        binding.includeWarningIconView.getRoot().setVisibility(model.getShowWarningIcon() ? View.VISIBLE : View.GONE);
    }
}
