/*
 * Binds a filter row whose only required child is an AppCompatSpinner with ID
 * officialpreventiontype, exposing it and the LinearLayout root as final fields. inflate builds
 * the row from list_item_officialpreventiontype_filter and hands it to bind. bind either returns a
 * binding with the spinner set or throws NullPointerException naming that ID.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class ListItemOfficialpreventiontypeFilterBinding implements ViewBinding {

    /**
     * The root view
     */
    public final LinearLayout rootView;

    /**
     * The spinner found under officialpreventiontype; non-null whenever the binding comes from
     * bind or inflate.
     */
    @NonNull
    public final AppCompatSpinner officialpreventiontype;

    public ListItemOfficialpreventiontypeFilterBinding(
        LinearLayout rootView,
        AppCompatSpinner officialpreventiontype
    ) {
        this.rootView = rootView;
        this.officialpreventiontype = officialpreventiontype;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemOfficialpreventiontypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemOfficialpreventiontypeFilterBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent only lends LayoutParams here; attaching happens separately, so the row, not
        // the parent, becomes the binding's root.
        View root = inflater.inflate(R.layout.list_item_officialpreventiontype_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemOfficialpreventiontypeFilterBinding bind(@NonNull View rootView) {
        int viewId;
        viewId = R.id.officialpreventiontype;
        // Assigning to an AppCompatSpinner local casts the lookup result, so a view of another
        // class with this ID throws ClassCastException instead of reaching the null check.
        AppCompatSpinner officialpreventiontype = ViewBindings.findChildViewById(rootView, viewId);
        if (officialpreventiontype != null) {
            return new ListItemOfficialpreventiontypeFilterBinding(
                (LinearLayout) rootView,
                officialpreventiontype
            );
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
