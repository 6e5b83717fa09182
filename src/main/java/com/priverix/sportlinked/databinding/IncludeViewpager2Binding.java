/*
 * Wraps the include_viewpager2 layout, whose root is itself the ViewPager2, so no child lookups
 * are needed. inflate creates the view and passes it to bind, which checks for null and casts the
 * root.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.R;

public final class IncludeViewpager2Binding implements ViewBinding {
    @NonNull
    public final ViewPager2 rootView;

    @NonNull
    public final ViewPager2 pager;

    public IncludeViewpager2Binding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ViewPager2 getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeViewpager2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeViewpager2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because addView is called on it
        // below.
        View root = inflater.inflate(R.layout.include_viewpager2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeViewpager2Binding bind(@NonNull View rootView) {
        // Throws before the cast, so a null root fails with a message naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // pager is the root itself, so pager and rootView hold the same ViewPager2; a root of any
        // other type makes this cast throw ClassCastException.
        ViewPager2 pager = (ViewPager2) rootView;

        return new IncludeViewpager2Binding((ViewPager2) rootView, pager);
    }
}
