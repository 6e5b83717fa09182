/*
 * Fills the popup header from a header model. It is not a view holder itself: it wraps the base
 * HeaderViewHolder's item view, and the adapter makes a new one on each header bind.
 */
package com.priverix.sportlinked.program.viewholder;

import com.priverix.sportlinked.databinding.MyTeamTasksPopupHeaderBinding;
import com.priverix.sportlinked.program.viewmodel.MyTeamTasksPopupHeaderModel;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;

/**
 * Fills the header row of the team tasks popup, inflated from my_team_tasks_popup_header.
 */
public class MyTeamTasksPopupHeaderViewHolder {
    private final MyTeamTasksPopupHeaderBinding binding;

    public MyTeamTasksPopupHeaderViewHolder(HeaderViewHolder holder) {
        // The item view must have been inflated from the matching header layout, or bind fails to
        // find its views.
        binding = MyTeamTasksPopupHeaderBinding.bind(holder.itemView);
    }

    public void fillWith(MyTeamTasksPopupHeaderModel model) {
        binding.imageHeader.setImageBitmap(model.getPopupHeaderImage());
        binding.textHeaderTitle.setText(model.getPopupHeaderTitle());
        binding.textHeaderSubTitle.setText(model.getPopupHeaderSubTitle());
    }
}
