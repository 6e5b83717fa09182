package com.priverix.sportlinked.util.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.priverix.sportlinked.R;

/**
 * Round image (avatars, badges): the image is clipped to the largest circle that fits the view
 * and ringed with a thin white border.
 */
public class CircleImageView extends AppCompatImageView {
    private final Path clip = new Path();
    /**
     * Anti-aliasing keeps the thin ring smooth on its curved edge.
     */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(ContextCompat.getColor(context, R.color.white));
        // The stroke is 2dp converted to pixels: at density 3.0 it is 6px.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Overridden by the borderless variant.
     */
    protected boolean hasBorder() {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is the smaller half-side: a 100x60 view gets radius 30, centred at (50, 30).
        float radius = Math.min(cx, cy);

        // The same path is rebuilt on every draw, so a size change is picked up without allocating
        // a new one.
        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        // The clip is undone before the border is drawn; with radius 30 and a 6px stroke, the ring
        // is drawn at 27 and spans 24 to 30.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();

        if (hasBorder()) {
            // The stroke is centred on its path, so it is drawn half its width inside the edge.
            canvas.drawCircle(cx, cy, radius - borderPaint.getStrokeWidth() / 2, borderPaint);
        }
    }
}
