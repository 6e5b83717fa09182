/*
 * Loads and shows a person's play authorization as a pie chart with a status icon, plus a detail
 * panel listing matches per team. fillWith marks itemView with the model's tag and starts an
 * asynchronous load. The observer's callbacks update the view only if the tag still matches, so a
 * row rebound to another model ignores the old result. updateUI turns the result into parallel
 * count and colour lists for PieChart, and into PlayAuthorizationItems for a nested RecyclerView.
 * That RecyclerView is driven by PlayAuthorizationAdapter.
 */
package com.priverix.sportlinked.team.viewholder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.person.logic.PersonPlayAuthorization;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.viewmodel.PlayAuthorizationViewModel;
import com.priverix.sportlinked.team.viewmodel.TeamPlayAuthorizationViewModel;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.PieChart;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PlayAuthorizationViewHolder extends ViewHolder<PlayAuthorizationViewModel> {

    public PlayAuthorizationViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Builds the chart slices and the detail list from one PersonPlayAuthorization. The same
     * playAuthorizationItems list feeds both the chart and the nested adapter.
     */
    public void updateUI(PlayAuthorizationViewModel model, PersonPlayAuthorization personPlayAuthorization) {
        int maxMatches = personPlayAuthorization.maxMatches;

        List<PlayAuthorizationItem> playAuthorizationItems = new ArrayList<>();
        int usedMatches = 0;
        // Every team's matches are added to usedMatches, including the current one. The entry
        // equal to the model's tag is inserted at index 0, so it comes first in both the chart and
        // the list.
        for (PersonPlayAuthorization.TeamMatches teamMatches : personPlayAuthorization.teamMatchesList) {
            usedMatches += teamMatches.nrMatches;
            // The current team's entry uses the secondary text colour.
            if (teamMatches.equals(model.getTag())) {
                playAuthorizationItems.add(0, new PlayAuthorizationItem() {
                    @Override
                    public int getNrMatches() {
                        return teamMatches.nrMatches;
                    }

                    @Override
                    public int getColorId() {
                        return R.color.text_secondary;
                    }

                    @Override
                    public Team getTeam() {
                        return teamMatches;
                    }
                });
            } else {
                // The other teams keep their list order and use the disabled colour.
                playAuthorizationItems.add(
                        new PlayAuthorizationItem() {
                            @Override
                            public int getNrMatches() {
                                return teamMatches.nrMatches;
                            }

                            @Override
                            public int getColorId() {
                                return R.color.disabled;
                            }

                            @Override
                            public Team getTeam() {
                                return teamMatches;
                            }
                        });
            }
        }

        // These are parallel lists: entry i of nrMatches is drawn in colour i.
        List<Integer> nrMatches = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        // Without team matches the chart gets a single empty slot; otherwise the remaining matches are appended
        if (personPlayAuthorization.teamMatchesList.isEmpty()) {
            nrMatches.add(0);
            colors.add(R.color.transparent);
        } else {
            // This copy exists because the anonymous class can capture only an effectively final
            // local, and usedMatches changes inside the loop.
            int totalUsedMatches = usedMatches;
            playAuthorizationItems.add(
                    new PlayAuthorizationItem() {
                        @Override
                        public int getNrMatches() {
                            // The remaining slice is clamped at zero. With maxMatches 10 and 7
                            // used it is 3; with 4 allowed and 6 used it is 0, not -2.
                            return Math.max(0, maxMatches - totalUsedMatches);
                        }

                        @Override
                        public int getColorId() {
                            return R.color.separator;
                        }

                        @Override
                        public Team getTeam() {
                            return null;
                        }
                    });

            // The items are mirrored into the chart lists in order, including the trailing
            // remaining slot.
            for (PlayAuthorizationItem teamMatches : playAuthorizationItems) {
                nrMatches.add(teamMatches.getNrMatches());
                colors.add(teamMatches.getColorId());
            }
        }
        // The status colour is appended after the slice colours, so colors always has one more
        // entry than nrMatches.
        switch (personPlayAuthorization.status) {
            case OK:
                colors.add(R.color.valid);
                break;
            case NOT_OK:
                colors.add(R.color.invalid);
                break;
            case SPECIAL:
                colors.add(R.color.alert);
                break;
            default:
                colors.add(R.color.separator);
                break;
        }

        // The last argument is the index of that status colour. For example, maxMatches 10,
        // current team 3 and one other team 2 give nrMatches [3, 2, 5] and colors [text_secondary,
        // disabled, separator, valid] for OK, so the index passed is 3.
        PieChart pieChart = PieChart.create(itemView.getContext().getResources(), nrMatches, colors,
                colors.size() - 1);

        ViewGroup detailViewContainer = itemView.findViewById(R.id.detailview);
        ImageView statusImageView = itemView.findViewById(R.id.play_authorization_piechart);
        statusImageView.setVisibility(View.VISIBLE);
        // The status icon is the image, and the pie chart becomes its background behind it.
        switch (personPlayAuthorization.status) {
            case OK:
                statusImageView.setImageResource(R.drawable.check_light);
                break;
            case NOT_OK:
                statusImageView.setImageResource(R.drawable.cross_light);
                break;
            case SPECIAL:
                statusImageView.setImageResource(R.drawable.question_light);
                break;
            default:
                statusImageView.setImageResource(R.drawable.empty);
                break;
        }
        statusImageView.setBackgroundDrawable(pieChart);
        // The padding that PieChart reports is applied on all four sides.
        statusImageView.setPadding(pieChart.getPaddingForImage(), pieChart.getPaddingForImage(),
                pieChart.getPaddingForImage(), pieChart.getPaddingForImage());

        // The old content is removed first, so repeated updateUI calls replace the detail view
        // instead of stacking copies.
        detailViewContainer.removeAllViews();

        // With attachToRoot true, inflate returns the root itself, so inflatedDetailsView is
        // detailViewContainer.
        View inflatedDetailsView = ((Activity) itemView.getContext()).getLayoutInflater().inflate(R.layout.details_play_authorization,
                detailViewContainer, true);

        // Null or empty special text hides the view. The text is written only when it is non-null.
        detailViewContainer.findViewById(R.id.special_text).setVisibility(TextUtils.isEmpty(personPlayAuthorization.specialText) ? View.GONE : View.VISIBLE);
        if (personPlayAuthorization.specialText != null) {
            ((TextView) detailViewContainer.findViewById(R.id.special_text)).setText(personPlayAuthorization.specialText);
        }

        // The yellow-card swatch takes its colour from the YELLOW match event type, and the number
        // beside it shows the card count.
        detailViewContainer.findViewById(R.id.yellow_cards).findViewById(R.id.color).setBackgroundColor(
                itemView.getContext().getResources().getColor(MatchEventType.YELLOW.getBackgroundColorId()));
        ((TextView) detailViewContainer.findViewById(R.id.yellow_cards).findViewById(R.id.number)).setText(
                String.valueOf(personPlayAuthorization.yellowCards));

        ((RecyclerView) inflatedDetailsView.findViewById(R.id.list)).setNestedScrollingEnabled(true);
        ((RecyclerView) inflatedDetailsView.findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        ((RecyclerView) inflatedDetailsView.findViewById(R.id.list)).setAdapter(new PlayAuthorizationAdapter(itemView.getContext(), playAuthorizationItems));

        ((PlayAuthorizationAdapter) ((RecyclerView) inflatedDetailsView.findViewById(R.id.list)).getAdapter()).notifySectionsChanged();

        // Without team matches the items list stays empty, so the nested list is hidden.
        inflatedDetailsView.findViewById(R.id.list).setVisibility(
                (personPlayAuthorization.teamMatchesList.isEmpty()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void fillWith(final PlayAuthorizationViewModel model) {
        // Detail visibility is applied on every bind, before the guard, so toggling showDetails
        // takes effect without reloading.
        itemView.findViewById(R.id.detailview).setVisibility(model.showDetails ? View.VISIBLE : View.GONE);

        // make sure we only do this once per model
        if (model.getTag().equals(itemView.getTag())) {
            return;
        }
        // The tag is set before subscribing. The callbacks compare against it to detect that the
        // row was rebound meanwhile.
        itemView.setTag(model.getTag());

        // While loading, the spinner is shown and the chart is hidden.
        itemView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.play_authorization_piechart).setVisibility(View.GONE);

        // The authorization is fetched on the io scheduler, and the callbacks run on the main
        // thread.
        model.getPersonPlayAuthorization(itemView.getContext()).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {

            public void showAuthorization(PersonPlayAuthorization personPlayAuthorization) {
                // A result for a model this row no longer shows is dropped.
                if (!model.getTag().equals(itemView.getTag())) {
                    return;
                }
                updateUI(model, personPlayAuthorization);
            }

            @Override
            public Context getContextForObserver() {
                return itemView.getContext();
            }

            @Override
            public void onBeforeCallback() {
                // This callback swaps the loading indicator for the chart view with an empty
                // image, but only if the row still shows this model.
                if (!model.getTag().equals(itemView.getTag())) {
                    return;
                }
                itemView.findViewById(R.id.loading).setVisibility(View.GONE);
                itemView.findViewById(R.id.play_authorization_piechart).setVisibility(View.VISIBLE);
                ((ImageView) itemView.findViewById(R.id.play_authorization_piechart)).setImageResource(
                        R.drawable.empty);
            }

            @Override
            public void onDone(Object o) {
                // The result object is cast to PersonPlayAuthorization before it is shown.
                showAuthorization((PersonPlayAuthorization) o);
            }
        });
    }

    /**
     * One chart slice and one list row. A null getTeam marks the remaining-matches entry.
     */
    public interface PlayAuthorizationItem {
        int getNrMatches();

        @ColorRes
        int getColorId();

        Team getTeam();
    }

    /**
     * Shows all items in a single section whose header is null.
     */
    public static class PlayAuthorizationAdapter extends AdvancedRecyclerViewAdapter<TeamPlayAuthorizationViewHolder, PlayAuthorizationItem> {

        /**
         * This is the same list instance that updateUI built.
         */
        public final List<PlayAuthorizationItem> items;
        public final Context context;

        public PlayAuthorizationAdapter(Context context, List<PlayAuthorizationItem> items) {
            super(false);
            this.items = items;
            this.context = context;
        }

        /**
         * Items reach the adapter only through this call; updateUI makes it right after
         * setAdapter.
         */
        public void notifySectionsChanged() {
            List<AdapterSection<PlayAuthorizationItem>> sections = new ArrayList<>();
            sections.add(new AdapterSection<>(null, items, false));
            setSections(sections);
        }

        /**
         * The remaining-matches entry, which has no team, is bound with fillWithEmpty, and every
         * team entry is bound with fillWith.
         */
        public void bindItem(TeamPlayAuthorizationViewHolder holder, PlayAuthorizationItem item) {
            if (item.getTeam() == null) {
                holder.fillWithEmpty(new TeamPlayAuthorizationViewModel(item, context, isScrolling()));
            } else {
                holder.fillWith(new TeamPlayAuthorizationViewModel(item, context, isScrolling()));
            }
        }

        @Override
        public void onBindContentViewHolder(TeamPlayAuthorizationViewHolder holder, PlayAuthorizationItem item) {
            bindItem(holder, item);
        }

        @Override
        public TeamPlayAuthorizationViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new TeamPlayAuthorizationViewHolder(parent);
        }
    }
}
