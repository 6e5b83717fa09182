/*
 * A wizard page with one text field for remarks. Each edit is copied into the match event's
 * eventDescription, and updateUI writes the stored description back into the field.
 */
package com.priverix.sportlinked.matchform;

import android.text.Editable;
import android.widget.EditText;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.BaseTextWatcher;

public class MatchEventCreateRemarksFragment extends BaseMatchEventCreateFragment {
    @Override
    public void initUI() {
        findViewById(R.id.remarks, EditText.class).addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                getMatchEvent().eventDescription = editable.toString();
            }
        });
        // The watcher is already attached, so this setText fires it and writes the text back; a
        // null description therefore becomes an empty string.
        updateUI();
    }

    @Override
    public void updateUI() {
        findViewById(R.id.remarks, EditText.class).setText(getMatchEvent().eventDescription);
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_match_event_remarks;
    }

    @Override
    public int getTitle() {
        return R.string.remarks_allcaps;
    }
}
