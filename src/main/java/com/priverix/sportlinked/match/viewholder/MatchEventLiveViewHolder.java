/*
 * Binds a live match event row. The shared base fill runs first and sets the names, icon and
 * secondary text. This subclass then adds the time, the period, an optional colour strip, the HTML
 * event text and a styled shirt number badge.
 */
package com.priverix.sportlinked.match.viewholder;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.viewmodel.MatchEventLiveViewModel;

public class MatchEventLiveViewHolder extends MatchEventViewHolder<MatchEventLiveViewModel> {

    public MatchEventLiveViewHolder(ViewGroup parent) {
        super(parent, R.layout.list_item_match_event_live);
    }

    @Override
    public void fillWith(MatchEventLiveViewModel viewModel) {
        // Runs first so the base bindings are in place. The function view, whose visibility the
        // base sets from the view model, is then forced visible below.
        super.fillWith(viewModel);

        // Time
        itemView.findViewById(R.id.function).setVisibility(View.VISIBLE);
        ((TextView) itemView.findViewById(R.id.time)).setText(viewModel.time);
        ((TextView) itemView.findViewById(R.id.period)).setText(viewModel.period);

        // -1 means no colour; in that case the strip keeps whatever background it already has.
        if (viewModel.eventIconColor != -1) {
            // Event color
            itemView.findViewById(R.id.event_color).setBackgroundResource(viewModel.eventIconColor);
        }

        // Event
        ((TextView) itemView.findViewById(R.id.event)).setText(Html.fromHtml(viewModel.eventIconText));

        // Shirt number
        itemView.findViewById(R.id.shirt_number).setBackgroundResource(viewModel.shirtNumberBackgroundResource);
        ((TextView) itemView.findViewById(R.id.shirt_number)).setTextColor(viewModel.shirtNumberTextColor);
        ((TextView) itemView.findViewById(R.id.shirt_number)).setText(viewModel.shirtNumberText);
    }

}
