/*
 * Builds a ring-style pie chart as layered shape drawables. Each value becomes a filled wedge plus
 * a white outline, and a filled disc and a white circle are then inset over the middle. Slices
 * start at the top and run clockwise, each in proportion to its value's share of the sum. Colours
 * are resource ids picked by slice index, from the caller's list or the defaults, and fillLayer
 * indexes that same list to colour the centre disc.
 */
package com.priverix.sportlinked.util.ui;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.ArcShape;
import android.graphics.drawable.shapes.OvalShape;

import com.priverix.sportlinked.R;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends LayerDrawable {
    /**
     * Default colour resource ids; slice i uses entry i, so with the defaults at most five values
     * can be drawn before colorCodes.get(i) throws.
     */
    public static final int[] colors = {R.color.valid, R.color.alert, R.color.invalid, R.color.background, R.color.white};
    public PieChart(Drawable[] d) {
        super(d);
    }

    public static PieChart create(Resources resources, List<Integer> progressionStatusIntegers, List<Integer> colorCodes, int fillLayer) {
        // These overloads default strokeWidth to 8 and pass colorCodes as null, which selects
        // colors.
        return PieChart.create(resources, progressionStatusIntegers, colorCodes, fillLayer, 8);
    }

    public static PieChart create(Resources resources, List<Integer> progressionStatusIntegers, int fillLayer, int strokeWidth) {
        return PieChart.create(resources, progressionStatusIntegers, null, fillLayer, strokeWidth);
    }

    public static PieChart create(Resources resources, List<Integer> progressionStatusIntegers, int fillLayer) {
        return PieChart.create(resources, progressionStatusIntegers, null, fillLayer, 8);
    }

    public static PieChart create(Resources resources, List<Integer> progressionStatusIntegers, List<Integer> colorCodes, int fillLayer, int strokeWidth) {
        if (colorCodes == null) {
            colorCodes = new ArrayList<>();
            for (int colorCode : PieChart.colors) {
                colorCodes.add(colorCode);
            }
        }

        float total = 0;

        for (int i = 0; i < progressionStatusIntegers.size(); i++) {
            total += progressionStatusIntegers.get(i);
        }

        // A zero sum, including an empty list, is replaced by one value of 1, which draws a single
        // full-circle slice in the first colour. This changes the caller's list, so that list must
        // be mutable.
        if (total == 0) {
            progressionStatusIntegers.clear();
        }

        if (total == 0) {
            progressionStatusIntegers.add(1);
            total = 1;
        }

        // There are two layers per slice (wedge, then outline), followed by the centre fill and
        // the centre outline.
        Drawable[] d = new Drawable[progressionStatusIntegers.size()*2 + 2];

        // -90 degrees is twelve o'clock, since arc angles run clockwise from three o'clock.
        float start = -90;

        for (int i = 0; i < progressionStatusIntegers.size(); i++) {
            float ang;
            if (progressionStatusIntegers.get(i) == 0) {
                ang = 0;
            } else {
                // For example, values 1 and 3 give a total of 4, so 90 and 270 degrees: the first
                // wedge spans -90 to 0 and the second spans 0 to 270.
                ang = progressionStatusIntegers.get(i) * 360f / total;
            }

            ShapeDrawable sd = new ShapeDrawable(new ArcShape(start, ang));
            sd.getPaint().setColor(resources.getColor(colorCodes.get(i)));

            ShapeDrawable sdStroke = new ShapeDrawable(new ArcShape(start, ang));
            // Empty slices get a transparent outline so no stray white line appears at their start
            // angle.
            sdStroke
                    .getPaint()
                    .setColor(
                            resources.getColor(
                                    ang == 0
                                            ? R.color.transparent
                                            : R.color.white));
            sdStroke.getPaint().setStrokeWidth(strokeWidth);
            sdStroke.getPaint().setStyle(Paint.Style.STROKE);

            d[i*2] = sd;
            d[i*2+1] = sdStroke;

            start += ang;
        }

        // The centre disc covers the middle of the wedges. With the insets below it sits
        // strokeWidth*2 inside the bounds on every side, for example 16 px with the default stroke
        // of 8.
        ShapeDrawable sd2 = new ShapeDrawable(new OvalShape());
        sd2.getPaint().setColor(resources.getColor(colorCodes.get(fillLayer)));
        sd2.getPaint().setStyle(Paint.Style.FILL);
        sd2.getPaint().setStrokeWidth(strokeWidth);
        sd2.getPaint().setAntiAlias(true);
        d[progressionStatusIntegers.size()*2] = sd2;

        ShapeDrawable sdOval = new ShapeDrawable(new OvalShape());
        sdOval.getPaint().setColor(resources.getColor(R.color.white));
        sdOval.getPaint().setStyle(Paint.Style.STROKE);
        sdOval.getPaint().setStrokeWidth(strokeWidth);
        sdOval.getPaint().setAntiAlias(true);
        d[progressionStatusIntegers.size()*2+1] = sdOval;

        PieChart pieChart = new PieChart(d);
        // With n values, layers 2n and 2n+1 are the two centre layers added above.
        pieChart.setLayerInset(progressionStatusIntegers.size()*2, strokeWidth*2, strokeWidth*2, strokeWidth*2, strokeWidth*2);
        pieChart.setLayerInset(progressionStatusIntegers.size()*2+1, strokeWidth*2, strokeWidth*2, strokeWidth*2, strokeWidth*2);
        return pieChart;
    }

    /**
     * A fixed value that does not depend on strokeWidth.
     */
    public int getPaddingForImage() {
        return 16;
    }
}
