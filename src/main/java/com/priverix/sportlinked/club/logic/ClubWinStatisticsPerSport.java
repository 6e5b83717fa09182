/*
 * Holds a club's overall win statistics together with one ClubWinStatisticsWithSport entry per
 * sport, and filterBySportId picks the statistics to show for a chosen sport. Both the overall
 * object and each per-sport entry are ClubWinStatistics, so callers get one type whichever is
 * chosen.
 */
package com.priverix.sportlinked.club.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.datamodel.ClubWinStatisticsPerSportEntity;

import java.util.List;

public class ClubWinStatisticsPerSport extends ClubWinStatisticsPerSportEntity {
    public ClubWinStatisticsPerSport(@NonNull Double wins, @NonNull Double draws, @NonNull Double losses, @NonNull Integer totalMatches, @NonNull List<Club> easyOpponentList, @NonNull List<Club> hardOpponentList, @NonNull List<ClubWinStatisticsWithSport> clubWinStatisticsWithSportList) {
        super(wins, draws, losses, totalMatches, easyOpponentList, hardOpponentList, clubWinStatisticsWithSportList);
    }

    /**
     * Returns the first entry whose sport id equals sportId. With no match, including a null
     * sportId, it falls back to this, the totals over all sports.
     */
    public ClubWinStatistics filterBySportId(String sportId) {
        for(ClubWinStatisticsWithSport clubWinStatisticsWithSport : clubWinStatisticsWithSportList) {
            if(clubWinStatisticsWithSport.sport.sportId.equals(sportId)) {
                return clubWinStatisticsWithSport;
            }
        }

        return this;
    }

    public static class ClubWinStatisticsWithSport extends ClubWinStatisticsPerSportEntity.ClubWinStatisticsWithSportEntity {
        public ClubWinStatisticsWithSport(@NonNull Double wins, @NonNull Double draws, @NonNull Double losses, @NonNull Integer totalMatches, @NonNull List<Club> easyOpponentList, @NonNull List<Club> hardOpponentList, @NonNull ClubSport sport) {
            super(wins, draws, losses, totalMatches, easyOpponentList, hardOpponentList, sport);
        }
    }
}
