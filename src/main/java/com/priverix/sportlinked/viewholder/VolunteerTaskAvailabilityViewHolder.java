package com.priverix.sportlinked.viewholder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.club.volunteer.logic.ClubVolunteerTask;
import com.priverix.sportlinked.databinding.ListItemVolunteerTaskBinding;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.volunteer.VolunteerTaskDetailsFragment;
import com.priverix.sportlinked.user.volunteer.logic.UserVolunteerTaskAvailability;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseFragment;

/**
 * One volunteer task with the person's availability for it: tapping the row or the box toggles
 * the availability, the more icon opens the task details.
 */
public class VolunteerTaskAvailabilityViewHolder extends RecyclerView.ViewHolder {
    public final ListItemVolunteerTaskBinding binding;

    public VolunteerTaskAvailabilityViewHolder(ViewGroup parent) {
        this(ListItemVolunteerTaskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Reached only through the parent constructor, so every holder inflates its own binding.
     */
    private VolunteerTaskAvailabilityViewHolder(ListItemVolunteerTaskBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * All listeners are set again on each bind, so a recycled row acts for the task it now shows.
     */
    public void fillWith(BaseFragment fragment, UserVolunteerTaskAvailability.TaskAvailability task, UserChildPerspective perspective, CompoundButton.OnCheckedChangeListener listener) {
        binding.title.setText(task.name);
        binding.description.setText(task.description);

        // The listener is detached while the stored state is set, so binding triggers no save.
        binding.active.setOnCheckedChangeListener(null);
        // A null availability shows as unchecked.
        binding.active.setChecked(Boolean.TRUE.equals(task.available));
        binding.active.setOnCheckedChangeListener(listener);
        // A tap on the box's parent (the row) toggles it; the listener counts a press on either.
        ((View) binding.active.getParent()).setOnClickListener(v -> binding.active.toggle());

        // The details screen gets this row's task and perspective as they are when the icon is
        // tapped.
        binding.more.setOnClickListener(v -> openTaskDetails(fragment, task, perspective));
    }

    /**
     * Static and needing no holder, so any ClubVolunteerTask with a perspective can be opened this
     * way.
     */
    public static void openTaskDetails(BaseFragment fragment, ClubVolunteerTask task, UserChildPerspective perspective) {
        Bundle arguments = new Bundle();
        arguments.putAll(ArgsUtil.asBundle(task, ClubVolunteerTask.class));
        // Both argument bundles are merged into one; a key present in both keeps the perspective's
        // value.
        arguments.putAll(ArgsUtil.asBundle(perspective, UserChildPerspective.class));
        VolunteerTaskDetailsFragment details = new VolunteerTaskDetailsFragment();
        details.setArguments(arguments);
        fragment.openFragment(details);
    }
}
