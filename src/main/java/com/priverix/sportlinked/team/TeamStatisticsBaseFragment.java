/*
 * Base for a team statistics table with a sortable header row and a filter menu. Toggles for
 * non-selection and staff rows are loaded from the "GLOBAL" shared preferences in onCreate and
 * written back when toggled. updateUI filters statistics by those toggles, clears every table row
 * except the header, sorts by the chosen column and adds one row per entry. Subclasses set
 * statistics and can add menu items and shift column indices through getSortOffset.
 */
package com.priverix.sportlinked.team;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.team.helper.TeamPersonStatisticsWithMax;
import com.priverix.sportlinked.team.logic.TeamPersonStatistics;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.viewholder.TeamPersonStatisticsViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TeamStatisticsBaseFragment extends RefreshableSubFragment {
    /**
     * Taken from the parent fragment in onViewCreated before super.onViewCreated, so subclass code
     * that runs from there can read it.
     */
    protected TeamFragmentViewModel viewModel;
    /**
     * When null or empty, updateUI shows the no-results container instead of the table.
     */
    public TeamPersonStatisticsWithMax statistics;
    public boolean showStaff = false;
    public boolean showNonSelection = false;
    /**
     * -1 sorts by the natural ordering of TeamPersonStatistics; 0 and above index into each
     * entry's statisticList.
     */
    public int sortColumn = -1;
    public boolean sortAscending = true;

    @Override
    public String[] refreshFor() {
        return new String[]{"FINALIZE"};
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_team_statistics;
    }

    public PopupMenu popupMenu;

    @Override
    public void initUI() {
        super.initUI();
        findViewById(R.id.filter).setOnClickListener(this::onFilterClicked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showNonSelection = requireActivity().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getBoolean("teamStatisticsShowNonSelection", false);
        showStaff = requireActivity().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getBoolean("teamStatisticsShowStaff", false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        this.viewModel = new ViewModelProvider(requireParentFragment()).get(TeamFragmentViewModel.class);
        super.onViewCreated(view, savedInstanceState);
    }

    private void onFilterClicked(View v) {
        showFilterMenu(v);
    }

    public void bindSortHeader(View sorter, final int column) {
        sorter.setOnClickListener(v -> onSortColumnClicked(column, v));
    }

    public void addMenuItems(Menu menu) {
    }

    public int getSortOffset() {
        return 0;
    }

    /**
     * Clicking the active column again flips the direction, while a new column keeps the current
     * direction. The index is shifted by getSortOffset and clamped at -1: with offset 2, column 5
     * becomes 3, and the names header (-1) stays -1.
     */
    public final void onSortColumnClicked(final int column, View sorter) {
        if (sortColumn == Math.max(-1, column - getSortOffset())) {
            sortAscending = !sortAscending;
        }
        sortColumn = Math.max(-1, column - getSortOffset());
        updateUI();
    }

    public void updateUI() {
        // Cleared so the next filter tap rebuilds the menu with check states matching the current
        // flags.
        popupMenu = null;
        // Requires an attached activity; requireActivity throws before the root check is reached.
        FragmentActivity currentActivity = requireActivity();
        if (getRoot() == null) {
            return;
        }

        boolean showNoResults = statistics == null || statistics.getList().isEmpty();
        findViewById(R.id.no_results_container).setVisibility(showNoResults ? View.VISIBLE : View.GONE);
        findViewById(R.id.team_members_details).setVisibility(showNoResults ? View.GONE : View.VISIBLE);
        if (showNoResults) {
            return;
        }

        List<TeamPersonStatistics> stats = statistics.getList();
        // Unless enabled, keeps only team persons; the staff filter below then applies to what
        // remains.
        if (!showNonSelection) {
            List<TeamPersonStatistics> filtered = new ArrayList<>();
            for (TeamPersonStatistics entity : stats) {
                if (entity.teamPerson) {
                    filtered.add(entity);
                }
            }
            stats = filtered;
        }

        if (!showStaff) {
            List<TeamPersonStatistics> filtered = new ArrayList<>();
            for (TeamPersonStatistics entity : stats) {
                if (entity.isPlayer()) {
                    filtered.add(entity);
                }
            }
            stats = filtered;
        }

        LayoutInflater inflater = LayoutInflater.from(currentActivity);
        final TableLayout detailsTable = (TableLayout) findViewById(R.id.team_members_details);
        // Keeps child 0, the header row, and removes every data row from the previous call.
        detailsTable.removeViews(1, detailsTable.getChildCount() - 1);

        // The names header maps to column -1, which selects the natural-order sort.
        bindSortHeader(detailsTable.findViewById(R.id.names), -1);

        Collections.sort(stats, this::compareStatistics);

        TeamPersonStatisticsViewHolder header;
        for (int i = 0; i < stats.size(); i++) {
            header = new TeamPersonStatisticsViewHolder(detailsTable);
            header.fillWith(this, stats.get(i), statistics, false);
            detailsTable.addView(header.itemView);
        }
    }

    /**
     * Checked state, field and preference are updated together. Because updateUI clears popupMenu,
     * the next tap builds a fresh menu from the saved flags.
     */
    public final boolean toggleNonSelection(Activity activity, MenuItem menuItem) {
        menuItem.setChecked(showNonSelection = !menuItem.isChecked());
        activity.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit().putBoolean("teamStatisticsShowNonSelection", showNonSelection).apply();
        updateUI();
        return true;
    }

    public final boolean toggleStaff(Activity activity, MenuItem menuItem) {
        menuItem.setChecked(showStaff = !menuItem.isChecked());
        activity.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit().putBoolean("teamStatisticsShowStaff", showStaff).apply();
        updateUI();
        return true;
    }

    /**
     * Swapping the operands gives descending order. A column sort reads
     * statisticList.get(sortColumn), so every entry needs more than sortColumn statistics.
     */
    public final int compareStatistics(final TeamPersonStatistics first, final TeamPersonStatistics second) {
        if (sortColumn == -1) {
            return (sortAscending ? first : second).compareTo(sortAscending ? second : first);
        } else {
            return Double.compare(
                    (sortAscending ? first : second).statisticList.get(sortColumn).value,
                    (sortAscending ? second : first).statisticList.get(sortColumn).value
            );
        }
    }

    /**
     * The menu is built lazily and kept until updateUI clears it. addMenuItems runs last, so
     * subclass items come after the two toggles.
     */
    public final void showFilterMenu(View filter) {
        Activity activity = requireActivity();
        if (popupMenu == null) {
            popupMenu = new PopupMenu(activity, filter);
            MenuInflater inflater = popupMenu.getMenuInflater();
            Menu menu = popupMenu.getMenu();
            inflater.inflate(R.menu.team_statistics_menu, menu);

            MenuItem showNonSelectionMenuItem = menu.findItem(R.id.show_non_selection);
            showNonSelectionMenuItem.setChecked(showNonSelection);
            showNonSelectionMenuItem.setOnMenuItemClickListener((menuItem) -> toggleNonSelection(activity, menuItem));

            MenuItem showStaffMenuItem = menu.findItem(R.id.show_staff);
            showStaffMenuItem.setChecked(showStaff);
            showStaffMenuItem.setOnMenuItemClickListener((menuItem) -> toggleStaff(activity, menuItem));

            addMenuItems(menu);
        }
        popupMenu.show();
    }
}
