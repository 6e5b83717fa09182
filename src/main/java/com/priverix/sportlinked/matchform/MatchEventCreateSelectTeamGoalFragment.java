/*
 * Goal variant of team selection that adds own-goal and penalty-hit checkboxes, which switch the
 * event's type among GOAL, OWN_GOAL and PENALTY_HIT. The own-goal option is hidden under the KBHB
 * configuration. This step only makes the penalty option visible for professional matches, so
 * otherwise its visibility comes from the layout. updateUI sets both boxes from the current type.
 */
package com.priverix.sportlinked.matchform;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.constants.MatchEventType;

public class MatchEventCreateSelectTeamGoalFragment extends MatchEventCreateSelectTeamFragment {

    @Override
    public int getRootLayout() {
        return R.layout.fragment_match_event_select_team_goal;
    }

    @Override
    public int getTitle() {
        return R.string.team_allcaps;
    }

    @Override
    public void initUI() {
        super.initUI();
        ((CheckBox) findViewById(R.id.own_goal)).setOnCheckedChangeListener(this::onOwnGoalChanged);
        findViewById(R.id.own_goal_container).setVisibility(Config.isKBHB()?View.GONE:View.VISIBLE);
        if (matchFormInfo.details.isProfessional) {
            findViewById(R.id.penalty_hit_container).setVisibility(View.VISIBLE);
        }
        ((CheckBox) findViewById(R.id.penalty_hit)).setOnCheckedChangeListener((buttonView, isChecked) -> onPenaltyHitChanged(buttonView, isChecked));
    }

    /**
     * Ticking makes the event an own goal and unticks penalty_hit, keeping the two options
     * exclusive; unticking turns an own goal back into a plain goal.
     */
    public final void onOwnGoalChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) { if (getMatchEvent().getMatchEventType() == MatchEventType.OWN_GOAL) getMatchEvent().setMatchEventType(MatchEventType.GOAL); return; }
        ((CheckBox) findViewById(R.id.penalty_hit)).setChecked(false);

        getMatchEvent().setMatchEventType(MatchEventType.OWN_GOAL);
    }

    /**
     * Mirrors onOwnGoalChanged for PENALTY_HIT.
     */
    private void onPenaltyHitChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) { if (getMatchEvent().getMatchEventType() == MatchEventType.PENALTY_HIT) getMatchEvent().setMatchEventType(MatchEventType.GOAL); return; }
        ((CheckBox) findViewById(R.id.own_goal)).setChecked(false);

        getMatchEvent().setMatchEventType(MatchEventType.PENALTY_HIT);
    }


    /**
     * setChecked runs the listeners only when a box's state changes, and those listeners write
     * back the same type the boxes were set from, so the event type does not change.
     */
    @Override
    public void updateUI() {
        super.updateUI();
        ((CheckBox) findViewById(R.id.own_goal)).setChecked(getMatchEvent().getMatchEventType() == MatchEventType.OWN_GOAL);
        ((CheckBox) findViewById(R.id.penalty_hit)).setChecked(getMatchEvent().getMatchEventType() == MatchEventType.PENALTY_HIT);
    }
}
