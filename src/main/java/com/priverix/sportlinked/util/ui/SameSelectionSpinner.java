package com.priverix.sportlinked.util.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that reports a selection to its listener also when the already selected item is chosen
 * again; a plain Spinner stays silent then.
 */
public class SameSelectionSpinner extends AppCompatSpinner {

    public SameSelectionSpinner(Context context) {
        super(context);
    }

    public SameSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SameSelectionSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelection(int position) {
        // Compared before the super call, which updates the selected position.
        boolean same = position == getSelectedItemPosition();
        super.setSelection(position);
        if (same) {
            // A changed position is left to the Spinner's own notification; calling the listener
            // here as well would report it twice.
            notifySameSelection(position);
        }
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean same = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (same) {
            notifySameSelection(position);
        }
    }

    /**
     * Only once laid out: before that the spinner reports its selection itself on first layout,
     * and there is no selected view to pass yet.
     */
    private void notifySameSelection(int position) {
        if (getOnItemSelectedListener() != null && getSelectedView() != null) {
            // Called at once on this thread, with the same arguments a normal selection passes.
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
