/*
 * Shows one team's attendees for a match, grouped by transport choice (drive, lift, self, none) or
 * split into players and staff, and lets the user change each attendee's choice and save the whole
 * list. initUIAfterToolbar sets up the list and calls loadPresenceList, which stores the fetched
 * MatchPresenceList in presenceList and rebuilds the adapter's sections through updateUI. Taps
 * change attendees inside presenceList in place, set hasPendingChanges and recompute the header
 * totals. Saving posts presenceList, takes the server's result, notifies the match details screen,
 * clears related caches and closes the fragment. Going back with unsaved changes opens a
 * save-or-discard dialog, and the chosen sort order is stored in shared preferences.
 */
package com.priverix.sportlinked.match;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.match.datamodel.MatchPresenceListEntity;
import com.priverix.sportlinked.match.datamodel.MatchTransportStateEntity;
import com.priverix.sportlinked.match.logic.MatchPresenceList;
import com.priverix.sportlinked.match.service.MatchPresenceListService;
import com.priverix.sportlinked.match.service.MatchTeamTaskOverviewService;
import com.priverix.sportlinked.match.service.MatchTransportScheduleProgramService;
import com.priverix.sportlinked.match.viewholder.MatchTransportPersonViewHolder;
import com.priverix.sportlinked.match.viewmodel.MatchTransportPersonViewModel;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.LoadingPolicy;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.program.MatchDetailsMyTeamFragment;
import com.priverix.sportlinked.team.logic.TeamPersonExtension;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.service.UserProgramService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

import unnamed.PlayerFilter;
import unnamed.StaffFilter;

public class MatchTransportListFragment extends BaseToolbarFragment {

	private String publicMatchId;
	private String publicTeamId;
	protected UserChildPerspective userChildPerspective;
	private RecyclerView recyclerView;
	/**
	 * Read from shared preferences in initUIAfterToolbar and flipped by the sort menu item;
	 * notifySectionsChanged switches on it, so it must be set before sections are built.
	 */
	private MatchPresenceListFragment.Sort sort;
	/**
	 * Null until the first load completes. Taps change its attendees in place, and a successful
	 * save replaces it with the server's response.
	 */
	private MatchPresenceList presenceList;
	/**
	 * The four totals, labels and icons in the list header are assigned only in
	 * onBindHeaderViewHolder and stay null until then. Index 1 is drive, 2 lift, 3 self and 4 no
	 * transport.
	 */
	private TextView totalStatus1;
	private TextView totalStatus2;
	private TextView totalStatus3;
	private TextView totalStatus4;
	private TextView labelStatus1;
	private TextView labelStatus2;
	private TextView labelStatus3;
	private TextView labelStatus4;
	private ImageView imageViewStatus1;
	private ImageView imageViewStatus2;
	private ImageView imageViewStatus3;
	private ImageView imageViewStatus4;
	/**
	 * Set by every attendee tap and cleared only after a successful save; onBackPressed reads it
	 * to decide whether to ask before closing.
	 */
	private boolean hasPendingChanges = false;

	public MatchTransportListFragment() {
		setHasOptionsMenu(true);
	}

	/**
	 * The argument keys written here must match the ones read in setArguments.
	 */
	public static MatchTransportListFragment newInstance(@NonNull UserChildPerspective userChildPerspective, @NonNull String publicMatchId, @NonNull String publicTeamId) {
		final Bundle args = new Bundle();
		args.putAll(ArgsUtil.asBundle(userChildPerspective, UserChildPerspective.class));
		args.putString("publicMatchId", publicMatchId);
		args.putString("publicTeamId", publicTeamId);
		final MatchTransportListFragment fragment = new MatchTransportListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Counts toward the fourth header total: an attendee whose transport status is null has made
	 * no transport choice.
	 */
	private static boolean isWithoutTransport(MatchPresenceList.TeamPersonAttendee h) {
		return h.matchTransportState.status == null;
	}

	/**
	 * Reads the fields back from the bundle whenever arguments are set. A missing match or team id
	 * becomes an empty string rather than null.
	 */
	@Override
	public final void setArguments(Bundle args, boolean nested) {
		super.setArguments(args, nested);
		this.userChildPerspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
		this.publicMatchId = args.getString("publicMatchId", "");
		this.publicTeamId = args.getString("publicTeamId", "");
	}

	@Override
	public int getRootLayout() {
		return R.layout.fragment_match_presence_and_transport_list;
	}

	@Override
	public int getTitle() {
		return R.string.match_transport_manage_title_allcaps;
	}

	/**
	 * Guards against sort changes made before the first load finishes, since building sections
	 * dereferences presenceList.
	 */
	private void updateUI() {
		if (presenceList == null) return;
		refreshSections();
	}

	@Override
	public void initUIAfterToolbar() {
		final Activity activity = requireActivity();

		// valueOf throws IllegalArgumentException unless the stored string equals an enum constant
		// name. The sort selectors store getRawValue(), so a raw value must match its constant's
		// name to survive the next launch. Default is STATE.
		this.sort = MatchPresenceListFragment.Sort.valueOf(activity.
			getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).
			getString("presenceSort", "STATE"));
		recyclerView = (RecyclerView) findViewById(R.id.list);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		// Sections are not set here; they are filled by updateUI once the presence list has
		// loaded.
		recyclerView.setAdapter(new MatchAttendeeAdapter());
		recyclerView.addItemDecoration(new SimpleDividerItemDecoration(activity));
		recyclerView.addItemDecoration(new StickyHeaderItemDecoration());

		((Button) findViewById(R.id.buttonSave)).setOnClickListener(this::onSaveClicked);

		// Assumes the host activity is a NavigationActivity, and this cast throws otherwise. The
		// toolbar back arrow is only rewired when the activity has a drawer toggle.
		final NavigationActivity navigationActivity = (NavigationActivity) activity;
		if (navigationActivity.getActionBarDrawerToggle() != null) {
			navigationActivity.enableToolbarBackNavigation();
			navigationActivity.getActionBarDrawerToggle().setToolbarNavigationClickListener(receivedView -> MatchTransportListFragment.navigateBack(activity, receivedView));
		}
		loadPresenceList(activity);
	}

	private void onSaveClicked(View receivedView) {
		saveMatchPresence();
	}

	private static void navigateBack(Activity activity, View receivedView) {
		((NavigationActivity) activity).onBackPressed();
	}

	/**
	 * Closes straight away when nothing has changed; otherwise the dialog decides whether to save
	 * (which closes on success) or discard and close.
	 */
	@Override
	public boolean onBackPressed(Activity activity) {
		if (!hasPendingChanges) {
			((NavigationActivity) activity).closeFragment();
		} else {
			showSaveChangesDialog(true);
		}
		return false;
	}

	/**
	 * Negative button of the save dialog: discards the local edits by closing without saving.
	 */
	private void onDiscardConfirmed(DialogInterface dialog, int which) {
		dialog.dismiss();
		((NavigationActivity) requireActivity()).closeFragment();
	}

	/**
	 * Positive button: the fragment is closed from the save callback, so it stays open if saving
	 * fails.
	 */
	private void onSaveConfirmed(DialogInterface dialog, int which) {
		saveMatchPresence();
	}

	@Override
	public void onCreateOptionsMenuImpl(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenuImpl(menu, inflater);
		inflater.inflate(R.menu.match_presence_list_options_menu, menu);
		// Assumes the sort entry is the first menu item and checks its id before touching it. The
		// icon shows the sort the tap will switch to, so alphabetical order gets the status-sort
		// icon.
		if (menu.hasVisibleItems()) {
			final MenuItem sortMenuItem = menu.getItem(0);
			if (sortMenuItem != null && this.sort != null && sortMenuItem.getItemId() == R.id.optionMenuSort) {
				if (this.sort.getRawValue().equals(MatchPresenceListFragment.Sort.ALPHABETICAL.getRawValue())) {
					sortMenuItem.setIcon(R.drawable.sort_status_navigationbar_item);
				} else {
					sortMenuItem.setIcon(R.drawable.sort_alpha_navigationbar_item);
				}
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		// Toggles between the two sorts. The icon is updated here and the new choice is persisted,
		// then the sections are rebuilt.
		if (item.getItemId() == R.id.optionMenuSort) {
			if (this.sort.getRawValue().equals(MatchPresenceListFragment.Sort.ALPHABETICAL.getRawValue())) {
				item.setIcon(R.drawable.sort_alpha_navigationbar_item);
				selectStateSort();
			} else {
				item.setIcon(R.drawable.sort_status_navigationbar_item);
				selectAlphabeticalSort();
			}
		}

		return super.onOptionsItemSelected(item);
	}

	private void selectStateSort() {
		this.sort = MatchPresenceListFragment.Sort.STATE;
		requireActivity().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).
			edit().putString("presenceSort", MatchPresenceListFragment.Sort.STATE.getRawValue()).apply();
		updateUI();
	}

	private void selectAlphabeticalSort() {
		this.sort = MatchPresenceListFragment.Sort.ALPHABETICAL;
		requireActivity().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).
			edit().putString("presenceSort", MatchPresenceListFragment.Sort.ALPHABETICAL.getRawValue()).apply();
		updateUI();
	}

	/**
	 * Sends the full edited presenceList, not just the changed attendees. The call uses
	 * LoadingPolicy.refreshOrFail, while loading uses refreshOrStale.
	 */
	private void saveMatchPresence() {
		final Activity activity = requireActivity();
		final ProgressDialog progressDialog = new ProgressDialog(activity);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(activity.getString(R.string.saving));
		progressDialog.show();
		// Runs the request on the io scheduler and delivers results on the main thread, so the
		// observer callbacks can touch views. Auto-disposal ties the subscription to this
		// fragment's lifecycle.
		HttpApiCallerFactory.entity(
				activity,
				LoadingPolicy.refreshOrFail()
		).create(MatchPresenceListService.class)
			.updateMatchPresenceList(publicMatchId, publicTeamId, presenceList)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.as(autoDisposeConverter())
			.subscribe(new BaseObserver<>() {
				@Override
				public void onBeforeCallback() {
					// The progress dialog is closed from this observer hook rather than from
					// onDone.
					progressDialog.dismiss();
				}

				@Override
				public void onDone(MatchPresenceList result) {
					onPresenceListSaved(result);
				}

				@Override
				public Context getContextForObserver() {
					return MatchTransportListFragment.this.requireContext();
				}

				private void onPresenceListSaved(MatchPresenceList result) {
					// Reads the current user's own attendee from the locally edited list before it
					// is replaced by the result, so the logged value is the choice just sent.
					final MatchPresenceListEntity.TeamPersonAttendeeEntity currentSelection = presenceList.getUserPresencePerson(userChildPerspective.getPerson());

					final MatchTransportStateEntity.Status status = currentSelection.matchTransportState.status;
					// A null status means no transport, so it is logged as the localized "empty"
					// label instead of an enum name.
					final String matchTransportStatusText = status != null ? status.name()
						: activity.getString(R.string.match_transport_empty);

					AnalyticsLogger.logAvailability(
						MatchTransportListFragment.this.getClass().getSimpleName(),
						String.valueOf(activity.getTitle()),
						matchTransportStatusText,
						presenceList.publicMatchId
					);

					// Only after logging is the local list swapped for the server copy and the
					// pending flag cleared, so a later back press closes without prompting.
					presenceList = result;
					hasPendingChanges = false;

					updateUI();

					// Broadcasts to the match details screen for this match and team, then clears
					// caches before closing.
					MatchDetailsMyTeamFragment.sendBroadCastToMatchDetailsMyTeamFragment(requireContext(), MatchTransportListFragment.this.publicMatchId, MatchTransportListFragment.this.publicTeamId, true);
					clearCaches();
					((NavigationActivity) activity).closeFragment();
				}
			});
	}

	/**
	 * The confirmNavigatingAway argument does not change the dialog; both buttons behave the same
	 * for every caller.
	 */
	private void showSaveChangesDialog(boolean confirmNavigatingAway) {
		new AlertDialog.Builder(requireContext())
			.setTitle(R.string.match_transport_save_changes_title)
			.setMessage(getString(R.string.match_transport_save_changes_subtitle))
			.setPositiveButton(R.string.ok, (dialog, which) -> MatchTransportListFragment.this.onSaveConfirmed(dialog, which))
			.setNegativeButton(R.string.cancel, (dialog, which) -> MatchTransportListFragment.this.onDiscardConfirmed(dialog, which))
			.create()
			.show();
	}

	/**
	 * Rebuilds every section from presenceList using the current sort. The adapter is always the
	 * MatchAttendeeAdapter set in initUIAfterToolbar.
	 */
	private void refreshSections() {
		Objects.requireNonNull((MatchAttendeeAdapter) recyclerView.getAdapter()).notifySectionsChanged();
	}

	/**
	 * Drive, lift and self totals come from countTransport; the fourth counts attendees with a
	 * null status. Example: statuses DRIVE, DRIVE, null, SELF show 2, 0, 1 and 1.
	 */
	private void updateCounts(MatchPresenceList presenceList) {
		long withoutTransportCount = presenceList.teamPersonAttendeeList.stream().filter(MatchTransportListFragment::isWithoutTransport).count();
		totalStatus1.setText(String.valueOf(presenceList.countTransport(MatchTransportStateEntity.Status.DRIVE)));
		totalStatus2.setText(String.valueOf(presenceList.countTransport(MatchTransportStateEntity.Status.LIFT)));
		totalStatus3.setText(String.valueOf(presenceList.countTransport(MatchTransportStateEntity.Status.SELF)));
		totalStatus4.setText(String.valueOf(withoutTransportCount));
	}

	/**
	 * Shows a non-cancelable progress dialog and fetches the list for publicMatchId and
	 * publicTeamId. On success it stores the result and rebuilds the sections.
	 */
	private void loadPresenceList(Activity activity) {
		final ProgressDialog progressDialog = new ProgressDialog(activity);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(getString(R.string.loading));
		progressDialog.show();
		HttpApiCallerFactory.entity(
				activity,
				LoadingPolicy.refreshOrStale()
		).create(MatchPresenceListService.class)
			.getMatchPresenceList(publicMatchId, publicTeamId)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.as(autoDisposeConverter())
			.subscribe(new BaseObserver<>() {
				@Override
				public void onBeforeCallback() {
					progressDialog.dismiss();
				}

				@Override
				public void onDone(MatchPresenceList result) {
					onPresenceListLoaded(result);
				}

				@Override
				public Context getContextForObserver() {
					// Returns the activity captured at load time, while the save observer returns
					// requireContext().
					return activity;
				}

				private void onPresenceListLoaded(MatchPresenceList result) {
					presenceList = result;
					updateUI();
				}
			});
	}

	/**
	 * Clears cache entries for the task overview and presence list services under this match and
	 * team, and the user program and transport schedule program services without ids.
	 */
	private void clearCaches() {
		final Context context = requireContext();
		HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), MatchTeamTaskOverviewService.class, publicMatchId, publicTeamId);
		HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), MatchPresenceListService.class, publicMatchId, publicTeamId);
		HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), UserProgramService.class);
		HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), MatchTransportScheduleProgramService.class);
	}

	/**
	 * Fills the header's four columns in fixed order: drive, lift, self, then no transport. The
	 * first three use the primary color and the last a grey shade.
	 */
	private void applyStatusStyles() {
		final int primaryColor = getResources().getColor(R.color.primary);
		labelStatus1.setText(R.string.match_transport_drive);
		labelStatus2.setText(R.string.match_transport_lift);
		labelStatus3.setText(R.string.match_transport_self);
		labelStatus4.setText(R.string.match_transport_empty);
		imageViewStatus1.setBackgroundResource(R.drawable.circle_primary_add);
		imageViewStatus1.setImageResource(R.drawable.car_light);
		imageViewStatus2.setBackgroundResource(R.drawable.circle_primary_add);
		imageViewStatus2.setImageResource(R.drawable.car_lift_light);
		imageViewStatus3.setBackgroundResource(R.drawable.circle_primary_add);
		imageViewStatus3.setImageResource(R.drawable.walk_or_bike_light);
		imageViewStatus4.setBackgroundResource(R.drawable.circle_grey);
		imageViewStatus4.setImageResource(R.drawable.presence_unknown_light);
		totalStatus1.setTextColor(primaryColor);
		totalStatus2.setTextColor(primaryColor);
		totalStatus3.setTextColor(primaryColor);
		totalStatus4.setTextColor(getResources().getColor(R.color.shade_3));
	}

	/**
	 * Builds the sectioned attendee list and the totals header. It shares presenceList, sort and
	 * the header view fields with the fragment.
	 */
	public class MatchAttendeeAdapter extends AdvancedRecyclerViewAdapter {

		public MatchAttendeeAdapter() {
			super(true);
		}

		/**
		 * STATE always yields four sections (drive, lift, self, none) in that order, even when
		 * some are empty. ALPHABETICAL yields players then staff, each sorted by name.
		 */
		public void notifySectionsChanged() {
			final List<AdapterSection> sections = new ArrayList<>();
			switch (sort) {
				case STATE:
					final List<MatchPresenceList.TeamPersonAttendee> driveTeamPersonAttendeeList = presenceList.teamPersonAttendeeList.stream().filter(this::isDriving).sorted(MatchTransportListFragment::compareTransportStatus).collect(Collectors.toList());
					// Sizes 0 and 1 both pick the "_one" header string. With 3 drivers the
					// "_other" string is formatted with "3".
					final int driverResHeader = driveTeamPersonAttendeeList.size() <= 1 ? R.string.match_transport_drivers_allcaps_one : R.string.match_transport_drivers_allcaps_other;
					sections.add(new AdapterSection(getString(driverResHeader, String.valueOf(driveTeamPersonAttendeeList.size())), driveTeamPersonAttendeeList, false));

					final List<MatchPresenceList.TeamPersonAttendee> liftTeamPersonAttendeeList = presenceList.teamPersonAttendeeList.stream().filter(this::isLifting).sorted(MatchTransportListFragment::compareTransportStatus).collect(Collectors.toList());
					final int liftTransportResHeader = liftTeamPersonAttendeeList.size() <= 1 ? R.string.match_transport_lifters_allcaps_one : R.string.match_transport_lifters_allcaps_other;
					sections.add(new AdapterSection(getString(liftTransportResHeader, String.valueOf(liftTeamPersonAttendeeList.size())), liftTeamPersonAttendeeList, false));

					final List<MatchPresenceList.TeamPersonAttendee> selfTeamPersonAttendeeList = presenceList.teamPersonAttendeeList.stream().filter(this::isSelfTransport).sorted(MatchTransportListFragment::compareTransportStatus).collect(Collectors.toList());
					final int selfTransportResHeader = selfTeamPersonAttendeeList.size() <= 1 ? R.string.match_transport_selfers_allcaps_one : R.string.match_transport_selfers_allcaps_other;
					sections.add(new AdapterSection(getString(selfTransportResHeader, String.valueOf(selfTeamPersonAttendeeList.size())), selfTeamPersonAttendeeList, false));

					final List<MatchPresenceList.TeamPersonAttendee> noTransportTeamPersonAttendeeList = presenceList.teamPersonAttendeeList.stream().filter(this::isNoTransport).sorted(MatchTransportListFragment::compareTransportStatus).collect(Collectors.toList());
					final int noTransportResHeader = noTransportTeamPersonAttendeeList.size() <= 1 ? R.string.match_transport_none_allcaps_one : R.string.match_transport_none_allcaps_other;
					sections.add(new AdapterSection(getString(noTransportResHeader, String.valueOf(noTransportTeamPersonAttendeeList.size())), noTransportTeamPersonAttendeeList, false));
					break;
				case ALPHABETICAL:
					// Attendees matching neither PlayerFilter nor StaffFilter appear in no
					// section.
					sections.add(new AdapterSection(getString(getPlayersTitleRes()), presenceList.teamPersonAttendeeList.stream().filter(new PlayerFilter()).sorted(Person::alphabetical).collect(Collectors.toList()), false));
					sections.add(new AdapterSection(getString(getStaffTitleRes()), presenceList.teamPersonAttendeeList.stream().filter(new StaffFilter()).sorted(Person::alphabetical).collect(Collectors.toList()), false));
					break;
			}
			setSections(sections);
		}

		private boolean isSelfStatus(MatchPresenceList.TeamPersonAttendee h) {
			return h.matchTransportState.status == MatchTransportStateEntity.Status.SELF;
		}

		private boolean isLiftStatus(MatchPresenceList.TeamPersonAttendee h) {
			return h.matchTransportState.status == MatchTransportStateEntity.Status.LIFT;
		}

		private boolean isDriveStatus(MatchPresenceList.TeamPersonAttendee h) {
			return h.matchTransportState.status == MatchTransportStateEntity.Status.DRIVE;
		}

		private boolean isNoneStatus(MatchPresenceList.TeamPersonAttendee h) {
			return h.matchTransportState.status == null;
		}

		public boolean isLifting(MatchPresenceList.TeamPersonAttendee h) {
			return isLiftStatus(h);
		}

		public boolean isSelfTransport(MatchPresenceList.TeamPersonAttendee h) {
			return isSelfStatus(h);
		}

		public boolean isDriving(MatchPresenceList.TeamPersonAttendee h) {
			return isDriveStatus(h);
		}

		public boolean isNoTransport(MatchPresenceList.TeamPersonAttendee h) {
			return isNoneStatus(h);
		}

		/**
		 * Maps the three row icons to statuses: present_image to DRIVE, reserve_image to LIFT,
		 * absent_image to SELF. Only these three views get this listener.
		 */
		private void onAttendeeClicked(MatchPresenceList.TeamPersonAttendee attendee, View receivedView) {
			switch (receivedView.getId()) {
				case R.id.present_image:
					toggleStatus(attendee, MatchTransportStateEntity.Status.DRIVE);
					break;
				case R.id.reserve_image:
					toggleStatus(attendee, MatchTransportStateEntity.Status.LIFT);
					break;
				case R.id.absent_image:
					toggleStatus(attendee, MatchTransportStateEntity.Status.SELF);
					break;
			}
			// Marks the edit as made by the team manager, then rebuilds the sections so the
			// attendee moves to its new group. Refreshing the totals needs the header fields to be
			// bound.
			hasPendingChanges = true;
			attendee.matchTransportState.updateBy = MatchTransportStateEntity.UpdateBy.TEAMMANAGER;
			updateUI();
			updateCounts(presenceList);
		}

		/**
		 * Tapping the attendee's current status clears it to null (no transport); any other status
		 * replaces it. For example, tapping DRIVE on a DRIVE attendee clears it, and tapping LIFT
		 * on it sets LIFT.
		 */
		private void toggleStatus(MatchPresenceList.TeamPersonAttendee attendee, MatchTransportStateEntity.Status status) {
			if (attendee.matchTransportState.status == status) {
				attendee.matchTransportState.status = null;
			} else {
				attendee.matchTransportState.status = status;
			}
		}

		@Override
		public void onBindHeaderViewHolder(HeaderViewHolder holder) {
			// Stores the header views in fragment fields so updateCounts can refresh them later
			// without rebinding; each bind replaces them with the current header's views.
			totalStatus1 = (TextView) holder.itemView.findViewById(R.id.totalStatus1);
			totalStatus2 = (TextView) holder.itemView.findViewById(R.id.totalStatus2);
			totalStatus3 = (TextView) holder.itemView.findViewById(R.id.totalStatus3);
			totalStatus4 = (TextView) holder.itemView.findViewById(R.id.totalStatus4);

			labelStatus1 = (TextView) holder.itemView.findViewById(R.id.labelStatus1);
			labelStatus2 = (TextView) holder.itemView.findViewById(R.id.labelStatus2);
			labelStatus3 = (TextView) holder.itemView.findViewById(R.id.labelStatus3);
			labelStatus4 = (TextView) holder.itemView.findViewById(R.id.labelStatus4);

			imageViewStatus1 = (ImageView) holder.itemView.findViewById(R.id.imageViewStatus1);
			imageViewStatus2 = (ImageView) holder.itemView.findViewById(R.id.imageViewStatus2);
			imageViewStatus3 = (ImageView) holder.itemView.findViewById(R.id.imageViewStatus3);
			imageViewStatus4 = (ImageView) holder.itemView.findViewById(R.id.imageViewStatus4);

			applyStatusStyles();
			// Requires presenceList to be loaded, since the totals are computed from it.
			updateCounts(presenceList);
		}

		@Override
		public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object model) {
			bindAttendee((MatchTransportPersonViewHolder) viewHolder, (MatchPresenceList.TeamPersonAttendee) model);
		}

		/**
		 * Listeners are set again on every bind so a recycled holder always acts on the attendee
		 * it is showing now. The scroll state is passed as the view model's lowMemory flag.
		 */
		public void bindAttendee(MatchTransportPersonViewHolder viewHolder, final MatchPresenceList.TeamPersonAttendee attendee) {
			viewHolder.fillWith(getViewModel(attendee, isScrolling()));

			View.OnClickListener onClickListener = receivedView -> onAttendeeClicked(attendee, receivedView);
			viewHolder.itemView.findViewById(R.id.present_image).setOnClickListener(onClickListener);
			viewHolder.itemView.findViewById(R.id.reserve_image).setOnClickListener(onClickListener);
			viewHolder.itemView.findViewById(R.id.absent_image).setOnClickListener(onClickListener);
		}

		@Override
		public MatchTransportPersonViewHolder onCreateContentViewHolder(ViewGroup viewGroup) {
			return new MatchTransportPersonViewHolder(viewGroup);
		}

		@Override
		public int getHeaderLayout() {
			return R.layout.include_match_presence_list_header;
		}

		@Override
		public int getSectionHeaderLayout() {
			return R.layout.list_item_header;
		}
	}

	/**
	 * When transport statuses differ, an attendee with a presence status comes before one without.
	 * If both have one, the lower presence ordinal comes first and a tie returns MAX_VALUE. Any
	 * other case falls back to MatchPresenceListFragment.comparePresenceStatus.
	 */
	public static int compareTransportStatus(MatchPresenceList.TeamPersonAttendee o1, MatchPresenceList.TeamPersonAttendee o2) {
		if (o1.matchTransportState.status != o2.matchTransportState.status) {
			if (o1.matchPresenceState.status != null && o2.matchPresenceState.status == null) {
				return Integer.MIN_VALUE;
			} else if (o1.matchPresenceState.status == null && o2.matchPresenceState.status != null) {
				return Integer.MAX_VALUE;
			} else if (o1.matchPresenceState.status != null && o2.matchPresenceState.status != null) {
				return o1.matchPresenceState.status.ordinal() >= o2.matchPresenceState.status.ordinal() ? Integer.MAX_VALUE : Integer.MIN_VALUE;
			} else {
				return MatchPresenceListFragment.comparePresenceStatus(o1, o2);
			}
		} else {
			// Attendees in the same transport section share a status, so they are ordered only by
			// comparePresenceStatus.
			return MatchPresenceListFragment.comparePresenceStatus(o1, o2);
		}
	}

	@StringRes
	private int getPlayersTitleRes() {
		return R.string.match_transport_players_allcaps;
	}

	@StringRes
	private int getStaffTitleRes() {
		return R.string.match_transport_staff_allcaps;
	}

	/**
	 * The returned view model always shows the function line, with text from TeamPersonExtension
	 * for that attendee.
	 */
	public MatchTransportPersonViewModel getViewModel(MatchPresenceList.TeamPersonAttendee h, boolean lowMemory) {
		return new MatchTransportPersonViewModel(h, true, lowMemory) {
			@Override
			public String getFunctionText() {
				return TeamPersonExtension.getFunctionText(h);
			}

			@Override
			public int getFunctionVisibility() {
				return View.VISIBLE;
			}
		};
	}
}
