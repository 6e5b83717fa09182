/*
 * Shows a league standings table in a RecyclerView, with a header to pick a pool and an optional
 * period, a details switch and a share button. A footer lists penalty points and holds an ad.
 * Subclasses provide the pools as PoolElement sections. StandingAdapter turns the chosen pool into
 * table sections, fits each column to the widest number, and keeps the chosen filter index and
 * period in its own fields. It also keeps the chosen pool in the fragment's selectedPoolElement.
 * Every header change ends in updateUI, which calls rebuildSections and then applyFilter again
 * with the stored filter index and period.
 */
package com.priverix.sportlinked.standing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.ad.AdvertisingContext;
import com.priverix.sportlinked.ad.IAdvertisingContext;
import com.priverix.sportlinked.ad.viewholder.AdViewHolder;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.analytics.AnalyticsToggleButtonChangeListener;
import com.priverix.sportlinked.featuretoggle.FeatureToggle;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.pool.logic.PoolCompetitionData;
import com.priverix.sportlinked.pool.logic.PoolStandingTeam;
import com.priverix.sportlinked.pool.viewholder.PoolViewHolder;
import com.priverix.sportlinked.pool.viewmodel.PoolViewModel;
import com.priverix.sportlinked.share.TeamStandingsShareDialogFragment;
import com.priverix.sportlinked.share.model.TeamStandingsShareInputModel;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.ShareUtil;
import com.priverix.sportlinked.util.fragments.AdsReloadable;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.AdvancedSpinnerAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.FooterViewHolder;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;
import com.priverix.sportlinked.viewholder.NoResultsConnectionErrorViewHolder;
import com.priverix.sportlinked.viewholder.NoResultsServerErrorViewHolder;
import com.priverix.sportlinked.viewholder.NoResultsViewHolder;
import com.priverix.sportlinked.viewholder.PoolStandingTeamViewHolder;
import com.priverix.sportlinked.viewholder.SectionHeaderViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Subclasses supply the pool list through getPoolSections and an analytics key for sharing. List
 * setup, the header controls, the footer, the ad and sharing all live here and in StandingAdapter.
 */
public abstract class BaseStandingsFragment extends RefreshableSubFragment implements ScrollFragment, AdsReloadable {
	/**
	 * Created when the fragment is constructed, so initUI and updateUI can use it straight away.
	 * It also holds the two spinner adapters used by the header.
	 */
	public StandingAdapter standingAdapter = new StandingAdapter();
	/**
	 * Stays null until the footer is first bound. Until then fillAdContainer does nothing.
	 */
	public ViewGroup adContainer;
	/**
	 * 1 turns on the detailed columns and 2 shows the compact table. initUI reads the stored value
	 * and the details switch writes it back.
	 */
	public int rankingMode = 2;

	@NotNull
	public IAdvertisingContext.Location getAdZone() {
		return IAdvertisingContext.Location.STANDINGS;
	}

	/**
	 * Set by applyFilter. While a period is chosen it holds a wrapper around the spinner's
	 * element, not the element itself.
	 */
	protected PoolElement selectedPoolElement;

	/**
	 * One selectable pool. getTeams gives titled groups of standing rows, where x is the title and
	 * y is the rows. Sharing and the period wrapper use only the first group.
	 */
	public interface PoolElement {
		Pool getPool();

		List<Tuple<String, List<PoolStandingTeam>>> getTeams();

		List<PoolCompetitionData.PeriodStanding> getPeriodStandings();

		boolean isResultsFiltered();

		boolean shouldHighlight(Team team);
	}

	/**
	 * Builds a new view model on each call, which the pool spinner uses to draw each row.
	 */
	public PoolViewModel getPoolViewModel(Pool pool) {
		return new PoolViewModel(pool, getContext());
	}

	/**
	 * Sections of the pool spinner. Section titles show up as header rows, which the spinner skips
	 * when drawing and selecting.
	 */
	public abstract List<AdapterSection<PoolElement>> getPoolSections();

	@Override
	public int getRootLayout() {
		return R.layout.fragment_list;
	}

	@Override
	public RecyclerView getScrollRecyclerView() {
		return (RecyclerView) findViewById(R.id.list);
	}

	@StringRes
	@Override
	public int getTitle() {
		return R.string.ranking_allcaps;
	}

	@Override
	public void initUI() {
		// The stored ranking mode is read before the adapter is attached, so the first bind
		// already shows the saved details setting. If nothing is stored, it falls back to the
		// compact mode 2.
		FragmentActivity activity = requireActivity();

		final SharedPreferences preferences = requireActivity().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);
		rankingMode = preferences.getInt("rankingMode", 2);

		findViewById(R.id.list).setNestedScrollingEnabled(true);
		((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(activity));
		((RecyclerView) findViewById(R.id.list)).setAdapter(standingAdapter);
		((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(activity));
		((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
	}

	@NotNull
	public abstract ShareUtil.AnalyticsKey getShareAnalyticsKey();

	public boolean isShareEnabled() {
		return FeatureToggle.SOCIAL_SHARE_ENABLED.isEnabled();
	}

	/**
	 * Asks the shared advertising context for an ad in this fragment's zone and puts it in the
	 * footer's ad view.
	 */
	public void fillAdContainer() {
		if (adContainer == null) return;
		AdViewHolder.create(adContainer).fillWith(AdvertisingContext.INSTANCE.adFor(getAdZone(), null, null));
	}

	@Override
	public void reloadAds() {
		fillAdContainer();
		if (standingAdapter != null) {
			standingAdapter.reloadAds();
		}
	}

	@Override
	public void updateUI() {
		// Every switch, period or data change comes through here and rebuilds the table from the
		// current selection.
		standingAdapter.rebuildSections();
	}

	public int getSectionHeaderLayout() {
		return R.layout.list_item_standings_header;
	}

	/**
	 * Does nothing here. StandingAdapter calls it after applying visibility and widths, so a
	 * subclass can adjust the section header last.
	 */
	public void onBindSectionHeaderViewHolder(SectionHeaderViewHolder holder, AdapterSection<PoolStandingTeam> section) {
	}

	public int getFiltersVisibility() {
		return View.VISIBLE;
	}

	/**
	 * Feeds the pool spinner from getPoolSections. Section headers appear as header positions that
	 * are never shown as the selected item.
	 */
	public class PoolSpinnerAdapter extends AdvancedSpinnerAdapter {
		public PoolSpinnerAdapter() {
			super(false);
		}

		@Override
		public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
			bindPool((PoolViewHolder) viewHolder, (PoolElement) item);
		}

		@Override
		public PoolViewHolder onCreateContentViewHolder(ViewGroup container) {
			return new PoolViewHolder(container);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// When the closed spinner would show a section header, it reuses the recycled view if
			// there is one. Otherwise it draws the next position. For example, header 0 with no
			// recycled view draws item 1.
			if (AdvancedRecyclerViewAdapter.isViewTypeSectionHeader(getItemViewType(position))) {
				if (convertView != null) {
					return convertView;
				}
				return getView(position + 1, convertView, parent);
			}
			return super.getView(position, convertView, parent);
		}

		public void bindPool(PoolViewHolder holder, PoolElement poolElement) {
			holder.fillWith(getPoolViewModel(poolElement.getPool()));
		}

		/**
		 * Reloads the sections from the subclass each time the list header is bound or the table
		 * is rebuilt.
		 */
		private void notifyContentChanged() {
			setSections(getPoolSections());
		}
	}

	/**
	 * Period spinner for the chosen pool. Position 0 is the full season and position n is period
	 * n-1 in getPeriodStandings.
	 */
	public class PoolPeriodsAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// With no pool or no periods the spinner is empty, and the header hides its container.
			if (selectedPoolElement == null ||
					selectedPoolElement.getPeriodStandings() == null ||
					selectedPoolElement.getPeriodStandings().isEmpty()) {
				return 0;
			}
			return selectedPoolElement.getPeriodStandings().size() + 1; // as 0 is reserved for full season standings
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public PoolCompetitionData.PeriodStanding getItem(int position) {
			// Returns null when there are no periods. The period listener uses that null to skip
			// analytics logging.
			final List<PoolCompetitionData.PeriodStanding> periods = selectedPoolElement == null ? null : selectedPoolElement.getPeriodStandings();
			if (periods == null || periods.isEmpty()) {
				return null;
			}

			if (position == 0) {
				return periods.get(position);
			}

			return periods.get(position - 1);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses the recycled row when there is one. The details line is always hidden, so
			// only the title shows.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.list_item_name_with_details, parent, false);
			}

			TextView name = convertView.findViewById(R.id.name);
			name.setText(getPeriodTitle(position));
			View details = convertView.findViewById(R.id.details);
			details.setVisibility(View.GONE);

			return convertView;
		}

		/**
		 * Example: position 0 gives the season label, and position 2 gives the period label filled
		 * with the periodNumber of element 1.
		 */
		public String getPeriodTitle(int position) {
			if (position == 0) {
				return getString(R.string.ranking_season);
			}

			return getString(R.string.ranking_period, String.valueOf(selectedPoolElement.getPeriodStandings().get(position - 1).periodNumber));
		}
	}

	/**
	 * Also owns the header state: selectedFilterIndex and selectedPeriod start at -1, meaning
	 * nothing chosen. The column widths in pixels are shared by section headers and rows so the
	 * columns line up.
	 */
	public class StandingAdapter extends AdvancedRecyclerViewAdapter<PoolStandingTeamViewHolder, PoolStandingTeam> {

		public final PoolSpinnerAdapter filterAdapter = new PoolSpinnerAdapter();
		public final PoolPeriodsAdapter periodsAdapter = new PoolPeriodsAdapter();
		/**
		 * Becomes false after the first footer bind has filled the ad.
		 */
		public boolean adPending = true;
		public int selectedFilterIndex = -1;
		public int selectedPeriod = -1;
		public int matchesWidth;
		public int winsWidth;
		public int drawsWidth;
		public int lossesWidth;
		public int pointsWidth;
		public int goalDifferenceWidth;
		public int goalsWidth;
		public int goalsAgainstWidth;

		public StandingAdapter() {
			// The footer is turned on here. The list header is turned on later, in
			// rebuildSections.
			super(false);
			setSupportsFooter(true);
		}

		@Override
		public void onBindSectionHeaderViewHolder(SectionHeaderViewHolder sectionHeaderViewHolder, AdapterSection<PoolStandingTeam> section) {
			super.onBindSectionHeaderViewHolder(sectionHeaderViewHolder, section);
			// The wins, draws, losses, goals, goals-against and goal-difference columns show only
			// in details mode 1. Matches and points always show.
			sectionHeaderViewHolder.itemView.findViewById(R.id.goal_difference).setVisibility(rankingMode == 1 ? View.VISIBLE : View.GONE);
			sectionHeaderViewHolder.itemView.findViewById(R.id.nr_wins).setVisibility(rankingMode == 1 ? View.VISIBLE : View.GONE);
			sectionHeaderViewHolder.itemView.findViewById(R.id.nr_draws).setVisibility(rankingMode == 1 ? View.VISIBLE : View.GONE);
			sectionHeaderViewHolder.itemView.findViewById(R.id.nr_losses).setVisibility(rankingMode == 1 ? View.VISIBLE : View.GONE);
			sectionHeaderViewHolder.itemView.findViewById(R.id.goals).setVisibility(rankingMode == 1 ? View.VISIBLE : View.GONE);
			sectionHeaderViewHolder.itemView.findViewById(R.id.goals_against).setVisibility(rankingMode == 1 ? View.VISIBLE : View.GONE);

			// Gives the header cells the same widths the rows get in onBindContentViewHolder, so
			// titles sit over their numbers.
			sectionHeaderViewHolder.itemView.findViewById(R.id.nr_matches).setLayoutParams(new LinearLayout.LayoutParams(matchesWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			sectionHeaderViewHolder.itemView.findViewById(R.id.nr_wins).setLayoutParams(new LinearLayout.LayoutParams(winsWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			sectionHeaderViewHolder.itemView.findViewById(R.id.nr_draws).setLayoutParams(new LinearLayout.LayoutParams(drawsWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			sectionHeaderViewHolder.itemView.findViewById(R.id.nr_losses).setLayoutParams(new LinearLayout.LayoutParams(lossesWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			sectionHeaderViewHolder.itemView.findViewById(R.id.nr_points).setLayoutParams(new LinearLayout.LayoutParams(pointsWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			sectionHeaderViewHolder.itemView.findViewById(R.id.goal_difference).setLayoutParams(new LinearLayout.LayoutParams(goalDifferenceWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			sectionHeaderViewHolder.itemView.findViewById(R.id.goals).setLayoutParams(new LinearLayout.LayoutParams(goalsWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			sectionHeaderViewHolder.itemView.findViewById(R.id.goals_against).setLayoutParams(new LinearLayout.LayoutParams(goalsAgainstWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			BaseStandingsFragment.this.onBindSectionHeaderViewHolder(sectionHeaderViewHolder, section);
		}

		/**
		 * Needs selectedPoolElement to be set. Content rows come from sections that applyFilter
		 * built from it.
		 */
		public final boolean isTeamHighlighted(PoolStandingTeam poolStanding) {
			return selectedPoolElement.shouldHighlight(poolStanding);
		}

		@Override
		public void onBindContentViewHolder(PoolStandingTeamViewHolder poolStandingTeamViewHolder, PoolStandingTeam poolStanding) {
			poolStandingTeamViewHolder.itemView.findViewById(R.id.nr_matches).setLayoutParams(new LinearLayout.LayoutParams(matchesWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			poolStandingTeamViewHolder.itemView.findViewById(R.id.nr_wins).setLayoutParams(new LinearLayout.LayoutParams(winsWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			poolStandingTeamViewHolder.itemView.findViewById(R.id.nr_draws).setLayoutParams(new LinearLayout.LayoutParams(drawsWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			poolStandingTeamViewHolder.itemView.findViewById(R.id.nr_losses).setLayoutParams(new LinearLayout.LayoutParams(lossesWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			poolStandingTeamViewHolder.itemView.findViewById(R.id.nr_points).setLayoutParams(new LinearLayout.LayoutParams(pointsWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			poolStandingTeamViewHolder.itemView.findViewById(R.id.goal_difference).setLayoutParams(new LinearLayout.LayoutParams(goalDifferenceWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			poolStandingTeamViewHolder.itemView.findViewById(R.id.goals).setLayoutParams(new LinearLayout.LayoutParams(goalsWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			poolStandingTeamViewHolder.itemView.findViewById(R.id.goals_against).setLayoutParams(new LinearLayout.LayoutParams(goalsAgainstWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			// The row gets the current ranking mode, so it can hide or show its detail cells to
			// match the header.
			poolStandingTeamViewHolder.fillWith(BaseStandingsFragment.this, poolStanding, rankingMode, isTeamHighlighted(poolStanding));
		}

		/**
		 * The argument is a count of 11dp units, not raw dp. For example, 3 gives 33dp turned into
		 * pixels for the device density.
		 */
		public final int dpToPixels(int dp) {
			return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11 * dp, getResources().getDisplayMetrics());
		}

		/**
		 * Each column starts at a base width and grows to fit the widest value. The digit count is
		 * floor(log10(v))+1, so log10+2 leaves one unit of padding. For example, 34 matches gives
		 * (int)1.53+2 = 3 units, or 33dp, against a base of 22dp. Points add one unit when a team
		 * has penalty points, which leaves room for a marker.
		 */
		public final void updateColumnWidths(List<PoolStandingTeam> teams) {
			matchesWidth = dpToPixels(2);
			winsWidth = dpToPixels(2);
			drawsWidth = dpToPixels(2);
			lossesWidth = dpToPixels(2);
			pointsWidth = dpToPixels(3);
			goalDifferenceWidth = dpToPixels(3);
			goalsWidth = dpToPixels(2);
			goalsAgainstWidth = dpToPixels(2);
			for (PoolStandingTeam poolStanding : teams) {
				matchesWidth = Math.max(matchesWidth, dpToPixels((int) Math.log10(poolStanding.totalMatches) + 2));
				winsWidth = Math.max(winsWidth, dpToPixels((int) Math.log10(poolStanding.won) + 2));
				drawsWidth = Math.max(drawsWidth, dpToPixels((int) Math.log10(poolStanding.draw) + 2));
				lossesWidth = Math.max(lossesWidth, dpToPixels((int) Math.log10(poolStanding.lost) + 2));
				pointsWidth = Math.max(pointsWidth, dpToPixels((int) Math.log10(poolStanding.totalPoints) + 3 + (poolStanding.penaltyPoints == 0 ? 0 : 1)));
				// Goal difference starts one unit wider than the digit count. A negative
				// difference makes log10 return NaN, which casts to 0, so it stays at the 3-unit
				// base.
				goalDifferenceWidth = Math.max(goalDifferenceWidth, dpToPixels((int) Math.log10(poolStanding.goalsDifference) + 3));
				goalsWidth = Math.max(goalsWidth, dpToPixels((int) Math.log10(poolStanding.goalsFor) + 2));
				goalsAgainstWidth = Math.max(goalsAgainstWidth, dpToPixels((int) Math.log10(poolStanding.goalsAgainst) + 2));
			}
		}

		@Override
		public PoolStandingTeamViewHolder onCreateContentViewHolder(ViewGroup container) {
			return new PoolStandingTeamViewHolder(container, R.layout.list_item_poolstandingteam);
		}

		@Override
		public int getNoResultsLayout() {
			return R.layout.no_results_standings;
		}

		@Override
		public void onBindNoResultsViewHolder(NoResultsViewHolder noResultsViewHolder) {
			super.onBindNoResultsViewHolder(noResultsViewHolder);
			noResultsViewHolder.itemView.findViewById(R.id.no_results_container).setVisibility(View.VISIBLE);
			noResultsViewHolder.itemView.findViewById(R.id.results_filtered_container).setVisibility(View.GONE);
			if (selectedPoolElement != null) {
				noResultsViewHolder.itemView.findViewById(R.id.no_results_container).setVisibility(selectedPoolElement.isResultsFiltered() ? View.GONE : View.VISIBLE);
				noResultsViewHolder.itemView.findViewById(R.id.results_filtered_container).setVisibility(selectedPoolElement.isResultsFiltered() ? View.VISIBLE : View.GONE);
			}
		}

		@Override
		public void onBindNoResultsServerErrorViewHolder(NoResultsServerErrorViewHolder viewHolder) {
			// Both error views retry by refreshing the parent fragment.
			viewHolder.setButtonClickListener(this::onServerRetry);
		}

		@Override
		public void onBindNoResultsConnectionErrorViewHolder(NoResultsConnectionErrorViewHolder viewHolder) {
			viewHolder.setButtonClickListener(this::onConnectionRetry);
		}

		@Override
		public int getHeaderLayout() {
			return R.layout.list_item_filter_standings;
		}

		@Override
		public long getItemIdHeader() {
			return RecyclerView.NO_ID;
		}

		@Override
		public void onBindHeaderViewHolder(HeaderViewHolder headerViewHolder) {
			// The index is copied before the spinner gets its adapter and listener, so the restore
			// below uses the value held when binding began. Index 0 is not restored, as the
			// spinner already starts there.
			int currentSelectedFilterIndex = selectedFilterIndex;

			headerViewHolder.itemView.findViewById(R.id.filters_container).setVisibility(getFiltersVisibility());
			((AppCompatSpinner) headerViewHolder.itemView.findViewById(R.id.filters)).setAdapter(filterAdapter);
			((AppCompatSpinner) headerViewHolder.itemView.findViewById(R.id.filters)).setOnItemSelectedListener(filterListener);
			if (currentSelectedFilterIndex > 0) {
				((AppCompatSpinner) headerViewHolder.itemView.findViewById(R.id.filters)).setSelection(currentSelectedFilterIndex);
			}
			((SwitchCompat) headerViewHolder.itemView.findViewById(R.id.toggle)).setText(R.string.details);
			((SwitchCompat) headerViewHolder.itemView.findViewById(R.id.toggle)).setChecked(rankingMode == 1);
			((SwitchCompat) headerViewHolder.itemView.findViewById(R.id.toggle)).setOnCheckedChangeListener(new AnalyticsToggleButtonChangeListener() {
				@Override
				public String getToggleTitle() {
					return getString(R.string.details);
				}

				@Override
				public String getScreenName() {
					// Analytics names come from the parent fragment's title, so the parent must be
					// a BaseTitleFragment.
					return getString(((BaseTitleFragment) getParentFragment()).getTitle());
				}

				@Override
				public String getViewPagerName() {
					return getString(getTitle());
				}

				@Override
				public void onCheckedChangedImpl(CompoundButton buttonView, boolean isChecked) {
					// The new mode is saved under the same preferences key that initUI reads.
					// updateUI then rebuilds the sections so every header and row picks up the
					// mode.
					rankingMode = isChecked ? 1 : 2;
					requireActivity().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE)
							.edit()
							.putInt("rankingMode", rankingMode)
							.apply();
					updateUI();
				}
			});
			// The period row shows only when the chosen pool has periods, which matches
			// PoolPeriodsAdapter reporting a count of 0 otherwise.
			boolean canShowPeriods = selectedPoolElement != null && selectedPoolElement.getPeriodStandings() != null && !selectedPoolElement.getPeriodStandings().isEmpty();
			headerViewHolder.itemView.findViewById(R.id.poolperiod_container).setVisibility(canShowPeriods ? View.VISIBLE : View.GONE);
			((AppCompatSpinner) headerViewHolder.itemView.findViewById(R.id.poolperiods)).setAdapter(periodsAdapter);
			if (selectedPeriod > 0) {
				((AppCompatSpinner) headerViewHolder.itemView.findViewById(R.id.poolperiods)).setSelection(selectedPeriod);
			}
			((AppCompatSpinner) headerViewHolder.itemView.findViewById(R.id.poolperiods)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
					// Choosing the period that is already selected does nothing. This also covers
					// the callback the spinner fires after setSelection restores the period.
					if (position == selectedPeriod) return;

					final PoolCompetitionData.PeriodStanding item = periodsAdapter.getItem(position);
					if (item != null){
						AnalyticsLogger.logUsingPeriodFilter(getString(((BaseTitleFragment) getParentFragment()).getTitle()), getString(getTitle()), periodsAdapter.getPeriodTitle(position));
					}
					// Stored before updateUI, because applyFilter reads selectedPeriod to decide
					// whether to wrap the pool.
					selectedPeriod = position;
					updateUI();
				}

				@Override
				public void onNothingSelected(AdapterView<?> adapterView) {
				}
			});
			headerViewHolder.itemView.findViewById(R.id.share).setVisibility(isShareEnabled() ? View.VISIBLE : View.GONE);
			headerViewHolder.itemView.findViewById(R.id.share).setOnClickListener(this::shareStandings);

			// The pool list is reloaded after the listener is set. The spinner then reports its
			// selection through filterListener, which applies the first pool item on first show.
			filterAdapter.notifyContentChanged();
		}

		public final void shareStandings(View ignored) {
			// Sharing needs a chosen pool. Without one the button does nothing.
			if (selectedPoolElement == null) {
				return;
			}

			String poolTitle = selectedPoolElement.getPool().className + " " + selectedPoolElement.getPool().poolName;
			// The filter line is the period title, or the plain ranking label when the full season
			// is shown, followed by today's date in upper case.
			String filter =	(selectedPeriod > 0 ? periodsAdapter.getPeriodTitle(selectedPeriod) : getString(R.string.ranking))
					+ " - "
					+ DateUtil.createClientDateString(new Date().getTime(), "d MMMM yyyy").toUpperCase();


			List<Tuple<String, List<PoolStandingTeam>>> teams = selectedPoolElement.getTeams();
			if (!teams.isEmpty()) {
				// Only the first group is shared. With a period chosen, that group is the period's
				// standings from the wrapper.
				List<PoolStandingTeam> standingTeams = teams.get(0).y;
				PoolStandingTeam favorite = standingTeams.stream().filter(this::isTeamHighlighted).findFirst().orElse(null);
				// The highlighted team's position decides the window, and the dialog also receives
				// it. When no team is highlighted, 0 is used.
				int favoriteIndex = favorite == null ? 0 : favorite.position;
				// Share five teams: the top five, the bottom five, or five around the highlighted team
				int size = standingTeams.size();
				if (size > 5) {
					// Example with 10 teams: index 1 gives rows 0 to 4, index 9 gives rows 5 to 9,
					// and index 6 gives subList(3, 8), which is rows 3 to 7. Lists of five or
					// fewer are shared whole.
					if (favoriteIndex < 3) {
						standingTeams = standingTeams.subList(0, 5);
					} else if (favoriteIndex >= (size - 1)) {
						standingTeams = standingTeams.subList(size - 5, size);
					} else {
						standingTeams = standingTeams.subList(favoriteIndex - 3, favoriteIndex + 2);
					}
				}

				TeamStandingsShareDialogFragment dialog = TeamStandingsShareDialogFragment.newInstance(new TeamStandingsShareInputModel(poolTitle, filter, standingTeams, favoriteIndex, getShareAnalyticsKey()));
				dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
			}
		}

		@Override
		public int getSectionHeaderLayout() {
			return BaseStandingsFragment.this.getSectionHeaderLayout();
		}

		@Override
		public int getFooterLayout() {
			return R.layout.list_item_standings_footer;
		}

		@Override
		public long getItemIdFooter() {
			return RecyclerView.NO_ID;
		}

		@Override
		public void onBindFooterViewHolder(FooterViewHolder footerViewHolder) {
			// The "* " prefix marks that nothing has been added yet. Later entries start on a new
			// line with their own "* ". For example, penalties of 1 and 3 give "* <one-point
			// text>\n* <three-points text>".
			StringBuilder penaltyPointsText = new StringBuilder("* ");
			if (selectedPoolElement != null) {
				for (Tuple<String, List<PoolStandingTeam>> poolElement : selectedPoolElement.getTeams()) {
					for (PoolStandingTeam team : poolElement.y) {
						if (team.penaltyPoints != 0) {
							final String divider = penaltyPointsText.toString().equals("* ") ? "" : "\n* ";
							if (team.penaltyPoints == 1) {
								penaltyPointsText.append(divider).append(getString(R.string.penalty_points_one, team.teamName));
							} else {
								penaltyPointsText.append(divider).append(getString(R.string.penalty_points, team.teamName, String.valueOf(team.penaltyPoints)));
							}
						}
					}
				}
			}
			// The penalty section is only filled when the footer layout contains it.
			if (footerViewHolder.itemView.findViewById(R.id.penalty_points_container) != null) {
				footerViewHolder.itemView.findViewById(R.id.penalty_points_container).setVisibility(penaltyPointsText.toString().equals("* ") ? View.GONE : View.VISIBLE);
				TextView penaltyPoints = footerViewHolder.itemView.findViewById(R.id.penalty_points);
				penaltyPoints.setText(penaltyPointsText.toString());
			}

			if (BaseStandingsFragment.this.getAdZone() != null && adPending) { // the ad container is filled only once
				adContainer = footerViewHolder.itemView.findViewById(R.id.ad);
				fillAdContainer();
				adPending = false;
			}
		}

		private void onConnectionRetry(View view) {
			refreshParentFragment();
		}

		private void onServerRetry(View view) {
			refreshParentFragment();
		}

		/**
		 * Sets the pool when the user or the spinner picks a position.
		 */
		public final AdapterView.OnItemSelectedListener filterListener = new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
				// Repeating the current index does nothing, which stops the spinner's own
				// callbacks from rebuilding again.
				if (selectedFilterIndex == position) {
					return;
				}

				// A null item is a section header, so the listener tries the next position
				// instead. For example, header 0 moves on to 1, and a run of headers moves forward
				// until it reaches an item or the count.
				final Object item = filterAdapter.getItem(position);
				if (item != null) {
					applyFilter(position);
				} else if (position < filterAdapter.getCount()) {
					onItemSelected(adapterView, view, position + 1, l);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		};

		public final void applyFilter(int position) {
			// Sets the pool from the spinner item. If a valid period is chosen, it wraps the pool
			// and then rebuilds the table sections from its groups.
			selectedPoolElement = (PoolElement) filterAdapter.getItem(position);
			selectedFilterIndex = position;
			try {
				// With a period chosen, the pool is wrapped so getTeams returns one section built
				// from that period's standings, reusing the first section title from the full
				// season. A period the pool does not have is reset to the full season.
				if (selectedPeriod > 0 && selectedPoolElement.getPeriodStandings() != null && selectedPeriod <= selectedPoolElement.getPeriodStandings().size()) {
					final PoolElement original = selectedPoolElement;
					selectedPoolElement = new PoolElement() {
						@Override
						public Pool getPool() {
							return original.getPool();
						}

						@Override
						public List<PoolCompetitionData.PeriodStanding> getPeriodStandings() {
							return original.getPeriodStandings();
						}

						@Override
						public List<Tuple<String, List<PoolStandingTeam>>> getTeams() {
							// selectedPeriod is read when getTeams is called, not when the wrapper
							// is built, so a later change to 0 makes it return the full season.
							if (selectedPeriod == 0) {
								return original.getTeams();
							}

							List<Tuple<String, List<PoolStandingTeam>>> result = new ArrayList<>();
							// Reuses the first group's title and swaps in the team list of period
							// selectedPeriod-1. For example, period 2 uses element 1 of
							// getPeriodStandings.
							result.add(new Tuple<>(original.getTeams().get(0).x, original.getPeriodStandings().get(selectedPeriod-1).poolStanding.poolStandingTeamList));
							return result;
						}

						@Override
						public boolean shouldHighlight(Team team) {
							return original.shouldHighlight(team);
						}

						@Override
						public boolean isResultsFiltered() {
							return original.isResultsFiltered();
						}
					};
				} else if (selectedPeriod > 0) {
					// The period is reset to the full season when the new pool does not have that
					// many periods.
					selectedPeriod = 0;
				}

				List<AdapterSection<PoolStandingTeam>> sections = new ArrayList<>();
				if (selectedPoolElement != null) {
					// Groups with no teams are left out. Column widths are worked out again for
					// each group that is kept.
					for (Tuple<String, List<PoolStandingTeam>> tuple : selectedPoolElement.getTeams()) {
						if (!tuple.y.isEmpty()) {
							sections.add(new AdapterSection<>(tuple.x, tuple.y));
							updateColumnWidths(tuple.y);
						}
					}
				}
				setSections(sections);
			} catch (Exception ignored) {} // on failure the current sections are kept
		}

		public final void rebuildSections() {
			// The list header is turned on here, so the filter controls only appear once the first
			// update has run.
			setSupportsHeader(true);

			// On the first call the adapter only gets an empty section list. Later calls reload
			// the pool spinner and apply the stored filter again, as long as that index still
			// points at a pool.
			if (!didCallSetSections) {
				setSections(Collections.emptyList());
			} else {
				filterAdapter.notifyContentChanged();
				if (filterAdapter.getItem(selectedFilterIndex) != null) {
					applyFilter(selectedFilterIndex);
				}
			}
		}
	}

	@Override
	public String[] refreshFor() {
		return new String[]{"FINALIZE", "UPDATEMATCH"};
	}
}
