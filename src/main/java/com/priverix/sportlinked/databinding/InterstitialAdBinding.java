/*
 * Binds the interstitial_ad layout: a RelativeLayout root holding a LinearLayout with id ad and an
 * ImageView with id close. inflate builds the tree and passes the root to bind. bind finds both
 * children by id and returns a binding only when both exist, otherwise throwing with the name of
 * the first missing id.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

/**
 * All three fields are final and non-null once bind returns an instance.
 */
public final class InterstitialAdBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout ad;

    @NonNull
    public final ImageView close;

    public InterstitialAdBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ad,
                                  @NonNull ImageView close) {
        this.rootView = rootView;
        this.ad = ad;
        this.close = close;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InterstitialAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InterstitialAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is done separately below and
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.interstitial_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterstitialAdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // ad is checked before close, so when both are absent the error names ad.
            id = R.id.ad;
            LinearLayout ad = ViewBindings.findChildViewById(rootView, id);
            if (ad == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a root of another type throws
            // ClassCastException even after both children were found.
            return new InterstitialAdBinding((RelativeLayout) rootView, ad, close);
        }
        // id still holds the value set just before the failed lookup, which getResourceName turns
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
