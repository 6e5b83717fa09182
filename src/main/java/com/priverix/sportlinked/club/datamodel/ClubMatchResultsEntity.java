/*
 * Ties a list of match results, stored by the MatchResults superclass, to the club id they belong
 * to.
 */
package com.priverix.sportlinked.club.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchResult;
import com.priverix.sportlinked.match.logic.MatchResults;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Entity to contain Match Results of club.
 */
public class ClubMatchResultsEntity extends MatchResults implements Serializable {
   @SerializedName("ClubId")
   @NonNull
   public String clubId;

   public ClubMatchResultsEntity(@NonNull List<MatchResult> matchResultList, @NonNull String clubId) {
      // The list goes straight to MatchResults before clubId is set; it is not copied here.
      super(matchResultList);
      this.clubId = clubId;
   }
}
