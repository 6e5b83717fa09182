/*
 * Callback that NextMatchFragment passes to checkOwnTeamPresence when a presence button is tapped.
 * On a loaded overview it looks up the perspective's person among the attendees and runs
 * MatchPresenceFlowMyTeam against the fragment with the tapped status. On failure it does nothing,
 * so the tap has no visible effect.
 */
package com.priverix.sportlinked.home;

import com.priverix.sportlinked.match.datamodel.MatchPresenceStateEntity;
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview;
import com.priverix.sportlinked.presence.helper.MatchPresenceFlowMyTeam;

import unnamed.MatchPresenceCallback;

public class StatusClickCallback implements MatchPresenceCallback {
    private final MatchPresenceStateEntity.Status status;
    private final NextMatchFragment nextMatchFragment;

    public StatusClickCallback(NextMatchFragment nextMatchFragment, MatchPresenceStateEntity.Status status) {
        this.nextMatchFragment = nextMatchFragment;
        this.status = status;
    }

    @Override
    public void onOverviewLoaded(MatchTeamTaskOverview matchTeamTaskOverview, String matchId, String teamId) {
        // The attendee passed in may be absent when the person has no record in the overview.
        new MatchPresenceFlowMyTeam(matchId, teamId, matchTeamTaskOverview, matchTeamTaskOverview.getAttendeeForPersonId(NextMatchFragment.getUserChildPerspective(nextMatchFragment).getPerson().personId), this.status).execute(nextMatchFragment);
    }

    @Override
    public void onOverviewFailed() {
    }
}
