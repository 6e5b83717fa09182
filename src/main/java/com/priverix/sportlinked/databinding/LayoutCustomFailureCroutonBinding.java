/*
 * Binds the layout_custom_failure_crouton layout, a ConstraintLayout with an ImageView and a
 * TextView. inflate hands the inflated root to bind, which locates image_crouton and text_crouton
 * by ID and keeps the root in two fields. If either child is missing, bind throws a
 * NullPointerException carrying that child's resource name.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class LayoutCustomFailureCroutonBinding implements ViewBinding {
    /**
     * Returned by getRoot; rootCustomSuccessCroutonContainer refers to the same root view.
     */
    @NonNull
    public final ConstraintLayout rootCustomFailureCrouton;

    @NonNull
    public final ImageView imageCrouton;

    @NonNull
    public final ConstraintLayout rootCustomSuccessCroutonContainer;

    @NonNull
    public final TextView textCrouton;

    public LayoutCustomFailureCroutonBinding(@NonNull ConstraintLayout rootCustomFailureCrouton, @NonNull ImageView imageCrouton, @NonNull ConstraintLayout rootCustomSuccessCroutonContainer, @NonNull TextView textCrouton) {
        this.rootCustomFailureCrouton = rootCustomFailureCrouton;
        this.imageCrouton = imageCrouton;
        this.rootCustomSuccessCroutonContainer = rootCustomSuccessCroutonContainer;
        this.textCrouton = textCrouton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootCustomFailureCrouton;
    }

    @NonNull
    public static LayoutCustomFailureCroutonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomFailureCroutonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but never attaches; attachment happens only
        // through addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_custom_failure_crouton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomFailureCroutonBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id on the missing view; with no
        // text_crouton child the message ends with that entry name.
        missingId: {
            id = R.id.image_crouton;
            ImageView imageCrouton = ViewBindings.findChildViewById(rootView, id);
            if (imageCrouton == null) {
                break missingId;
            }
            // Taken from the root itself; a root of another type throws ClassCastException instead
            // of the missing-ID error.
            ConstraintLayout rootCustomSuccessCroutonContainer = (ConstraintLayout) rootView;
            id = R.id.text_crouton;
            TextView textCrouton = ViewBindings.findChildViewById(rootView, id);
            if (textCrouton == null) {
                break missingId;
            }
            return new LayoutCustomFailureCroutonBinding((ConstraintLayout) rootView, imageCrouton,
                    rootCustomSuccessCroutonContainer, textCrouton);
        }
        // getResourceName converts the numeric ID into a readable package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
