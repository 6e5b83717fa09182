/*
 * Text view that draws its text in the bundled fa-brands-400.ttf asset font.
 */
package com.fendavia.lifeshare.utils.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FontAwesomeIconBrandsView extends AppCompatTextView {

    public FontAwesomeIconBrandsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor calls this, so the font applies both when the view is inflated from XML
     * and when it is made in code; each view loads the asset again.
     */
    private void init() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fa-brands-400.ttf");
        setTypeface(tf);
    }

    public FontAwesomeIconBrandsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FontAwesomeIconBrandsView(Context context) {
        super(context);
        init();
    }

}
