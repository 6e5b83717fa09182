/*
 * Binds one player slot of a formation. fillWithEmpty shows an empty-name placeholder with the add
 * image. fillWith shows the player with a privacy-dependent name and picture, plus badges for
 * shirt number, cards, captain, player of the match, goals and substitution. The two methods
 * toggle the image and add_image views in opposite ways, so a reused slot can switch between
 * states. The goals badge's start margin depends on whether it shows an icon with a count or an
 * icon alone.
 */
package com.priverix.sportlinked.match.viewholder;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.viewmodel.MatchTeamPersonFormationViewModel;
import com.priverix.sportlinked.team.viewholder.TeamPersonViewHolder;
import com.priverix.sportlinked.util.ui.CircleImageView;
import com.priverix.sportlinked.util.ui.CircleImageViewNoBorder;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

public class MatchTeamPersonFormationViewHolder extends TeamPersonViewHolder<MatchTeamPersonFormationViewModel> {

    public MatchTeamPersonFormationViewHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    /**
     * The view's layout params must be FrameLayout params, or the cast throws. With both icon and
     * text visible the margin is 2dp; with the icon alone it is 8dp. In any other case the margin
     * keeps its current value.
     */
    public final void setBadgeMarginStart(View view, int badgeGoalIconVisibility, int badgeGoalTextVisibility) {
        if(badgeGoalIconVisibility == View.VISIBLE && badgeGoalTextVisibility == View.VISIBLE) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMarginStart(itemView.getResources().getDimensionPixelSize(R.dimen.margin_2dp));
        } else if(badgeGoalIconVisibility == View.VISIBLE) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMarginStart(itemView.getResources().getDimensionPixelSize(R.dimen.margin_8dp));
        }
    }

    /**
     * Only the views listed here change; the cards, player-of-the-match, goals and substitute
     * badges keep their current state.
     */
    public void fillWithEmpty() {
        ((TextView) itemView.findViewById(R.id.first_name)).setText(R.string.empty_name);
        itemView.findViewById(R.id.include_badge_shirt_number).setVisibility(View.GONE);
        itemView.findViewById(R.id.include_badge_is_captain).setVisibility(View.GONE);
        itemView.findViewById(R.id.last_name).setVisibility(View.GONE);
        itemView.findViewById(R.id.image).setVisibility(View.GONE);
        itemView.findViewById(R.id.add_image).setVisibility(View.VISIBLE);
    }

    @Override
    public void fillWith(MatchTeamPersonFormationViewModel viewModel) {
        super.fillWith(viewModel);

        // Reverses what fillWithEmpty hid and showed, since the same holder may have shown an
        // empty slot before.
        itemView.findViewById(R.id.image).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.add_image).setVisibility(View.GONE);

        // Player name
        itemView.findViewById(R.id.first_name).setVisibility(View.VISIBLE);
        ((TextView) itemView.findViewById(R.id.first_name)).setText(viewModel.getPlayerNameByPrivacyLevel());
        // Both the name text and the last name visibility come from the view model's privacy-level
        // getters.
        itemView.findViewById(R.id.last_name).setVisibility(viewModel.getLastNameVisibilityByPrivacyLevel());

        // Profile picture
        new ImageViewHolder(itemView.findViewById(R.id.image)).fillWith(viewModel.getPlayerImageByPrivacyLevel());

        // Shirt number
        TextView shirtNumberTextView = itemView.findViewById(R.id.include_badge_shirt_number);
        shirtNumberTextView.setVisibility(viewModel.shirtNumberVisibility);
        shirtNumberTextView.setText(viewModel.shirtNumberText);

        // Card
        CircleImageView cardsBadgeView = itemView.findViewById(R.id.include_badge_cards);
        cardsBadgeView.setVisibility(viewModel.badgeCardVisibility);
        cardsBadgeView.setImageResource(viewModel.badgeCardIcon);

        // Captain
        CircleImageView captainBadgeImageView = itemView.findViewById(R.id.include_badge_is_captain);
        captainBadgeImageView.setVisibility(viewModel.captainVisibility);
        captainBadgeImageView.setImageResource(R.drawable.captain_badge);

        // Cup
        CircleImageView cupBadgeView = itemView.findViewById(R.id.include_badge_player_of_the_match);
        cupBadgeView.setVisibility(viewModel.badgeManOfTheMatchVisibility);
        cupBadgeView.setImageResource(R.drawable.ic_matchcup);
        // The captain and cup badges use fixed drawables, with only their visibility taken from
        // the view model. SRC_IN keeps the cup's shape and replaces its colours with the primary
        // colour.
        cupBadgeView.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.primary), PorterDuff.Mode.SRC_IN);

        // Goals
        View badgeGoalView = itemView.findViewById(R.id.include_goals);
        // The container and its icon share badgeGoalIconVisibility. Hiding the icon therefore also
        // hides the count text, even when badgeGoalTextVisibility is visible.
        badgeGoalView.setVisibility(viewModel.badgeGoalIconVisibility);
        CircleImageViewNoBorder badgeGoalImageView = badgeGoalView.findViewById(R.id.image_badge_horizontal);
        badgeGoalImageView.setVisibility(viewModel.badgeGoalIconVisibility);

        TextView goalTextView = badgeGoalView.findViewById(R.id.text_badge_horizontal);
        goalTextView.setVisibility(viewModel.badgeGoalTextVisibility);
        goalTextView.setText(viewModel.badgeGoalText);
        // Runs after both visibilities are set. For example, icon VISIBLE with text GONE gives an
        // 8dp start margin.
        setBadgeMarginStart(badgeGoalView, viewModel.badgeGoalIconVisibility, viewModel.badgeGoalTextVisibility);

        // Substitute
        CircleImageView substituteBadgeView = itemView.findViewById(R.id.include_badge_substitute);
        substituteBadgeView.setVisibility(viewModel.badgeSubstituteVisibility);
        substituteBadgeView.setImageResource(viewModel.badgeSubstituteIcon);
    }


}
