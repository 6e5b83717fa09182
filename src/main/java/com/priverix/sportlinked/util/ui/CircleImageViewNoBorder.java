package com.priverix.sportlinked.util.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round image without the border. A subclass, so holders that type such a view as CircleImageView
 * (e.g. the shared circleImageViewTick id) still work.
 */
public class CircleImageViewNoBorder extends CircleImageView {

    public CircleImageViewNoBorder(Context context) {
        super(context);
    }

    public CircleImageViewNoBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageViewNoBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean hasBorder() {
        // This drops only the ring; the circular clip in onDraw still applies.
        return false;
    }
}
