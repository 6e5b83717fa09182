/*
 * Binds the fragment_my_team_task_overview layout, whose only required child is an included list
 * exposed as a nested FragmentListBinding. The inflate overloads build the view tree and pass its
 * root to bind. bind throws a NullPointerException naming include_list when that child is absent.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentMyTeamTaskOverviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FragmentListBinding includeList;

    public FragmentMyTeamTaskOverviewBinding(@NonNull LinearLayout rootView,
            @NonNull FragmentListBinding includeList) {
        this.rootView = rootView;
        this.includeList = includeList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyTeamTaskOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyTeamTaskOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view as the layout root while parent shapes its
        // layout params; with attachToParent true, parent must be non-null for the addView call
        // below.
        View root = inflater.inflate(R.layout.fragment_my_team_task_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyTeamTaskOverviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.include_list;
            // The search runs over the root's descendants only, so the root itself never matches
            // this ID.
            View includeList = ViewBindings.findChildViewById(rootView, id);
            if (includeList != null) {
                FragmentListBinding binding_includeList = FragmentListBinding.bind(includeList);
                // The cast assumes the layout's root is a LinearLayout; any other root type fails
                // with ClassCastException instead of the missing-view message.
                return new FragmentMyTeamTaskOverviewBinding((LinearLayout) rootView, binding_includeList);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
