/*
 * Handles the server reply after one volunteer task's availability is saved. It dismisses the
 * saving dialog, logs the toggled task, and puts the server's returned availability into the
 * fragment before redrawing the list. It then clears cached user program responses and broadcasts
 * "USERPROGRAM_UPDATED" so screens showing the user program reload.
 */
package com.priverix.sportlinked.user.volunteer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.user.service.UserProgramService;
import com.priverix.sportlinked.user.volunteer.logic.UserVolunteerTaskAvailability;
import com.priverix.sportlinked.util.ui.ProgressDialog;

public class TaskAvailabilitySaveObserver extends BaseObserver<UserVolunteerTaskAvailability>
{
	final VolunteerTaskAvailabilityFragment.TaskAvailabilityAdapter adapter;
	final VolunteerTaskAvailabilityFragment fragment;
	final ProgressDialog dialog;
	final UserVolunteerTaskAvailability.TaskAvailability availability;
	private final Activity activity;

	public TaskAvailabilitySaveObserver(VolunteerTaskAvailabilityFragment.TaskAvailabilityAdapter adapter, VolunteerTaskAvailabilityFragment fragment, ProgressDialog dialog, UserVolunteerTaskAvailability.TaskAvailability availability, Activity activity)
	{
		this.adapter = adapter;
		this.fragment = fragment;
		this.dialog = dialog;
		this.availability = availability;
		this.activity = activity;
	}

	/**
	 * Closes the non-cancelable saving dialog that the fragment showed before starting the
	 * request.
	 */
	@Override
	public void onBeforeCallback()
	{
		dialog.dismiss();
	}

	@Override
	public Context getContextForObserver()
	{
		return activity;
	}

	@Override
	public void onDone(UserVolunteerTaskAvailability result)
	{
		// Logs the single task the user toggled, not the whole returned list.
		AnalyticsLogger.logTaskUpdate(availability);

		// Replaces the fragment's whole model with the server's copy, so the list shows what was
		// actually stored rather than the locally flipped flag.
		fragment.availability = result;
		fragment.updateUI();

		// Clear user program cache and notify listeners to force refresh of user program query
		HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), UserProgramService.class);
		LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("USERPROGRAM_UPDATED"));
	}
}
