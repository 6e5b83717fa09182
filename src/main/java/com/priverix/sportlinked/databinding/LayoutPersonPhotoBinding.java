/*
 * Wraps the layout_person_photo layout, which consists of one CircleImageView; bind casts the root
 * and stores it in both fields, so no child lookup can fail.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;

public final class LayoutPersonPhotoBinding implements ViewBinding {
    /**
     * What getRoot returns; imagePersonPhoto is the same view.
     */
    @NonNull
    public final CircleImageView rootPersonPhoto;

    @NonNull
    public final CircleImageView imagePersonPhoto;

    public LayoutPersonPhotoBinding(@NonNull CircleImageView rootPersonPhoto, @NonNull CircleImageView imagePersonPhoto) {
        this.rootPersonPhoto = rootPersonPhoto;
        this.imagePersonPhoto = imagePersonPhoto;
    }

    @Override
    @NonNull
    public CircleImageView getRoot() {
        return rootPersonPhoto;
    }

    @NonNull
    public static LayoutPersonPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPersonPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView adds it to parent only when attachToParent is true, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_person_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPersonPhotoBinding bind(@NonNull View rootView) {
        // Explicit check for a null root, throwing with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a CircleImageView.
        CircleImageView circleImageView = (CircleImageView) rootView;
        return new LayoutPersonPhotoBinding(circleImageView, circleImageView);
    }
}
