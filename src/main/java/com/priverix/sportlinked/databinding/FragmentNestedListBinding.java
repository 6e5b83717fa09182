/*
 * Wraps the fragment_nested_list layout, a NestedScrollView root holding a single RecyclerView.
 * Both inflate overloads build the tree and then call bind. bind locates list by ID and throws a
 * NullPointerException carrying that ID's resource name if it is absent.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentNestedListBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final RecyclerView list;

    public FragmentNestedListBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNestedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNestedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Using false returns the NestedScrollView root itself for bind, while parent still
        // provides its layout params; attaching is done afterwards only on request.
        View root = inflater.inflate(R.layout.fragment_nested_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNestedListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only descendants of the root are searched, so list must sit below the
            // NestedScrollView, not be the root.
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The cast requires the layout root to be a NestedScrollView, otherwise
            // ClassCastException is thrown.
            return new FragmentNestedListBinding((NestedScrollView) rootView, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
