package com.priverix.sportlinked.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.ad.AdvertisingContext;
import com.priverix.sportlinked.ad.IAdvertisingContext;
import com.priverix.sportlinked.analytics.AnalyticsToggleButtonChangeListener;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.match.logic.MatchResult;
import com.priverix.sportlinked.match.logic.MatchResults;
import com.priverix.sportlinked.match.viewholder.MatchResultViewHolder;
import com.priverix.sportlinked.match.viewmodel.MatchResultViewModel;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.pool.PoolFragment;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.pool.logic.PoolCompetitionData;
import com.priverix.sportlinked.pool.logic.PoolExtension;
import com.priverix.sportlinked.pool.service.PoolCompetitionDataService;
import com.priverix.sportlinked.pool.viewholder.PoolViewHolder;
import com.priverix.sportlinked.pool.viewmodel.PoolViewModel;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.logic.TeamCompetitionData;
import com.priverix.sportlinked.team.service.TeamCompetitionDataService;
import com.priverix.sportlinked.user.datamodel.UserEntity;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.logic.UserCompetitionData;
import com.priverix.sportlinked.user.service.UserCompetitionDataService;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.AdsReloadable;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.AdvancedSpinnerAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;
import com.priverix.sportlinked.viewholder.NoResultsViewHolder;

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
import java.util.Objects;

import retrofit2.Retrofit;

public class UserResultsFragment extends RefreshableSubFragment implements ScrollFragment, AdsReloadable {

	private List<UserChildMatchResultsElement> elements = new ArrayList<>();
	private final ResultsAdapter resultsAdapter = new ResultsAdapter();

	MatchResultsElement selectedElement;
	/**
	 * The default applies when nothing is stored yet: own matches only when the switch is hidden
	 * (the Wedstrijdzaken app), all results otherwise.
	 */
	private int resultsMode = Config.isWedstrijdzakenApp() ? 1 : 0;

	public class ResultsAdapter extends AdvancedRecyclerViewAdapter {

		public ResultsAdapter() {
			super(true);
			this.setAds(AdvertisingContext.INSTANCE.adCellsFor(IAdvertisingContext.Location.USER_RESULTS, null, null));
		}

		private final PerspectiveSpinnerAdapter spinnerAdapter = new PerspectiveSpinnerAdapter();
		private int selectedPosition = -1;

		/**
		 * Section title built from the first and last match of the group. For example, matches on
		 * Saturday 3 May and Sunday 4 May give "SATURDAY 3 MAY - SUNDAY 4 MAY", and a single day
		 * gives just that day. The list is expected to be non-empty; otherwise both stamps stay
		 * -1.
		 */
		private String formatSectionTitle(List<MatchResult> results) {
			long first = -1;
			long last = -1;
			for (MatchResult result : results) {
				if (first == -1) {
					first = DateUtil.toUnixTimestampFromServerTimestamp(result.matchDateTime);
				}
				last = DateUtil.toUnixTimestampFromServerTimestamp(result.matchDateTime);
			}
			String startDate = DateUtil.createClientDateString(first, "EEEE d MMMM");
			String finalDate = DateUtil.createClientDateString(last, "EEEE d MMMM");
			if (startDate.equals(finalDate)) {
				return startDate.toUpperCase();
			} else {
				return (startDate + " - " + finalDate).toUpperCase();
			}
		}

		@Override
		protected int getHeaderLayout() {
			return R.layout.list_item_competitionfilter;
		}

		@Override
		protected int getNoResultsLayout() {
			return R.layout.no_results_results;
		}

		@Override
		protected int getSectionHeaderLayout() {
			return R.layout.list_item_header;
		}

		@Override
		protected void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object content) {
			bindMatchResult((MatchResultViewHolder) viewHolder, (MatchResult) content);
		}

		private void onPoolButtonClick(View view) {
			openPoolFragment();
		}

		private void openPoolFragment() {
			// A negative poolId is skipped and opens no PoolFragment.
			if (selectedElement != null && selectedElement.pool != null && (selectedElement.pool.poolId.intValue() >= 0)) {
				PoolFragment frag = new PoolFragment();

				Bundle args = new Bundle();
				args.putAll(ArgsUtil.asBundle(selectedElement.pool, Pool.class));

				frag.setArguments(args);
				openFragment(frag);
			}
		}

		@Override
		protected void onBindHeaderViewHolder(final HeaderViewHolder headerViewHolder) {
			final AppCompatSpinner spinner = headerViewHolder.itemView.findViewById(R.id.competitions);
			// The header view is rebound on every section change; the adapter and listeners are
			// attached only the first time, so a listener is never added twice.
			if (spinner.getAdapter() == null) {
				spinner.setAdapter(spinnerAdapter);
				spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						// The listener also fires when setSelection is called from
						// onBindHeaderViewHolder; returning early on the same position avoids a
						// redundant updateUI.
						if (selectedPosition == position) {
							return;
						}

						// A null item is a section header. The selection jumps back to the last
						// pool, or to position 0 if none has been chosen yet (selectedPosition
						// still -1).
						if (spinnerAdapter.getItem(position) != null) {
							// A pool
							selectedElement = (MatchResultsElement) spinnerAdapter.getItem(position);
							selectedPosition = position;
						} else {
							// A separator
							selectedPosition = Math.max(0, selectedPosition);
							spinner.setSelection(selectedPosition);
						}
						updateUI();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

				Button poolButton = headerViewHolder.itemView.findViewById(R.id.pool_button);
				poolButton.setOnClickListener(view -> onPoolButtonClick(view));

				SwitchCompat toggle = headerViewHolder.itemView.findViewById(R.id.toggle);
				toggle.setVisibility(Config.isWedstrijdzakenApp() ? View.GONE : View.VISIBLE);
				toggle.setText(R.string.all_results);
				// resultsMode 0 means all results and 1 means only own matches; the switch is
				// checked for 0.
				toggle.setChecked(resultsMode == 0);
				toggle.setOnCheckedChangeListener(new AnalyticsToggleButtonChangeListener() {
					@Override
					protected void onCheckedChangedImpl(CompoundButton buttonView, boolean isChecked) {
						resultsMode = isChecked ? 0 : 1;

						// Stored under "GLOBAL" so initUI can read it back on the next creation of
						// this fragment.
						requireActivity().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit().putInt("resultsMode", resultsMode).apply();

						updateUI();
					}

					@Override
					public String getViewPagerName() {
						return getString(UserResultsFragment.this.getTitle());
					}

					@Override
					public String getScreenName() {
						return getString(((BaseTitleFragment) getParentFragment()).getTitle());
					}

					@Override
					public String getToggleTitle() {
						return getString(R.string.all_results);
					}
				});
			}
			// Restores the spinner after a rebind. Position 0 is skipped because a fresh spinner
			// already shows it.
			if (selectedPosition > 0) {
				spinner.setSelection(selectedPosition);
			}
		}

		@Override
		protected void onBindNoResultsViewHolder(NoResultsViewHolder noResultsViewHolder) {
			// When pool results were filtered, the "results filtered" message replaces the generic
			// empty message.
			boolean resultsFiltered = selectedElement != null &&
					selectedElement.matchResults instanceof PoolCompetitionData &&
					((PoolCompetitionData) selectedElement.matchResults).resultsFiltered;
			noResultsViewHolder.itemView.findViewById(R.id.no_results_container).setVisibility(resultsFiltered ? View.GONE : View.VISIBLE);
			noResultsViewHolder.itemView.findViewById(R.id.results_filtered_container).setVisibility(resultsFiltered ? View.VISIBLE : View.GONE);
		}

		public void bindMatchResult(MatchResultViewHolder viewHolder, MatchResult matchResult) {
			viewHolder.fillWith(new MatchResultViewModel(matchResult, this.isScrolling(), isOwnTeamMatch(matchResult.homeTeam), isOwnTeamMatch(matchResult.awayTeam)));
		}

		@Override
		protected MatchResultViewHolder onCreateContentViewHolder(ViewGroup parent) {
			return new MatchResultViewHolder(parent);
		}

		/**
		 * The spinner's sections are updated first, because that step may replace selectedElement,
		 * which the result sections below are built from.
		 */
		void notifySectionsChanged() {
			try {
				spinnerAdapter.notifySectionsChanged();

				List<AdapterSection<MatchResult>> sections = new ArrayList<>();
				if (selectedElement != null) {
					MatchResults results = selectedElement.matchResults;
					if (results instanceof PoolCompetitionData) {
						// Pool data is narrowed by resultsMode against the user's own teams before
						// grouping; other result kinds are shown unfiltered.
						results = ((PoolCompetitionData) results).filterOnOwnMatches(resultsMode, selectedElement.competitionData);
					}
					List<List<MatchResult>> loaded = results.group();
					for (List<MatchResult> matchResults : loaded) {
						sections.add(new AdapterSection(formatSectionTitle(matchResults), matchResults));
					}
					// An empty section is still added so the adapter can show its no-results row;
					// without a selection no section is added at all.
					if (loaded.size() == 0) {
						sections.add(new AdapterSection(new ArrayList<MatchResult>()));
					}
				}

				setSections(sections);
			} catch (IllegalStateException ignored) {

			}
		}
	}

	private class PerspectiveSpinnerAdapter extends AdvancedSpinnerAdapter {

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Section headers are separators in the dropdown. If there is no view to reuse, the
			// next position's view is returned, so a header at position p shows the pool at p + 1.
			if (AdvancedRecyclerViewAdapter.isViewTypeSectionHeader(getItemViewType(position))) {
				if (convertView == null) {
					return getView(position + 1, convertView, parent);
				}
				return convertView;
			} else {
				return super.getView(position, convertView, parent);
			}
		}

		public PerspectiveSpinnerAdapter() {
			super(false);
		}

		@Override
		protected void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object content) {
			bindPoolElement((PoolViewHolder) viewHolder, (MatchResultsElement) content);
		}

		@Override
		protected void onBindNoResultsViewHolder(NoResultsViewHolder noResultsViewHolder) {
			noResultsViewHolder.itemView.setBackgroundColor(UserResultsFragment.this.getResources().getColor(R.color.transparent));
			super.onBindNoResultsViewHolder(noResultsViewHolder);
		}

		public void bindPoolElement(PoolViewHolder viewHolder, MatchResultsElement poolElement) {
			viewHolder.fillWith(new PoolViewModel(poolElement.pool, UserResultsFragment.this.getContext()));
		}

		@Override
		protected PoolViewHolder onCreateContentViewHolder(ViewGroup parent) {
			return new PoolViewHolder(parent);
		}

		private int getSortOrder(UserChildPerspective perspective) {
			return perspective.sortOrder;
		}

		void notifySectionsChanged() {
			Map<UserChildPerspective, List<MatchResultsElement>> grouped = new HashMap<>();
			for (UserChildMatchResultsElement element : elements) {
				// A perspective gets a key even when its element is null, which is how the element
				// added in fetchPerspectiveElements yields a section with no pools.
				if (grouped.get(element.perspective) == null) {
					grouped.put(element.perspective, new ArrayList<>());
				}
				if (element.element != null) {
					grouped.get(element.perspective).add(element.element);
				}
			}
			List<AdapterSection<MatchResultsElement>> sections = new ArrayList<>();
			ArrayList<UserChildPerspective> perspectives = new ArrayList<>(grouped.keySet());
			// HashMap key order is not stable, so the sections are sorted by the perspective's
			// sortOrder to keep the spinner order fixed across refreshes.
			Collections.sort(perspectives, Comparator.comparingInt((UserChildPerspective o) -> getSortOrder(o)));
			for (UserChildPerspective perspective : perspectives) {
				List<MatchResultsElement> elements = grouped.get(perspective);
				if (elements != null) {
					// With a single perspective the section header is left out, because a title
					// adds nothing when there is only one group.
					String title = grouped.size() == 1 ? null : perspective.getTitle(UserResultsFragment.this);
					sections.add(new AdapterSection<>(title, PoolExtension.sortPoolsByPreviousMatchDateDescendingUserResults(elements)));

					for (MatchResultsElement element : elements) {
						// After a refresh the elements are new objects, so the selection is
						// carried over by matching pool id and person id; otherwise the old
						// element with stale results would stay selected.
						if (selectedElement != null && element.pool.poolId.equals(selectedElement.pool.poolId) && Objects.equals(selectedElement.personId, perspective.getPersonId())) {
							selectedElement = element;
						}
					}
				}
			}
			// First load, or the previous selection is no longer known: fall back to the first
			// pool of the first non-empty section, if any.
			if (selectedElement == null) {
				if (sections.size() > 0 && sections.get(0).getElements().size() > 0) {
					selectedElement = sections.get(0).getElements().get(0);
				}
			}
			setSections(sections);
		}
	}

	@Override
	public RecyclerView getScrollRecyclerView() {
		return (RecyclerView) findViewById(R.id.list);
	}

	@Override
	public void initUI() {
		((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(requireActivity()));
		((RecyclerView) findViewById(R.id.list)).setAdapter(resultsAdapter);
		((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
		((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());

		resultsMode = requireActivity().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getInt("resultsMode", resultsMode);
	}

	public static class UserChildMatchResultsElement {
		UserChildPerspective perspective;

		@Nullable
		MatchResultsElement element;

		public UserChildMatchResultsElement(UserChildPerspective perspective, @Nullable MatchResultsElement element) {
			this.perspective = perspective;
			this.element = element;
		}

		@Nullable
		public MatchResultsElement getMatchResultsElement() {
			return element;
		}
	}

	public static class MatchResultsElement {
		public MatchResultsElement(UserCompetitionData data, Pool pool, MatchResults results, String personId) {
			competitionData = data;
			this.pool = pool;
			this.matchResults = results;
			this.personId = personId;
		}

		MatchResults matchResults;
		UserCompetitionData competitionData;
		public Pool pool;
		String personId;

		public UserCompetitionData getUserCompetitionData() {
			return competitionData;
		}

		public MatchResults getMatchResults() {
			return matchResults;
		}
	}

	private static Observable fetchPoolResults(Retrofit entity, UserCompetitionData competitionData, UserChildPerspective perspective,
	                                          Pool responsePool) {
		return entity.create(PoolCompetitionDataService.class).getPoolCompetitionData(responsePool.poolId, false)
				.toObservable().map((poolCompetitionData) -> createPoolElement(competitionData, responsePool, perspective, poolCompetitionData));
	}

	private static UserChildMatchResultsElement createPoolElement(UserCompetitionData data, Pool pool, UserChildPerspective perspective, PoolCompetitionData poolCompetitionData) {
		MatchResultsElement poolElement = new MatchResultsElement(data, pool, poolCompetitionData, perspective.getPersonId());
		return new UserChildMatchResultsElement(perspective, poolElement);
	}

	private static ObservableSource fetchTeamResults(Retrofit entity, Context context, UserChildPerspective perspective, UserCompetitionData competitionData, UserCompetitionData.UserTeam team) {
		return entity.create(TeamCompetitionDataService.class)
				.getTeamCompetitionData(team.publicTeamId)
				.toObservable().flatMap(data -> {
					return mergeTeamResults(context, perspective, competitionData, entity, data);
				});
	}

	private static ObservableSource<UserChildMatchResultsElement> mergeTeamResults(Context context, UserChildPerspective perspective, UserCompetitionData competitionData, Retrofit entity, TeamCompetitionData data) {
		// merge interleaves in completion order, so unbound, club and pool elements of one team
		// arrive in no fixed order; the spinner adapter sorts the pools afterwards.
		return Observable.merge(
				unboundResults(context, perspective, competitionData, data),
				sportlinkClubResults(context, perspective, competitionData, data),
				poolResults(entity, perspective, competitionData, data));
	}

	private static ObservableSource fetchOfficialResults(Context context, UserChildPerspective perspective, UserCompetitionData responseData) {
		// Official results only become an element when they contain matches, so the spinner never
		// offers an empty official pool.
		if (responseData.officialMatchResults.matchResultList.isEmpty()) {
			return Observable.empty();
		}
		Pool pool = Pool.getFinalizedMatchesPool(context);
		MatchResultsElement electionElement = new MatchResultsElement(responseData, pool, responseData.officialMatchResults, perspective.getPersonId());
		return Observable.just(new UserChildMatchResultsElement(perspective, electionElement));

	}

	private static Observable teamResults(Context context, Retrofit entity, UserChildPerspective perspective, UserCompetitionData competitionData) {
		if (competitionData.userTeamList.isEmpty()) {
			return Observable.empty();
		}
		List<UserCompetitionData.UserTeam> list = new ArrayList<>(competitionData.userTeamList);

		// flatMap runs the team requests concurrently; the list is copied first so the stream
		// iterates over its own list rather than the response's.
		return Observable.fromIterable(list).flatMap(team -> fetchTeamResults(entity, context, perspective, competitionData,team));
	}

	private static Observable unboundResults(Context context, UserChildPerspective perspective, UserCompetitionData competitionData, TeamCompetitionData data) {
		if (data.unboundMatchResults.matchResultList.isEmpty()) {
			return Observable.empty();
		}
		Pool unboundPool = Pool.getUnboundMatchesPool(context);
		MatchResultsElement electionElement = new MatchResultsElement(competitionData, unboundPool, data.unboundMatchResults, perspective.getPersonId());
		return Observable.just(new UserChildMatchResultsElement(perspective, electionElement));
	}

	private static Observable sportlinkClubResults(Context context, UserChildPerspective perspective, UserCompetitionData competitionData, TeamCompetitionData data) {
		if (data.sportlinkClubMatchResults.matchResultList.isEmpty()) {
			return Observable.empty();
		}
		Pool sportlinkClubMatchesPool = Pool.getSportlinkClubMatchesPool(context);
		MatchResultsElement poolElement = new MatchResultsElement(competitionData, sportlinkClubMatchesPool, data.sportlinkClubMatchResults, perspective.getPersonId());
		return Observable.just(new UserChildMatchResultsElement(perspective, poolElement));
	}

	private static Observable poolResults(Retrofit entity, UserChildPerspective perspective, UserCompetitionData competitionData, TeamCompetitionData data) {
		if (data.poolList.isEmpty()) {
			return Observable.empty();
		}
		List<Pool> list = new ArrayList<>(data.poolList);

		return Observable.fromIterable(list).flatMap(responsePool -> {
			return fetchPoolResults(entity, competitionData, perspective, responsePool);
		});
	}

	private static Observable fetchPerspectiveResults(Context context, UserChildPerspective perspective, Retrofit callerFactory, UserCompetitionData responseData) {
		return Observable.merge(
				fetchOfficialResults(context, perspective, responseData),
				teamResults(context, callerFactory, perspective, responseData));
	}

	/**
	 * Without a selection no team is marked as the user's own.
	 */
	private boolean isOwnTeamMatch(Team matchResult) {
	    if (selectedElement == null) {
		    return false;
	    }
	    return selectedElement.competitionData.isOwnTeam(matchResult.publicTeamId);
	}

	private static ObservableSource fetchPerspectiveElements(Retrofit callerFactory, Context context, Retrofit entity, UserChildPerspective perspective) {
		// An element without match results, so every perspective gets its own section even when it has no results.
		final UserChildMatchResultsElement magicElement = new UserChildMatchResultsElement(perspective, null);

		// Emitted ahead of the network results, so after toList every perspective is present even
		// when its requests return nothing; the spinner adapter turns it into an empty section for
		// that perspective.
		Observable<UserChildMatchResultsElement> actTheMagicElementIntoTheStream = Observable.<UserChildMatchResultsElement>just(magicElement);
		Observable<UserChildMatchResultsElement> everAndAlwaysTheBestLooking = callerFactory.create(UserCompetitionDataService.class).getUserCompetitionData(perspective.getPersonId(), false)
				.toObservable().flatMap(data -> fetchPerspectiveResults(context, perspective, entity, data));
		return Observable.merge(actTheMagicElementIntoTheStream, everAndAlwaysTheBestLooking);
	}

	private static ObservableSource fetchAllPerspectives(Retrofit retrofit, Context context, Retrofit entity, User user) {
		Observable<UserChildPerspective> childPerspectives = UserChildPerspective.getUserChildPerspectives(user, UserEntity.AccountType.Club, UserEntity.AccountType.Person);
		// concatMap keeps the elements of each perspective together, in the order of the perspectives.
		return childPerspectives.concatMap((innocentPerspective) -> {
			return fetchPerspectiveElements(retrofit, context, entity, innocentPerspective);
		});
	}

	/**
	 * Two callers are taken: retrofit fetches the user and each perspective's competition data,
	 * while entity fetches team and pool data. The Single emits once every nested request has
	 * completed, and any single failing request fails the whole list.
	 */
	public static Single<List<UserChildMatchResultsElement>> getUserMatchResults(Retrofit entity, Retrofit retrofit, Context context) {
		return retrofit.create(UserService.class).getUser()
				.flatMapObservable(user -> fetchAllPerspectives(retrofit, context, entity, user)).toList();
	}

	@Override
	protected void refreshImpl(boolean fromObserver, final Activity activity) {
		// The first caller depends on fromObserver; the user and competition-data caller always
		// passes true.
		getUserMatchResults(HttpApiCallerFactory.entity(activity, fromObserver), HttpApiCallerFactory.entity(activity, true), requireContext())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(autoDisposeConverter())
				.subscribe(new BaseObserver<List<UserChildMatchResultsElement>>() {
					@Override
					public void onDone(List<UserChildMatchResultsElement> responseData) {
						// The whole list is replaced only after every request has completed, so a
						// partial result is never shown.
						UserResultsFragment.this.elements = responseData;

						// Other screens are told that the user's competition data was reloaded.
						LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("USERCOMPETITIONDATA_UPDATED"));

						updateUI();
					}

					@Override
					public void onBeforeCallback() {
						doneRefreshing();
					}

					@Override
					public Context getContextForObserver() {
						return activity;
					}
				});
		// Shows data already loaded at once, while the new request is still in flight.
		if (!elements.isEmpty()) {
			updateUI();
		}
	}

	@Override
	public void reloadAds() {
		// Ads can be reloaded before the view exists; without a root there is no list to update.
		if (getRoot() == null) {
			return;
		}
		if (((RecyclerView) findViewById(R.id.list)).getAdapter() != null) {
			((ResultsAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).reloadAds();
		}
	}

	@Override
	public void updateUI() {
	    ((ResultsAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
	}

	@Override
	protected int getRootLayout() {
		return R.layout.fragment_list;
	}

	@Override
	protected int getTitle() {
		return R.string.results_title;
	}

	@Override
	protected String[] refreshFor() {
		return new String[] {"FINALIZE", "UPDATEMATCH"};
	}

}
