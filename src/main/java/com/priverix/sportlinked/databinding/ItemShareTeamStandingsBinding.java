/*
 * Holds typed references to the views of the item_share_team_standings layout, a LinearLayout row
 * with a club logo plus position, team name, match count and points texts. The inflate overloads
 * inflate the layout and hand its root to bind. bind looks up each child by ID and fails fast if
 * one is absent. The resulting object only stores those views and never changes them. Callers
 * obtain an instance through inflate or bind and read the public fields to fill in the row.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ItemShareTeamStandingsBinding implements ViewBinding {
    /**
     * Same object as rootItemShareStandings; both come from the one root view passed to bind.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout containerTeamStanding;

    @NonNull
    public final ImageView imageClubLogo;

    @NonNull
    public final LinearLayout rootItemShareStandings;

    @NonNull
    public final TextView textNrMatches;

    @NonNull
    public final TextView textNrPoints;

    @NonNull
    public final TextView textPosition;

    @NonNull
    public final TextView textRankingTeamName;

    public ItemShareTeamStandingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerTeamStanding, @NonNull ImageView imageClubLogo, @NonNull LinearLayout rootItemShareStandings, @NonNull TextView textNrMatches, @NonNull TextView textNrPoints, @NonNull TextView textPosition, @NonNull TextView textRankingTeamName) {
        this.rootView = rootView;
        this.containerTeamStanding = containerTeamStanding;
        this.imageClubLogo = imageClubLogo;
        this.rootItemShareStandings = rootItemShareStandings;
        this.textNrMatches = textNrMatches;
        this.textNrPoints = textNrPoints;
        this.textPosition = textPosition;
        this.textRankingTeamName = textRankingTeamName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShareTeamStandingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareTeamStandingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and attaches by hand below; passing parent still lets the
        // inflater build layout params for it. A true attachToParent with a null parent throws on
        // addView.
        View root = inflater.inflate(R.layout.item_share_team_standings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareTeamStandingsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, and a null result breaks out of this
        // block with id still naming the missing view. For example, an absent text_nr_points
        // leaves id equal to R.id.text_nr_points.
        missingId: {
            id = R.id.container_team_standing;
            LinearLayout containerTeamStanding = ViewBindings.findChildViewById(rootView, id);
            if (containerTeamStanding == null) {
                break missingId;
            }
            id = R.id.image_club_logo;
            ImageView imageClubLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageClubLogo == null) {
                break missingId;
            }
            // The root must itself be a LinearLayout; any other type fails here with
            // ClassCastException rather than with the missing-ID error.
            LinearLayout rootItemShareStandings = (LinearLayout) rootView;
            id = R.id.text_nr_matches;
            TextView textNrMatches = ViewBindings.findChildViewById(rootView, id);
            if (textNrMatches == null) {
                break missingId;
            }
            id = R.id.text_nr_points;
            TextView textNrPoints = ViewBindings.findChildViewById(rootView, id);
            if (textNrPoints == null) {
                break missingId;
            }
            id = R.id.text_position;
            TextView textPosition = ViewBindings.findChildViewById(rootView, id);
            if (textPosition == null) {
                break missingId;
            }
            id = R.id.text_ranking_team_name;
            TextView textRankingTeamName = ViewBindings.findChildViewById(rootView, id);
            if (textRankingTeamName == null) {
                break missingId;
            }
            return new ItemShareTeamStandingsBinding((LinearLayout) rootView, containerTeamStanding,
                    imageClubLogo, rootItemShareStandings, textNrMatches, textNrPoints, textPosition,
                    textRankingTeamName);
        }
        // Reached only through a break. getResourceName yields the package:type/entry form, so the
        // message ends with something like :id/text_position.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
