/*
 * Contract the parent fragment implements to supply a formation screen's data and take its edits:
 * formations and the current formation id, position slots, players on the field and substitutes,
 * mode flags, the field background, and lookups for functions and per-person view models.
 */
package com.priverix.sportlinked.match;

import android.graphics.drawable.Drawable;

import com.priverix.sportlinked.match.logic.MatchFormation;
import com.priverix.sportlinked.match.logic.MatchTeamPerson;
import com.priverix.sportlinked.match.viewmodel.MatchTeamPersonFormationViewModel;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;

import java.util.List;

public interface FormationInterface {
    List<MatchFormation> getFormationList();
    List<? extends MatchTeamPerson> getSubstitutes();

    String getFormationId();
    List<MatchFormation.FormationPosition> getFormationPositionList();
    List<? extends MatchTeamPerson> getPlayersWithFormationPosition();

    boolean allowsBasePlayers();
    boolean isViewOnly();
    void didClick(MatchTeamPerson person);

    int currentIndex();
    /**
     * FormationFragment calls this from its spinner and, with a single formation, from the
     * substitutes adapter constructor.
     */
    void setFormationId(String formationId);

    Drawable getField();
    boolean isFieldIndoor();
    List<TeamPersonFunction> getAllFunctions();

    TeamPersonFunction getTeamPersonFunction(String functionId);
    MatchTeamPersonFormationViewModel getViewModel(MatchTeamPerson person, boolean isScrolling);
}
