/*
 * Wraps the include_warning_icon layout, whose only view is a CircleImageViewNoBorder at the root.
 * inflate creates it, optionally adds it to a parent, and passes it to bind. bind casts the root
 * and stores it twice, as rootView and as imageWarningIcon.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageViewNoBorder;

public final class IncludeWarningIconBinding implements ViewBinding {
    @NonNull
    public final CircleImageViewNoBorder rootView;

    @NonNull
    public final CircleImageViewNoBorder imageWarningIcon;

    public IncludeWarningIconBinding(@NonNull CircleImageViewNoBorder rootView,
                                      @NonNull CircleImageViewNoBorder imageWarningIcon) {
        this.rootView = rootView;
        this.imageWarningIcon = imageWarningIcon;
    }

    @Override
    @NonNull
    public CircleImageViewNoBorder getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeWarningIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeWarningIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the icon itself rather than the parent; the parent, when given,
        // supplies layout parameters and must be non-null if attachToParent is true, because of
        // the addView call below.
        View root = inflater.inflate(R.layout.include_warning_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeWarningIconBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup happens here: the root must be a CircleImageViewNoBorder, or this cast
        // throws ClassCastException.
        CircleImageViewNoBorder imageWarningIcon = (CircleImageViewNoBorder) rootView;

        // Both constructor arguments are the same object, so changes made through either field act
        // on one view.
        return new IncludeWarningIconBinding((CircleImageViewNoBorder) rootView, imageWarningIcon);
    }
}
