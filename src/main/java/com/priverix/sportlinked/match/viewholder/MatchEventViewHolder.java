/*
 * Fills a match event row from a MatchEventViewModel for several different layouts. Most views are
 * looked up on each bind and written only when the inflated layout contains them, so subclasses
 * can pass layouts that omit those rows. The name row, its first name and the function view are
 * looked up without a check, so every layout must contain them or binding throws a
 * NullPointerException. Subclasses call this fillWith first and then set their own views.
 */
package com.priverix.sportlinked.match.viewholder;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.match.viewmodel.MatchEventViewModel;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

public class MatchEventViewHolder<VM extends MatchEventViewModel> extends ViewHolder<VM> {

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout parameters.
     */
    public MatchEventViewHolder(ViewGroup parent, int layoutResource) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutResource, parent, false));
    }

    @Override
    public void fillWith(VM viewModel) {
        if (itemView.findViewById(R.id.other_name_row) != null) {
            // Other name row
            itemView.findViewById(R.id.other_name_row).setVisibility(viewModel.otherNameRowVisibility);
            ((TextView) itemView.findViewById(R.id.other_name_row).findViewById(R.id.other_first_name)).setText(viewModel.otherFirstName);
        }

        ImageView eventIconImageView = itemView.findViewById(R.id.event_icon);
        if (eventIconImageView != null) {
            // Event icon
            eventIconImageView.setImageTintList(null);

            // The tint is cleared just above, so an event type whose tint is -1 leaves the icon
            // untinted. An eventIcon of -1 skips both the image and the tint but still applies the
            // visibility.
            if (viewModel.eventIcon != -1) {
                eventIconImageView.setImageResource(viewModel.eventIcon);
                if (viewModel.matchEventType.getEventImageTintColor() != -1) {
                    eventIconImageView.setImageTintList(AppCompatResources.getColorStateList(itemView.getContext(), viewModel.matchEventType.getEventImageTintColor()));
                }
            }
            eventIconImageView.setVisibility(viewModel.eventIconVisibility);
        }

        if (itemView.findViewById(R.id.event_icon_text) != null) {
            // Event icon text
            itemView.findViewById(R.id.event_icon_text).setVisibility(viewModel.eventIconTextVisibility);
            ((TextView) itemView.findViewById(R.id.event_icon_text)).setText(viewModel.eventIconText);
        }

        // Only the separator is optional; name_row itself must exist in the layout.
        if (itemView.findViewById(R.id.name_row).findViewById(R.id.name_separator) != null) {
            // Name separator
            itemView.findViewById(R.id.name_row).findViewById(R.id.name_separator).setVisibility(viewModel.nameSeparatorVisibility);
        }

        // First name
        ((TextView) itemView.findViewById(R.id.name_row).findViewById(R.id.first_name)).setText(viewModel.firstName);

        if (itemView.findViewById(R.id.name_row).findViewById(R.id.last_name) != null) {
            // Last name
            ((TextView) itemView.findViewById(R.id.name_row).findViewById(R.id.last_name)).setText(viewModel.lastName);
        }

        // Function
        itemView.findViewById(R.id.function).setVisibility(viewModel.functionVisibility);
        ((TextView) itemView.findViewById(R.id.function)).setText(viewModel.function);

        if (itemView.findViewById(R.id.secondary) != null) {
            // The row is shown only for non-null, non-empty text; empty text hides it but still
            // has its content set below.
            itemView.findViewById(R.id.secondary).setVisibility(viewModel.secondary != null && !viewModel.secondary.isEmpty() ? View.VISIBLE : View.GONE);

            if (viewModel.secondary != null) {
                // When periodId is null the time label is empty, so an own goal shows only the
                // own-goal string. For example, with secondary "45'" and a home own goal, the text
                // is the own-goal string, a space, then "45'".
                final String matchTimeName = viewModel.matchEvent.periodId == null ? "" : viewModel.secondary;
                final String ownGoalMatchTime = viewModel.isOwnGoalForHomeTeam
                        ? itemView.getContext().getString(com.priverix.sportlinked.R.string.match_event_own_goal) + " " + matchTimeName
                        : matchTimeName + " " + itemView.getContext().getString(com.priverix.sportlinked.R.string.match_event_own_goal);
                // Only OWN_GOAL renders the composed text; every other type renders secondary as
                // HTML directly.
                final String text = viewModel.matchEventType == MatchEventType.OWN_GOAL
                        ? ownGoalMatchTime
                        : matchTimeName;
                ((TextView) itemView.findViewById(R.id.secondary)).setText(viewModel.matchEventType == MatchEventType.OWN_GOAL
                        ? Html.fromHtml(text)
                        : Html.fromHtml(viewModel.secondary));
            }
        }
    }

}
