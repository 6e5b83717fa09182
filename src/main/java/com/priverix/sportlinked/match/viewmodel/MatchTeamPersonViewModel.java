/*
 * Prepares a team member row for match screens: enabled state, captain marker, function text, and
 * shirt number circle colors. Colors depend on the configured federation. KNZB marks keepers red
 * and members outside the team blue. NBB marks only members outside the team. Any other
 * configuration leaves customShirtNumberColorEnabled false and the color fields at 0.
 */
package com.priverix.sportlinked.match.viewmodel;

import android.content.Context;
import android.view.View;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.match.logic.MatchTeamPerson;
import com.priverix.sportlinked.team.logic.TeamPersonExtension;
import com.priverix.sportlinked.team.viewmodel.TeamPersonViewModel;

public class MatchTeamPersonViewModel extends TeamPersonViewModel {
    public boolean enabled;
    public boolean customShirtNumberColorEnabled;
    public int shirtNumberBackgroundImageId;
    public int shirtNumberTextColor;
    public int shirtNumberHintTextColor;
    public int captainVisibility;

    public MatchTeamPersonViewModel(MatchTeamPerson teamPerson, boolean disabled, boolean inTeam, Context context, boolean scrolling) {
        super(teamPerson, scrolling);
        enabled = !disabled;

        // Under KNZB the keeper check wins over inTeam: a keeper outside the team still gets the
        // red circle. Both filled circles use white text and hint.
        if(Config.isKNZB()) {
            customShirtNumberColorEnabled = true;
            int shirtNumberBackgroundImageId = R.drawable.circle_inactive;
            if (teamPerson.isKeeper())
                shirtNumberBackgroundImageId = R.drawable.circle_red;
            else if (!inTeam)
                shirtNumberBackgroundImageId = R.drawable.circle_blue_filled;

            this.shirtNumberBackgroundImageId = shirtNumberBackgroundImageId;
            this.shirtNumberTextColor = context.getResources().getColor(teamPerson.isKeeper() || !inTeam ? R.color.white : R.color.text_primary);
            this.shirtNumberHintTextColor = context.getResources().getColor(teamPerson.isKeeper() || !inTeam ? R.color.white : R.color.text_secondary);
        } else if(Config.isNBB()) {
            customShirtNumberColorEnabled = true;
            int shirtNumberBackgroundImageId = R.drawable.circle_inactive;

            if (!inTeam)
                shirtNumberBackgroundImageId = R.drawable.circle_blue_filled;

            this.shirtNumberBackgroundImageId = shirtNumberBackgroundImageId;
            this.shirtNumberTextColor = context.getResources().getColor(!inTeam ? R.color.white : R.color.text_primary);
            this.shirtNumberHintTextColor = context.getResources().getColor(!inTeam ? R.color.white : R.color.text_secondary);
        }
        
        captainVisibility = teamPerson.captain ? View.VISIBLE : View.GONE;
        this.functionText = TeamPersonExtension.getFunctionText(teamPerson);
        // Function text is always shown here, whatever the inherited default is.
        this.functionVisibility = View.VISIBLE;
    }
}
