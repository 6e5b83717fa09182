/*
 * Gives each row a gap of the divider's height below it and paints the divider into that gap, so
 * the line does not cover row content; both steps share the height worked out once in the
 * constructor.
 */
package com.priverix.sportlinked.util.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;

/**
 * Draws a 1dp line in the separator colour below every row, across the list's inner width.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;

    public SimpleDividerItemDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.separator));
        // One dp rounded to whole pixels: density 2.625 gives 3 px and 1.5 gives 2; the max keeps
        // it from rounding down to 0.
        height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom is offset, so the last row also gets a gap and a line beneath it.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Follows the row while it is animated.
            float top = child.getBottom() + child.getTranslationY();
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }
}
