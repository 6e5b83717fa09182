/*
 * Binds a one-field row. inflate builds list_item_period, and bind finds the period TextView under
 * the LinearLayout root, returning both or throwing NullPointerException with the ID's resource
 * name when the TextView is absent.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemPeriodBinding implements ViewBinding {

    /**
     * The root view
     */
    public final LinearLayout rootView;

    /**
     * TextView displaying the period label
     */
    @NonNull
    public final TextView period;

    public ListItemPeriodBinding(
        LinearLayout rootView,
        TextView period
    ) {
        this.rootView = rootView;
        this.period = period;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemPeriodBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated without attaching, so LayoutParams come from parent while the returned view
        // stays the row; a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.list_item_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemPeriodBinding bind(@NonNull View rootView) {
        int viewId;
        viewId = R.id.period;
        TextView period = ViewBindings.findChildViewById(rootView, viewId);
        if (period != null) {
            // The root cast comes after the lookup, so a non-LinearLayout root throws
            // ClassCastException rather than the missing-view error.
            return new ListItemPeriodBinding(
                (LinearLayout) rootView,
                period
            );
        }
        // With a single lookup, viewId can only be R.id.period here.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
