/*
 * Converts a selectable color into a packed int with Color.parseColor and copies its selected flag
 * at construction.
 */
package com.priverix.sportlinked.club.tournament.viewmodel;

import android.graphics.Color;

import com.priverix.sportlinked.club.tournament.logic.ClubTournamentTeamLogo;

public class ColorViewModel {

    public int color;
    public boolean selected;

    public ColorViewModel(ClubTournamentTeamLogo.SelectableColor selectableColor) {
        this.color = Color.parseColor(selectableColor.getColor());
        this.selected = selectableColor.isSelected();
    }
}
