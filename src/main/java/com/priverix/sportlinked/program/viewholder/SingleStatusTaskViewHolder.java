package com.priverix.sportlinked.program.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsToggleButtonChangeListener;
import com.priverix.sportlinked.databinding.ListItemSingleTaskBinding;
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview;
import com.priverix.sportlinked.program.viewmodel.SingleStatusTaskModel;
import com.priverix.sportlinked.util.SpannableStringBuilderUtil;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

/**
 * A task taken or left with a switch. For a task with one status the switch hands the task's
 * counted status when switched on and its default status when off to the model's click function;
 * for a task with several statuses (absent popup) it hands "TRUE" or "FALSE", as that handler reads.
 */
public class SingleStatusTaskViewHolder extends ViewHolder<SingleStatusTaskModel> {
    private final ListItemSingleTaskBinding binding;

    public SingleStatusTaskViewHolder(ListItemSingleTaskBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void fillWith(SingleStatusTaskModel model) {
        Context context = itemView.getContext();
        binding.containerTaskIcon.imageTaskIcon.setImageBitmap(model.getTaskIcon());
        binding.textTitle.setText(model.getTaskTitleText());
        // The absent flow only asks whether to keep a task, so the open places are not shown there.
        int remaining = model.getRemainingAssignmentsCount();
        // A count above 0 gives team_task_remaining with that number, e.g. 2 gives "2". Otherwise
        // it shows team_task_select. In both cases it is styled as a warning.
        binding.textSubtitle.setText(SpannableStringBuilderUtil.INSTANCE.getWarningString(context,
                remaining > 0 ? context.getString(R.string.team_task_remaining, String.valueOf(remaining)) : context.getString(R.string.team_task_select)));
        binding.textSubtitle.setVisibility(model.isAbsentFlow() ? View.GONE : View.VISIBLE);

        // The listener is cleared first, so setting the bound state reports no change.
        binding.switchActivation.setOnCheckedChangeListener(null);
        binding.switchActivation.setChecked(model.isActive());
        // Analytics logs the toggle under the parent screen title, with the presence status in the
        // pager-name slot.
        binding.switchActivation.setOnCheckedChangeListener(new AnalyticsToggleButtonChangeListener() {
            @Override
            public String getScreenName() {
                return model.getParentScreenTitle();
            }

            @Override
            public String getViewPagerName() {
                return model.getPresenceStatus();
            }

            @Override
            public String getToggleTitle() {
                return model.getTaskTitleText();
            }

            @Override
            public void onCheckedChangedImpl(CompoundButton buttonView, boolean isChecked) {
                // The task is read at tap time from the bound model, so a recycled row reports the
                // task it shows now.
                MatchTeamTaskOverview.TaskInfo task = model.getCurrentTaskInfo();
                // The multi-status check comes first, because such tasks are handled by the absent
                // handler, which reads "TRUE" or "FALSE". A single-status task sends a real status
                // instead.
                model.getStatusClickFunction().invoke(task.isMultiStatusAllowed() ? (isChecked ? "TRUE" : "FALSE")
                        : isChecked ? task.getCountedAllowedStatus().status : task.getDefaultAllowedStatus());
            }
        });
    }
}
