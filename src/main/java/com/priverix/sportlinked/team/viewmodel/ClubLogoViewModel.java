/*
 * Supplies a club's logo image to the image binding, along with a default bitmap and a flag for
 * whether the list is scrolling.
 */
package com.priverix.sportlinked.team.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel;

public class ClubLogoViewModel implements BinaryStoreImageViewModel {
    public final Club club;
    public final boolean scrolling;

    /**
     * Static, so one decoded default bitmap is shared by every instance.
     */
    public static Bitmap defaultImage = null;

    public ClubLogoViewModel(Club club, boolean scrolling) {
        this.club = club;
        this.scrolling = scrolling;
    }

    @Override
    @Nullable
    public Bitmap getDefaultImage(Context context) {
        // Decoded lazily on the first call with the given context and reused afterwards.
        if (defaultImage == null) {
            defaultImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_club_logo);
        }
        return defaultImage;
    }

    @Override
    public boolean isScrolling() {
        return scrolling;
    }

    @Override
    public Image getImage() {
        return club.clubLogo;
    }
}
