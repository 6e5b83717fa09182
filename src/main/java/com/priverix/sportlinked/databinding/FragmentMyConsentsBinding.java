/*
 * Holds typed references to the views of the fragment_my_consents layout, either by inflating that
 * layout or by binding a root that is already inflated. Both inflate overloads lead into bind.
 * bind looks up each required child by ID and throws a NullPointerException naming the first ID it
 * cannot find. The included list layout gets its own FragmentListBinding, so the included layout's
 * inner views are reached through includeFragmentList.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentMyConsentsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FragmentListBinding includeFragmentList;

    @NonNull
    public final LinearLayout rootFragmentMyConsents;

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    public FragmentMyConsentsBinding(@NonNull LinearLayout rootView, @NonNull FragmentListBinding includeFragmentList,
            @NonNull LinearLayout rootFragmentMyConsents, @NonNull SwipeRefreshLayout swipeContainer) {
        this.rootView = rootView;
        this.includeFragmentList = includeFragmentList;
        this.rootFragmentMyConsents = rootFragmentMyConsents;
        this.swipeContainer = swipeContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyConsentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyConsentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of parent, which is the
        // view bind expects; parent still supplies the root's layout params, and attaching happens
        // below only when asked.
        View root = inflater.inflate(R.layout.fragment_my_consents, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyConsentsBinding bind(@NonNull View rootView) {
        int id;
        // Each break out of this block lands at the throw below, with id still holding the ID
        // being looked up at that moment.
        missingId: {
            id = R.id.include_fragment_list;
            View includeFragmentList = ViewBindings.findChildViewById(rootView, id);
            // A null here skips the whole branch and falls out of the block, so the exception
            // reports include_fragment_list.
            if (includeFragmentList != null) {
                FragmentListBinding binding_includeFragmentList = FragmentListBinding.bind(includeFragmentList);
                // Casting the root to LinearLayout throws ClassCastException if the layout's top
                // element is any other type.
                LinearLayout rootFragmentMyConsents = (LinearLayout) rootView;

                id = R.id.swipeContainer;
                SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
                if (swipeContainer == null) {
                    break missingId;
                }

                return new FragmentMyConsentsBinding((LinearLayout) rootView, binding_includeFragmentList,
                        rootFragmentMyConsents, swipeContainer);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
