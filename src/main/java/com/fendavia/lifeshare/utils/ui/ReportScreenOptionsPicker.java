/*
 * NumberPicker that restyles its text field: each of the three addView overloads adds the child
 * through the superclass, then passes it to applyEditTextStyle, which sets the picker font size
 * and standard foreground color on EditText children.
 */
package com.fendavia.lifeshare.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.fendavia.lifeshare.R;

public class ReportScreenOptionsPicker extends NumberPicker {

    public ReportScreenOptionsPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void applyEditTextStyle(final View view){
        // Children that are not EditText are left unchanged.
        if (view instanceof EditText) {
            final EditText et = (EditText) view;
            // Uses COMPLEX_UNIT_PX because getDimension already returns the resource converted to
            // pixels.
            et.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.picker_font_size));
            et.setTextColor(getResources().getColor(R.color.standard_foreground_color));
        }
    }

    @Override
    public void addView(View child) {
        // Styling runs only after the superclass has added the child.
        super.addView(child);
        applyEditTextStyle(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        applyEditTextStyle(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        applyEditTextStyle(child);
    }
}
