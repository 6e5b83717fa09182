/*
 * Shows a team's match-event statistics in a sortable table from TeamStatisticsBaseFragment, with
 * column icons chosen by which federation config is active. refreshImpl fetches the statistics off
 * the main thread, stores the response as both the full set and the shown set, then calls
 * updateUI. addMenuItems builds checkable menu entries: one total and one per pool. Choosing an
 * entry swaps the shown set and redraws. The teamMatchEventStatistics field holds the whole
 * response, while the inherited statistics field holds whichever set is selected.
 */
package com.priverix.sportlinked.team;

import android.app.Activity;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.team.logic.TeamMatchEventStatistics;
import com.priverix.sportlinked.team.service.TeamMatchEventStatisticsService;
import com.priverix.sportlinked.viewholder.TeamPersonStatisticsViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TeamMatchEventStatisticsFragment extends TeamStatisticsBaseFragment
{
	/**
	 * Full response from the last successful refresh; while it is null, addMenuItems adds nothing.
	 */
	public TeamMatchEventStatistics teamMatchEventStatistics;

	/**
	 * Stores the given set as the fragment's full set; the refresh observer calls it and then also
	 * makes that set the shown one.
	 */
	public static void setEventStatistics(TeamMatchEventStatisticsFragment teamMatchEventStatisticsFragment, TeamMatchEventStatistics fakeTeamMatchEventStatistics) {
		teamMatchEventStatisticsFragment.teamMatchEventStatistics = fakeTeamMatchEventStatistics;
	}

	/**
	 * Maps a custom column header id to a drawable for the active config, testing configs in order
	 * so the first match wins. Example: for custom_column_3 with NBB and KNBSB off and NHV on, the
	 * result is stats_two_minutes; with none of the tested configs on, it falls through to
	 * stats_yellow. Any other id gives R.drawable.empty.
	 */
	public static int getCustomIconId(int id)
	{
		// Column 1 icon: NBB is checked first, and KNBSB and KBHB share the thumbs-up drawable.
		final var defaultSortCustomIcon = Config.isNBB() ? R.drawable.stats_goals_nbb_ft : Config.isKNBSB() || Config.isKBHB() ? R.drawable.stats_thumbs_up : R.drawable.stats_goals;
		switch (id)
		{
			case R.id.custom_column_0:
				return R.drawable.stats_matches;
			case R.id.custom_column_1:
				return defaultSortCustomIcon;
			case R.id.custom_column_2:
				return Config.isNBB() ? R.drawable.stats_goals_nbb_fg : Config.isKNBSB() ? R.drawable.stats_percentage : Config.isKBHB() ? R.drawable.stats_goals : R.drawable.stats_ratio;
			case R.id.custom_column_3:
				return Config.isNBB() ? R.drawable.stats_goals_nbb_3p : Config.isKNBSB() ? R.drawable.stats_thumbs_down : Config.isNHV() ? R.drawable.stats_two_minutes :
						(Config.isKNZB() ? R.drawable.stats_fault : R.drawable.stats_yellow);
			case R.id.custom_column_4:
				return Config.isNBB() ? R.drawable.stats_ratio_nbb : (Config.isKNBSB() ? R.drawable.stats_percentage : (Config.isKNZB() ? R.drawable.stats_flag_negative_color : R.drawable.stats_red));
		}
		return R.drawable.empty;
	}

	/**
	 * Same config precedence as getCustomIconId, but it picks from a different drawable set and
	 * also sets the tint. For example, column 0 gets ic_shirt_filled here instead of
	 * stats_matches.
	 */
	public static void setNewCustomIcon(ImageView imageView, int id) {
		int newResId;
		final var defaultSortCustomIcon = Config.isNBB() ? R.drawable.ic_ball_ft : Config.isKNBSB() || Config.isKBHB() ? R.drawable.stats_thumbs_up : R.drawable.stats_goals;
		switch (id)
		{
			case R.id.custom_column_0:
				newResId = R.drawable.ic_shirt_filled;
				break;
			case R.id.custom_column_1:
				newResId = defaultSortCustomIcon;
				break;
			case R.id.custom_column_2:
				newResId = Config.isNBB() ? R.drawable.ic_ball_fg : Config.isKNBSB() ? R.drawable.ic_percentage : Config.isKBHB() ? R.drawable.stats_goals : R.drawable.stats_ratio;
				break;
			case R.id.custom_column_3:
				newResId = Config.isNBB() ? R.drawable.ic_ball_3p: Config.isKNBSB() ? R.drawable.stats_thumbs_down : Config.isNHV() ? R.drawable.ic_hand2fingers :
						(Config.isKNZB() ? R.drawable.ic_eventfault : R.drawable.ic_eventyellowcard);
				break;
			case R.id.custom_column_4:
				newResId = Config.isNBB() ? R.drawable.stats_ratio_nbb : (Config.isKNBSB() ? R.drawable.ic_percentage : (Config.isKNZB() ? R.drawable.stats_flag_negative_color : R.drawable.ic_eventredcard));
				break;
			default:
				newResId = R.drawable.empty;
				break;
		}

		imageView.setImageResource(newResId);

		// Only these three drawables have their tint cleared; every other result, including empty,
		// is tinted with text_secondary.
		if (newResId == R.drawable.ic_eventredcard || newResId == R.drawable.ic_eventyellowcard || newResId == R.drawable.stats_flag_negative_color)
		{
			// these icons keep their own colors
			imageView.setImageTintList(null);
		}
		else
		{
			imageView.setImageTintList(AppCompatResources.getColorStateList(imageView.getContext(), R.color.text_secondary));
		}
	}

	public final boolean selectTotalItem(Menu menu, MenuItem menuItem)
	{
		// Unchecks items from index 2 onward and leaves the first two untouched, so only the
		// chosen statistics entry stays checked.
		for (int i = 2; i < menu.size(); i += 1)
		{
			menu.getItem(i).setChecked(false);
		}
		menuItem.setChecked(true);

		// Shows the full set again; returning true marks the click as handled.
		statistics = teamMatchEventStatistics;
		updateUI();
		return true;
	}

	/**
	 * Pool counterpart of selectTotalItem; it shows one pool's statistics in place of the total.
	 */
	public final boolean selectPoolItem(Menu menu, TeamMatchEventStatistics.PoolTeamPersonMatchEventStatistics personMatchEventStatistics, MenuItem menuItem)
	{
		for (int i = 2; i < menu.size(); i += 1)
		{
			menu.getItem(i).setChecked(false);
		}
		menuItem.setChecked(true);

		statistics = personMatchEventStatistics;
		updateUI();
		return true;
	}

	@Override
	public void initUI()
	{
		super.initUI();
		// The same view found by each column id serves as both the sort header for index i and the
		// ImageView for its icon.
		for(int i = 0; i < TeamPersonStatisticsViewHolder.CUSTOM_COLUMN_IDS.length; i += 1)
		{
			final var header = findViewById(TeamPersonStatisticsViewHolder.CUSTOM_COLUMN_IDS[i]);
			bindSortHeader(header, i);

			final var iconId = getCustomIconId(TeamPersonStatisticsViewHolder.CUSTOM_COLUMN_IDS[i]);
			((ImageView)findViewById(TeamPersonStatisticsViewHolder.CUSTOM_COLUMN_IDS[i])).setImageResource(iconId);
		}

		// Draws whatever set is held now, which is none until a refresh has succeeded.
		updateUI();
	}

	@Override
	public void addMenuItems(Menu menu)
	{
		if (teamMatchEventStatistics == null)
		{
			return;
		}

		// The total and pool entries share id 1234 and order 1, so only their click listeners tell
		// them apart. Checked state compares the shown set by reference.
		final var totalItem = menu.add(0, 1234, 1, R.string.total);
		totalItem.setCheckable(true);
		totalItem.setChecked(statistics == teamMatchEventStatistics);
		totalItem.setOnMenuItemClickListener((menuItem)-> selectTotalItem(menu, menuItem));

		for (var personStatistics : teamMatchEventStatistics.poolTeamPersonMatchEventStatisticsList)
		{
			final var item = menu.add(0, 1234, 1, personStatistics.getCompetitionKindName(requireActivity()));
			item.setCheckable(true);
			item.setChecked(statistics == personStatistics);
			item.setOnMenuItemClickListener((menuItem)-> selectPoolItem(menu, personStatistics, menuItem));
		}
	}

	@Override
	public int getTitle()
	{
		return R.string.team_statistics_allcaps;
	}

	@Override
	public void refreshImpl(boolean skipCache, Activity activity)
	{
		// With no view model there is no team id to request, so the refresh stops here without
		// calling doneRefreshing.
		if (viewModel == null)
		{
			return;
		}

		// The request runs on the io scheduler, its result arrives on the main thread, and the
		// subscription is tied to autoDisposeConverter.
		HttpApiCallerFactory.entity(activity, skipCache).create(TeamMatchEventStatisticsService.class)
				.getTeamMatchEventStatistics(viewModel.getTeam().publicTeamId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(autoDisposeConverter())
				.subscribe(new BaseObserver<TeamMatchEventStatistics>()
				{
					// Uses the same object for the full set and the shown set, so each refresh
					// resets any pool selection back to the total.
					public void handleStatistics(TeamMatchEventStatistics statistics)
					{
						setEventStatistics(TeamMatchEventStatisticsFragment.this, statistics);
						TeamMatchEventStatisticsFragment.this.statistics = statistics;
						TeamMatchEventStatisticsFragment.this.updateUI();
					}

					@Override
					public void onBeforeCallback()
					{
						// Hides the no-results container and ends the refreshing state.
						TeamMatchEventStatisticsFragment.this.findViewById(R.id.no_results_container).setVisibility(View.GONE);
						TeamMatchEventStatisticsFragment.this.doneRefreshing();
					}

					@Override
					public void onDone(TeamMatchEventStatistics statistics)
					{
						handleStatistics(statistics);
					}

					@Override
					public Context getContextForObserver()
					{
						return activity;
					}

					@Override
					public boolean showAlertDialog()
					{
						// No alert dialog is shown; onOtherError instead reveals the no-results
						// container and then defers to BaseObserver's handling.
						return false;
					}

					@Override
					public boolean onOtherError( Throwable e )
					{
						TeamMatchEventStatisticsFragment.this.findViewById(R.id.no_results_container).setVisibility(View.VISIBLE);
						return super.onOtherError(e);
					}
				});
	}
}
