/*
 * Binds the layout_badge_icon_text_vertical layout: a LinearLayout holding a
 * CircleImageViewNoBorder badge image and a TextView label. inflate builds the tree and passes its
 * root to bind. bind finds the image and text by ID, reuses the root for both rootView and
 * rootBadgeVertical, and throws naming the first ID it could not find.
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
import com.priverix.sportlinked.util.ui.CircleImageViewNoBorder;

public final class LayoutBadgeIconTextVerticalBinding implements ViewBinding {
    /**
     * Same instance as rootBadgeVertical; this is what getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircleImageViewNoBorder imageBadgeVertical;

    @NonNull
    public final LinearLayout rootBadgeVertical;

    @NonNull
    public final TextView textBadgeVertical;

    public LayoutBadgeIconTextVerticalBinding(@NonNull LinearLayout rootView, @NonNull CircleImageViewNoBorder imageBadgeVertical, @NonNull LinearLayout rootBadgeVertical, @NonNull TextView textBadgeVertical) {
        this.rootView = rootView;
        this.imageBadgeVertical = imageBadgeVertical;
        this.rootBadgeVertical = rootBadgeVertical;
        this.textBadgeVertical = textBadgeVertical;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBadgeIconTextVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBadgeIconTextVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but not attaching keeps the root free for bind and leaves
        // attachment to the explicit addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_badge_icon_text_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBadgeIconTextVerticalBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that, after a break, it names the view that was
        // null; for example a layout lacking text_badge_vertical reports that ID.
        missingId: {
            id = R.id.image_badge_vertical;
            CircleImageViewNoBorder imageBadgeVertical = ViewBindings.findChildViewById(rootView, id);
            if (imageBadgeVertical == null) {
                break missingId;
            }
            // The root must be a LinearLayout, otherwise ClassCastException.
            LinearLayout rootBadgeVertical = (LinearLayout) rootView;
            id = R.id.text_badge_vertical;
            TextView textBadgeVertical = ViewBindings.findChildViewById(rootView, id);
            if (textBadgeVertical == null) {
                break missingId;
            }
            return new LayoutBadgeIconTextVerticalBinding((LinearLayout) rootView, imageBadgeVertical,
                    rootBadgeVertical, textBadgeVertical);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
