/*
 * Binds the payment detail row, a LinearLayout holding an action container and two text views, to
 * typed final fields. inflate builds the row from list_item_official_payment_detail and passes it
 * to bind. bind resolves actionview, amount and title in that order and throws
 * NullPointerException naming the first ID it cannot find, so a binding it returns holds no null
 * view.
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

public final class ListItemOfficialPaymentDetailBinding implements ViewBinding {

    /**
     * The root view
     */
    public final LinearLayout rootView;

    /**
     * LinearLayout for the action view
     */
    @NonNull
    public final LinearLayout actionview;

    /**
     * The amount
     */
    @NonNull
    public final TextView amount;

    /**
     * The title
     */
    @NonNull
    public final TextView title;

    public ListItemOfficialPaymentDetailBinding(
        LinearLayout rootView,
        LinearLayout actionview,
        TextView amount,
        TextView title
    ) {
        this.rootView = rootView;
        this.actionview = actionview;
        this.amount = amount;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemOfficialPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemOfficialPaymentDetailBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot is false, so the returned view is the row itself; the parent, when given,
        // only supplies LayoutParams.
        View root = inflater.inflate(R.layout.list_item_official_payment_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemOfficialPaymentDetailBinding bind(@NonNull View rootView) {
        int viewId;
        viewId = R.id.actionview;
        LinearLayout actionview = ViewBindings.findChildViewById(rootView, viewId);
        if (actionview != null) {
            viewId = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, viewId);
            if (amount != null) {
                viewId = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, viewId);
                if (title != null) {
                    // Reached only when all three lookups succeeded; the root cast throws
                    // ClassCastException if the layout root is not a LinearLayout.
                    return new ListItemOfficialPaymentDetailBinding(
                        (LinearLayout) rootView,
                        actionview,
                        amount,
                        title
                    );
                }
            }
        }
        // viewId still holds the last ID tried, e.g. R.id.amount when amount is absent, so the
        // message ends with id/amount.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
