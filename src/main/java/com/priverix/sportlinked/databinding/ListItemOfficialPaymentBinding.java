/*
 * Wraps one inflated payment row and exposes its eight child views as typed, final fields, so
 * callers skip repeated findViewById lookups. Either inflate overload builds the row from
 * list_item_official_payment and hands it to bind, which finds each child by ID and then calls the
 * constructor. bind can also be called on its own for a row view inflated elsewhere. The first
 * child that cannot be found stops construction with a NullPointerException naming that ID, so a
 * binding returned by bind or inflate has every field non-null.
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

public final class ListItemOfficialPaymentBinding implements ViewBinding {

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
     * The payment amount
     */
    @NonNull
    public final TextView amount;

    /**
     * The payment date
     */
    @NonNull
    public final TextView date;

    /**
     * The payment description
     */
    @NonNull
    public final TextView description;

    /**
     * LinearLayout containing payment details
     */
    @NonNull
    public final LinearLayout details;

    /**
     * The indicator view
     */
    @NonNull
    public final View indicator;

    /**
     * LinearLayout containing the payment row
     */
    @NonNull
    public final LinearLayout row;

    /**
     * The payment title
     */
    @NonNull
    public final TextView title;

    public ListItemOfficialPaymentBinding(
        LinearLayout rootView,
        LinearLayout actionview,
        TextView amount,
        TextView date,
        TextView description,
        LinearLayout details,
        View indicator,
        LinearLayout row,
        TextView title
    ) {
        this.rootView = rootView;
        this.actionview = actionview;
        this.amount = amount;
        this.date = date;
        this.description = description;
        this.details = details;
        this.indicator = indicator;
        this.row = row;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater builds no LayoutParams for the row's root, so its layout_width
     * and layout_height attributes take no effect until a container assigns params.
     */
    @NonNull
    public static ListItemOfficialPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemOfficialPaymentBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with attachToRoot false still lets a non-null parent supply LayoutParams, and
        // the inflater then returns the row itself rather than the parent, which bind needs as its
        // root.
        View root = inflater.inflate(R.layout.list_item_official_payment, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemOfficialPaymentBinding bind(@NonNull View rootView) {
        int viewId;
        // viewId is reassigned before every lookup, so after a failed lookup it still holds the ID
        // that was not found; e.g. if date is absent, the chain stops with viewId at R.id.date.
        viewId = R.id.actionview;
        // findChildViewById searches below rootView and returns null on a miss; assigning to a
        // LinearLayout local casts the result, so a view with this ID of another class throws
        // ClassCastException instead.
        LinearLayout actionview = ViewBindings.findChildViewById(rootView, viewId);
        if (actionview != null) {
            viewId = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, viewId);
            if (amount != null) {
                viewId = R.id.date;
                TextView date = ViewBindings.findChildViewById(rootView, viewId);
                if (date != null) {
                    viewId = R.id.description;
                    TextView description = ViewBindings.findChildViewById(rootView, viewId);
                    if (description != null) {
                        viewId = R.id.details;
                        LinearLayout details = ViewBindings.findChildViewById(rootView, viewId);
                        if (details != null) {
                            viewId = R.id.indicator;
                            View indicator = ViewBindings.findChildViewById(rootView, viewId);
                            if (indicator != null) {
                                viewId = R.id.row;
                                LinearLayout row = ViewBindings.findChildViewById(rootView, viewId);
                                if (row != null) {
                                    viewId = R.id.title;
                                    TextView title = ViewBindings.findChildViewById(rootView, viewId);
                                    if (title != null) {
                                        // The root is cast only after all eight children are
                                        // found; a layout whose root is not a LinearLayout throws
                                        // ClassCastException here.
                                        return new ListItemOfficialPaymentBinding(
                                            (LinearLayout) rootView,
                                            actionview,
                                            amount,
                                            date,
                                            description,
                                            details,
                                            indicator,
                                            row,
                                            title
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields package:id/name, so a missing title gives a message ending in
        // id/title.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
