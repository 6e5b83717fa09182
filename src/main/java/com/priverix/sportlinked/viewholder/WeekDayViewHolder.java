package com.priverix.sportlinked.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.databinding.ListItemVolunteerWeekdayBinding;
import com.priverix.sportlinked.user.volunteer.logic.UserVolunteerAvailabilityItem;
import com.priverix.sportlinked.util.DateUtil;

/**
 * One weekday of the volunteer time availability: the day, whether the person is available and,
 * if so, the from and to times, each opening a time picker.
 */
public class WeekDayViewHolder extends RecyclerView.ViewHolder {
    public final ListItemVolunteerWeekdayBinding binding;

    /**
     * Inflated without attaching to the parent, because the RecyclerView adds the row itself.
     */
    public WeekDayViewHolder(ViewGroup parent) {
        this(ListItemVolunteerWeekdayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private WeekDayViewHolder(ListItemVolunteerWeekdayBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void fillWith(UserVolunteerAvailabilityItem day, CompoundButton.OnCheckedChangeListener listener, View.OnClickListener fromClick, View.OnClickListener toClick) {
        // A null availability counts as not available, so the box is unchecked and the times are
        // hidden.
        boolean available = Boolean.TRUE.equals(day.available);
        binding.weekday.setText(DateUtil.getClientWeekDay(day.weekday));

        // The listener is detached while the stored state is set, so binding triggers no save.
        binding.active.setOnCheckedChangeListener(null);
        binding.active.setChecked(available);
        binding.active.setOnCheckedChangeListener(listener);
        // The row is the box's parent, so a tap on it counts as a press in the listener's check.
        binding.row.setOnClickListener(v -> binding.active.toggle());

        // GONE rather than INVISIBLE, so an unavailable day leaves no space for the times. The
        // texts are still set, so a recycled row never shows another day's times.
        int timeVisibility = available ? View.VISIBLE : View.GONE;
        binding.setHoursFrom.setText(DateUtil.getFormattedTime(day.from));
        binding.setHoursTo.setText(DateUtil.getFormattedTime(day.to));
        binding.setHoursFrom.setVisibility(timeVisibility);
        binding.timeSeparator.setVisibility(timeVisibility);
        binding.setHoursTo.setVisibility(timeVisibility);
        // Set on every bind, because a recycled holder still carries the listeners of the day it
        // showed before.
        binding.setHoursFrom.setOnClickListener(fromClick);
        binding.setHoursTo.setOnClickListener(toClick);
    }
}
