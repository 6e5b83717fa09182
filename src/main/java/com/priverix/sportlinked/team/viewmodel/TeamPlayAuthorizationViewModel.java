/*
 * Extends a team row with the color resource id and match count of one play-authorization item.
 * The count is stored as text, and both values are fixed after construction and read through the
 * getters.
 */
package com.priverix.sportlinked.team.viewmodel;

import android.content.Context;

import com.priverix.sportlinked.team.viewholder.PlayAuthorizationViewHolder;

public class TeamPlayAuthorizationViewModel extends TeamViewModel {
    public final String nrMatches;
    public final int colorId;

    public TeamPlayAuthorizationViewModel(PlayAuthorizationViewHolder.PlayAuthorizationItem playAuthorizationItem, Context context, boolean hasImage) {
        super(playAuthorizationItem.getTeam(), context, hasImage);
        this.colorId = playAuthorizationItem.getColorId();
        this.nrMatches = String.valueOf(playAuthorizationItem.getNrMatches());
    }

    public int getColorId() {
        return colorId;
    }

    public String getNrMatches() {
        return nrMatches;
    }
}
