/*
 * Alert dialog whose content is a loading layout with a message. Each setMessage call inflates
 * that layout, puts the text into its message view and installs it as the dialog's view, replacing
 * the default message handling.
 */
package com.priverix.sportlinked.util.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.priverix.sportlinked.R;

/**
 * ProgressDialog adds custom message field to the default loading spinner
 */
public class ProgressDialog extends AlertDialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public ProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void setMessage(CharSequence message) {
        // Inflating without a parent ignores the layout root's layout params. Each call builds a
        // fresh view, so nothing from an earlier message is reused.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.progressbar, null, false);
        TextView messageTextView = layout.findViewById(R.id.loading_message);
        messageTextView.setText(message);
        setView(layout);
    }
}
