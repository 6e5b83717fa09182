/*
 * Holds a club's home, away and reserve outfits. getOutFitList returns the outfits that pass
 * isValidOutfit, always in that fixed order.
 */
package com.priverix.sportlinked.club.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.datamodel.ClubColorsEntity;

import java.util.ArrayList;
import java.util.List;

public class ClubColors extends ClubColorsEntity {
    public ClubColors(@NonNull final Outfit homeOutfit, @NonNull final Outfit awayOutfit, @NonNull final Outfit reserveOutfit) {
        super(homeOutfit, awayOutfit, reserveOutfit);
    }

    /**
     * Builds a new list on each call, which is empty when no outfit is valid. All three outfits
     * must be non-null.
     */
    public List<Outfit> getOutFitList() {
        List<Outfit> outfitList = new ArrayList<>();

        if (homeOutfit.isValidOutfit()) {
            outfitList.add(homeOutfit);
        }
        if (awayOutfit.isValidOutfit()) {
            outfitList.add(awayOutfit);
        }
        if (reserveOutfit.isValidOutfit()) {
            outfitList.add(reserveOutfit);
        }

        return outfitList;
    }
}
