/*
 * Logic-layer team search result with no added behaviour. The constructor forwards the team list
 * to FavoriteSearchTeamEntity.
 */
package com.priverix.sportlinked.user.favorite.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.user.favorite.datamodel.FavoriteSearchTeamEntity;

import java.util.List;

public class FavoriteSearchTeam extends FavoriteSearchTeamEntity {
    public FavoriteSearchTeam(@NonNull List<Team> teamList) {
        super(teamList);
    }
}
