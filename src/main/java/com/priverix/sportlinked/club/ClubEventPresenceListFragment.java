/*
 * Shows a club event's presence list, lets a manager edit and lock attendance, and saves it back.
 * setArguments must run first, because it reads the ProgramItemClubEvent whose club, timestamp,
 * event and calendar ids are used to fetch the list in refreshImpl. The fetched list is kept in
 * clubEventPresenceList, and updateUI then renders it through getFiltered and getViewModel. The
 * inherited hasChanged flag marks unsaved edits. A refresh while it is set asks for confirmation
 * first, and a successful update clears it.
 */
package com.priverix.sportlinked.club;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.club.event.logic.ClubEventPresenceList;
import com.priverix.sportlinked.club.event.service.ClubEventPresenceListService;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.presence.datamodel.PresenceEntity;
import com.priverix.sportlinked.presence.helper.PresencePerson;
import com.priverix.sportlinked.program.AbstractPresenceListFragment;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.program.logic.ProgramItemClubEvent;
import com.priverix.sportlinked.program.viewmodel.PresencePersonViewModel;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClubEventPresenceListFragment extends AbstractPresenceListFragment<ClubEventPresenceList>
{
	/**
	 * Filled by setArguments from the fragment arguments; refreshImpl and getProgramItemName
	 * dereference it.
	 */
	public ProgramItemClubEvent programItem;
	/**
	 * Null until the first load completes; it is replaced by the server's response after each
	 * successful save.
	 */
	public ClubEventPresenceList clubEventPresenceList;

	@SuppressLint("InflateParams")
	@Override
    public void onCreateOptionsMenuImpl(Menu menu, MenuInflater menuInflater)
	{
		super.onCreateOptionsMenuImpl(menu, menuInflater);
		menuInflater.inflate(R.menu.presence_list_menu, menu);
		// The checkbox state mirrors the stored preference, so it survives restarts of the screen.
		menu.findItem(R.id.show_staff).setChecked(shouldShowStaff(getActivity()));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.show_staff:
				// The new state is the inverse of the current check. It is written to the same
				// "GLOBAL"/"presenceShowStaff" preference that shouldShowStaff reads, and updateUI
				// then re-runs getFiltered with it.
				boolean showStaff = !item.isChecked();
				item.setChecked(showStaff);
				getActivity()
					.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE)
					.edit()
					.putBoolean("presenceShowStaff", showStaff)
					.apply();
				updateUI();
				return true;
			// Consumed here without any further action, so the superclass never sees this item.
			case R.id.details_menu:
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	public boolean shouldShowStaff(Activity activity)
	{
		// Defaults to true, so staff are shown until the user turns them off.
		return activity.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getBoolean("presenceShowStaff", true);
	}

	@Override
	public void refreshImpl(boolean forceReload, final Activity activity)
	{
		// With unsaved edits, the reload waits for the user. OK clears the flag and calls this
		// method again, which then goes straight to the fetch. Cancel only ends the refresh
		// indicator and keeps the edits.
		if (hasChanged)
		{
			Dialog dialog = new AlertDialog.Builder(activity)
				.setTitle(R.string.refresh_dirty_title)
				.setMessage(R.string.refresh_dirty_message)
				.setPositiveButton(R.string.ok, (dialog1, which) -> {
					hasChanged = false;
					refreshImpl(forceReload, activity);
				})
				.setNegativeButton(R.string.cancel, (dialog1, which) -> doneRefreshing())
				.create();
			dialog.show();
			return;
		}
		final ClubEventPresenceListService apiCaller = HttpApiCallerFactory.entity(activity, forceReload).create(ClubEventPresenceListService.class);
		apiCaller.getClubEventPresenceList(userChildPerspective.getDomain(), userChildPerspective.getPersonId(), programItem.clubId, programItem.timestamp, programItem.eventUID, programItem.calendarId)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.as(autoDisposeConverter())
			.subscribe(new BaseObserver<ClubEventPresenceList>(){
				@Override
				public void onBeforeCallback() {
					// The refresh indicator is ended before the result is handled.
					doneRefreshing();
				}

				@Override
				public void onDone(ClubEventPresenceList clubEventPresenceList)
				{
					onPresenceListLoaded(clubEventPresenceList);
				}

				@Override
				public Context getContextForObserver() {
					return activity;
				}
			});
}

	private void onPresenceListLoaded(ClubEventPresenceList clubPresenceList)
	{
		this.clubEventPresenceList = clubPresenceList;
		updateUI();
	}

	@Override
	public List<PresencePerson> getFiltered(Activity activity)
	{
		List<PresencePerson> filtered = new ArrayList<>();
		if (clubEventPresenceList != null)
		{
			for (ClubEventPresenceList.ClubEventAttendee clubEventAttendee : clubEventPresenceList.clubEventAttendeeList)
			{
				// Managers are dropped only when the staff preference is off. For example, 5
				// attendees of whom 2 are managers give 3 rows with it off and 5 with it on.
				if (clubEventAttendee.isManager() && !shouldShowStaff(activity))
					continue;
				filtered.add(clubEventAttendee);
			}
		}
		return filtered;
	}

	@Override
	public ClubEventPresenceList getPresenceList()
	{
		return clubEventPresenceList;
	}

	@Override
	public ProgramItem getProgramItem()
	{
		return programItem;
	}

	@Override
	public int getConfirmPresenceLockMessage()
	{
		return R.string.confirm_presence_lock_message_contact;
	}

	@Override
	public int getPresenceLockInfoMessage()
	{
		return R.string.presence_lock_info_message_contact;
	}
	
	@Override
	public int getPresenceNotAllowedStringId()
	{
		return R.string.change_clubevent_presence_not_allowed;
	}

	@Override
	public int getTitle()
	{
		return R.string.presence_list;
	}

	@Override
	public int getReserveLabelHeader()
	{
		return R.string.maybe_reserve_allcaps;
	}

	@Override
	public void setArguments(Bundle args, boolean savedDetails)
	{
		super.setArguments(args, savedDetails);
		programItem = ArgsUtil.fromArgs(args, ProgramItemClubEvent.class);
	}

	@Override
	public boolean isManager()
	{
		if (clubEventPresenceList != null)
		{
			// Whether the current user may manage is read from their own member entry in the
			// loaded list. Before the list loads, the answer is false.
			return clubEventPresenceList.getUserMember(userChildPerspective.getPerson()).isManager;
		}
		else {
			return false;
		}
	}

	@Override
	public String getProgramItemName()
	{
		return programItem.name;
	}

	@Override
	public PresencePersonViewModel getViewModel(PresencePerson item, boolean home)
	{
		return new PresencePersonViewModel(item, isManager(), home)
		{
			@Override
			public String getFunctionText()
			{
				// Managers are labelled as contact persons and everyone else as attendees; the
				// function row is always shown.
				return getString(item.isManager() ? R.string.contact_person : R.string.attendee);
			}

			@Override
			public int getFunctionVisibility()
			{
				return View.VISIBLE;
			}
		};
	}

	@Override
	public boolean isLocked(PresencePerson presencePerson)
	{
		return presencePerson.getPresence().locked;
	}

	@Override
	public void lock()
	{
		// Expects a loaded list and marks every attendee's presence as locked, in place, on the
		// object that update later sends.
		for (ClubEventPresenceList.ClubEventAttendee clubEventAttendee : clubEventPresenceList.clubEventAttendeeList)
		{
			clubEventAttendee.getPresence().locked = Boolean.TRUE;
		}
	}

	@Override
	public void update(final boolean exit)
	{
		final Activity activity = getActivity();
		// Nothing is saved if the fragment is no longer attached to an activity.
		if (activity == null)
			return;
		final ProgressDialog progressDialog = new ProgressDialog(activity);
		// The dialog cannot be cancelled, so the user waits for the save to answer.
		progressDialog.setCancelable(false);
		progressDialog.setMessage(activity.getString(R.string.saving));
		progressDialog.show();

		final ClubEventPresenceListService apiCaller = HttpApiCallerFactory.entity(activity, true).create(ClubEventPresenceListService.class);
		// The identifiers are taken from the loaded list rather than from programItem, and the
		// whole edited list is sent as the body.
		apiCaller.updateClubEventPresenceList(
			clubEventPresenceList.clubId,
			userChildPerspective.getDomain(),
			userChildPerspective.getPersonId(),
			clubEventPresenceList.timestamp,
			clubEventPresenceList.eventUID,
			clubEventPresenceList.calendarId,
			clubEventPresenceList)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.as(autoDisposeConverter())
			.subscribe(new BaseObserver<ClubEventPresenceList>()
			{
				@Override
				public void onBeforeCallback()
				{
					progressDialog.dismiss();
				}

				@Override
				public void onDone(ClubEventPresenceList clubEventPresenceList)
				{
					onPresenceListSaved(clubEventPresenceList, exit, activity);
				}

				@Override
				public Context getContextForObserver()
				{
					return activity;
				}
			});
	}

	private void onPresenceListSaved(ClubEventPresenceList clubEventPresenceList, boolean exit, Activity activity)
	{
		String presence;
		presence = getContext().getString(R.string.presence_empty);
		// The user's presence is read from the list that was just sent, before it is replaced
		// below. Its status becomes the analytics label, and any status other than absent, present
		// or reserve stays "empty".
		PresencePerson myPresencePerson = this.clubEventPresenceList.getUserPresencePerson(userChildPerspective.getPerson());
		if (myPresencePerson.getPresence().status == PresenceEntity.Status.ABSENT)
			presence = getContext().getString(R.string.presence_absent);
		else if (myPresencePerson.getPresence().status == PresenceEntity.Status.PRESENT)
			presence = getContext().getString(R.string.presence_present);
		else if (myPresencePerson.getPresence().status == PresenceEntity.Status.RESERVE)
			presence = getContext().getString(R.string.presence_reserve);
		AnalyticsLogger.logAvailability(ClubEventPresenceListFragment.class.getSimpleName(), String.valueOf(getActivity().getTitle()), presence, this.clubEventPresenceList.clubId);
		// After a save, the server's copy becomes the current list and the dirty flag is cleared,
		// so a following refresh asks no question.
		this.clubEventPresenceList = clubEventPresenceList;
		hasChanged = false;
		updateUI();
		if (exit)
		{
			((NavigationActivity) activity).forceOnBackPressed();
		}
	}
}
