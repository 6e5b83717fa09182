/*
 * Builds a collapsible statistics table from a person's pool statistics.
 * PersonCompetitionStatisticsViewModel groups the pools under a pair key. Each group gets a
 * freshly inflated header with a name, an optional role, and five event icons with totals. Below
 * the header sits a table with one row per pool, showing five formatted statistics and
 * highlighting each flagged maximum. Tapping a header's top area calls toggleExpandable, which
 * shows or hides that group's rows unless the group disables expanding. Every bind discards and
 * rebuilds all of these views.
 */
package com.priverix.sportlinked.person.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.person.viewmodel.PersonCompetitionStatisticsViewModel;
import com.priverix.sportlinked.person.viewmodel.PersonPoolStatisticsViewModel;
import com.priverix.sportlinked.team.TeamMatchEventStatisticsFragment;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.viewholder.TeamPersonStatisticsViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public class PersonTeamStatisticsTableViewHolder extends RecyclerView.ViewHolder {

    public PersonTeamStatisticsTableViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The context must be an Activity, because its layout inflater is reached through a cast. The
     * pool list is wrapped in a new PersonCompetitionStatisticsViewModel on every call.
     */
    public void fillWith(Context context, List<PersonPoolStatisticsViewModel> personPoolStatisticsViewModels) {

        //init table
        LinearLayout statisticsLayout = itemView.findViewById(R.id.table_statistics);
        // The holder is reused across binds, so the previous bind's headers and rows are removed
        // first; without this they would pile up.
        statisticsLayout.removeAllViews();

        PersonCompetitionStatisticsViewModel personCompetitionStatisticsViewModel = new PersonCompetitionStatisticsViewModel(personPoolStatisticsViewModels);

        Map<Pair<String, String>, List<PersonPoolStatisticsViewModel>> personPoolStatisticsViewModelsMap = personCompetitionStatisticsViewModel.getGroupedCompetition();

        // With no groups, one placeholder group is added, keyed by the no-match text and an empty
        // second value, with no pools, so a single header without rows still shows. This writes
        // into the map returned by getGroupedCompetition, so that map must accept put.
        if (personPoolStatisticsViewModelsMap.isEmpty()) {
            personPoolStatisticsViewModelsMap.put(new Pair<>(context.getString(R.string.team_played_no_match), ""), new ArrayList<>());
        }

        for (Map.Entry<Pair<String, String>, List<PersonPoolStatisticsViewModel>> entry1 : personPoolStatisticsViewModelsMap.entrySet()) {

            //Get pools
            List<PersonPoolStatisticsViewModel> personPoolStatisticsViewModelsByCompetitionRole = entry1.getValue();

            //Calculate statistics total count
            personCompetitionStatisticsViewModel.calculateStatisticsTotalHeaderCount(itemView.getContext(), entry1.getKey(), personPoolStatisticsViewModelsByCompetitionRole);

            // The field is read only after calculateStatisticsTotalHeaderCount has run for this
            // group's key and pools, and the header texts below come from it. The final local lets
            // the click lambda keep the object read for this group.
            final PersonCompetitionStatisticsViewModel.PersonCompetition personCompetition = personCompetitionStatisticsViewModel.personCompetition;

            //Inflate header
            View listItemCompetitionGroupHeader = ((Activity)context).getLayoutInflater().inflate(R.layout.list_item_competition_group_header, statisticsLayout, false);

            // The arrow tint shows whether the header can expand: tertiary when expanding is
            // disabled, primary otherwise.
            ImageView imageViewDrop = listItemCompetitionGroupHeader.findViewById(R.id.image_drop);

            if (personCompetition.isDisableExpandOption()) {
                imageViewDrop.setImageTintList(AppCompatResources.getColorStateList(context, R.color.tertiary));
            } else {
                imageViewDrop.setImageTintList(AppCompatResources.getColorStateList(context,R.color.primary));
            }

            //Fill header
            ((TextView) listItemCompetitionGroupHeader.findViewById(R.id.name)).setText(personCompetition.getCompetitionName());
            // Headers are inflated anew on each bind, so hiding the role view for an empty role
            // needs no reset in the other branch.
            if (!personCompetition.getRoleName().isEmpty()) {
                ((TextView) listItemCompetitionGroupHeader.findViewById(R.id.role)).setText(personCompetition.getRoleName());
            } else {
                listItemCompetitionGroupHeader.findViewById(R.id.role).setVisibility(View.GONE);
            }

            // In the header, each custom column id names a container with an image_event icon and
            // a text_event count. CUSTOM_COLUMN_IDS drives the icons, while the five totals are
            // set one by one, from total 1 into custom_column_0 up to total 5 into
            // custom_column_4.
            View layoutCompetitionCountEventHeader = listItemCompetitionGroupHeader.findViewById(R.id.layout_competition_count_event_header);
            //Set event sizes
            for (int id : TeamPersonStatisticsViewHolder.CUSTOM_COLUMN_IDS) {
                //Inflater view
                View imageIncludeEvent = layoutCompetitionCountEventHeader.findViewById(id);
                //Set image
                TeamMatchEventStatisticsFragment.setNewCustomIcon(imageIncludeEvent.findViewById(R.id.image_event), id);
            }

            //Set statistic counts
            ((TextView) layoutCompetitionCountEventHeader.findViewById(R.id.custom_column_0).findViewById(R.id.text_event)).setText(personCompetition.getStatisticsTotalCount1());
            ((TextView) layoutCompetitionCountEventHeader.findViewById(R.id.custom_column_1).findViewById(R.id.text_event)).setText(personCompetition.getStatisticsTotalCount2());
            ((TextView) layoutCompetitionCountEventHeader.findViewById(R.id.custom_column_2).findViewById(R.id.text_event)).setText(personCompetition.getStatisticsTotalCount3());
            ((TextView) layoutCompetitionCountEventHeader.findViewById(R.id.custom_column_3).findViewById(R.id.text_event)).setText(personCompetition.getStatisticsTotalCount4());
            ((TextView) layoutCompetitionCountEventHeader.findViewById(R.id.custom_column_4).findViewById(R.id.text_event)).setText(personCompetition.getStatisticsTotalCount5());

            // Rows go into this table, which toggleExpandable shows or hides together with the
            // divider. The click target is the expandable header layout, not the whole header.
            TableLayout tableLayout = listItemCompetitionGroupHeader.findViewById(R.id.table_layout_expandable_content);
            LinearLayout linearLayout = listItemCompetitionGroupHeader.findViewById(R.id.layout_expandable_header);
            View divider = listItemCompetitionGroupHeader.findViewById(R.id.divider);
            //Add expand collapse click
            linearLayout.setOnClickListener(view -> toggleExpandable(personCompetition, tableLayout, imageViewDrop, divider, view));

            // One row per pool; the placeholder group has an empty list, so its table stays empty.
            for (PersonPoolStatisticsViewModel personPoolStatisticsViewModel : personPoolStatisticsViewModelsByCompetitionRole) {

                //create row
                View listItemCompetition = ((Activity)context).getLayoutInflater().inflate(R.layout.list_item_competition, tableLayout, false);

                ((TextView) listItemCompetition.findViewById(R.id.ranking)).setText(personPoolStatisticsViewModel.getRanking());
                ((TextView) listItemCompetition.findViewById(R.id.pool)).setText(personPoolStatisticsViewModel.getSubTitle());

                View layoutEvents = listItemCompetition.findViewById(R.id.layout_events);
                // In a row, the same custom column ids are TextViews themselves, unlike in the
                // header, so they are cast directly; statistic n goes into custom_column_(n-1).
                TextView count0 = (TextView) layoutEvents.findViewById(R.id.custom_column_0);

                count0.setText(Util.formatStatistic(personPoolStatisticsViewModel.getStatistic1().doubleValue()));

                // Only a flagged maximum gets the highlight badge; rows are freshly inflated, so
                // other cells keep the layout's default background.
                if (personPoolStatisticsViewModel.isStatistic1Max()) {
                    count0.setBackground(ContextCompat.getDrawable(context, R.drawable.badge_vertical_background_number_highlight));
                }

                TextView count1 = (TextView) layoutEvents.findViewById(R.id.custom_column_1);

                count1.setText(Util.formatStatistic(personPoolStatisticsViewModel.getStatistic2().doubleValue()));

                if (personPoolStatisticsViewModel.isStatistic2Max()) {
                    count1.setBackground(ContextCompat.getDrawable(context, R.drawable.badge_vertical_background_number_highlight));
                }

                TextView count2 = (TextView) layoutEvents.findViewById(R.id.custom_column_2);

                count2.setText(Util.formatStatistic(personPoolStatisticsViewModel.getStatistic3().doubleValue()));

                if (personPoolStatisticsViewModel.isStatistic3Max()) {
                    count2.setBackground(ContextCompat.getDrawable(context, R.drawable.badge_vertical_background_number_highlight));
                }

                TextView count3 = (TextView) layoutEvents.findViewById(R.id.custom_column_3);

                count3.setText(Util.formatStatistic(personPoolStatisticsViewModel.getStatistic4().doubleValue()));

                if (personPoolStatisticsViewModel.isStatistic4Max()) {
                    count3.setBackground(ContextCompat.getDrawable(context, R.drawable.badge_vertical_background_number_highlight));
                }

                TextView count4 = (TextView) layoutEvents.findViewById(R.id.custom_column_4);

                count4.setText(Util.formatStatistic(personPoolStatisticsViewModel.getStatistic5().doubleValue()));

                if (personPoolStatisticsViewModel.isStatistic5Max()) {
                    count4.setBackground(ContextCompat.getDrawable(context, R.drawable.badge_vertical_background_number_highlight));
                }

                tableLayout.addView(listItemCompetition);
            }
            // The header is attached only after all of its rows have been added to its table.
            statisticsLayout.addView(listItemCompetitionGroupHeader);
        }
    }

    /**
     * Flips the group's table between shown and hidden based on its current visibility, so the
     * layout's starting visibility decides the first state. It does nothing when the group
     * disables expanding.
     */
    public static void toggleExpandable(PersonCompetitionStatisticsViewModel.PersonCompetition personCompetition, TableLayout tableLayout,
                                         ImageView imageViewDrop, View divider, View view) {
        if (!personCompetition.isDisableExpandOption()) {
            // Expanding shows the table, points the arrow down and hides the divider; collapsing
            // reverses all three, leaving the divider under the closed header.
            if (tableLayout.getVisibility() == View.GONE) {
                imageViewDrop.setImageResource(R.drawable.ic_dropdown);
                tableLayout.setVisibility(View.VISIBLE);
                divider.setVisibility(View.GONE);
            } else {
                imageViewDrop.setImageResource(R.drawable.ic_dropright);
                tableLayout.setVisibility(View.GONE);
                divider.setVisibility(View.VISIBLE);
            }
        }


    }
}
