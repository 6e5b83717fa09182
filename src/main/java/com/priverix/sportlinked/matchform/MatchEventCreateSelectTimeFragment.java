/*
 * Lets the user pick the period of a match event and, depending on the form's time resolution, its
 * minute and seconds, then stores them on the event and adds it. initUI wires the buttons and
 * calls updateUI, which sets which cards are visible and rebuilds one clickable row per period.
 * Tapping a row runs selectPeriod, which writes periodId onto the event. Pressing add_event runs
 * submitEventWithTime, which reads the typed fields into offsetTime and calls addEvent. So the
 * period must already be chosen through a row, unless the event falls under the fixed override
 * that sets its own period.
 */
package com.priverix.sportlinked.matchform;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.match.logic.MatchPeriod;
import com.priverix.sportlinked.matchform.datamodel.MatchFormInfoEntity;

import java.util.List;
import java.util.logging.Level;

public class MatchEventCreateSelectTimeFragment extends BaseMatchEventCreateSelectTimeFragment {


    /**
     * Starts false so only the shorter period list is shown; it is set to true by the show-all
     * button and is not reset anywhere in this class.
     */
    public boolean showAllPeriods = false;


    /**
     * Row currently highlighted as the chosen period, kept so its background can be returned to
     * white when another row is picked; null until the first pick.
     */
    public View selectedPeriodView;

    private void submitEventWithTime(View view)
    {
        MatchFormInfoEntity.DetailsEntity.ClassAttributesEntity.EventTimeResolution resolution =
            matchFormInfo.details.classAttributes.eventTimeResolution;


        // Under the NHV configuration, two-minute and yellow events take no time, which matches
        // the NONE layout that setVisibilityForEventTimeResolution shows for them.
        if(Config.isNHV() && (getMatchEvent().getMatchEventType() == MatchEventType.TWO_MINUTES || getMatchEvent().getMatchEventType() == MatchEventType.YELLOW)){
            resolution = MatchFormInfoEntity.DetailsEntity.ClassAttributesEntity.EventTimeResolution.NONE;
        }
        // -1 is what gets stored when no minute is typed, or when parsing fails before any value
        // is assigned.
        int offset = -1;
        try
        {

            // With second resolution the total is minutes times 60 plus seconds, so 12 and 30 give
            // 750. If only the seconds field fails to parse, offset keeps the minutes part alone,
            // here 720.
            if (resolution == MatchFormInfoEntity.DetailsEntity.ClassAttributesEntity.EventTimeResolution.SECOND)
            {
                offset = Integer.parseInt(((TextView) findViewById(R.id.minute)).getText().toString()) * 60;
                offset += Integer.parseInt(((TextView) findViewById(R.id.seconds)).getText().toString());
            }
            else if (!((TextView)findViewById(R.id.minute)).getText().toString().isEmpty())
            {
                // Minute and period resolution both store the plain minute value, and an empty
                // minute field keeps -1.
                offset = Integer.parseInt(((TextView) findViewById(R.id.minute)).getText().toString());
            }
            else
            {
                offset = -1;
            }
        }

        catch(Exception ex)
        {
            // Parse failures are only logged, and submission carries on with whatever offset had
            // been reached.
            LOGGER.log(Level.SEVERE,"",ex);
        }

        // This check differs from the one above. TWO_MINUTES gets offset -1 and period 11 under
        // every configuration, YELLOW gets them only under NHV, and any period chosen by tapping a
        // row is overwritten.
        if(getMatchEvent().getMatchEventType() == MatchEventType.TWO_MINUTES || (getMatchEvent().getMatchEventType() == MatchEventType.YELLOW && Config.isNHV())){
            getMatchEvent().offsetTime = String.valueOf(-1);
            getMatchEvent().periodId = 11;
        }
        else {
            getMatchEvent().offsetTime = String.valueOf(offset);
        }
        // addEvent runs only after offsetTime, and for the override also periodId, have been
        // written to the event.
        addEvent();
    }

    private void onShowAllPeriodsClicked(View view)
    {
        showAllPeriods = true;
        // Hides the button itself, since after switching there is nothing more to reveal, then
        // rebuilds the rows from the full list.
        view.setVisibility(View.GONE);
        updateUI();
    }


    @Override
    public void initUI()
    {
        findViewById(R.id.add_event).setOnClickListener(v -> submitEventWithTime(v));
        // Local value, not the field: the button is shown only when the full and short period
        // lists differ in size, so there is something extra to reveal.
        boolean showAllPeriods =
            matchFormInfo.matchPeriodList(getMatchEvent().isGoal(),true).size() !=
                matchFormInfo.matchPeriodList(getMatchEvent().isGoal(),false).size();

        findViewById(R.id.show_all_periods).setVisibility(showAllPeriods ? View.VISIBLE : View.GONE);
        findViewById(R.id.show_all_periods).setOnClickListener(v -> onShowAllPeriodsClicked(v));

        updateUI();
    }

    public final void selectPeriod(MatchPeriod matchPeriod, View view)
    {

        // Only one row stays highlighted; the earlier one is set back to white before the new one
        // is marked.
        if (this.selectedPeriodView != null)
            this.selectedPeriodView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));

        getMatchEvent().periodId =  matchPeriod.periodId;
        this.selectedPeriodView = view;
        view.setBackgroundColor(getActivity().getResources().getColor(R.color.separator));

        ((ScrollView)getRoot()).smoothScrollTo(0,findViewById(R.id.bottom).getBottom());
        // Scrolls the time inputs into view and focuses the minute field so the time can be typed
        // right after picking the period.
        findViewById(R.id.minute).requestFocus();

    }

    public void setVisibilityForEventTimeResolution()
    {
        MatchFormInfoEntity.DetailsEntity.ClassAttributesEntity.EventTimeResolution resolution = matchFormInfo.details.classAttributes.eventTimeResolution;

        if(Config.isNHV() && (getMatchEvent().getMatchEventType() == MatchEventType.TWO_MINUTES || getMatchEvent().getMatchEventType() == MatchEventType.YELLOW)){
            resolution = MatchFormInfoEntity.DetailsEntity.ClassAttributesEntity.EventTimeResolution.NONE;
        }
        // Each case shows exactly one arrangement: seconds, minutes and periods; minutes and
        // periods; periods only; or the no-time card alone.
        switch (resolution)
        {
            case SECOND:
                findViewById(R.id.seconds_container).setVisibility(View.VISIBLE);
                findViewById(R.id.periods_card).setVisibility(View.VISIBLE);
                findViewById(R.id.minutes_card).setVisibility(View.VISIBLE);
                findViewById(R.id.no_time_card).setVisibility(View.GONE);
                break;
            case MINUTE:

                findViewById(R.id.seconds_container).setVisibility(View.GONE);
                findViewById(R.id.periods_card).setVisibility(View.VISIBLE);
                findViewById(R.id.minutes_card).setVisibility(View.VISIBLE);
                findViewById(R.id.no_time_card).setVisibility(View.GONE);
                break;
            case PERIOD:
                findViewById(R.id.seconds_container).setVisibility(View.GONE);
                findViewById(R.id.periods_card).setVisibility(View.VISIBLE);
                findViewById(R.id.minutes_card).setVisibility(View.GONE);
                findViewById(R.id.no_time_card).setVisibility(View.GONE);
                break;

            case NONE:
                findViewById(R.id.seconds_container).setVisibility(View.GONE);
                findViewById(R.id.periods_card).setVisibility(View.GONE);
                findViewById(R.id.minutes_card).setVisibility(View.GONE);
                findViewById(R.id.no_time_card).setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * filters matchFormInfo based on goal or not-goal, creates a list of views for the periods and sets these as child views of R.id.periods;
     */
    @Override
    public void updateUI()
    {
        setVisibilityForEventTimeResolution();

        LayoutInflater inflater = getActivity().getLayoutInflater();
        LinearLayout top = (LinearLayout) findViewById(R.id.periods);

        // Clears the old rows first so repeated calls, such as the one after show-all, do not
        // append duplicates.
        top.removeAllViews();

        List<MatchPeriod> matchPeriodList = matchFormInfo.matchPeriodList(getMatchEvent().isGoal(), showAllPeriods);

        for (MatchPeriod matchPeriod : matchPeriodList)
        {
            View itemView = inflater.inflate(R.layout.list_item_period, top, false);
            TextView periodDescription = itemView.findViewById(R.id.period);
            periodDescription.setText(matchPeriod.description);
            // Each lambda captures its own loop period, so tapping a row selects that row's
            // period.
            itemView.setOnClickListener(v -> selectPeriod(matchPeriod, v));
            top.addView(itemView);
        }
    }

    @Override
    public int getRootLayout()
    {
        return R.layout.fragment_match_event_select_time;
    }

    @Override
    public int getTitle()
    {
        return R.string.time_allcaps;
    }



}
