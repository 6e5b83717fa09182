package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.match.datamodel.MatchPhotosEntity;

import java.util.List;

/**
 * Photo collection for a match, with a visibility flag for the whole set.
 */
public class MatchPhotos extends MatchPhotosEntity {
    public MatchPhotos(
            @NonNull String matchId,
            @NonNull Boolean visible,
            @NonNull List<Photo> matchPhotoList) {
        super(matchId, visible, matchPhotoList);
    }

    /**
     * One photo; isPrimary marks the one shown first.
     */
    public static class Photo extends MatchPhotosEntity.PhotoEntity {

        public Photo(@NonNull Boolean isPrimary, @NonNull Image image) {
            super(isPrimary, image);
        }
    }
}
