/*
 * Wraps the internal_webview_fragment layout, whose root is itself a WebView. inflate creates the
 * view and passes it to bind, which rejects null and casts the root without any id lookups.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priverix.sportlinked.R;

public final class InternalWebviewFragmentBinding implements ViewBinding {
    @NonNull
    public final WebView rootView;

    @NonNull
    public final WebView webview;

    public InternalWebviewFragmentBinding(@NonNull WebView rootView, @NonNull WebView webview) {
        this.rootView = rootView;
        this.webview = webview;
    }

    @Override
    @NonNull
    public WebView getRoot() {
        return rootView;
    }

    @NonNull
    public static InternalWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InternalWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.internal_webview_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InternalWebviewFragmentBinding bind(@NonNull View rootView) {
        // A null root fails here with a message naming the parameter, before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // webview and rootView end up as the same WebView; any other root type makes this cast
        // throw ClassCastException.
        WebView webview = (WebView) rootView;

        return new InternalWebviewFragmentBinding((WebView) rootView, webview);
    }
}
