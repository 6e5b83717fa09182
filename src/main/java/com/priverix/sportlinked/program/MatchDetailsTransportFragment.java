/*
 * Shows one team's transport plan for a match: every attendee is grouped by how they travel, and a
 * header lets the viewing person pick their own mode. onViewCreated copies the match id, team id
 * and user details from the parent fragment's view model. refreshImpl then fetches the presence
 * list, keeps it in presenceList, and has TransportSectionAdapter rebuild its sections. When the
 * adapter binds its header, it stores the toggle, icon, warning, change-button and ad views in
 * fields; updateTransportViews then styles those views from presenceList. A local broadcast with
 * matching ids starts another refresh, and a toggle click passes the chosen mode to
 * MatchTransportFlow.
 */
package com.priverix.sportlinked.program;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.ad.AdvertisingContext;
import com.priverix.sportlinked.ad.IAdvertisingContext;
import com.priverix.sportlinked.ad.viewholder.AdViewHolder;
import com.priverix.sportlinked.match.MatchTransportListFragment;
import com.priverix.sportlinked.match.datamodel.MatchTransportStateEntity;
import com.priverix.sportlinked.match.logic.MatchPresenceList;
import com.priverix.sportlinked.match.service.MatchPresenceListService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.presence.helper.MatchTransportFlow;
import com.priverix.sportlinked.program.viewholder.MatchDetailsPresencePersonViewHolder;
import com.priverix.sportlinked.program.viewmodel.MatchDetailsPresencePersonViewModel;
import com.priverix.sportlinked.team.datamodel.TeamPersonFunctionEntity;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.fragments.AdsReloadable;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent;
import com.priverix.sportlinked.util.ui.buttons.ToggleButtonComponent;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import java.util.stream.Collectors;

public class MatchDetailsTransportFragment extends RefreshableSubFragment implements AdsReloadable {

	/**
	 * The view fields from here to selfContainer stay null until onBindHeaderViewHolder fills
	 * them. updateTransportViews dereferences them, so it is called from the header binding rather
	 * than straight after a fetch.
	 */
	public FrameLayout liftContainer;
	public ImageView driveIcon;
	public ImageView liftIcon;
	public ImageView selfIcon;
	public RecyclerView recyclerView;
	/**
	 * The same action string registers updateReceiver in onCreate and builds the intent in
	 * sendBroadCastToMatchDetailsTransportFragment, so both sides always agree on it.
	 */
	public static final String UPDATE_MATCH_PRESENCE = "didUpdateMatchPresence";
	public ToggleButtonComponent driveToggle;
	public ToggleButtonComponent liftToggle;
	public ToggleButtonComponent selfToggle;
	public UserChildPerspective userPerspective;
	public FrameLayout selfContainer;
	public FrameLayout driveContainer;
	/**
	 * Both ids are set in onViewCreated from the parent's view model. They choose the list that
	 * refreshImpl requests, and incoming broadcasts are filtered against them.
	 */
	public String matchId;
	public String teamId;
	/**
	 * Null until the first successful fetch, then replaced as a whole on each onDone.
	 * updateTransportViews and onToggleClicked return early while it is null;
	 * notifySectionsChanged is reached only through updateUI after onDone has assigned it.
	 */
	public MatchPresenceList presenceList;
	public boolean isHome;
	public boolean isTeamManager;


	public MatchDetailsFragmentViewModel viewModel;
	/**
	 * A refresh happens only when both extras equal this fragment's ids, so broadcasts for another
	 * match or team on the same action are ignored.
	 */
	public final BroadcastReceiver updateReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String receivedMatchId = intent.getStringExtra("publicMatchId");
			String receivedTeamId = intent.getStringExtra("publicTeamId");
			if(receivedMatchId.equals(matchId) && receivedTeamId.equals(teamId)) {
				refresh(false);
			}
		}
	};

	/**
	 * A reloadAds call that arrives before the header is bound cannot find this container. It sets
	 * adsPending instead, and onBindHeaderViewHolder replays the request once the container
	 * exists.
	 */
	public LinearLayout adContainer = null;

	public boolean adsPending = false;

	public TextView warningText;
	public ButtonComponent changeButton;

	/**
	 * Wraps an attendee for a list row. The function label comes from the attendee's team
	 * function: a null functionId gives empty text and a GONE label; otherwise the description is
	 * lower-cased and shown, so "Coach" becomes "coach". The scrolling flag is the adapter's
	 * isScrolling() value, passed through unchanged.
	 */
	public MatchDetailsPresencePersonViewModel getViewModel(MatchPresenceList.TeamPersonAttendee person, boolean scrolling) {
		return new MatchDetailsPresencePersonViewModel(person, true, scrolling) {

			@Override
			public String getFunctionText() {
				TeamPersonFunctionEntity functionEntity = person.teamPersonFunction;
				return functionEntity.functionId == null ? "" : functionEntity.functionDescription.toLowerCase();
			}

			@Override
			public int getFunctionVisibility() {
				return person.teamPersonFunction.functionId == null ? View.GONE : View.VISIBLE;
			}
		};
	}

	/**
	 * Relies on the adapter installed by initUI. It rebuilds every section from the current
	 * presenceList and then returns the list to its first row, which is the header.
	 */
	private void updateUI() {
		final TransportSectionAdapter adapter = (TransportSectionAdapter) recyclerView.getAdapter();
		Objects.requireNonNull(adapter).notifySectionsChanged();
		recyclerView.scrollToPosition(0);
	}

	/**
	 * Static, so other screens can trigger a reload without holding a reference to this fragment.
	 * Nothing is sent if either id is null. The intent travels through LocalBroadcastManager, so
	 * only receivers in this app process see it.
	 */
	public static void sendBroadCastToMatchDetailsTransportFragment(Context context, String publicMatchId, String publicTeamId) {
		if (publicMatchId != null && publicTeamId != null) {
			Intent intent = new Intent(UPDATE_MATCH_PRESENCE);
			intent.putExtra("publicMatchId", publicMatchId);
			intent.putExtra("publicTeamId", publicTeamId);
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		}
	}

	@Override
	public int getTitle() {
		return R.string.match_transport_allcaps;
	}

	@Override
	public int getRootLayout() {
		return R.layout.fragment_match_details_presence_transport_list;
	}
	
	/**
	 * Does nothing if the fragment is not attached to an activity. The adapter created here is the
	 * one that updateUI later casts back to TransportSectionAdapter.
	 */
	@Override
	public void initUI() {
		final FragmentActivity activity = getActivity();
		if(activity ==null) {
			return;
		}
		recyclerView = (RecyclerView) findViewById(R.id.list);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		recyclerView.setAdapter(new TransportSectionAdapter());
		recyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity));
		recyclerView.addItemDecoration(new StickyHeaderItemDecoration());
	}

	/**
	 * requireContext throws IllegalStateException when no context is attached. Registration is
	 * then skipped and logged rather than crashing. onDestroy undoes it the same way.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			LocalBroadcastManager.getInstance(requireContext()).registerReceiver(updateReceiver,	new IntentFilter(UPDATE_MATCH_PRESENCE));
		} catch (IllegalStateException e) {
			LOGGER.log(Level.SEVERE,"",e);
		}
	}

	@Override
	public void onDestroy() {
		try {
			LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(updateReceiver);
		} catch (IllegalStateException e) {
			LOGGER.log(Level.SEVERE,"",e);
		}
		super.onDestroy();
	}

	/**
	 * The view model comes from the parent fragment, so sibling fragments under the same parent
	 * share one instance. The ids and flags are copied before super.onViewCreated, so they are
	 * already set for whatever the base class does during view creation.
	 */
	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		viewModel = new ViewModelProvider(requireParentFragment()).get(MatchDetailsFragmentViewModel.class);
		userPerspective = viewModel.getUserChildPerspective();
		isHome = viewModel.isHome();
		isTeamManager = viewModel.isTeamManager();
		matchId = viewModel.getMatch().match.publicMatchId;
		teamId = viewModel.getPublicTeamId();
		super.onViewCreated(view, savedInstanceState);
	}
	
	/**
	 * forceRemote selects the caller through HttpApiCallerFactory.entity. The request runs on the
	 * io scheduler and its result is handled on the main thread, so onDone may touch views.
	 * onBeforeCallback ends the refreshing state before BaseObserver's own handling, and onDone
	 * stores the list and rebuilds the sections.
	 */
	@Override
	public void refreshImpl(boolean forceRemote, Activity activity) {
		MatchPresenceListService service = HttpApiCallerFactory.entity(getContext(), forceRemote).create(MatchPresenceListService.class);
		service.getMatchPresenceList(matchId, teamId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(autoDisposeConverter())
				.subscribe(new BaseObserver<MatchPresenceList>() {

					@Override
					public Context getContextForObserver() {
						return MatchDetailsTransportFragment.this.getContext();
					}

					@Override
					public void onBeforeCallback() {
						doneRefreshing();
						super.onBeforeCallback();
					}

					@Override
					public void onDone(MatchPresenceList m) {
						MatchDetailsTransportFragment.this.presenceList = m;
						updateUI();
					}
				});
	}
	
	/**
	 * Sets each toggle's badge to presenceList.countTransport for its mode. Then it finds the
	 * viewer's own attendee and highlights the toggle for their current status: light icon and
	 * circle_primary_add background, while the other two get the plain icon and the unselected
	 * background. For example, status LIFT highlights only lift; a null status leaves all three
	 * plain. Clearing the tint lists lets the drawables show their own colours.
	 */
	public final void updateTransportViews() {

		if(presenceList == null) {
			return;
		}
		requireActivity().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getBoolean("presenceShowStaff", true);
		driveToggle.setToggleButtonTextBadgeCount(
				String.valueOf(presenceList.countTransport(MatchTransportStateEntity.Status.DRIVE)));
		liftToggle.setToggleButtonTextBadgeCount(
				String.valueOf(presenceList.countTransport(MatchTransportStateEntity.Status.LIFT)));
		selfToggle.setToggleButtonTextBadgeCount(
				String.valueOf(presenceList.countTransport(MatchTransportStateEntity.Status.SELF)));

		// If the viewer has no attendee entry, the badges are still updated, but the icons,
		// warning text and change button keep their previous state.
		final MatchPresenceList.TeamPersonAttendee person = presenceList.getUserPresencePerson(userPerspective.getPerson());
		if(person == null) {
			return;
		}
		driveIcon.setImageTintList(null);
		driveIcon.setImageResource(person.matchTransportState.status == MatchTransportStateEntity.Status.DRIVE ? R.drawable.car_light : R.drawable.car);
		driveContainer.setBackgroundResource(
				person.matchTransportState.status == MatchTransportStateEntity.Status.DRIVE ?
				R.drawable.circle_primary_add :
				R.drawable.circle_toggle_button_unselected);
		liftIcon.setImageTintList(null);
		liftIcon.setImageResource(person.matchTransportState.status == MatchTransportStateEntity.Status.LIFT ? R.drawable.car_lift_light : R.drawable.car_lift);
		liftContainer.setBackgroundResource(
				person.matchTransportState.status == MatchTransportStateEntity.Status.LIFT ?
				R.drawable.circle_primary_add :
				R.drawable.circle_toggle_button_unselected);
		selfIcon.setImageTintList(null);
		selfIcon.setImageResource(person.matchTransportState.status == MatchTransportStateEntity.Status.SELF ? R.drawable.walk_or_bike_light : R.drawable.walk_or_bike);
		selfContainer.setBackgroundResource(
				person.matchTransportState.status == MatchTransportStateEntity.Status.SELF ?
				R.drawable.circle_primary_add :
				R.drawable.circle_toggle_button_unselected);

		// A null result hides the warning. Otherwise the warning shows a lock icon while presence
		// is locked and a user icon while it is not.
		final String warningTextToBeAdded = getTransportText(person);
		if(warningTextToBeAdded != null){
			warningText.setText(warningTextToBeAdded);
			warningText.setVisibility(View.VISIBLE);
			if(presenceList.info.isPresenceLocked){
				warningText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lock_large, 0, 0, 0);
			}else{
				warningText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user, 0, 0, 0);
			}
		} else {
			warningText.setVisibility(View.GONE);
		}
		// Only team managers get the change button made visible and wired here. Nothing in this
		// method hides it, so for everyone else its visibility is whatever the layout sets.
		if(isTeamManager){
			changeButton.setVisibility(View.VISIBLE);
			changeButton.setOnClickListener(this::onChangeClicked);
		}
	}

	/**
	 * The order of the checks decides the text. A locked list viewed by a team manager gives the
	 * manager lock message, whatever the person's state. Unlocked with updateBy ALGORITHM and
	 * status DRIVE gives the auto-planner message with the drive label. Unlocked with updateBy
	 * TEAMMANAGER gives the manager-set message. Locked with updateBy TEAMMANAGER for a
	 * non-manager gives the manager-set locked message, and locked with any other updateBy gives
	 * the plain lock message. Unlocked with any other updateBy returns null.
	 */
	public final String getTransportText(MatchPresenceList.TeamPersonAttendee person){
		if(presenceList.info.isPresenceLocked && isTeamManager){
			return getString(R.string.match_presence_transport_warning_for_teammanager_set_locked);
		}
		// The status label defaults to the empty-transport text, so a null status still yields a
		// label to put into the warning strings.
		String matchTransportStateText = getString(R.string.match_transport_empty);
		if(person.matchTransportState.status != null) {
			switch (person.matchTransportState.status) {
				case DRIVE:
					matchTransportStateText = getString(R.string.match_transport_drive);
					break;
				case LIFT:
					matchTransportStateText = getString(R.string.match_transport_lift);
					break;
				case SELF:
					matchTransportStateText = getString(R.string.match_transport_self);
					break;
				default:
					matchTransportStateText = getString(R.string.match_transport_empty);
					break;
			}
		}
		if(!presenceList.info.isPresenceLocked && person.matchTransportState.updateBy == MatchTransportStateEntity.UpdateBy.ALGORITHM){
			return getString(R.string.match_transport_warning_auto_planner_set_transport_unlocked, matchTransportStateText);
		}
		if(!presenceList.info.isPresenceLocked && person.matchTransportState.updateBy == MatchTransportStateEntity.UpdateBy.TEAMMANAGER){
			return getString(R.string.match_transport_warning_teammanager_set_transport_unlocked, matchTransportStateText);
		}
		if(presenceList.info.isPresenceLocked && person.matchTransportState.updateBy == MatchTransportStateEntity.UpdateBy.TEAMMANAGER){
			return getString(R.string.match_transport_warning_teammanager_set_transport_locked, matchTransportStateText);
		}
		if(presenceList.info.isPresenceLocked && !(person.matchTransportState.updateBy == MatchTransportStateEntity.UpdateBy.TEAMMANAGER)){
			return getString(R.string.match_transport_warning_locked);
		}
		return null;
	}
	
	/**
	 * Opens the full transport list for the same user perspective, match and team that this
	 * fragment shows.
	 */
	public final void openTransportList() {
		MatchTransportListFragment fragment = MatchTransportListFragment.newInstance(
				this.userPerspective, matchId, teamId);
		openFragment(fragment);
	}
	
	/**
	 * Does nothing when the fragment is detached. Otherwise it posts the navigation through the
	 * activity's runOnUiThread.
	 */
	public final void onChangeClicked(View view) {
		final Activity activity = getActivity();
		if(activity ==null) {
			return;
		}
		activity.runOnUiThread(this::openTransportList);
	}

	/**
	 * Defers the ad until onBindHeaderViewHolder has found adContainer. After that, each call
	 * fills the container with the ad for the match-details transport location.
	 */
	@Override
	public void reloadAds() {
		if(adContainer == null) {
			adsPending = true;
			return;
		}
		AdViewHolder.create(adContainer).fillWith(AdvertisingContext.INSTANCE.adFor(IAdvertisingContext.Location.MATCH_DETAILS_TRANSPORT, null, null));
	}
	
	/**
	 * Lays out the header plus four sections: drivers, lift takers, self-travellers and attendees
	 * without a transport status.
	 */
	public class TransportSectionAdapter extends AdvancedRecyclerViewAdapter {

		// Shared by the drive, lift and self toggle buttons in the header
		public View.OnClickListener clickListener;
		
		/**
		 * One listener is created here and shared by all three header toggles; onToggleClicked
		 * tells them apart by view id.
		 */
		public TransportSectionAdapter() {
			super(true);
			clickListener = this::onToggleClicked;
		}

		@Override
		public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object content) {
			MatchDetailsPresencePersonViewHolder personViewHolder = (MatchDetailsPresencePersonViewHolder) holder;
			MatchPresenceList.TeamPersonAttendee person = (MatchPresenceList.TeamPersonAttendee) content;
			bindPersonViewHolder(personViewHolder, person);
		}

		public void bindPersonViewHolder(MatchDetailsPresencePersonViewHolder vh, MatchPresenceList.TeamPersonAttendee attendee) {
			vh.fillWith(getViewModel(attendee, isScrolling()));
		}

		@Override
		public MatchDetailsPresencePersonViewHolder onCreateContentViewHolder(ViewGroup parent) {
			return new MatchDetailsPresencePersonViewHolder(parent);
		}

		@Override
		public int getHeaderLayout() {
			return R.layout.match_details_presence_transport_header;
		}

		/**
		 * Runs each time the header is bound and overwrites the outer fragment's view fields with
		 * that header's views. The drive, lift and self toggles reuse the ids
		 * toggle_button_present, toggle_button_reserve and toggle_button_absent, and
		 * onToggleClicked's switch relies on that same mapping.
		 */
		@Override
		public void onBindHeaderViewHolder(HeaderViewHolder headerViewHolder) {
			warningText = headerViewHolder.itemView.findViewById(R.id.warning);
			View shareView = headerViewHolder.itemView.findViewById(R.id.buttonShare);
			shareView.setVisibility(View.GONE);
			TextView header = headerViewHolder.itemView.findViewById(R.id.header);
			header.setText(R.string.match_transport_title_allcaps);
			headerViewHolder.itemView.findViewById(R.id.container_single_person_status).setVisibility(View.VISIBLE);
			driveToggle = headerViewHolder.itemView.findViewById(R.id.toggle_button_present);
			liftToggle = headerViewHolder.itemView.findViewById(R.id.toggle_button_reserve);
			selfToggle = headerViewHolder.itemView.findViewById(R.id.toggle_button_absent);
			driveToggle.setOnClickListener(clickListener);
			liftToggle.setOnClickListener(clickListener);
			selfToggle.setOnClickListener(clickListener);
			driveIcon = driveToggle.findViewById(R.id.imageview_toggle_button);
			liftIcon = liftToggle.findViewById(R.id.imageview_toggle_button);
			selfIcon = selfToggle.findViewById(R.id.imageview_toggle_button);
			driveContainer = driveToggle.findViewById(R.id.frame_toggle_container);
			liftContainer = liftToggle.findViewById(R.id.frame_toggle_container);
			selfContainer = selfToggle.findViewById(R.id.frame_toggle_container);

			TextView textViewDrive = driveToggle.findViewById(R.id.text_toggle_button);
			textViewDrive.setText(R.string.match_transport_drive);
			TextView textViewLift = liftToggle.findViewById(R.id.text_toggle_button);
			textViewLift.setText(R.string.match_transport_lift);
			TextView textViewSelf = selfToggle.findViewById(R.id.text_toggle_button);
			textViewSelf.setText(R.string.match_transport_self);

			adContainer = headerViewHolder.itemView.findViewById(R.id.ad);
			changeButton = headerViewHolder.itemView.findViewById(R.id.buttonChange);
			// Styling only works once the views above are captured, and any ad request that
			// arrived earlier is replayed now that adContainer exists.
			updateTransportViews();
			if(adsPending) {
				reloadAds();
				adsPending = false;
			}
		}

		@Override
		public int getSectionHeaderLayout() {
			return R.layout.list_item_header;
		}
		
		/**
		 * Builds four sections in a fixed order, each filtered from teamPersonAttendeeList and
		 * sorted with compareTransportStatus. A size of 0 or 1 picks the "one" title string and
		 * anything larger the "other" one, with the size formatted in; for example, 3 drivers use
		 * the drivers "other" string with "3". The boolean passed to AdapterSection is false for
		 * all four sections.
		 */
		public void notifySectionsChanged() {
			List<AdapterSection> sections = new ArrayList<>();

			List<MatchPresenceList.TeamPersonAttendee> drivers = presenceList.teamPersonAttendeeList
					.stream()
					.filter(this::isDriveState)
					.sorted(MatchTransportListFragment::compareTransportStatus)
					.collect(Collectors.toList());
			int driversTitle = drivers.size() <= 1 ? R.string.match_transport_drivers_allcaps_one : R.string.match_transport_drivers_allcaps_other;
			sections.add(new AdapterSection(getString(driversTitle, String.valueOf(drivers.size())), drivers, false));

			List<MatchPresenceList.TeamPersonAttendee> lifters = presenceList.teamPersonAttendeeList
					.stream()
					.filter(this::isLiftState)
					.sorted(MatchTransportListFragment::compareTransportStatus)
					.collect(Collectors.toList());
			int liftersTitle = lifters.size() <= 1 ? R.string.match_transport_lifters_allcaps_one : R.string.match_transport_lifters_allcaps_other;
			sections.add(new AdapterSection(getString(liftersTitle, String.valueOf(lifters.size())), lifters, false));

			List<MatchPresenceList.TeamPersonAttendee> selfers = presenceList.teamPersonAttendeeList
					.stream()
					.filter(this::isSelfState)
					.sorted(MatchTransportListFragment::compareTransportStatus)
					.collect(Collectors.toList());
			int selfersTitle = selfers.size() <= 1 ? R.string.match_transport_selfers_allcaps_one : R.string.match_transport_selfers_allcaps_other;
			sections.add(new AdapterSection(getString(selfersTitle, String.valueOf(selfers.size())), selfers, false));

			List<MatchPresenceList.TeamPersonAttendee> unassigned = presenceList.teamPersonAttendeeList
					.stream()
					.filter(MatchDetailsTransportFragment.this::hasNoTransportStatus)
					.sorted(MatchTransportListFragment::compareTransportStatus)
					.collect(Collectors.toList());
			int unassignedTitle = unassigned.size() <= 1 ? R.string.match_transport_none_allcaps_one : R.string.match_transport_none_allcaps_other;
			sections.add(new AdapterSection(getString(unassignedTitle, String.valueOf(unassigned.size())), unassigned, false));

			setSections(sections);
		}

		/**
		 * Maps the clicked toggle's id to DRIVE, LIFT or SELF; an id outside the switch leaves the
		 * status null, which is passed on as is. The work is synchronized on the current
		 * presenceList object, and the flow executes against this fragment with the viewer's own
		 * attendee.
		 */
		public final void onToggleClicked(View view) {
			if(presenceList == null) {
				return;
			}
			synchronized (presenceList) {
				if(presenceList == null) {
					return;
				}
				final MatchPresenceList.TeamPersonAttendee person = presenceList.getUserPresencePerson(userPerspective.getPerson());
				if(person == null) {
					return;
				}
				MatchTransportStateEntity.Status matchTransportState = null;
				switch(view.getId()) {
					case R.id.toggle_button_present:
						matchTransportState = MatchTransportStateEntity.Status.DRIVE;
						break;
					case R.id.toggle_button_reserve:
						matchTransportState = MatchTransportStateEntity.Status.LIFT;
						break;
					case R.id.toggle_button_absent:
						matchTransportState = MatchTransportStateEntity.Status.SELF;
						break;
				}
				new MatchTransportFlow(matchId, teamId, person, matchTransportState).execute(MatchDetailsTransportFragment.this);
			}
		}

		/**
		 * These checks compare against enum constants, so an attendee with a null status fails all
		 * three and is placed only in the unassigned section by hasNoTransportStatus.
		 */
		private boolean isDriveState(MatchPresenceList.TeamPersonAttendee a) {
			return a.matchTransportState.status == MatchTransportStateEntity.Status.DRIVE;
		}

		private boolean isLiftState(MatchPresenceList.TeamPersonAttendee a) {
			return a.matchTransportState.status == MatchTransportStateEntity.Status.LIFT;
		}

		private boolean isSelfState(MatchPresenceList.TeamPersonAttendee a) {
			return a.matchTransportState.status == MatchTransportStateEntity.Status.SELF;
		}

	}

	/**
	 * Declared on the fragment rather than the adapter, which is why notifySectionsChanged refers
	 * to it as MatchDetailsTransportFragment.this::hasNoTransportStatus.
	 */
	public boolean hasNoTransportStatus(MatchPresenceList.TeamPersonAttendee a) {
		return a.matchTransportState.status == null;
	}

}
