/*
 * Wraps a single live banner image for a match form, passed straight to the entity superclass.
 */
package com.priverix.sportlinked.matchform.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.matchform.datamodel.MatchFormLiveBannerEntity;

public class MatchFormLiveBanner extends MatchFormLiveBannerEntity {
    public MatchFormLiveBanner(@NonNull Image liveBanner) {
        super(liveBanner);
    }
}
