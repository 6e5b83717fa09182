/*
 * Renders one row of a team's per-person statistics table: photo, names, function text and up to
 * five statistic columns. Statistics fill the rightmost columns and the leading ones are blanked.
 * A cell gets the counter drawable when max.isMax reports it for that person and statistic index.
 * Tapping the row opens a PersonFragment whose arguments are built from the person typed as
 * Person.
 */
package com.priverix.sportlinked.viewholder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.person.PersonFragment;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.person.viewmodel.PersonImageViewModel;
import com.priverix.sportlinked.team.helper.TeamPersonStatisticsWithMax;
import com.priverix.sportlinked.team.logic.TeamPersonExtension;
import com.priverix.sportlinked.team.logic.TeamPersonStatistics;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.fragments.BaseFragment;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

public class TeamPersonStatisticsViewHolder extends RecyclerView.ViewHolder {

    /**
     * These are the five statistic columns from left to right. A statisticList longer than five
     * makes startIndex negative, and the array lookups then throw.
     */
    public static final int[] CUSTOM_COLUMN_IDS = new int[] {R.id.custom_column_0, R.id.custom_column_1, R.id.custom_column_2, R.id.custom_column_3, R.id.custom_column_4};

    public TeamPersonStatisticsViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.table_row_team_statistics, parent, false));
    }

    /**
     * Builds a new PersonFragment on each call, with arguments that ArgsUtil creates from the
     * person under the Person class.
     */
    public static void openPerson(TeamPersonStatistics person, BaseFragment baseFragment, View view) {
        Fragment target = new PersonFragment();
        Bundle args = new Bundle();
        args.putAll(ArgsUtil.asBundle(person, Person.class));
        target.setArguments(args);
        baseFragment.openFragment(target);
    }

    @SuppressLint("SetTextI18n")
    public void fillWith(BaseFragment baseFragment, TeamPersonStatistics person, TeamPersonStatisticsWithMax max, boolean isLocal) {
        // A new image holder is made on every bind instead of being kept in a field the way the
        // pool standings row does it.
        ImageViewHolder personImage = new ImageViewHolder(itemView.findViewById(R.id.image));
        personImage.fillWith(new PersonImageViewModel(person, isLocal));
        ((TextView)itemView.findViewById(R.id.first_name)).setText(person.getFirstName(true));
        // The first name collapses when it is empty, so the last name stands alone; the last name
        // itself is never hidden.
        itemView.findViewById(R.id.first_name).setVisibility(TextUtils.isEmpty(person.getFirstName(true)) ? View.GONE : View.VISIBLE);
        ((TextView)itemView.findViewById(R.id.last_name)).setText(person.getLastName(true));

        String function = TeamPersonExtension.getFunctionText(person);
        // A person whose teamPerson flag is false gets the non-selection suffix appended to the
        // function text, and team members get nothing.
        String suffix = person.teamPerson ? "" : baseFragment.getString(R.string.non_selection_suffix);
        ((TextView)itemView.findViewById(R.id.function)).setText(function + suffix);

        // Example: with three statistics, startIndex is 5 - 3 = 2, so columns 0 and 1 are blanked
        // and statistics 0 to 2 land in columns 2 to 4, right-aligned.
        int startIndex = CUSTOM_COLUMN_IDS.length - person.statisticList.size(); // fill up with empty columns first
        for (int index = 0; index < startIndex; ++index) {
            ((TextView)itemView.findViewById(CUSTOM_COLUMN_IDS[index])).setText("");
            itemView.findViewById(CUSTOM_COLUMN_IDS[index]).setBackgroundResource(0);
        }
        for (int index = 0; index < person.statisticList.size(); ++index) {
            TeamPersonStatistics.Statistic statistic = person.statisticList.get(index);
            itemView.findViewById(CUSTOM_COLUMN_IDS[startIndex + index]).setBackgroundResource(0);
            // A negative value leaves the cell empty and unhighlighted. Zero or more is formatted
            // by Util.formatStatistic.
            if (statistic.value < 0) {
                ((TextView)itemView.findViewById(CUSTOM_COLUMN_IDS[startIndex + index])).setText("");
            }
            else {
                ((TextView) itemView.findViewById(CUSTOM_COLUMN_IDS[startIndex + index])).setText(Util.formatStatistic(statistic.value));
                // The highlight background is cleared above and only set again on a cell that
                // holds the maximum.
                if (max.isMax(person, index)) {
                    itemView.findViewById(CUSTOM_COLUMN_IDS[startIndex + index]).setBackgroundResource(R.drawable.counter);
                }
            }
        }
        // Each bind replaces the listener, so a reused row opens the person it currently shows.
        itemView.setOnClickListener((view -> openPerson(person, baseFragment, view)));
    }
}
