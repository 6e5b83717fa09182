/*
 * Binds a match result row: team names, scores and logos for both sides, a highlight state per
 * team, a live indicator, penalty scores and several status labels. Visibilities come from values
 * the view model has already computed. Both constructors build the two logo holders once from the
 * row view; one creates the row from the match result layout and parent, the other wraps an
 * existing view. The row's click listener is replaced on every bind with the view model's
 * listener.
 */
package com.priverix.sportlinked.match.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.viewmodel.MatchResultViewModel;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

public class MatchResultViewHolder extends ViewHolder<MatchResultViewModel> {

    /**
     * Created once in each constructor and reused on every bind.
     */
    public final ImageViewHolder homeLogoHolder;
    public final ImageViewHolder awayLogoHolder;

    public MatchResultViewHolder(ViewGroup parent) {
        super(parent, R.layout.list_item_match_result);
        this.homeLogoHolder = new ImageViewHolder(itemView.findViewById(R.id.home_logo));
        this.awayLogoHolder = new ImageViewHolder(itemView.findViewById(R.id.away_logo));
    }

    @Override
    public void fillWith(MatchResultViewModel viewModel) {
        // Highlight home team
        Util.highlight(viewModel.highlightHome, itemView.findViewById(R.id.home), itemView.getContext().getResources());

        // Highlight away team
        Util.highlight(viewModel.highlightAway, itemView.findViewById(R.id.away), itemView.getContext().getResources());

        // Live match
        itemView.findViewById(R.id.live).setVisibility(viewModel.liveVisibility);
        // The cast requires the live indicator's drawable to be an AnimationDrawable. The
        // animation is started only when the indicator is visible and is not stopped here when it
        // is hidden.
        if (viewModel.liveVisibility == View.VISIBLE) {
            AnimationDrawable liveIndicatorAnimation = (AnimationDrawable) ((ImageView) itemView.findViewById(R.id.live_indicator)).getDrawable();
            liveIndicatorAnimation.start();
        }

        // Extension penalties
        itemView.findViewById(R.id.home_score_penalties).setVisibility(viewModel.penaltiesVisibility);
        // A single visibility value drives both penalty scores and their separator, so they always
        // appear or hide together.
        itemView.findViewById(R.id.away_score_penalties).setVisibility(viewModel.penaltiesVisibility);
        itemView.findViewById(R.id.vs_penalties).setVisibility(viewModel.penaltiesVisibility);

        ((TextView) itemView.findViewById(R.id.home_score_penalties)).setText(viewModel.homePenaltyScore);
        ((TextView) itemView.findViewById(R.id.away_score_penalties)).setText(viewModel.awayPenaltyScore);

        // Home team information
        ((TextView) itemView.findViewById(R.id.home)).setText(viewModel.home);
        ((TextView) itemView.findViewById(R.id.home_score)).setText(viewModel.homeScore);
        homeLogoHolder.fillWith(viewModel.homeLogoViewModel);

        // Away team information
        ((TextView) itemView.findViewById(R.id.away)).setText(viewModel.away);
        ((TextView) itemView.findViewById(R.id.away_score)).setText(viewModel.awayScore);
        awayLogoHolder.fillWith(viewModel.awayLogoViewModel);

        // Versus text
        itemView.findViewById(R.id.vs).setVisibility(viewModel.vsVisibility);

        // Cancelled text
        itemView.findViewById(R.id.cancelled).setVisibility(viewModel.cancelledVisibility);

        // Suspended text
        itemView.findViewById(R.id.suspended).setVisibility(viewModel.suspendedVisibility);

        // Extension text
        itemView.findViewById(R.id.extension).setVisibility(viewModel.extensionVisibility);
        // The dummy views take their own visibility values from the view model, independent of the
        // labels beside them.
        itemView.findViewById(R.id.extension_dummy).setVisibility(viewModel.extensionDummyVisibility);

        // Auto result text
        itemView.findViewById(R.id.auto_result).setVisibility(viewModel.autoResultVisibility);
        itemView.findViewById(R.id.auto_result_dummy).setVisibility(viewModel.autoResultDummyVisibility);

        // OnClickListener
        itemView.setOnClickListener(viewModel.onClickListener);
    }

    /**
     * Wraps an already inflated view instead of inflating one, then builds the same two logo
     * holders from it.
     */
    public MatchResultViewHolder(View view, boolean fromView) {
        super(view);
        this.homeLogoHolder = new ImageViewHolder(itemView.findViewById(R.id.home_logo));
        this.awayLogoHolder = new ImageViewHolder(itemView.findViewById(R.id.away_logo));
    }

}
