/*
 * Wraps the layout_badge_text layout, which is a lone TextView, exposing it under two field names
 * without any child lookup.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

public final class LayoutBadgeTextBinding implements ViewBinding {
    /**
     * Returned by getRoot; textBadge points to the same TextView.
     */
    @NonNull
    public final TextView rootBadgeText;

    @NonNull
    public final TextView textBadge;

    public LayoutBadgeTextBinding(@NonNull TextView rootBadgeText, @NonNull TextView textBadge) {
        this.rootBadgeText = rootBadgeText;
        this.textBadge = textBadge;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootBadgeText;
    }

    @NonNull
    public static LayoutBadgeTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBadgeTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView runs only when attachToParent is true and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_badge_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBadgeTextBinding bind(@NonNull View rootView) {
        // Guards a null root explicitly, with the message rootView, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException; otherwise the one view fills
        // both constructor arguments.
        TextView textView = (TextView) rootView;
        return new LayoutBadgeTextBinding(textView, textView);
    }
}
