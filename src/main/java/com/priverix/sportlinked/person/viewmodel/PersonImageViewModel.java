/*
 * Supplies a person's avatar to an image view through the BinaryStoreImageViewModel contract.
 * getImage returns the person's photo, or a separately given image when there is no person.
 * getDefaultImage returns a default bitmap chosen by gender. Each default bitmap is decoded from a
 * drawable resource on its first request and kept in a static field, so every instance reuses the
 * same decoded copy. The scrolling flag is only stored and passed back.
 */
package com.priverix.sportlinked.person.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel;

public class PersonImageViewModel implements BinaryStoreImageViewModel {
    public final Person person;
    public final Image personImage;
    public final boolean scrolling;
    /**
     * Stays null until getDefaultImage first needs that gender, then holds the decoded resource
     * for the rest of the process.
     */
    public static Bitmap defaultManBitmap;
    public static Bitmap defaultWomanBitmap;
    public static Bitmap defaultNeutralBitmap;

    public PersonImageViewModel(final Person person, final boolean scrolling) {
        this(person, null, scrolling);
    }

    /**
     * Person may be null. In that case getImage falls back to personImage, and getDefaultImage
     * picks the neutral bitmap.
     */
    public PersonImageViewModel(@Nullable final Person person, final Image personImage, final boolean scrolling) {
        this.person = person;
        this.personImage = personImage;
        this.scrolling = scrolling;
    }

    @Override
    public boolean isScrolling() {
        return scrolling;
    }

    @Override
    public @Nullable
    Bitmap getDefaultImage(final Context context) {
        // A null person, or a gender other than Female or Male, falls through to the neutral
        // default.
        if (person != null && person.gender == PersonEntity.Gender.Female) {
            // Decodes only on the first call; later calls return the same Bitmap object. The
            // context is used only to reach resources.
            if (defaultWomanBitmap == null) {
                defaultWomanBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_player_woman);
            }

            return defaultWomanBitmap;
        } else if (person != null && person.gender == PersonEntity.Gender.Male) {
            if (defaultManBitmap == null) {
                defaultManBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_player_man);
            }

            return defaultManBitmap;
        } else {
            if (defaultNeutralBitmap == null) {
                defaultNeutralBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_player_neutral);
            }

            return defaultNeutralBitmap;
        }
    }

    @Override
    public @Nullable Image getImage() {
        // A non-null person always wins, even if its photo is null. For example, built with both a
        // person and an image, this returns person.photo and ignores personImage.
        if(this.person != null) {
            return this.person.photo;
        }

        return this.personImage;
    }

    @NonNull
    @Override
    public ScaleType getScaleType() {
        return ScaleType.CENTER_CROP;
    }
}
