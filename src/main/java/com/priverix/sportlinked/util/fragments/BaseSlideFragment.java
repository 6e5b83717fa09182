package com.priverix.sportlinked.util.fragments;

import android.widget.TextView;

import com.priverix.sportlinked.R;

/**
 * Panel that slides in over the current screen (opened with popupFragment). The layout's root
 * (close) covers the screen: a tap outside the slider panel closes it. The panel carries its own
 * title instead of the toolbar's.
 */
public abstract class BaseSlideFragment extends BaseTitleFragment {

    /**
     * Subclass setup runs after the title and the close handling are set; initUI is final, so
     * those steps always happen first.
     */
    public abstract void initUIAfterSlide();

    @Override
    public final void initUI() {
        // A dynamic title takes priority over the resource title, as in BaseToolbarFragment.
        TextView title = (TextView) findViewById(R.id.title);
        if (getDynamicTitle() != null) {
            title.setText(getDynamicTitle());
        } else if (getTitle() > 0) {
            title.setText(getTitle());
        }

        // Closing pops the top entry of the activity's back stack.
        findViewById(R.id.close).setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());
        // Taps on the panel itself are consumed, so they do not reach the closing root.
        findViewById(R.id.slider).setOnClickListener(v -> { });

        initUIAfterSlide();
    }
}
