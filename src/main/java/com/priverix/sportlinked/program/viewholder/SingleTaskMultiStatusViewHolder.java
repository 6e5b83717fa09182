package com.priverix.sportlinked.program.viewholder;

import android.widget.LinearLayout;

import com.priverix.sportlinked.databinding.ListItemSingleTaskMultiStatusBinding;
import com.priverix.sportlinked.program.viewmodel.MyTeamTaskStatusInfo;
import com.priverix.sportlinked.program.viewmodel.SingleTaskMultiStatusModel;
import com.priverix.sportlinked.util.ui.buttons.ToggleButtonComponent;
import com.priverix.sportlinked.util.ui.buttons.ToggleButtonState;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

import java.util.Objects;

/**
 * The only task of the popup, with one large toggle button per status side by side.
 */
public class SingleTaskMultiStatusViewHolder extends ViewHolder<SingleTaskMultiStatusModel> {
    private final ListItemSingleTaskMultiStatusBinding binding;

    public SingleTaskMultiStatusViewHolder(ListItemSingleTaskMultiStatusBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void fillWith(SingleTaskMultiStatusModel model) {
        LinearLayout container = binding.rootContainerSingleTaskMultiStatus;
        // Rebinding builds the buttons again, so old ones are removed first.
        container.removeAllViews();
        // An empty status list leaves the row with no buttons.
        for (MyTeamTaskStatusInfo info : model.getStatusInfoList()) {
            // A null model status matches no button, so nothing is selected.
            boolean selected = Objects.equals(info.getStatus(), model.getStatus());
            ToggleButtonComponent button = new ToggleButtonComponent(container.getContext());
            // Width 0 with weight 1 splits the row evenly. Three statuses each get a third.
            button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            // A locked status keeps its selected or unselected look, but shown disabled.
            button.setToggleButtonState(selected && info.isTaskLocked() ? ToggleButtonState.SELECTED_DISABLED
                    : selected ? ToggleButtonState.SELECTED
                    : info.isTaskLocked() ? ToggleButtonState.UNSELECTED_DISABLED : ToggleButtonState.UNSELECTED);
            button.setToggleButtonImage(info.getStatusIcon());
            button.setToggleButtonText(info.getStatusDescription());
            // The badge shows how many persons hold this status, 0 included.
            button.setToggleButtonTextBadgeCount(String.valueOf(info.getNoOfPersonsWithStatus()));
            // The row shows the new choice at once, before the click function records it.
            button.setOnClickListener(v -> {
                fillWith(new SingleTaskMultiStatusModel(model.getStatusInfoList(), info.getStatus()));
                // The model passed to fillWith carries the tapped status, so that button becomes
                // selected and unclickable.
                info.getStatusClickFunction().invoke(info.getStatus());
            });
            // Set after the listener, which makes the view clickable: locked or chosen statuses ignore taps.
            button.setClickable(!info.isTaskLocked() && !selected);
            container.addView(button);
        }
    }
}
