/*
 * Holds one sponsor plus a scrolling flag that SponsorViewHolder passes on to the sponsor's image
 * model.
 */
package com.priverix.sportlinked.util.viewmodel;

import com.priverix.sportlinked.club.logic.ClubSponsors;

public class SponsorViewModel {
    public ClubSponsors.Sponsor sponsor;
    public boolean isScrolling;

    public SponsorViewModel(ClubSponsors.Sponsor sponsor, boolean isScrolling) {
        this.sponsor = sponsor;
        this.isScrolling = isScrolling;
    }
}
