/*
 * Recolors a shape image. The base class supplies the shape's bitmap stream, getImageTask maps
 * each emitted bitmap through applyColors, and applyColors parses both selectable colors and hands
 * them to tintBitmap. getTag combines the shape's hash with both colors to identify the recolored
 * result.
 */
package com.priverix.sportlinked.club.tournament.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.priverix.sportlinked.club.tournament.logic.ClubTournamentTeamLogo;

import io.reactivex.Observable;

public class ColorShapeViewModel extends ShapeViewModel {

    public final ClubTournamentTeamLogo.Shape shape2;
    public ClubTournamentTeamLogo.SelectableColor primaryColor;
    public ClubTournamentTeamLogo.SelectableColor secondaryColor;
    public boolean selected;

    /**
     * Each pixel's RGB is rebuilt as opaque before it is compared with this value, so a grey pixel
     * matches whatever its alpha is.
     */
    public static final int placeholderColor = Color.parseColor("#BBBBBB");

    public ColorShapeViewModel(ClubTournamentTeamLogo.Shape shape, ClubTournamentTeamLogo.SelectableColor primaryColor, ClubTournamentTeamLogo.SelectableColor secondaryColor) {
        super(shape, false);
        this.shape2 = shape;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    /**
     * Builds a new bitmap of the same size. A placeholder-grey pixel takes the primary RGB, and
     * every other pixel except value 0 takes the secondary RGB, each keeping its own alpha. For
     * example, 0x80BBBBBB becomes the primary color at alpha 0x80.
     */
    public final Bitmap tintBitmap(Bitmap bitmap, int primaryColor, int secondaryColor) {
        Bitmap updatedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        for (int h = 0; h < bitmap.getHeight(); h++) {
            for (int w = 0; w < bitmap.getWidth(); w++) {
                int pixelColor = bitmap.getPixel(w, h);
                int pixelAlpha = Color.alpha(pixelColor);
                int pixelRGB = Color.rgb(Color.red(pixelColor), Color.green(pixelColor), Color.blue(pixelColor));
                if (pixelRGB == placeholderColor) {
                    updatedBitmap.setPixel(w, h, Color.argb(pixelAlpha, Color.red(primaryColor), Color.green(primaryColor), Color.blue(primaryColor)));
                } else if (pixelColor != 0) { // don't color transparent pixel
                    updatedBitmap.setPixel(w, h, Color.argb(pixelAlpha, Color.red(secondaryColor), Color.green(secondaryColor), Color.blue(secondaryColor)));
                }
            }
        }
        return updatedBitmap;
    }

    /**
     * Color.parseColor throws IllegalArgumentException if either color string cannot be parsed,
     * which fails the mapped stream.
     */
    public final Bitmap applyColors(Bitmap bitmap) {
        return tintBitmap(
                bitmap,
                Color.parseColor(primaryColor.getColor()),
                Color.parseColor(secondaryColor.getColor())
        );
    }

    @Override
    public Observable<Bitmap> getImageTask(Context context, boolean debounce) {
        return super.getImageTask(context, debounce).map(bitmap -> applyColors(bitmap));
    }

    @Override
    public Object getTag() {
        // Changes whenever the shape hash or either color object's string form changes, so
        // differently colored versions of one shape get distinct tags.
        return shape2.hash + primaryColor + secondaryColor;
    }

}
