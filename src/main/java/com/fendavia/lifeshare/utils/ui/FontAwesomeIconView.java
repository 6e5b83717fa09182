/*
 * Text view that draws its text in the bundled fa-regular-400.ttf asset font.
 */
package com.fendavia.lifeshare.utils.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FontAwesomeIconView extends AppCompatTextView {

    public FontAwesomeIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor calls this, so the font applies whether the view is inflated from XML or
     * made in code; each view loads the asset again.
     */
    private void init() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fa-regular-400.ttf");
        setTypeface(tf);
    }

    public FontAwesomeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FontAwesomeIconView(Context context) {
        super(context);
        init();
    }

}
