/*
 * Binds the separator layout, whose root is a single View with no children to look up. bind reuses
 * the root as the separator field, so both fields hold the same object.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

public final class SeparatorBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View separator;

    public SeparatorBinding(@NonNull View rootView, @NonNull View separator) {
        this.rootView = rootView;
        this.separator = separator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeparatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeparatorBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id path; a null root is instead rejected with
        // a NullPointerException whose message is just rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No cast is needed, so any non-null View is accepted as the root.
        View separator = rootView;

        return new SeparatorBinding(rootView, separator);
    }
}
