/*
 * Binds the layout_club_logo layout, a ConstraintLayout with a club logo ImageView and an
 * EllipsizingTextView team name. inflate passes the inflated root to bind. bind looks up both
 * children by ID, stores the root twice (as rootClubLogo and rootLayoutClubLogo) and throws a
 * NullPointerException naming the first child not found.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.EllipsizingTextView;

public final class LayoutClubLogoBinding implements ViewBinding {
    /**
     * What getRoot returns; the same view as rootLayoutClubLogo.
     */
    @NonNull
    public final ConstraintLayout rootClubLogo;

    @NonNull
    public final ImageView imageClubLogo;

    @NonNull
    public final ConstraintLayout rootLayoutClubLogo;

    @NonNull
    public final EllipsizingTextView textTeamName;

    public LayoutClubLogoBinding(@NonNull ConstraintLayout rootClubLogo, @NonNull ImageView imageClubLogo, @NonNull ConstraintLayout rootLayoutClubLogo, @NonNull EllipsizingTextView textTeamName) {
        this.rootClubLogo = rootClubLogo;
        this.imageClubLogo = imageClubLogo;
        this.rootLayoutClubLogo = rootLayoutClubLogo;
        this.textTeamName = textTeamName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootClubLogo;
    }

    @NonNull
    public static LayoutClubLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClubLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent to the inflater only supplies layout params. The view is added to parent
        // afterwards only when attachToParent is true, and a null parent there throws.
        View root = inflater.inflate(R.layout.layout_club_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClubLogoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order image_club_logo then text_team_name; a null result breaks out with
        // id holding that view's ID for the error below.
        missingId: {
            id = R.id.image_club_logo;
            ImageView imageClubLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageClubLogo == null) {
                break missingId;
            }
            // The root itself, cast rather than looked up; a root that is not a ConstraintLayout
            // throws ClassCastException.
            ConstraintLayout rootLayoutClubLogo = (ConstraintLayout) rootView;
            id = R.id.text_team_name;
            EllipsizingTextView textTeamName = ViewBindings.findChildViewById(rootView, id);
            if (textTeamName == null) {
                break missingId;
            }
            return new LayoutClubLogoBinding((ConstraintLayout) rootView, imageClubLogo,
                    rootLayoutClubLogo, textTeamName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
