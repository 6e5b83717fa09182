/*
 * Gives typed access to the fragment_match_events_items layout, a NestedScrollView whose only
 * bound child is a RecyclerView found by id. Both inflate overloads build the hierarchy and then
 * call bind, which is also the entry point for a view inflated elsewhere. bind returns a binding
 * only when the list exists and throws otherwise.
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

public final class FragmentMatchEventsItemsBinding implements ViewBinding {
    public final NestedScrollView root;

    @NonNull
    public final RecyclerView items;

    public FragmentMatchEventsItemsBinding(NestedScrollView rootView, RecyclerView items) {
        this.root = rootView;
        this.items = items;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMatchEventsItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchEventsItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False here means the parent only supplies layout parameters. Attaching is done by hand
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_match_events_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMatchEventsItemsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            RecyclerView items = ViewBindings.findChildViewById(rootView, R.id.items);
            // Unlike the other bindings' lookups, id is assigned only on this failing path, and
            // the break jumps to the code after the block that reports it.
            if (items == null) {
                id = R.id.items;
                break missingId;
            }

            return new FragmentMatchEventsItemsBinding((NestedScrollView) rootView, items);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
