/*
 * Team selection step of match event creation: shows both teams' names and club logos, and a tap
 * on either team's button stores that team on the shared match event and advances the form.
 */
package com.priverix.sportlinked.matchform;

import android.view.View;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

public class MatchEventCreateSelectTeamFragment extends BaseMatchEventCreateFragment {
    @Override
    public int getRootLayout() {
        return R.layout.fragment_match_event_select_team;
    }

    @Override
    public int getTitle() {
        return R.string.team_allcaps;
    }

    @Override
    public void initUI() {
        View.OnClickListener onClickListener = v -> onTeamClicked(v);

        ((TextView) findViewById(R.id.home)).setText(matchFormInfo.details.homeTeam.teamName);
        ((TextView) findViewById(R.id.away)).setText(matchFormInfo.details.awayTeam.teamName);

        new ImageViewHolder(findViewById(R.id.home_logo)).fillWith(new ClubLogoViewModel(matchFormInfo.details.homeTeam.club, false));
        new ImageViewHolder(findViewById(R.id.away_logo)).fillWith(new ClubLogoViewModel(matchFormInfo.details.awayTeam.club, false));

        findViewById(R.id.select_players_home).setOnClickListener(onClickListener);
        findViewById(R.id.select_players_away).setOnClickListener(onClickListener);
    }

    @Override
    public void updateUI() {
    }


    /**
     * Any view other than the home button maps to the away team. Changing the team clears personId
     * and otherPersonId, since those were picked from the other team's lists; tapping the already
     * selected team keeps them. next() is called in both cases.
     */
    private void onTeamClicked(View v) {
        String teamId = (v.getId() == R.id.select_players_home ? matchFormInfo.details.homeTeam : matchFormInfo.details.awayTeam).publicTeamId;
        if (!teamId.equals(getMatchEvent().publicTeamId)) {
            getMatchEvent().publicTeamId = teamId;
            getMatchEvent().personId = null;
            getMatchEvent().otherPersonId = null;
        }
        next();
    }
}
