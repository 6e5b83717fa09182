/*
 * Typed wrapper: the constructor hands the sponsor list to TeamSponsorsEntity, and Sponsor adds
 * nothing to SponsorEntity.
 */
package com.priverix.sportlinked.team.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.datamodel.TeamSponsorsEntity;

import java.util.List;

public class TeamSponsors extends TeamSponsorsEntity {

    public TeamSponsors(@NonNull List<Sponsor> sponsorList) {
        super(sponsorList);
    }

    public static class Sponsor extends TeamSponsorsEntity.SponsorEntity {

    }
}
