/*
 * Shows one training's details and the viewing person's attendance for it, and lets that person
 * set their own presence. setArguments reads the training item and the person perspective, and
 * refreshImpl needs both to fetch the presence list. The result is stored with the person's own
 * attendee entry, then updateUI builds or reuses the list adapter. The adapter header shows the
 * training info, the presence buttons, the totals and an ad, and the content section lists the
 * trainers. A presence tap goes through updatePresence, which changes the local list, sends it
 * back, clears caches and redraws from the server's reply.
 */
package com.priverix.sportlinked.training;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.ad.AdvertisingContext;
import com.priverix.sportlinked.ad.IAdvertisingContext;
import com.priverix.sportlinked.ad.viewholder.AdViewHolder;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.club.training.logic.ClubTrainingPresenceList;
import com.priverix.sportlinked.club.training.service.ClubTrainingPresenceListService;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.PersonFragment;
import com.priverix.sportlinked.presence.datamodel.PresenceEntity;
import com.priverix.sportlinked.presence.helper.PresencePerson;
import com.priverix.sportlinked.training.viewholder.TrainingAttendeeViewHolder;
import com.priverix.sportlinked.training.viewmodel.TrainingAttendeeViewModel;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.UserProgram;
import com.priverix.sportlinked.user.service.UserProgramService;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TrainingDetailsFragment extends RefreshFragment implements DetailFragment, ScrollFragment
{
	/**
	 * The viewing person's own entry in presenceList. The code treats null as the person not being
	 * listed, and then blocks presence changes and opening the full list.
	 */
	public ClubTrainingPresenceList.ClubTrainingAttendee userAttendee;
	/**
	 * Last presence list received. updatePresence changes the user's status in this object before
	 * sending the whole list back.
	 */
	public ClubTrainingPresenceList presenceList;
	/**
	 * Training read from the arguments. Its ids drive the fetch, and its fields fill the header
	 * and the title.
	 */
	public UserProgram.ProgramItemTraining programItemTraining;
	/**
	 * Perspective whose domain and person id go into every presence call.
	 */
	public UserChildPerspective person;
	
	@Override
	public int getRootLayout()
	{
		return R.layout.fragment_training;
	}

	@Override
	public int getTitle()
	{
		return R.string.training;
	}
	
	@Override
	public void initUIAfterRefresh(){

	}
	
	@Override
	public void updateUI()
	{
		// getActivity is null once the fragment is detached, so nothing is drawn then.
		final NavigationActivity activity = (NavigationActivity)getActivity();
		if (activity == null)
			return;
		
		// In dual-column layout the PersonFragment in content_frame is also refreshed with flush.
		// Any exception is swallowed, including when that frame holds a different fragment type.
		if (activity.isDualColumn())
		{
			try
			{
				((PersonFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)).refreshImpl(true, activity);
			}
			catch(Exception e) {}
		}
		
		// The adapter and decorations are set up only on the first call. Later calls just rebuild
		// the sections, so the decorations are not stacked twice.
		if (((RecyclerView)findViewById(R.id.list)).getAdapter() == null)
		{
			((RecyclerView)findViewById(R.id.list)).setNestedScrollingEnabled(false);
			
			((RecyclerView)findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
			((RecyclerView)findViewById(R.id.list)).setAdapter(new TrainingAttendeeAdapter());
			((RecyclerView)findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
			((RecyclerView)findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
		}
		
		((TrainingAttendeeAdapter)((RecyclerView)findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
	}

	@Override
	public void onResumeImpl()
	{
		// Any action mode still open is closed when the fragment resumes.
		if(actionMode != null)
			actionMode.finish();
	}

	@Override
	public void refreshImpl(final boolean flush, final Activity activity)
	{
		// Fetches this training's presence list off the main thread and delivers it on the main
		// thread. autoDisposeConverter binds the subscription to the fragment's lifecycle. flush
		// is passed on to the caller factory.
		HttpApiCallerFactory.entity(activity, flush).create(ClubTrainingPresenceListService.class).getClubTrainingPresenceList(person.getDomain(), person.getPersonId(),
				programItemTraining.clubId, programItemTraining.timestamp, programItemTraining.eventUID, programItemTraining.trainingId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(autoDisposeConverter()).subscribe(new BaseObserver()
		{
			@Override
			public void onBeforeCallback()
			{
				// Stops the refresh indicator before the result is handled.
				doneRefreshing();
			}

			public void handleResult(final ClubTrainingPresenceList presenceList)
			{
				TrainingDetailsFragment.this.presenceList = presenceList;
				// Finds the person's own attendee entry, which drives the button highlighting and
				// the change guards.
				userAttendee = presenceList.getUserMember(person.getPerson());
				updateUI();
			}

			@Override
			public void onDone(Object result)
			{
				handleResult((ClubTrainingPresenceList) result);
			}

			@Override
			public Context getContextForObserver()
			{
				return activity;
			}
		});
	}
	
	@Override
	public void setArguments(final Bundle args, boolean replace)
	{
		// The base class handles the bundle first, then the two typed objects are read back out of
		// it.
		super.setArguments(args, replace);
		
		programItemTraining = ArgsUtil.fromArgs(args, UserProgram.ProgramItemTraining.class);
		person = ArgsUtil.fromArgs(args, UserChildPerspective.class);
	}
	
	@Override
	public String getDynamicTitle()
	{
		return programItemTraining.name;
	}
	
	public class TrainingAttendeeAdapter extends AdvancedRecyclerViewAdapter 
	{
		public TrainingAttendeeAdapter()
		{
			super(true);
		}
		
		public void notifySectionsChanged()
		{
			// Only the trainers get a listed section. Other attendees appear only as the counts in
			// the header.
			final List<AdapterSection> sections = new ArrayList<>();
			sections.add(new AdapterSection(getString(R.string.trainer_allcaps), presenceList.getTrainers(), false));
			setSections(sections);
		}
		
		@Override
		public int getHeaderLayout()
		{
			return R.layout.header_training_details;
		}

		@Override
		public int getSectionHeaderLayout()
		{
			return R.layout.list_item_header;
		}

		@Override
		public TrainingAttendeeViewHolder onCreateContentViewHolder(final ViewGroup parent)
		{
			return new TrainingAttendeeViewHolder(parent);
		}

		/**
		 * The date is formatted with the pattern "EEEE d MMMM". The time shows the all_day text,
		 * or start and end in HH:mm followed by the hour label, such as "18:00 - 19:30" plus that
		 * label.
		 */
		@Override
		public void onBindHeaderViewHolder(final HeaderViewHolder holder)
		{
			((TextView)holder.itemView.findViewById(R.id.day)).setText(DateUtil.createClientDateString(programItemTraining.timestamp, "EEEE d MMMM"));
			((TextView)holder.itemView.findViewById(R.id.time)).setText(programItemTraining.isAllDay ? getString(R.string.all_day) :
					DateUtil.createClientTimestampString(programItemTraining.timestamp, "HH:mm")
					+ " - " + DateUtil.createClientTimestampString(programItemTraining.endTimestamp, "HH:mm") 
					+ " " + getString(R.string.hour));
			((TextView)holder.itemView.findViewById(R.id.training_location)).setText(programItemTraining.location);
			((TextView)holder.itemView.findViewById(R.id.dressing_room)).setText(programItemTraining.dressingRoom);
			// The dressing-room row is hidden when the value is null or empty.
			holder.itemView.findViewById(R.id.dressing_room_row).setVisibility(TextUtils.isEmpty(programItemTraining.dressingRoom) ? View.GONE : View.VISIBLE);

			((TextView)holder.itemView.findViewById(R.id.remarks)).setText(programItemTraining.remarks);

			// All three buttons share one handler. updatePresence tells them apart by view id.
			holder.itemView.findViewById(R.id.present).setOnClickListener((v) -> onPresenceClicked(v));
			holder.itemView.findViewById(R.id.reserve).setOnClickListener((v) -> onPresenceClicked(v));
			holder.itemView.findViewById(R.id.absent).setOnClickListener((v) -> onPresenceClicked(v));

			// Each total and the full-list link open the same presence list screen.
			holder.itemView.findViewById(R.id.total_present).setOnClickListener((v) -> onTotalsClicked(v));
			holder.itemView.findViewById(R.id.total_reserve).setOnClickListener((v) -> onTotalsClicked(v));
			holder.itemView.findViewById(R.id.total_absent).setOnClickListener((v) -> onTotalsClicked(v));
			holder.itemView.findViewById(R.id.full_list).setOnClickListener((v) -> onTotalsClicked(v));

			// Fills the counts and highlights the user's current choice from presenceList.
			bindPresenceViews(holder.itemView);

			// Requests the ad for the training-details placement of this club.
			AdViewHolder.create((ViewGroup) holder.itemView.findViewById(R.id.ad)).fillWith(AdvertisingContext.INSTANCE.adFor(
					IAdvertisingContext.Location.TRAINING_DETAILS, programItemTraining.clubId, null));
		}

		@Override
		public void onBindContentViewHolder(final RecyclerView.ViewHolder holder, final Object item)
		{
			bindAttendee((TrainingAttendeeViewHolder)holder, (ClubTrainingPresenceList.ClubTrainingAttendee)item);
		}
		
		public void bindAttendee(final TrainingAttendeeViewHolder holder, final ClubTrainingPresenceList.ClubTrainingAttendee attendee)
		{
			// The scrolling state goes into the view model along with the attendee.
			holder.fillWith(new TrainingAttendeeViewModel(attendee, this.isScrolling()));
		}

		@Override
		public long getItemId(final int position)
		{
			return 0;
		}
		
		private void onPresenceClicked(final View v)
		{
			updatePresence(getActivity(), v);
		}

		private void onTotalsClicked(final View v)
		{
			final Activity activity = getActivity();
			// Nothing happens until the list has loaded and the person has an entry in it.
			if (activity == null || userAttendee == null)
				return;
			
			// The next screen is opened through runOnUiThread.
			activity.runOnUiThread(this::openPresenceList);
		}

		private void openPresenceList()
		{
			Fragment fragment = new TrainingPresenceListFragment();
			// The training is added to this fragment's own argument bundle, which already holds
			// the person perspective. That bundle is then handed to the new fragment, so it gets
			// both objects.
			getArguments().putAll(ArgsUtil.asBundle(programItemTraining, UserProgram.ProgramItemTraining.class));
			fragment.setArguments(getArguments());
			openFragment(fragment);
		}
	}

	/**
	 * Called from the header bind, so it runs again on every header rebind after updateUI.
	 */
	private void bindPresenceViews(final View rootView)
	{
		final Activity activity = getActivity();
		
		if (activity == null || presenceList == null)
			return;

		// Re-enables the buttons that updatePresence disables while a save is running.
		rootView.findViewById(R.id.present).setEnabled(true);
		rootView.findViewById(R.id.reserve).setEnabled(true);
		rootView.findViewById(R.id.absent).setEnabled(true);
		// The lock marker shows only when the user's own presence is locked.
		rootView.findViewById(R.id.locked).setVisibility(userAttendee != null && userAttendee.getPresence().locked ? View.VISIBLE : View.GONE);
		
		// The "presenceShowStaff" flag in the GLOBAL preferences defaults to true. When it is
		// false, managers are left out of the counts. For example, 3 present players and 1 present
		// manager count as 4 with the flag on and 3 with it off.
		final boolean presenceShowStaff = activity.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getBoolean("presenceShowStaff", true);

		int totalPresent = 0;
		int totalReserve = 0;
		int totalAbsent = 0;

		for (final ClubTrainingPresenceList.ClubTrainingAttendee attendee : presenceList.clubTrainingAttendeeList)
		{
			if (presenceShowStaff || !attendee.isManager)
			{
				// Attendees whose status is none of these three are counted nowhere.
				if (attendee.getPresence().status == PresenceEntity.Status.ABSENT)
					totalAbsent++;
				else if (attendee.getPresence().status == PresenceEntity.Status.PRESENT)
					totalPresent++;
				else if (attendee.getPresence().status == PresenceEntity.Status.RESERVE)
					totalReserve++;
			}
		}

		((TextView) rootView.findViewById(R.id.total_present)).setText(String.valueOf(totalPresent));
		((TextView) rootView.findViewById(R.id.total_reserve)).setText(String.valueOf(totalReserve));
		((TextView) rootView.findViewById(R.id.total_absent)).setText(String.valueOf(totalAbsent));
		
		// Without an own entry the totals are still shown, but the buttons keep whatever look they
		// had.
		if (userAttendee == null)
			return;

		((ImageView) rootView.findViewById(R.id.present)).setImageResource(userAttendee.getPresence().status == PresenceEntity.Status.PRESENT ? R.drawable.check_large_light : R.drawable.check_positive_color);
		// The selected status gets a light icon on a coloured circle. The others show a coloured
		// icon on a plain circle.
		rootView.findViewById(R.id.present).setBackgroundResource(userAttendee.getPresence().status == PresenceEntity.Status.PRESENT ? R.drawable.circle_valid : R.drawable.circle);

		((ImageView) rootView.findViewById(R.id.reserve)).setImageResource(userAttendee.getPresence().status == PresenceEntity.Status.RESERVE ? R.drawable.question_large_light : R.drawable.question_neutral_color);
		rootView.findViewById(R.id.reserve).setBackgroundResource(userAttendee.getPresence().status == PresenceEntity.Status.RESERVE ? R.drawable.circle_orange : R.drawable.circle);

		((ImageView) rootView.findViewById(R.id.absent)).setImageResource(userAttendee.getPresence().status == PresenceEntity.Status.ABSENT ? R.drawable.cross_large_light : R.drawable.cross_negative_color);
		rootView.findViewById(R.id.absent).setBackgroundResource(userAttendee.getPresence().status == PresenceEntity.Status.ABSENT ? R.drawable.circle_red : R.drawable.circle);
	}
	
	private void updatePresence(final Activity activity, final View v)
	{
		if (activity == null || userAttendee == null)
			return;
		
		// A locked presence can be changed only by a manager. Anyone else just sees an info
		// message.
		if (userAttendee.getPresence().locked && !userAttendee.isManager)
		{
			AlertUtil.showText(activity, R.string.change_training_presence_not_allowed, Style.INFO);
			return;
		}
		
		// The buttons stay disabled until a successful reply redraws the header through
		// bindPresenceViews.
		findViewById(R.id.present).setEnabled(false);
		findViewById(R.id.reserve).setEnabled(false);
		findViewById(R.id.absent).setEnabled(false);
		
		final ProgressDialog progressDialog = new ProgressDialog(activity);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(activity.getString(R.string.saving));
		progressDialog.show();

		// The new status is written into the local list before sending. An unmatched view id
		// leaves it unchanged, but the list is still sent.
		switch (v.getId())
		{
			case R.id.present:
				userAttendee.getPresence().status = PresenceEntity.Status.PRESENT;
				break;
			case R.id.reserve:
				userAttendee.getPresence().status = PresenceEntity.Status.RESERVE;
				break;
			case R.id.absent:
				userAttendee.getPresence().status = PresenceEntity.Status.ABSENT;
				break;
		}
		
		// The whole list goes back to the server, with flush set to true on the caller.
		HttpApiCallerFactory.entity(activity, true).create(ClubTrainingPresenceListService.class).updateClubTrainingPresenceList(person.getDomain(), person.getPersonId(),
				presenceList.clubId, presenceList.timestamp, presenceList.eventUID, presenceList.trainingId, presenceList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(autoDisposeConverter()).subscribe(new BaseObserver()
		{
			@Override
			public void onBeforeCallback()
			{
				// The progress dialog is dismissed before the result is handled.
				progressDialog.dismiss();
			}

			public void handleResult(final ClubTrainingPresenceList result)
			{
				// Clears the cached presence and program data and broadcasts "UserProgramExpired",
				// so other screens listening for it can reload the program.
				HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(getContext()), ClubTrainingPresenceListService.class);
				HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(getContext()), UserProgramService.class);
				LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("UserProgramExpired"));

				// The analytics label comes from the local list, which already holds the new
				// status, before the server result replaces it. A status outside the three falls
				// back to presence_empty.
				String newAvailability = getContext().getString(R.string.presence_empty);
				PresencePerson member = presenceList.getUserPresencePerson(person.getPerson());

				if (member.getPresence().status == PresenceEntity.Status.ABSENT)
					newAvailability = getContext().getString(R.string.presence_absent);
				else if (member.getPresence().status == PresenceEntity.Status.PRESENT)
					newAvailability = getContext().getString(R.string.presence_present);
				else if (member.getPresence().status == PresenceEntity.Status.RESERVE)
					newAvailability = getContext().getString(R.string.presence_reserve);

				AnalyticsLogger.logAvailability(TrainingDetailsFragment.class.getSimpleName(), String.valueOf(getActivity().getTitle()), newAvailability, presenceList.clubId);

				// The server's version replaces the local one. The own entry is looked up again in
				// it before redrawing, so the old object is not kept.
				presenceList = result;
				HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), ClubTrainingPresenceList.class);
				userAttendee = presenceList.getUserMember(person.getPerson());
				updateUI();
			}

			@Override
			public void onDone(Object result)
			{
				handleResult((ClubTrainingPresenceList) result);
			}

			@Override
			public Context getContextForObserver()
			{
				return activity;
			}
		});
	}
	
	@Override
	public RecyclerView getScrollRecyclerView()
	{
		// Returns the attendee list as the view that scrolls.
		return (RecyclerView)findViewById(R.id.list);
	}
}
