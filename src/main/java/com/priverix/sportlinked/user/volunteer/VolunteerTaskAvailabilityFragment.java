/*
 * Lists a club's volunteer tasks for one person, given by the perspective's domain and person id,
 * and lets the user switch availability per task. setArguments reads the club data and perspective
 * from the bundle, and refreshImpl loads the availability. A successful load stores the result in
 * availability and rebuilds the single list section through updateUI. Toggling a switch flips that
 * task's flag inside the loaded model, shows a blocking saving dialog and sends the whole model.
 * TaskAvailabilitySaveObserver handles the reply and writes the stored result back into this
 * fragment.
 */
package com.priverix.sportlinked.user.volunteer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.volunteer.logic.UserVolunteerData;
import com.priverix.sportlinked.user.volunteer.logic.UserVolunteerTaskAvailability;
import com.priverix.sportlinked.user.volunteer.service.UserVolunteerTaskAvailabilityService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.VolunteerTaskAvailabilityViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VolunteerTaskAvailabilityFragment extends RefreshFragment implements DetailFragment
{
	/**
	 * These fields are package-private so TaskAvailabilitySaveObserver, in the same package, can
	 * assign availability after a save.
	 */
	UserVolunteerData volunteerData;
	UserChildPerspective perspective;
	/**
	 * Stays null until the first load succeeds, and notifySectionsChanged dereferences it, so
	 * updateUI must only run once a result has been stored.
	 */
	UserVolunteerTaskAvailability availability;

	/**
	 * The adapter starts with no sections and only gets rows when updateUI runs after a load.
	 */
	@Override
	public void initUIAfterRefresh()
	{
		((RecyclerView) findViewById(R.id.list)).setNestedScrollingEnabled(false);
		((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
		((RecyclerView) findViewById(R.id.list)).setAdapter(new TaskAvailabilityAdapter());
		((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
		((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
	}

	@Override
	public void refreshImpl(boolean invalidateCache, final Activity activity)
	{
		// invalidateCache is passed straight to the caller factory, while saves always pass true.
		HttpApiCallerFactory.entity(activity, invalidateCache).create(UserVolunteerTaskAvailabilityService.class)
				.getUserVolunteerTaskAvailability(volunteerData.clubId, perspective.getDomain(), perspective.getPersonId())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).as(autoDisposeConverter())
				.subscribe(new BaseObserver<UserVolunteerTaskAvailability>() {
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
					public void onDone(UserVolunteerTaskAvailability result)
					{
						availability = result;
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
		return R.layout.fragment_volunteer_task_list;
	}

	@Override
	public int getTitle()
	{
		return R.string.volunteer_tasks_title;
	}

	/**
	 * The cast only holds because initUIAfterRefresh installed a TaskAvailabilityAdapter on this
	 * list.
	 */
	void updateUI()
	{
		RecyclerView.Adapter<?> adapter = ((RecyclerView) findViewById(R.id.list)).getAdapter();
		((TaskAvailabilityAdapter) adapter).notifySectionsChanged();
	}

	public class TaskAvailabilityAdapter extends AdvancedRecyclerViewAdapter<VolunteerTaskAvailabilityViewHolder, UserVolunteerTaskAvailability.TaskAvailability>
	{
		public TaskAvailabilityAdapter()
		{
			super(false);
		}

		/**
		 * Rebuilds one section holding every task, so all tasks appear as a single group.
		 */
		public void notifySectionsChanged()
		{
			List<AdapterSection<UserVolunteerTaskAvailability.TaskAvailability>> sectionList = new ArrayList<>();
			sectionList.add(new AdapterSection<>(availability.taskAvailabilityList));
			setSections(sectionList);
		}

		@Override
		public VolunteerTaskAvailabilityViewHolder onCreateContentViewHolder(ViewGroup parent)
		{
			return new VolunteerTaskAvailabilityViewHolder(parent);
		}

		@Override
		public void onBindContentViewHolder(VolunteerTaskAvailabilityViewHolder holder, UserVolunteerTaskAvailability.TaskAvailability object)
		{
			// Each row's listener captures its own bound task, so a toggle changes exactly that
			// element.
			holder.fillWith(VolunteerTaskAvailabilityFragment.this, object, perspective,
					(buttonView, isChecked) -> onAvailabilityToggled(object, buttonView, isChecked));
		}

		private void onAvailabilityToggled(UserVolunteerTaskAvailability.TaskAvailability availability, CompoundButton buttonView, boolean isChecked)
		{
			// Binding sets the switch state in code, which fires the listener without a press.
			// Without this check, every bound row would trigger a save.
			if (!buttonView.isPressed() && !((ViewGroup) buttonView.getParent()).isPressed())
			{
				// Programmatic call
				return;
			}

			// The parameter shadows the fragment field, and it is an element of the fragment's
			// model. Setting it changes the data that is sent below, so the whole list is saved,
			// not only this task.
			availability.available = isChecked;

			final Activity activity = getActivity();
			ProgressDialog dialog = new ProgressDialog(activity);
			dialog.setMessage(getString(R.string.saving));
			dialog.setCancelable(false);
			dialog.show();
			// Passes true to the factory, as refreshImpl does when invalidateCache is set.
			HttpApiCallerFactory.entity(activity, true).create(UserVolunteerTaskAvailabilityService.class)
					.updateUserVolunteerTaskAvailability(volunteerData.clubId, perspective.getDomain(), perspective.getPersonId(), VolunteerTaskAvailabilityFragment.this.availability)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread()).as(autoDisposeConverter())
					.subscribe(new TaskAvailabilitySaveObserver(this, VolunteerTaskAvailabilityFragment.this, dialog, availability, activity));
		}
	}
}
