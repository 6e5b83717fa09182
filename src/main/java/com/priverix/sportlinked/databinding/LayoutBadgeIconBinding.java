/*
 * Wraps the layout_badge_icon layout, whose whole content is a single CircleImageView, so bind
 * needs no child lookups and stores that one view in both fields.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

public final class LayoutBadgeIconBinding implements ViewBinding {
    /**
     * getRoot returns this; imageBadgeIcon holds the same instance.
     */
    @NonNull
    public final CircleImageView rootBadgeIcon;

    @NonNull
    public final CircleImageView imageBadgeIcon;

    public LayoutBadgeIconBinding(@NonNull CircleImageView rootBadgeIcon, @NonNull CircleImageView imageBadgeIcon) {
        this.rootBadgeIcon = rootBadgeIcon;
        this.imageBadgeIcon = imageBadgeIcon;
    }

    @Override
    @NonNull
    public CircleImageView getRoot() {
        return rootBadgeIcon;
    }

    @NonNull
    public static LayoutBadgeIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBadgeIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then adds the view to parent only when asked; a true flag with a
        // null parent fails on addView.
        View root = inflater.inflate(R.layout.layout_badge_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBadgeIconBinding bind(@NonNull View rootView) {
        // Explicit null guard despite the annotation, throwing with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        CircleImageView circleImageView = (CircleImageView) rootView;
        return new LayoutBadgeIconBinding(circleImageView, circleImageView);
    }
}
