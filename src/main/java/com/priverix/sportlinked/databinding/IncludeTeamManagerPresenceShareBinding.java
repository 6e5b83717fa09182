/*
 * Holds direct references to the views of the include_team_manager_presence_share layout, so
 * callers can reach them without repeated id lookups. The static inflate methods build the view
 * tree and pass its root to bind. bind looks up each required child by id in a fixed order, then
 * either returns a fully populated binding or throws naming the first id it could not find. The
 * views come in four parallel groups numbered 1 to 4, each with an ImageView, a label TextView, a
 * total TextView, a LinearLayout and a ConstraintLayout, all under a LinearLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

/**
 * Every field is final, and bind only constructs an instance after all twenty id lookups succeed,
 * so no field of a bound instance is null.
 */
public final class IncludeTeamManagerPresenceShareBinding implements ViewBinding {
    /**
     * The layout's root view; the same object is also exposed as layoutStatusView.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewStatus1;

    @NonNull
    public final ImageView imageViewStatus2;

    @NonNull
    public final ImageView imageViewStatus3;

    @NonNull
    public final ImageView imageViewStatus4;

    @NonNull
    public final TextView labelStatus1;

    @NonNull
    public final TextView labelStatus2;

    @NonNull
    public final TextView labelStatus3;

    @NonNull
    public final TextView labelStatus4;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout layout2;

    @NonNull
    public final LinearLayout layout3;

    @NonNull
    public final LinearLayout layout4;

    @NonNull
    public final ConstraintLayout layoutStatus1;

    @NonNull
    public final ConstraintLayout layoutStatus2;

    @NonNull
    public final ConstraintLayout layoutStatus3;

    @NonNull
    public final ConstraintLayout layoutStatus4;

    /**
     * Not looked up by id: bind assigns the root view itself here, so this field and rootView
     * refer to the same LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutStatusView;

    @NonNull
    public final TextView totalStatus1;

    @NonNull
    public final TextView totalStatus2;

    @NonNull
    public final TextView totalStatus3;

    @NonNull
    public final TextView totalStatus4;

    /**
     * Stores the given views as they are and performs no checks of its own, so code that calls it
     * directly instead of through bind must supply matching views.
     */
    public IncludeTeamManagerPresenceShareBinding(@NonNull LinearLayout rootView,
                                                   @NonNull ImageView imageViewStatus1, @NonNull ImageView imageViewStatus2,
                                                   @NonNull ImageView imageViewStatus3, @NonNull ImageView imageViewStatus4,
                                                   @NonNull TextView labelStatus1, @NonNull TextView labelStatus2,
                                                   @NonNull TextView labelStatus3, @NonNull TextView labelStatus4,
                                                   @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
                                                   @NonNull LinearLayout layout3, @NonNull LinearLayout layout4,
                                                   @NonNull ConstraintLayout layoutStatus1,
                                                   @NonNull ConstraintLayout layoutStatus2,
                                                   @NonNull ConstraintLayout layoutStatus3,
                                                   @NonNull ConstraintLayout layoutStatus4,
                                                   @NonNull LinearLayout layoutStatusView,
                                                   @NonNull TextView totalStatus1,
                                                   @NonNull TextView totalStatus2, @NonNull TextView totalStatus3,
                                                   @NonNull TextView totalStatus4) {
        this.rootView = rootView;
        this.imageViewStatus1 = imageViewStatus1;
        this.imageViewStatus2 = imageViewStatus2;
        this.imageViewStatus3 = imageViewStatus3;
        this.imageViewStatus4 = imageViewStatus4;
        this.labelStatus1 = labelStatus1;
        this.labelStatus2 = labelStatus2;
        this.labelStatus3 = labelStatus3;
        this.labelStatus4 = labelStatus4;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layoutStatus1 = layoutStatus1;
        this.layoutStatus2 = layoutStatus2;
        this.layoutStatus3 = layoutStatus3;
        this.layoutStatus4 = layoutStatus4;
        this.layoutStatusView = layoutStatusView;
        this.totalStatus1 = totalStatus1;
        this.totalStatus2 = totalStatus2;
        this.totalStatus3 = totalStatus3;
        this.totalStatus4 = totalStatus4;
    }

    /**
     * Satisfies the ViewBinding contract with the narrower LinearLayout return type, so callers
     * can use layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static IncludeTeamManagerPresenceShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTeamManagerPresenceShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create layout parameters suited to it, while
        // false keeps the returned view as the layout root rather than the parent; attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.include_team_manager_presence_share, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be the root of this layout: it is cast to LinearLayout, so another root
     * type throws ClassCastException, and any required child not found by id ends in a
     * NullPointerException rather than a partial binding.
     */
    @NonNull
    public static IncludeTeamManagerPresenceShareBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in a fixed order and id is overwritten before each one, so the id left
            // behind is the first failure; for example, if labelStatus1 and totalStatus4 are both
            // absent, the block exits at labelStatus1 and only that name is reported.
            id = R.id.imageViewStatus1;
            ImageView imageViewStatus1 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStatus1 == null) {
                break missingId;
            }

            id = R.id.imageViewStatus2;
            ImageView imageViewStatus2 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStatus2 == null) {
                break missingId;
            }

            id = R.id.imageViewStatus3;
            ImageView imageViewStatus3 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStatus3 == null) {
                break missingId;
            }

            id = R.id.imageViewStatus4;
            ImageView imageViewStatus4 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStatus4 == null) {
                break missingId;
            }

            id = R.id.labelStatus1;
            TextView labelStatus1 = ViewBindings.findChildViewById(rootView, id);
            if (labelStatus1 == null) {
                break missingId;
            }

            id = R.id.labelStatus2;
            TextView labelStatus2 = ViewBindings.findChildViewById(rootView, id);
            if (labelStatus2 == null) {
                break missingId;
            }

            id = R.id.labelStatus3;
            TextView labelStatus3 = ViewBindings.findChildViewById(rootView, id);
            if (labelStatus3 == null) {
                break missingId;
            }

            id = R.id.labelStatus4;
            TextView labelStatus4 = ViewBindings.findChildViewById(rootView, id);
            if (labelStatus4 == null) {
                break missingId;
            }

            id = R.id.layout1;
            LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.layout2;
            LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.layout3;
            LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
            if (layout3 == null) {
                break missingId;
            }

            id = R.id.layout4;
            LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
            if (layout4 == null) {
                break missingId;
            }

            id = R.id.layoutStatus1;
            ConstraintLayout layoutStatus1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus1 == null) {
                break missingId;
            }

            id = R.id.layoutStatus2;
            ConstraintLayout layoutStatus2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus2 == null) {
                break missingId;
            }

            id = R.id.layoutStatus3;
            ConstraintLayout layoutStatus3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus3 == null) {
                break missingId;
            }

            id = R.id.layoutStatus4;
            ConstraintLayout layoutStatus4 = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus4 == null) {
                break missingId;
            }

            // The root itself serves as layoutStatusView, so no lookup or null check is needed and
            // id is left unchanged.
            LinearLayout layoutStatusView = (LinearLayout) rootView;

            id = R.id.totalStatus1;
            TextView totalStatus1 = ViewBindings.findChildViewById(rootView, id);
            if (totalStatus1 == null) {
                break missingId;
            }

            id = R.id.totalStatus2;
            TextView totalStatus2 = ViewBindings.findChildViewById(rootView, id);
            if (totalStatus2 == null) {
                break missingId;
            }

            id = R.id.totalStatus3;
            TextView totalStatus3 = ViewBindings.findChildViewById(rootView, id);
            if (totalStatus3 == null) {
                break missingId;
            }

            id = R.id.totalStatus4;
            TextView totalStatus4 = ViewBindings.findChildViewById(rootView, id);
            if (totalStatus4 == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned a view; the root is cast again for the
            // rootView parameter, giving the same object as layoutStatusView.
            return new IncludeTeamManagerPresenceShareBinding((LinearLayout) rootView, imageViewStatus1,
                    imageViewStatus2, imageViewStatus3, imageViewStatus4, labelStatus1, labelStatus2, labelStatus3,
                    labelStatus4, layout1, layout2, layout3, layout4, layoutStatus1, layoutStatus2, layoutStatus3,
                    layoutStatus4, layoutStatusView, totalStatus1, totalStatus2, totalStatus3, totalStatus4);
        }
        // Turns the numeric id into its resource name, for example
        // "com.priverix.sportlinked:id/totalStatus4", so the error names the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resolved resource name rather than the raw integer id, and names
        // only this one id even if later views are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
