/*
 * Gives typed access to the fragment_mychildren views under a FrameLayout root: an info panel with
 * a button and text, a RecyclerView inside a NestedScrollView, and a SwipeRefreshLayout. The
 * inflate overloads build the tree and hand its root to bind. bind resolves all six children by ID
 * in a fixed order and returns a binding only when every one is found.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentMychildrenBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout info;

    @NonNull
    public final Button infoButton;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final NestedScrollView listScrollview;

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    public FragmentMychildrenBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout info,
            @NonNull Button infoButton, @NonNull TextView infoText, @NonNull RecyclerView list,
            @NonNull NestedScrollView listScrollview, @NonNull SwipeRefreshLayout swipeContainer) {
        this.rootView = rootView;
        this.info = info;
        this.infoButton = infoButton;
        this.infoText = infoText;
        this.list = list;
        this.listScrollview = listScrollview;
        this.swipeContainer = swipeContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout_ attributes on the layout root are not applied, and the returned
     * view stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentMychildrenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMychildrenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false returns the layout root rather than parent, so bind always gets the
        // fragment_mychildren root; the addView below attaches it when requested.
        View root = inflater.inflate(R.layout.fragment_mychildren, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMychildrenBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each lookup, a break leaves it naming the first missing view in
        // the order info, info_button, info_text, list, list_scrollview, swipeContainer. For
        // example, if only list_scrollview were absent, the message would name list_scrollview.
        missingId: {
            id = R.id.info;
            LinearLayout info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.info_button;
            Button infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.list;
            // The found view is cast to the declared type on assignment, so a view with this ID
            // but another class throws ClassCastException rather than giving null.
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.list_scrollview;
            NestedScrollView listScrollview = ViewBindings.findChildViewById(rootView, id);
            if (listScrollview == null) {
                break missingId;
            }

            id = R.id.swipeContainer;
            SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a FrameLayout.
            return new FragmentMychildrenBinding((FrameLayout) rootView, info, infoButton, infoText, list,
                    listScrollview, swipeContainer);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message; an ID unknown to these resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
