/*
 * Holds a club's sponsors and groups them by category for display.
 */
package com.priverix.sportlinked.club.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.datamodel.ClubSponsorsEntity;

import java.util.ArrayList;
import java.util.List;

public class ClubSponsors extends ClubSponsorsEntity {
    public ClubSponsors(@NonNull final List<Sponsor> sponsorList) {
        super(sponsorList);
    }

    /**
     * Groups sponsors by exact category equality, keeping both categories and sponsors in
     * first-appearance order. A new group is created only together with its first sponsor, so
     * get(0) always has an element. Example: A(gold), B(silver), C(gold) gives [[A, C], [B]].
     */
    @NonNull
    public List<List<Sponsor>> getCategories() {
        List<List<Sponsor>> categoryList = new ArrayList<>();
        for (final Sponsor sponsor : sponsorList) {
            List<Sponsor> currentCategoryList = null;
            for (List<Sponsor> existingCategoryList : categoryList) {
                if (existingCategoryList.get(0).category.equals(sponsor.category)) {
                    currentCategoryList = existingCategoryList;

                    break;
                }
            }

            // If no list present yet then create a new list
            if (currentCategoryList == null) {
                currentCategoryList = new ArrayList<>();

                // Register the new category list
                categoryList.add(currentCategoryList);
            }

            // Add the sponsor to its current category list
            currentCategoryList.add(sponsor);
        }

        return categoryList;
    }

    public static class Sponsor extends SponsorEntity {
        public Sponsor(@NonNull final String name, @NonNull final String category) {
            super(name, category);
        }
    }
}
