/*
 * Holds references to the views of the include_tournament_invite layout: two ImageViews, two
 * TextViews and the LinearLayout root. inflate builds the tree and hands the root to bind. bind
 * looks up four children by id, reuses the root as the info field, and either returns a complete
 * binding or throws naming the first missing id.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class IncludeTournamentInviteBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView copyToClipboard;

    @NonNull
    public final LinearLayout info;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final ImageView share;

    @NonNull
    public final TextView url;

    public IncludeTournamentInviteBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView copyToClipboard, @NonNull LinearLayout info,
                                           @NonNull TextView infoText, @NonNull ImageView share,
                                           @NonNull TextView url) {
        this.rootView = rootView;
        this.copyToClipboard = copyToClipboard;
        this.info = info;
        this.infoText = infoText;
        this.share = share;
        this.url = url;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeTournamentInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTournamentInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root itself; attachment, when requested, happens below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.include_tournament_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeTournamentInviteBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // If copy_to_clipboard is missing, the block exits at once and the error names that id;
        // later lookups are never attempted.
        missingId: {
            id = R.id.copy_to_clipboard;
            ImageView copyToClipboard = ViewBindings.findChildViewById(rootView, id);
            if (copyToClipboard == null) {
                break missingId;
            }

            // info is the root view itself rather than a child found by id, so it needs no null
            // check, but the root must be a LinearLayout or this cast throws ClassCastException.
            LinearLayout info = (LinearLayout) rootView;

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.url;
            TextView url = ViewBindings.findChildViewById(rootView, id);
            if (url == null) {
                break missingId;
            }

            // rootView and info are the same object here.
            return new IncludeTournamentInviteBinding((LinearLayout) rootView, copyToClipboard, info, infoText, share,
                    url);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Uses the id current when the block was left, so the message names the first missing view
        // in the order copy_to_clipboard, info_text, share, url.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
