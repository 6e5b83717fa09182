/*
 * Holds typed references to the views of the item_share_team_standings_header layout: a
 * LinearLayout root with a container and title, match-count and points header texts. inflate
 * creates the view tree and passes its root to bind, which resolves every child ID in turn and
 * throws if any is absent, so a returned instance has all fields set. The same root is exposed
 * both through getRoot and as rootItemShareStandingsHeader.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ItemShareTeamStandingsHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot; refers to the same view as rootItemShareStandingsHeader.
     */
    @NonNull
    public final LinearLayout rootItemShareTeamStandingsHeader;

    @NonNull
    public final LinearLayout containerHeader;

    @NonNull
    public final LinearLayout rootItemShareStandingsHeader;

    @NonNull
    public final TextView textHeaderNrMatches;

    @NonNull
    public final TextView textHeaderNrPoints;

    @NonNull
    public final TextView textHeaderTitle;

    public ItemShareTeamStandingsHeaderBinding(@NonNull LinearLayout rootItemShareTeamStandingsHeader, @NonNull LinearLayout containerHeader, @NonNull LinearLayout rootItemShareStandingsHeader, @NonNull TextView textHeaderNrMatches, @NonNull TextView textHeaderNrPoints, @NonNull TextView textHeaderTitle) {
        this.rootItemShareTeamStandingsHeader = rootItemShareTeamStandingsHeader;
        this.containerHeader = containerHeader;
        this.rootItemShareStandingsHeader = rootItemShareStandingsHeader;
        this.textHeaderNrMatches = textHeaderNrMatches;
        this.textHeaderNrPoints = textHeaderNrPoints;
        this.textHeaderTitle = textHeaderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootItemShareTeamStandingsHeader;
    }

    @NonNull
    public static ItemShareTeamStandingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareTeamStandingsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so bind runs on the layout's own root; attachment, if
        // requested, follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_share_team_standings_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareTeamStandingsHeaderBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block, and id still holds the ID being
        // searched. The error therefore reports the first view not found, in the order
        // container_header, text_header_nr_matches, text_header_nr_points, text_header_title.
        missingId: {
            id = R.id.container_header;
            LinearLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
            if (containerHeader == null) {
                break missingId;
            }
            // Cast without a lookup: the root view itself plays this role, and a root that is not
            // a LinearLayout throws ClassCastException.
            LinearLayout rootItemShareStandingsHeader = (LinearLayout) rootView;
            id = R.id.text_header_nr_matches;
            TextView textHeaderNrMatches = ViewBindings.findChildViewById(rootView, id);
            if (textHeaderNrMatches == null) {
                break missingId;
            }
            id = R.id.text_header_nr_points;
            TextView textHeaderNrPoints = ViewBindings.findChildViewById(rootView, id);
            if (textHeaderNrPoints == null) {
                break missingId;
            }
            id = R.id.text_header_title;
            TextView textHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (textHeaderTitle == null) {
                break missingId;
            }
            return new ItemShareTeamStandingsHeaderBinding((LinearLayout) rootView, containerHeader,
                    rootItemShareStandingsHeader, textHeaderNrMatches, textHeaderNrPoints, textHeaderTitle);
        }
        // Turns the numeric ID back into its resource name so the NullPointerException message
        // identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
