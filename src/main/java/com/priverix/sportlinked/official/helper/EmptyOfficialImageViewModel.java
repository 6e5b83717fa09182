/*
 * Supplies the image model for an empty official slot. It passes the official on with false and
 * decodes the add_light drawable once into a static bitmap that all instances share. It tags
 * itself with a fixed string.
 */
package com.priverix.sportlinked.official.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.logic.MatchOfficial;
import com.priverix.sportlinked.person.viewmodel.PersonImageViewModel;

public class EmptyOfficialImageViewModel extends PersonImageViewModel {
    public static Bitmap defaultImage;

    public EmptyOfficialImageViewModel(MatchOfficial official) {
        super(official, false);
    }

    @Override public Bitmap getDefaultImage(Context context) {
        // The first call decodes the drawable, and every later call returns the cached bitmap
        // without using the context.
        if (defaultImage == null) {
            defaultImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.add_light);
        }
        return defaultImage;
    }

    @Override public Object getTag() {
        return "empty_official_tag";
    }
}
