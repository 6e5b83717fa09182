/*
 * Presents a logo shape as an image source. getImage returns the shape itself, isScrolling reports
 * the flag fixed at construction, and getDefaultImage supplies a fallback bitmap decoded from a
 * drawable resource.
 */
package com.priverix.sportlinked.club.tournament.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentTeamLogo;
import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel;

public class ShapeViewModel implements BinaryStoreImageViewModel {

    /**
     * Shared by every instance and decoded on the first getDefaultImage call. Later calls reuse
     * the same bitmap.
     */
    public static Bitmap defaultImage;
    public final ClubTournamentTeamLogo.Shape shape;
    public final boolean scrolling;
    public boolean selected;

    public ShapeViewModel(ClubTournamentTeamLogo.Shape shape, boolean scrolling) {
        this.shape = shape;
        // Starts from the shape's own flag but is a separate field that can change without
        // touching the shape.
        this.selected = shape.selected;
        this.scrolling = scrolling;
    }

    @Nullable
    @Override
    public Bitmap getDefaultImage(Context context) {
        if (defaultImage == null) {
            defaultImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_club_logo);
        }
        return defaultImage;
    }

    @Override
    public Image getImage() {
        return shape;
    }

    @Override
    public boolean isScrolling() {
        return scrolling;
    }

}
