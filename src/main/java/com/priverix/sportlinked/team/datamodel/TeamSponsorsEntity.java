/*
 * Holds a team's sponsors as a list typed by the logic-layer Sponsor class. The nested
 * SponsorEntity has only an optional image and no explicit constructor, so a new instance starts
 * with image null.
 */
package com.priverix.sportlinked.team.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.team.logic.TeamSponsors;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamSponsorsEntity
		implements Serializable {

	@SerializedName("Sponsor")
	@NonNull
	public List<TeamSponsors.Sponsor> sponsorList;

	public TeamSponsorsEntity(@NonNull List<TeamSponsors.Sponsor> sponsorList) {
		this.sponsorList = sponsorList;
	}

	public static class SponsorEntity
			implements Serializable {

		@SerializedName("Image")
		@Nullable
		public Image image;
	}
}
