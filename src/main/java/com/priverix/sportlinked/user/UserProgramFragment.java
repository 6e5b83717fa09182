/*
 * Loads and shows a combined program of matches, trainings, events, volunteer tasks and other
 * items for every perspective of the signed-in user, grouped into one list section per day. A
 * refresh runs getUserProgram on an IO thread, and the resulting elements replace the shared
 * elements list on the main thread before updateUI redraws. Both adapters and the problems banner
 * read that shared list. Filter choices are kept as booleans in the "GLOBAL" shared preferences;
 * toggling one writes the preference and calls updateUI, which rebuilds the filter spinner
 * sections and then the filtered day sections. Other screens can request a reload through
 * triggerRefresh, which reaches this fragment through a fragment result listener.
 */
package com.priverix.sportlinked.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.ad.AdvertisingContext;
import com.priverix.sportlinked.ad.IAdvertisingContext;
import com.priverix.sportlinked.club.event.service.ClubEventPresenceListService;
import com.priverix.sportlinked.club.logic.ClubPerson;
import com.priverix.sportlinked.club.training.service.ClubTrainingPresenceListService;
import com.priverix.sportlinked.club.volunteer.service.ClubVolunteerTaskPresenceListService;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.match.service.MatchLiveStatusService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.program.logic.ProgramItemClubEvent;
import com.priverix.sportlinked.program.logic.ProgramItemClubTournament;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.program.viewholder.ProgramItemBlackOutDayViewHolder;
import com.priverix.sportlinked.program.viewholder.ProgramItemClubEventViewHolder;
import com.priverix.sportlinked.program.viewholder.ProgramItemClubPieChartViewHolder;
import com.priverix.sportlinked.program.viewholder.ProgramItemClubTournamentViewHolder;
import com.priverix.sportlinked.program.viewholder.ProgramItemMatchViewHolder;
import com.priverix.sportlinked.program.viewholder.ProgramItemTrainingViewHolder;
import com.priverix.sportlinked.program.viewholder.ProgramItemUnionActivityViewHolder;
import com.priverix.sportlinked.program.viewholder.ProgramItemViewHolder;
import com.priverix.sportlinked.program.viewmodel.ProgramItemBlackOutDayViewModel;
import com.priverix.sportlinked.program.viewmodel.ProgramItemClubEventViewModel;
import com.priverix.sportlinked.program.viewmodel.ProgramItemClubTournamentViewModel;
import com.priverix.sportlinked.program.viewmodel.ProgramItemMatchViewModel;
import com.priverix.sportlinked.program.viewmodel.ProgramItemTrainingViewModel;
import com.priverix.sportlinked.program.viewmodel.ProgramItemUnionActivityViewModel;
import com.priverix.sportlinked.program.viewmodel.ProgramItemViewModel;
import com.priverix.sportlinked.program.viewmodel.ProgramItemVolunteerTaskViewModel;
import com.priverix.sportlinked.user.calendar.helper.CalendarPurchaseUtil;
import com.priverix.sportlinked.user.datamodel.UserEntity;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.logic.UserCompetitionData;
import com.priverix.sportlinked.user.logic.UserProgram;
import com.priverix.sportlinked.user.service.UserCompetitionDataService;
import com.priverix.sportlinked.user.service.UserProgramService;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.BaseActivity;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.AdsReloadable;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.AdvancedSpinnerAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class UserProgramFragment extends RefreshableSubFragment implements ScrollFragment, AdsReloadable {
	/**
	 * One of the three event names returned by refreshFor, so an event under this name makes the
	 * fragment refresh.
	 */
	public static final String USER_PROGRAM_EXPIRED = "UserProgramExpired";

	private RecyclerView listView;

	/**
	 * Current time in milliseconds as a string, passed to most item view models. It is renewed in
	 * onResume and on every refresh that is not a member reassignment, so view models built after
	 * that get a new value.
	 */
	private String updateToken = String.valueOf(System.currentTimeMillis());

	@Override
	public int getTitle() {
		return R.string.program;
	}

	@Override
	public RecyclerView getScrollRecyclerView() {
		// Looks the list up by id on every call instead of returning the listView field set in
		// initUI.
		return this.findViewById(R.id.list);
	}

	@Override
	public int getRootLayout() {
		return R.layout.fragment_program;
	}

	@Override
	public void initUI() {
		Activity activity = requireActivity();

		// The adapter is created once here and then reused. Later loads only call
		// notifySectionsChanged on it, which keeps the same filter spinner adapter across
		// refreshes.
		listView = this.findViewById(R.id.list);
		listView.setLayoutManager(new LinearLayoutManager(activity));
		listView.setAdapter(new ProgramAdapter());
		listView.addItemDecoration(new SimpleDividerItemDecoration(activity));
		listView.addItemDecoration(new StickyHeaderItemDecoration());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registers on the activity's fragment manager with this fragment as lifecycle owner. The
		// key must match the one triggerRefresh uses, or refresh requests are never delivered.
		requireActivity().getSupportFragmentManager().setFragmentResultListener("keyRequestRefreshUserProgram", this, this::onRefreshRequested);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Every return to the foreground gets a new token, even when no data is reloaded.
		updateToken = String.valueOf(System.currentTimeMillis());
	}

	@Override
	public String[] refreshFor() {
		return new String[]{"FINALIZE", "UPDATEMATCH", USER_PROGRAM_EXPIRED};
	}

	@Override
	public void refreshImpl(boolean reassignMember, Activity activity) {
		// On a normal refresh, the cached responses of the three presence list services and the
		// live match status service are dropped so the reload fetches them again. The token is
		// renewed as well. A member reassignment keeps both the caches and the token.
		if (!reassignMember) {
			HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(getContext()), ClubVolunteerTaskPresenceListService.class);
			HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(getContext()), ClubTrainingPresenceListService.class);
			HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(getContext()), ClubEventPresenceListService.class);
			HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(getContext()), MatchLiveStatusService.class);

			updateToken = String.valueOf(System.currentTimeMillis());
		}

		// The club caller is built with the reassignMember flag, while the user caller always gets
		// true. The whole chain runs on an IO thread, delivers on the main thread, and is disposed
		// through autoDisposeConverter.
		getUserProgram(
				HttpApiCallerFactory.entity(activity, reassignMember),
				HttpApiCallerFactory.entity(activity, true)
				)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(autoDisposeConverter())
				.subscribe(new BaseObserver<List<UserChildProgramElement>>() {

					@Override
					public Context getContextForObserver() {
						return activity;
					}

					@Override
					public void onBeforeCallback() {
						// Ends the refreshing state from the observer's before-callback hook,
						// which runs ahead of the result handling.
						doneRefreshing();
					}

					@Override
					public void onDone(List<UserChildProgramElement> result) {
						// Replaces the whole list instead of merging. Elements from the previous
						// load, including perspectives that no longer exist, are dropped.
						elements = result;

						LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("USERPROGRAM_UPDATED"));

						updateUI();
					}
				});

		// The request completes later on the main thread, so this redraws right away with the
		// previous load's elements. On the first load the list is empty and nothing is drawn until
		// onDone.
		if (!elements.isEmpty())
			updateUI();
	}

	@Override
	public void reloadAds() {
		// Both checks are needed because reloadAds can arrive before initUI has created the list
		// and its adapter.
		if (listView != null && listView.getAdapter() != null)
			((ProgramAdapter) listView.getAdapter()).reloadAds();
	}

	/**
	 * Fetches the user once, expands it into a stream of elements and collects them into one list.
	 * Because flatMap merges the inner streams, the list follows arrival order, not perspective
	 * order. An error in any inner request fails the whole Single.
	 */
	public static Single<List<UserChildProgramElement>> getUserProgram(Retrofit clubRetrofit,  Retrofit userRetrofit) {
		return userRetrofit.create(UserService.class)
				.getUser()
				.flatMapObservable(it -> loadUserElements(clubRetrofit, userRetrofit, it))
				.toList();
	}

	/**
	 * Sends the result with refreshUserProgram set to true. The listener sits on the activity's
	 * support fragment manager, so that manager must be passed for the request to arrive.
	 */
	public static void triggerRefresh(FragmentManager manager) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("refreshUserProgram", true);
		manager.setFragmentResult("keyRequestRefreshUserProgram", bundle);
	}

	public static ObservableSource<UserChildProgramElement> loadUserElements(Retrofit clubRetrofit, Retrofit userRetrofit, User user) {
		// Only perspectives of the four listed account types are loaded. Each one is expanded in
		// parallel by loadPerspectiveElements.
		return UserChildPerspective.getUserChildPerspectives(user, UserEntity.AccountType.Club, UserEntity.AccountType.Person, UserEntity.AccountType.ClubPerson, UserEntity.AccountType.Guest)
				.flatMap(perspective -> loadPerspectiveElements(clubRetrofit, userRetrofit, perspective));
	}

	/**
	 * Emits two elements per perspective: a placeholder with a null program element, then the
	 * loaded one. The placeholder makes sure each perspective is listed even if its program is
	 * empty. Club persons load only the program. Other perspectives zip competition data with the
	 * program, so both requests must succeed before that element is emitted. For example, two
	 * perspectives give four elements.
	 */
	public static ObservableSource<UserChildProgramElement> loadPerspectiveElements(Retrofit clubRetrofit, Retrofit userRetrofit, UserChildPerspective it) {
		return Observable.merge(
				Observable.just(new UserChildProgramElement(it, null)),
				(it.getPerson() instanceof ClubPerson ?
						clubRetrofit.create(UserProgramService.class).getUserProgram(it.getDomain(), it.getPersonId(), true)
								.map(program -> createElementForProgram(it, program))
								.toObservable() :
						Single.zip(
								userRetrofit.create(UserCompetitionDataService.class).getUserCompetitionData(it.getPersonId(), false),
								clubRetrofit.create(UserProgramService.class).getUserProgram(it.getDomain(), it.getPersonId(), true),
								(competition, program) -> createElementForCompetition(it, competition, program)
						).toObservable()
				)
		);
	}

	public static UserChildProgramElement createElementForProgram(UserChildPerspective it, UserProgram program) {
		ProgramElement element = new ProgramElement(program, null);
		return new UserChildProgramElement(it, element);
	}

	/**
	 * Keeping the competition data lets createViewModel mark the user's own home or away team.
	 * Elements from createElementForProgram carry null here, so their matches are never marked.
	 */
	public static UserChildProgramElement createElementForCompetition(UserChildPerspective it, UserCompetitionData competition, UserProgram program) {
		ProgramElement element = new ProgramElement(program, competition);
		return new UserChildProgramElement(it, element);
	}

	/**
	 * Opened by clicking the problems banner built in updateProblems. It only informs: the OK
	 * button has no action.
	 */
	private static void showNonFinalizedDialog(Activity activity, View view) {
		new AlertDialog.Builder(activity)
				.setTitle(R.string.non_finalized_matches_title)
				.setMessage(activity.getString(R.string.non_finalized_matches_message))
				.setPositiveButton(R.string.ok, null)
				.create()
				.show();
	}

	/**
	 * With in-app purchases enabled, the purchase flow starts directly and no dialog is shown.
	 * Otherwise the positive button hands this fragment and the activity to
	 * CalendarLinkClickListener.
	 */
	private void showSyncCalendarDialog(BaseActivity activity) {
		if (Config.isInAppPurchasesEnabled()) {
			CalendarPurchaseUtil.purchaseCalendarStep1(activity, null);

			return;
		}

		new AlertDialog.Builder(activity)
				.setTitle(R.string.sync_calendar)
				.setMessage(R.string.sync_calendar_message)
				.setPositiveButton(R.string.retrieve_calendar_link, new CalendarLinkClickListener(this, activity))
				.setNegativeButton(R.string.cancel, null)
				.create()
				.show();
	}

	/**
	 * For the app where Config.isVoetbalnlApp is true, this returns at once and leaves the banner
	 * untouched. Otherwise it sums past match items over every loaded program, skipping
	 * placeholder elements. For example, programs with 2 and 1 such items give one row reading 3.
	 */
	private synchronized void updateProblems() {
		if (Config.isVoetbalnlApp())
			return;

		Activity activity = requireActivity();
		ViewGroup container = findViewById(R.id.problems);
		// Clears any earlier click listener, so an empty banner does not open the dialog left from
		// a previous count.
		container.setOnClickListener(null);
		LayoutInflater layoutInflater = LayoutInflater.from(activity);
		boolean found = false;
		int nonFinalizedMatches = 0;

		for (UserChildProgramElement userChildProgramElement : elements) {
			if (userChildProgramElement.getProgramElement() != null) {
				UserProgram userProgram = userChildProgramElement.getProgramElement().getUserProgram();

				nonFinalizedMatches += userProgram.getPastMatchItemsSize();
			}
		}

		if (nonFinalizedMatches > 0) {
			found = true;

			View row = layoutInflater.inflate(R.layout.table_row_problem, container, false);

			((ImageView)row.findViewById(R.id.icon)).setImageResource(R.drawable.alert_circle_negative_color);
			((TextView)row.findViewById(R.id.text)).setText(getString(R.string.non_finalized_matches, String.valueOf(nonFinalizedMatches)));

			// The container is cleared before the row is inserted, so the container never holds
			// more than one problem row.
			container.removeAllViews();
			container.addView(row, 0);

			container.setOnClickListener((it) -> showNonFinalizedDialog(activity, it));
		}
		else
			container.removeAllViews();

		// The outer container is shown only when a row was added. With no non-finalized matches
		// the whole problems area is hidden.
		findViewById(R.id.problems_container).setVisibility(found ? View.VISIBLE : View.GONE);
	}

	@Override
	public void updateUI() {
		// The adapter may not be set yet, but the problems banner is updated either way.
		if (listView.getAdapter() != null)
			((ProgramAdapter)listView.getAdapter()).notifySectionsChanged();

		updateProblems();
	}

	/**
	 * Shared by both adapters and updateProblems. It includes placeholder elements whose program
	 * element is null, and every reader must skip those when it needs a program.
	 */
	private List<UserChildProgramElement> elements = new ArrayList<>();

	private void onRefreshRequested(String requestKey, Bundle bundle) {
		// Ignores results under this key that do not carry the refreshUserProgram flag. Otherwise
		// it calls refresh with false.
		if (bundle.getBoolean("refreshUserProgram"))
			refresh(false);
	}

	public static class FilterViewHolder extends RecyclerView.ViewHolder {
		public FilterViewHolder(ViewGroup parent) {
			super(LayoutInflater.from(parent.getContext()).inflate(
					R.layout.list_item_filter, parent, false));
		}
	}

	/**
	 * Pairs a perspective with its loaded program. A null program element marks the placeholder
	 * that loadPerspectiveElements emits for every perspective.
	 */
	public static class UserChildProgramElement {
		private final UserChildPerspective perspective;
		private final ProgramElement programElement;

		public UserChildProgramElement(@NonNull UserChildPerspective perspective, ProgramElement programElement) {
			this.perspective = perspective;
			this.programElement = programElement;
		}

		public @Nullable  ProgramElement getProgramElement() {
			return programElement;
		}

		public @NonNull UserChildPerspective getUserChildPerspective() {
			return perspective;
		}
	}

	/**
	 * Competition data is null for club-person perspectives and for elements built through
	 * createElementForProgram.
	 */
	public static class ProgramElement {
		private final UserProgram program;
		private final UserCompetitionData competitionData;

		public ProgramElement(UserProgram program, UserCompetitionData competitionData) {
			this.program = program;
			this.competitionData = competitionData;
		}

		public UserProgram getUserProgram() {
			return program;
		}
	}

	/**
	 * Keeps the element an item came from, so view models can reach its perspective and
	 * competition data. Two entries are equal when their detailsKey strings are equal, whichever
	 * perspective they came from.
	 */
	public static class ProgramItemEntry implements ProgramItem.HasProgramItem {
		private final ProgramItem programItem;
		private final UserChildProgramElement element;

		public ProgramItemEntry(ProgramItem programItem, UserChildProgramElement element) {
			this.programItem = programItem;
			this.element = element;
		}

		@Override
		public boolean equals(Object o) {
			if (o instanceof ProgramItemEntry)
				return this.programItem.detailsKey.equals(((ProgramItemEntry) o).programItem.detailsKey);
			else
				return super.equals(o);
		}

		@Override
		public ProgramItem getProgramItem() {
			return programItem;
		}
	}

	/**
	 * Backs the filter spinner in the list header. Its sections are one list of filter configs per
	 * perspective.
	 */
	public class FilterSpinnerAdapter extends AdvancedSpinnerAdapter {

		public FilterSpinnerAdapter() {
			super(false);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Context context = UserProgramFragment.this.requireActivity();

			if (convertView == null)
				convertView = LayoutInflater.from(context).inflate(R.layout.list_item_name_with_details, parent, false);

			// Counts the items hidden by filters as full size minus filtered size, summed over
			// loaded programs. For example, 10 items with 7 left after filtering adds 3, and the
			// closed spinner then reads "filters on".
			int totalFiltered = 0;

			for (UserChildProgramElement userChildProgramElement : elements) {
				if (userChildProgramElement.getProgramElement() != null) {
					UserProgram userProgram = userChildProgramElement.getProgramElement().getUserProgram();

					totalFiltered += userProgram.fullProgram().size() -
							userProgram.applyFilters(userChildProgramElement.getUserChildPerspective().getPreferencePrefix(), context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE)).size();
				}
			}

			if (totalFiltered > 0) {
				((TextView) convertView.findViewById(R.id.name)).setText(R.string.filters_on);
				((TextView) convertView.findViewById(R.id.details)).setText(getString(R.string.program_items_filtered, String.valueOf(totalFiltered)));
			}
			else {
				((TextView) convertView.findViewById(R.id.name)).setText(R.string.filters_off);
				((TextView) convertView.findViewById(R.id.details)).setText(R.string.full_program);
			}

			return convertView;
		}

		/**
		 * Groups loaded program elements by perspective. Placeholder elements still create an
		 * empty group, so every loaded perspective gets a section. Perspectives are ordered by
		 * sortOrder.
		 */
		public void notifySectionsChanged() {
			Map<UserChildPerspective, List<ProgramElement>> programElements = new HashMap<>();

			for (UserChildProgramElement e : elements) {
				if (programElements.get(e.getUserChildPerspective()) == null)
					programElements.put(e.getUserChildPerspective(), new ArrayList<>());

				if (e.getProgramElement() != null)
					programElements.get(e.getUserChildPerspective()).add(e.getProgramElement());
			}

			List<UserChildPerspective> perspectives = new ArrayList<>(programElements.keySet());

			//noinspection UseCompareMethod
			Collections.sort(perspectives, Comparator.comparingInt(perspective -> perspective.sortOrder));

			List<AdapterSection<UserProgram.FilterConfig>> sections = new ArrayList<>();

			for (UserChildPerspective perspective : perspectives) {
				List<ProgramElement> activeProgramElements = programElements.get(perspective);
				List<UserProgram.FilterConfig> perspectiveFilters = new ArrayList<>();

				// Filters come from the first program of the perspective only. The user's own
				// perspective passes a null person, and a perspective without a loaded program
				// gets an empty filter list.
				if (activeProgramElements != null && !activeProgramElements.isEmpty())
					perspectiveFilters = activeProgramElements.get(0).getUserProgram().getFilters(perspective.isUser() ? null : perspective.getPerson());

				// With a single perspective, the section has no title, so no heading is shown
				// above its filters.
				sections.add(new AdapterSection<>(
						programElements.size() == 1 ?
								null : perspective.getTitle(UserProgramFragment.this),
						perspectiveFilters));
			}

			setSections(sections);
		}

		@Override
		public FilterViewHolder onCreateContentViewHolder(ViewGroup parent) {
			return new FilterViewHolder(parent);
		}

		@Override
		public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object item) {
			bindFilterHolder((FilterViewHolder) holder, (UserProgram.FilterConfig) item);
		}

		/**
		 * A filter with no stored preference shows as checked, because the default is true.
		 * Filters with a null key hide the checkbox. The click listener is set even for a null
		 * item, and toggling then changes nothing.
		 */
		private void bindFilterHolder(FilterViewHolder vh, UserProgram.FilterConfig item) {
			Activity activity = UserProgramFragment.this.requireActivity();
			ViewGroup root = (ViewGroup)vh.itemView;

			if (item != null) {
				CheckBox checkBox = root.findViewById(R.id.checkbox);

				checkBox.setChecked(activity.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getBoolean(item.key, true));
				root.findViewById(R.id.checkbox).setVisibility(item.key == null ? View.GONE : View.VISIBLE);
				((TextView)root.findViewById(R.id.counter)).setText("(" + item.counter.count() + ")");
				((TextView)root.findViewById(R.id.text)).setText(item.textId);
			}

			root.setOnClickListener((it) -> toggleFilter(activity, item, it));
		}

		/**
		 * A full-program filter reads its own current value, inverts it, and writes that value to
		 * every filter of the same program and person, itself included. For example, if it is
		 * unset (true), all become false. Any other filter flips only its own key.
		 */
		private void toggleFilter(Activity activity, UserProgram.FilterConfig filter, View view) {
			SharedPreferences preferences = activity.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();

			if (filter != null) {
				if (filter.fullProgram) {
					boolean fullProgram = !preferences.getBoolean(filter.key, true);

					for (UserProgram.FilterConfig filterConfig : filter.getUserProgram().getFilters(filter.person))
						editor.putBoolean(filterConfig.key, fullProgram);
				}
				else
					editor.putBoolean(filter.key, !preferences.getBoolean(filter.key, true));
			}

			// apply updates the in-memory preferences at once, so the updateUI call below already
			// sees the new values while the disk write happens later.
			editor.apply();
			UserProgramFragment.this.findViewById(R.id.filters).clearFocus();

			UserProgramFragment.this.updateUI();
		}
	}

	/**
	 * Lists filtered program items in one sticky-header section per day. The header row holds the
	 * filter spinner and the calendar sync button.
	 */
	public class ProgramAdapter extends AdvancedRecyclerViewAdapter<RecyclerView.ViewHolder, ProgramItemEntry> {
		private final FilterSpinnerAdapter filterAdapter = new FilterSpinnerAdapter();

		public ProgramAdapter() {
			super(true);

			// Ad cells for the user program location are set once, when the adapter is created.
			setAds(AdvertisingContext.INSTANCE.adCellsFor(IAdvertisingContext.Location.USER_PROGRAM, null, null));
		}

		/**
		 * Rebuilds the filter spinner first, then collects every loaded program's items after its
		 * filters, tagging each item with its element. requireActivity throws
		 * IllegalStateException when the fragment is detached, and the catch turns the rebuild
		 * into a no-op in that case.
		 */
		public void notifySectionsChanged() {
			try {
				Context context = requireActivity();

				filterAdapter.notifySectionsChanged();

				List<ProgramItemEntry> all = new ArrayList<>();

				for (UserChildProgramElement e : elements) {
					ProgramElement programElement = e.getProgramElement();

					if (programElement != null) {
						UserProgram program = programElement.getUserProgram();
						List<ProgramItem> items = program.applyFilters(e.getUserChildPerspective().getPreferencePrefix(), context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE));

						for (ProgramItem item : items)
							all.add(new ProgramItemEntry(item, e));
					}
				}

				List<AdapterSection<ProgramItemEntry>> sections = new ArrayList<>();

				// The casts rely on each group holding the ProgramItemEntry objects passed in.
				// Each section is titled from its first item's timestamp in the "EEEE d MMMM"
				// pattern.
				for (List<ProgramItem.HasProgramItem> list : ProgramItem.groupPerDayHasProgramItem(all)) {
					List<ProgramItemEntry> entries = new ArrayList<>();

					for (ProgramItem.HasProgramItem e : list)
						entries.add((ProgramItemEntry) e);

					sections.add(new AdapterSection<>(DateUtil.createClientDateString(list.get(0).getProgramItem().timestamp, "EEEE d MMMM"), entries, false));
				}

				setSections(sections);
			}
			catch (IllegalStateException ignored) {
			}
		}

		@Override
		public int getContentItemViewType(ProgramItemEntry item) {
			return getItemViewTypeFor(item);
		}

		@Override
		public long getItemId(ProgramItemEntry item) {
			return getItemIdFor(item);
		}

		@Override
		public void onBindHeaderViewHolder(HeaderViewHolder holder) {
			((AppCompatSpinner)holder.itemView.findViewById(R.id.filters)).setAdapter(filterAdapter);
			holder.itemView.findViewById(R.id.sync_calendar).setVisibility(View.GONE);

			if (!Config.isWedstrijdzakenApp()) {
				for (UserChildProgramElement programElement : elements) {
					if (programElement.getUserChildPerspective().getPerson() != null)
						holder.itemView.findViewById(R.id.sync_calendar).setVisibility(View.VISIBLE);
				}
			}

			holder.itemView.findViewById(R.id.sync_calendar).setOnClickListener(this::onSyncCalendarClicked);
		}

		private void onSyncCalendarClicked(View view) {
			showSyncCalendarDialog((BaseActivity) requireActivity());
		}

		@Override
		public ProgramItemViewHolder<? extends ProgramItemViewModel> onCreateContentViewHolder(ViewGroup parent) {
			return null;
		}

		@Override
		public ProgramItemViewHolder<? extends ProgramItemViewModel> onCreateCustomContentViewHolder(ViewGroup parent, int viewType) {
			// These numbers must match getItemViewTypeFor. Types 3, 4 and 7 are never produced,
			// and an unknown type yields null.
			switch (viewType) {
			case 0:
				return new ProgramItemBlackOutDayViewHolder(parent);

			case 1:
				return new ProgramItemClubEventViewHolder(parent);

			case 2:
				return new ProgramItemMatchViewHolder(parent, false, true);

			case 5:
				return new ProgramItemTrainingViewHolder(parent);

			case 6:
				return new ProgramItemClubPieChartViewHolder<ProgramItemVolunteerTaskViewModel>(parent);

			case 8:
				return new ProgramItemUnionActivityViewHolder(parent);

			case 9:
				return new ProgramItemClubTournamentViewHolder(parent);

			default:
				return null;
			}
		}

		@Override
		public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ProgramItemEntry item) {
			// The unchecked cast holds because each holder was created for the view type of the
			// item it is bound to.
			bindItem((ProgramItemViewHolder<ProgramItemViewModel>)holder, item);
		}

		public void bindItem(ProgramItemViewHolder<ProgramItemViewModel> vh, ProgramItemEntry item) {
			vh.fillWith(createViewModel(item));
		}

		/**
		 * For matches, the own-team flags are looked up by public team id in the element's
		 * competition data and stay false when there is none. The match view model gets the
		 * activity; the others get the context.
		 */
		public ProgramItemViewModel createViewModel(ProgramItemEntry item) {
			Context context = requireContext();

			if (item.getProgramItem() instanceof ProgramItemMatch) {
				boolean isHomeTeam = false;
				boolean isAwayTeam = false;

				UserCompetitionData competitionData = item.element.getProgramElement() != null ? item.element.getProgramElement().competitionData : null;

				if (competitionData != null) {
					isHomeTeam = competitionData.isOwnTeam(((ProgramItemMatch)item.getProgramItem()).match.homeTeam.publicTeamId);
					isAwayTeam = competitionData.isOwnTeam(((ProgramItemMatch)item.getProgramItem()).match.awayTeam.publicTeamId);
				}

				return new ProgramItemMatchViewModel(requireActivity(), (ProgramItemMatch)item.getProgramItem(), isHomeTeam, isAwayTeam, isScrolling(), item.element.perspective, updateToken);
			}
			if (item.getProgramItem() instanceof UserProgram.ProgramItemOfficialBlackOutDay)
				return new ProgramItemBlackOutDayViewModel(context, (UserProgram.ProgramItemOfficialBlackOutDay)item.getProgramItem(), item.element.perspective);
			else if (item.getProgramItem() instanceof ProgramItemClubEvent)
				return new ProgramItemClubEventViewModel(context, (ProgramItemClubEvent)item.getProgramItem(), isScrolling(), item.element.perspective, updateToken);
			else if (item.getProgramItem() instanceof UserProgram.ProgramItemTraining)
				return new ProgramItemTrainingViewModel(context, (UserProgram.ProgramItemTraining)item.getProgramItem(), isScrolling(), item.element.perspective, updateToken);
			else if (item.getProgramItem() instanceof UserProgram.ProgramItemVolunteerTask)
				return new ProgramItemVolunteerTaskViewModel(context, (UserProgram.ProgramItemVolunteerTask)item.getProgramItem(), isScrolling(), item.element.perspective, updateToken);
			else if (item.getProgramItem() instanceof UserProgram.ProgramItemUnionActivity)
				return new ProgramItemUnionActivityViewModel(context, (UserProgram.ProgramItemUnionActivity)item.getProgramItem(), item.element.perspective);
			else if (item.getProgramItem() instanceof ProgramItemClubTournament)
				return new ProgramItemClubTournamentViewModel(context, (ProgramItemClubTournament)item.getProgramItem(), isScrolling(), item.element.perspective);
			else
				return new ProgramItemViewModel(item.getProgramItem());
		}

		/**
		 * Maps each item class to a fixed view type number. Anything unmatched gets 0, the same
		 * type as black-out days.
		 */
		public int getItemViewTypeFor(ProgramItemEntry item) {
			if (item.programItem instanceof UserProgram.ProgramItemOfficialBlackOutDay)
				return 0;
			else if (item.programItem instanceof ProgramItemClubEvent)
				return 1;
			else if (item.programItem instanceof ProgramItemMatch)
				return 2;
			else if (item.programItem instanceof UserProgram.ProgramItemTraining)
				return 5;
			else if (item.programItem instanceof UserProgram.ProgramItemVolunteerTask)
				return 6;
			else if (item.programItem instanceof UserProgram.ProgramItemUnionActivity)
				return 8;
			else if (item.programItem instanceof UserProgram.ProgramItemClubTournamentParticipant)
				return 9;
			else
				return 0;
		}

		/**
		 * The stable id comes from detailsKey, so entries that are equal under
		 * ProgramItemEntry.equals also share an id.
		 */
		public long getItemIdFor(ProgramItemEntry item) {
			return item.programItem.detailsKey.hashCode();
		}

		@Override
		public int getHeaderLayout() {
			return R.layout.list_item_programfilter;
		}

		@Override
		public int getNoResultsLayout() {
			return R.layout.no_results_program;
		}
	}
}
