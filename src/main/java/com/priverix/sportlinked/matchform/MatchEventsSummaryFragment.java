/*
 * Shows a read-only summary of a match: card, substitution and two-minute counts for each team,
 * plus the score. setArguments rebuilds the match info and the events form from the bundle, and
 * initUI then reads both. It first sets which rows are visible from the Config flags and the class
 * attributes, then fills the counters. Finally it fills the score from the input form, using
 * extra-time and penalty values where they apply. Views are only filled, never edited.
 */
package com.priverix.sportlinked.matchform;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.matchform.datamodel.MatchFormInfoEntity;
import com.priverix.sportlinked.matchform.logic.MatchFormInfo;
import com.priverix.sportlinked.matchform.logic.MatchFormMatchEventsForm;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseFragment;

public class MatchEventsSummaryFragment extends BaseFragment implements MatchFormStyleFragment {

    /**
     * Set from the arguments in setArguments. initUI reads it without a null check, so the bundle
     * must carry it before the UI is built.
     */
    protected MatchFormInfo matchFormInfo;
    protected MatchFormMatchEventsForm matchFormMatchEventsForm;

    @Override
    public void initUI()
    {
        // The substitutes row shows only when the NBB config is off and the match class allows
        // base players.
        findViewById(R.id.subs_container).setVisibility(!Config.isNBB() && matchFormInfo.details.classAttributes.allowsBasePlayers ? View.VISIBLE : View.GONE);
        findViewById(R.id.two_minutes_container).setVisibility(Config.isNHV() ? View.VISIBLE : View.GONE);
        int yellowVisibility = View.VISIBLE;
        // The yellow row is hidden for KNBSB or NBB. It is also hidden for KNVB when the class has
        // no mandatory registrations.
        if (Config.isKNBSB() || Config.isNBB() || (Config.isKNVB() && matchFormInfo.details.classAttributes.mandatoryRegistrations == MatchFormInfoEntity.DetailsEntity.ClassAttributesEntity.MandatoryRegistrations.NONE))
        {
            yellowVisibility = View.GONE;
        }
        findViewById(R.id.yellow_container).setVisibility(yellowVisibility);
        // INVISIBLE, not GONE, so the red row still takes up its space in the layout under NBB.
        findViewById(R.id.red_container).setVisibility(Config.isNBB() ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.green_container).setVisibility(Config.isKBHB() ? View.VISIBLE : View.GONE);
        // The extra-time markers start hidden. They are shown further down only when extra time
        // applies and was used.
        findViewById(R.id.home_extension_nv).setVisibility(View.GONE);
        findViewById(R.id.away_extension_nv).setVisibility(View.GONE);


        // Each counter asks the event list for one event type and one team, so ten lookups cover
        // five types for both teams.
        int countHomeGreen = matchFormMatchEventsForm.matchFormMatchEvents.countMatchEvents(MatchEventType.GREEN, matchFormInfo.details.homeTeam);
        int countAwayGreen = matchFormMatchEventsForm.matchFormMatchEvents.countMatchEvents(MatchEventType.GREEN, matchFormInfo.details.awayTeam);
        int countHomeYellow = matchFormMatchEventsForm.matchFormMatchEvents.countMatchEvents(MatchEventType.YELLOW, matchFormInfo.details.homeTeam);
        int countAwayYellow = matchFormMatchEventsForm.matchFormMatchEvents.countMatchEvents(MatchEventType.YELLOW, matchFormInfo.details.awayTeam);
        int countHomeRed = matchFormMatchEventsForm.matchFormMatchEvents.countMatchEvents(MatchEventType.RED, matchFormInfo.details.homeTeam);
        int countAwayRed = matchFormMatchEventsForm.matchFormMatchEvents.countMatchEvents(MatchEventType.RED, matchFormInfo.details.awayTeam);
        int countHomeSubs = matchFormMatchEventsForm.matchFormMatchEvents.countMatchEvents(MatchEventType.SUBSTITUTE, matchFormInfo.details.homeTeam);
        int countAwaySubs = matchFormMatchEventsForm.matchFormMatchEvents.countMatchEvents(MatchEventType.SUBSTITUTE, matchFormInfo.details.awayTeam);
        int countHomeTwoMinutes = matchFormMatchEventsForm.matchFormMatchEvents.countMatchEvents(MatchEventType.TWO_MINUTES, matchFormInfo.details.homeTeam);
        int countAwayTwoMinutes = matchFormMatchEventsForm.matchFormMatchEvents.countMatchEvents(MatchEventType.TWO_MINUTES, matchFormInfo.details.awayTeam);

        ((TextView)findViewById(R.id.green_home)).setText(String.valueOf(countHomeGreen));
        ((TextView)findViewById(R.id.green_away)).setText(String.valueOf(countAwayGreen));
        // For classes whose mandatory registration is TIME_PENALTY, the yellow row shows the total
        // penalty minutes typed for each team instead of a yellow card count. A missing input form
        // or a null total shows 0.
        if (matchFormInfo.details.classAttributes.mandatoryRegistrations == MatchFormInfoEntity.DetailsEntity.ClassAttributesEntity.MandatoryRegistrations.TIME_PENALTY)
        {
            ((TextView)findViewById(R.id.yellow_home)).setText(
                    String.valueOf(matchFormMatchEventsForm.inputForm != null && matchFormMatchEventsForm.inputForm.homeTotalTimePenalty != null ?
                            matchFormMatchEventsForm.inputForm.homeTotalTimePenalty : 0)
            );
            ((TextView)findViewById(R.id.yellow_away)).setText(
                    String.valueOf(matchFormMatchEventsForm.inputForm != null && matchFormMatchEventsForm.inputForm.awayTotalTimePenalty != null ?
                            matchFormMatchEventsForm.inputForm.awayTotalTimePenalty : 0)
            );
        }
        else
        {
            ((TextView)findViewById(R.id.yellow_home)).setText(String.valueOf(countHomeYellow));
            ((TextView)findViewById(R.id.yellow_away)).setText(String.valueOf(countAwayYellow));
        }
        ((TextView)findViewById(R.id.red_home)).setText(String.valueOf(countHomeRed));
        ((TextView)findViewById(R.id.red_away)).setText(String.valueOf(countAwayRed));
        ((TextView)findViewById(R.id.subs_home)).setText(String.valueOf(countHomeSubs));
        ((TextView)findViewById(R.id.subs_away)).setText(String.valueOf(countAwaySubs));
        ((TextView)findViewById(R.id.two_minutes_home)).setText(String.valueOf(countHomeTwoMinutes));
        ((TextView)findViewById(R.id.two_minutes_away)).setText(String.valueOf(countAwayTwoMinutes));

        // Both scores default to 0. If there is no input form, the score and penalty views are not
        // touched and keep their layout content.
        int homeScoreValue = 0;
        int awayScoreValue = 0;
        if (matchFormMatchEventsForm.inputForm != null) {
            // Penalties show only when the class allows penalty takers and at least one side has a
            // value. For example, home 4 with away null shows 4 and 0.
            boolean hasPenaltyScores = matchFormInfo.details.classAttributes.allowsPenaltyTakers && (matchFormMatchEventsForm.inputForm.homePenaltyShots != null || matchFormMatchEventsForm.inputForm.awayPenaltyShots != null);
            findViewById(R.id.home_score_penalties).setVisibility(hasPenaltyScores ? View.VISIBLE : View.GONE);
            findViewById(R.id.away_score_penalties).setVisibility(hasPenaltyScores ? View.VISIBLE : View.GONE);
            if (hasPenaltyScores)
            {
                ((TextView) findViewById(R.id.home_score_penalties)).setText(String.valueOf(matchFormMatchEventsForm.inputForm.homePenaltyShots == null ? 0 : matchFormMatchEventsForm.inputForm.homePenaltyShots));
                ((TextView) findViewById(R.id.away_score_penalties)).setText(String.valueOf(matchFormMatchEventsForm.inputForm.awayPenaltyShots == null ? 0 : matchFormMatchEventsForm.inputForm.awayPenaltyShots));
            }

            // A null regular score counts as 0.
            homeScoreValue = matchFormMatchEventsForm.inputForm.homeScore == null ? 0 : matchFormMatchEventsForm.inputForm.homeScore;
            awayScoreValue = matchFormMatchEventsForm.inputForm.awayScore == null ? 0 : matchFormMatchEventsForm.inputForm.awayScore;

            // When the match has extra time and it was used, the extra-time score replaces the
            // regular one for each side that has it. For example, regular 1-1 with extra-time home
            // 2 and away null shows 2-1.
            if(matchFormInfo.hasExtraTime() && matchFormMatchEventsForm.isExtraTimeUsed()) {
                homeScoreValue = matchFormMatchEventsForm.inputForm.homeScoreExtraTime != null ? matchFormMatchEventsForm.inputForm.homeScoreExtraTime : homeScoreValue;
                awayScoreValue = matchFormMatchEventsForm.inputForm.awayScoreExtraTime != null ? matchFormMatchEventsForm.inputForm.awayScoreExtraTime : awayScoreValue;

                findViewById(R.id.home_extension_nv).setVisibility(View.VISIBLE);
                findViewById(R.id.away_extension_nv).setVisibility(View.VISIBLE);
            }

            ((TextView) findViewById(R.id.home_score)).setText(String.valueOf(homeScoreValue));
            ((TextView) findViewById(R.id.away_score)).setText(String.valueOf(awayScoreValue));
        }
    }

    @Override
    public void setArguments(Bundle bundle, boolean resetOnNull)
    {
        super.setArguments(bundle, resetOnNull);

        // Both objects are rebuilt from the same bundle that the parent filled with
        // ArgsUtil.asBundle.
        matchFormMatchEventsForm = ArgsUtil.fromArgs(bundle, MatchFormMatchEventsForm.class);
        matchFormInfo = ArgsUtil.fromArgs(bundle, MatchFormInfo.class);
    }

    @Override
    public int getRootLayout()
    {
        // The layout must contain every view id that initUI looks up, or findViewById returns null
        // there.
        return R.layout.fragment_dwf_summary;
    }
}
