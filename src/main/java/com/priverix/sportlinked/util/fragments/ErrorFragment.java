/*
 * Shows a single error message. The string resource id comes from the "textId" argument and
 * defaults to the no-results text when that key is absent; initUI displays the message and hides
 * the loading view.
 */
package com.priverix.sportlinked.util.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.priverix.sportlinked.R;

public class ErrorFragment extends BaseFragment {

    public int messageTextId = R.string.no_results;

    @Override
    public void setArguments(Bundle aBundle, boolean newInstance) {
        super.setArguments(aBundle, newInstance);
        if (aBundle != null) {
            messageTextId = aBundle.getInt("textId", messageTextId);
        }
    }

    @Override
    public void initUI() {
        ((TextView) findViewById(R.id.no_results)).setText(messageTextId);
        findViewById(R.id.no_results).setVisibility(View.VISIBLE);
        findViewById(R.id.loading).setVisibility(View.GONE);
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_error;
    }
}
