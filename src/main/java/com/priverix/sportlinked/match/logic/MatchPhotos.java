/*
 * Logic-layer wrapper for a match's photo list and its upload permission. The nested Photo pairs
 * an Image with its complaint flag, and both constructors only pass their values to the entity
 * classes.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.match.datamodel.MatchPhotosEntity;

import java.util.List;

public class MatchPhotos extends MatchPhotosEntity {
    public MatchPhotos(
            @NonNull String publicMatchId,
            @NonNull Boolean isAllowedToUpload,
            @NonNull List<Photo> photoList) {
        super(publicMatchId, isAllowedToUpload, photoList);
    }

    /**
     * One photo; complaint marks a photo that has a complaint.
     */
    public static class Photo extends MatchPhotosEntity.PhotoEntity {

        public Photo(@NonNull Boolean complaint, @NonNull Image image) {
            super(complaint, image);
        }
    }
}
