/*
 * Holds a team person, a team and an authorization key, and loads that person's play authorization
 * through the HTTP API when allowed.
 */
package com.priverix.sportlinked.team.viewmodel;

import android.content.Context;

import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.logic.PersonPlayAuthorization;
import com.priverix.sportlinked.person.service.PersonPlayAuthorizationService;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.logic.TeamPerson;

import io.reactivex.Maybe;

public class PlayAuthorizationViewModel {
    public final TeamPerson teamPerson;
    public final Team team;
    public final String authorizationKey;
    public boolean showDetails;
    public final boolean disabled;

    public PlayAuthorizationViewModel(TeamPerson teamPerson, Team team, String authorizationKey, boolean showDetails, boolean disabled) {
        this.teamPerson = teamPerson;
        this.team = team;
        this.authorizationKey = authorizationKey;
        this.showDetails = showDetails;
        this.disabled = disabled;
    }

    public Maybe<PersonPlayAuthorization> getPersonPlayAuthorization(Context context) {
        // Disabled models and staff members never reach the network.
        if (!disabled && !teamPerson.isStaff()) {
            return HttpApiCallerFactory
                    .entity(context, true)
                    .create(PersonPlayAuthorizationService.class)
                    .getPersonPlayAuthorization(
                            teamPerson.personId,
                            team.publicTeamId,
                            authorizationKey).toMaybe();
        } else {
            // Completes without a value, so subscribers receive no authorization for these rows.
            return Maybe.empty();
        }
    }

    /**
     * Returns the team person as this model's tag.
     */
    public Object getTag() {
        return teamPerson;
    }
}
