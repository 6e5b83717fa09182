/*
 * Text view that draws its text in the bundled ionicons.ttf asset font.
 */
package com.fendavia.lifeshare.utils.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class IonIconView extends AppCompatTextView {

    public IonIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor calls this, so the font applies whether the view is inflated from XML or
     * made in code; each view loads the asset again.
     */
    private void init() {
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "ionicons.ttf");
        setTypeface(tf);
    }

    public IonIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IonIconView(Context context) {
        super(context);
        init();
    }

}
