/*
 * Shows a person's weekly volunteer time availability for a club as one row per day. Each row has
 * an on/off switch and from and to time pickers. refreshImpl loads the data into timeAvailability,
 * and WeekDayAdapter reads the day list straight from that field, so the list is empty until the
 * load succeeds. Any toggle or time pick changes the day item in place and immediately sends the
 * whole object through saveTimeAvailability. The reply replaces the field, redraws every row,
 * clears cached user program responses and broadcasts "USERPROGRAM_UPDATED".
 */
package com.priverix.sportlinked.user.volunteer;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.service.UserProgramService;
import com.priverix.sportlinked.user.volunteer.logic.UserVolunteerAvailabilityItem;
import com.priverix.sportlinked.user.volunteer.logic.UserVolunteerData;
import com.priverix.sportlinked.user.volunteer.logic.UserVolunteerTimeAvailability;
import com.priverix.sportlinked.user.volunteer.service.UserVolunteerTimeAvailabilityService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.WeekDayViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VolunteerTimeAvailabilityFragment extends RefreshFragment implements DetailFragment
{
	UserVolunteerData volunteerData;
	UserChildPerspective perspective;
	/**
	 * Null until the first load succeeds. getItemCount guards against that, and the other lookups
	 * only run for rows that exist, which requires loaded data.
	 */
	UserVolunteerTimeAvailability timeAvailability;

	@Override
	public void initUIAfterRefresh()
	{
		findViewById(R.id.list).setNestedScrollingEnabled(false);
		((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(requireActivity()));
		((RecyclerView) findViewById(R.id.list)).setAdapter(new WeekDayAdapter());
		((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
		((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
	}

	@Override
	public void refreshImpl(boolean invalidateCache, final Activity activity)
	{
		// invalidateCache is passed straight to the caller factory, while saves always pass true.
		HttpApiCallerFactory.entity(activity, invalidateCache).create(UserVolunteerTimeAvailabilityService.class)
				.getUserVolunteerTimeAvailability(volunteerData.clubId, perspective.getDomain(), perspective.getPersonId())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).as(autoDisposeConverter())
				.subscribe(new BaseObserver<UserVolunteerTimeAvailability>() {
					@Override
					public void onBeforeCallback()
					{
						// Ends the refresh indicator before the result or error is handled.
						doneRefreshing();
					}

					@Override
					public Context getContextForObserver()
					{
						return activity;
					}

					@Override
					public void onDone(UserVolunteerTimeAvailability result)
					{
						timeAvailability = result;
						updateUI();
					}
				});
	}

	@Override
	public void setArguments(Bundle args, boolean fullscreen)
	{
		super.setArguments(args, fullscreen);
		volunteerData = ArgsUtil.fromArgs(args, UserVolunteerData.class);
		perspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
	}

	@Override
	public int getRootLayout()
	{
		return R.layout.fragment_volunteer_availability_positive;
	}

	@Override
	public int getTitle()
	{
		return R.string.volunteer_availability_title;
	}

	/**
	 * The adapter keeps no copy of its own and reads the field directly, so a full data-set change
	 * makes it rebind every day from the new object.
	 */
	private void updateUI()
	{
		RecyclerView.Adapter<?> adapter = ((RecyclerView) findViewById(R.id.list)).getAdapter();
		adapter.notifyDataSetChanged();
	}

	private class WeekDayAdapter extends RecyclerView.Adapter<WeekDayViewHolder>
	{
		@Override
		public WeekDayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
		{
			return new WeekDayViewHolder(parent);
		}

		@Override
		public void onBindViewHolder(@NonNull WeekDayViewHolder holder, int position)
		{
			bindDay(holder, position);
		}

		@Override
		public int getItemCount()
		{
			// Returns zero while nothing is loaded, so the list can be attached before the first
			// load finishes.
			return timeAvailability == null ? 0 : timeAvailability.timeAvailability.getAvailabilityItemList().size();
		}

		@Override
		public long getItemId(int position)
		{
			return 0L;
		}

		/**
		 * Wires four things per row: the day item, the switch listener, and one click handler for
		 * each time picker.
		 */
		private void bindDay(WeekDayViewHolder holder, int position)
		{
			holder.fillWith(timeAvailability.timeAvailability.getAvailabilityItemList().get(position),
					(buttonView, isChecked) -> onAvailabilityToggled(holder, buttonView, isChecked),
							v -> showFromPicker(holder, v), v -> showToPicker(holder, v));
		}

		private void onAvailabilityToggled(WeekDayViewHolder holder, CompoundButton buttonView, boolean isChecked)
		{
			// Binding sets the switch in code, which fires the listener without a press. This
			// guard stops that from sending a save for every bound row.
			if (!buttonView.isPressed() && !((ViewGroup) buttonView.getParent()).isPressed())
			{
				// Programmatic call
				return;
			}

			// The row is looked up by its current adapter position when the event happens, so the
			// day that is changed is the one the row shows now.
			UserVolunteerAvailabilityItem day = timeAvailability.timeAvailability.getAvailabilityItemList().get(holder.getBindingAdapterPosition());
			day.available = isChecked;
			// Every single change is saved at once with the whole weekly object, not in a batch.
			saveTimeAvailability(getActivity());
		}

		private void showFromPicker(WeekDayViewHolder holder, View v)
		{
			// The from picker always opens at 00:00 whatever the stored value is. It follows the
			// device's 12- or 24-hour setting.
			TimePickerDialog fromPicker = new TimePickerDialog(getActivity(), R.style.AlertDialogCustom,
					(view, hourOfDay, minute) -> onFromTimeSet(holder, view, hourOfDay, minute),
					0, 0, DateFormat.is24HourFormat(getActivity()));
			fromPicker.setTitle(R.string.from);
			fromPicker.show();
		}

		private void onFromTimeSet(WeekDayViewHolder holder, TimePicker view, int hourOfDay, int minute)
		{
			UserVolunteerAvailabilityItem day = timeAvailability.timeAvailability.getAvailabilityItemList().get(holder.getBindingAdapterPosition());
			// Picking 9 and 30 calls setFrom(9, 30) on that day. The picked time goes straight to
			// setFrom, and no check against the to time is made here.
			day.setFrom(hourOfDay, minute);
			saveTimeAvailability(getActivity());
		}

		private void showToPicker(WeekDayViewHolder holder, View v)
		{
			// The to picker always opens at 23:00 whatever the stored value is.
			TimePickerDialog toPicker = new TimePickerDialog(getActivity(), R.style.AlertDialogCustom, (view, hourOfDay, minute) -> onToTimeSet(holder, view, hourOfDay, minute),
					23, 0, DateFormat.is24HourFormat(getActivity()));
			toPicker.setTitle(R.string.to);
			toPicker.show();
		}

		private void onToTimeSet(WeekDayViewHolder holder, TimePicker view, int hourOfDay, int minute)
		{
			UserVolunteerAvailabilityItem day = timeAvailability.timeAvailability.getAvailabilityItemList().get(holder.getBindingAdapterPosition());
			day.setTo(hourOfDay, minute);
			saveTimeAvailability(getActivity());
		}
	}

	/**
	 * The non-cancelable dialog blocks further edits until the reply arrives, so changes are saved
	 * one at a time.
	 */
	private void saveTimeAvailability(Activity activity)
	{
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage(getString(R.string.saving));
		dialog.setCancelable(false);
		dialog.show();
		// Passes true to the factory, as refreshImpl does when invalidateCache is set.
		HttpApiCallerFactory.entity(activity, true).create(UserVolunteerTimeAvailabilityService.class)
				.updateUserVolunteerTimeAvailability(volunteerData.clubId, perspective.getDomain(), perspective.getPersonId(), timeAvailability)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).as(autoDisposeConverter())
				.subscribe(new BaseObserver<UserVolunteerTimeAvailability>() {
					@Override
					public void onBeforeCallback()
					{
						// Closes the saving dialog before the result or error is handled.
						dialog.dismiss();
					}

					@Override
					public Context getContextForObserver()
					{
						return activity;
					}

					@Override
					public void onDone(UserVolunteerTimeAvailability result)
					{
						// Replaces the whole object with the server's copy. Later lookups by
						// position then read the day items of the new list, not the ones edited
						// locally.
						timeAvailability = result;
						updateUI();

						// Clear user program cache and notify listeners to force refresh of user program query
						HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), UserProgramService.class);
						LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("USERPROGRAM_UPDATED"));
					}
				});

	}
}
