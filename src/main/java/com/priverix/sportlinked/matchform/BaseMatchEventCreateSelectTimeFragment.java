/*
 * Checks the event being built by the parent. If it passes, the event is added to the shared
 * events list, the list is re-sorted, and scores are recomputed for goals. Then the keyboard is
 * hidden, the side-by-side events list is refreshed, a "LIVE_UPDATE" broadcast is sent and the
 * screen navigates back. Each check stops the method at the first failure and shows an alert,
 * except a missing team, which stops silently.
 */
package com.priverix.sportlinked.matchform;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.matchform.datamodel.MatchFormInfoEntity;
import com.priverix.sportlinked.util.AlertUtil;

import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.Comparator;
import java.util.logging.Level;
import java.util.stream.Collectors;

abstract public class BaseMatchEventCreateSelectTimeFragment extends
        BaseMatchEventCreateFragment {

    public void addEvent() {
        // The required time precision comes from the match class attributes, and may be overridden
        // just below.
        MatchFormInfoEntity.DetailsEntity.ClassAttributesEntity.EventTimeResolution eventTimeResolution = matchFormInfo.details.classAttributes.eventTimeResolution;

        // Under the NHV configuration, two-minute and yellow events are forced to NONE. NONE
        // matches no case in the switch, so all time checks are skipped.
        if (Config.isNHV() && (getMatchEvent().getMatchEventType() == MatchEventType.TWO_MINUTES || getMatchEvent().getMatchEventType() == MatchEventType.YELLOW)) {
            eventTimeResolution = MatchFormInfoEntity.DetailsEntity.ClassAttributesEntity.EventTimeResolution.NONE;
        }

        switch (eventTimeResolution) {
            case PERIOD:
                if (getMatchEvent().periodId == null) {
                    AlertUtil.showText(getActivity(), R.string.mandatory_event_time_period, Style.ALERT);
                    return;
                }
                break;
            case SECOND:
            case MINUTE:
                // Defaults to the period message and switches to the time message only when a
                // period is set but the offset is negative. For example, periodId 2 with offset -1
                // gives mandatory_event_time, while a null periodId gives the period message
                // whatever the offset.
                int errorTextId = R.string.mandatory_event_time_period;
                if (getMatchEvent().offsetTimeAsInt() < 0 || getMatchEvent().periodId == null) {
                    if (getMatchEvent().periodId != null) errorTextId = R.string.mandatory_event_time;
                    AlertUtil.showText(getActivity(), errorTextId, Style.ALERT);
                    return;
                }
                break;
        }

        // After the time checks, these run in order: charge code, then player, then an opponent
        // for red cards under KNKV only.
        if (((MatchEventCreateFragment) getParentFragment())
                .chargeCodeMissing()) {
            AlertUtil.showText(getActivity(), R.string.please_select_charge_code, Style.ALERT);
            return;
        }
        if (getMatchEvent().personId == null) {
            AlertUtil.showText(getActivity(), R.string.please_select_player, Style.ALERT);
            return;
        }
        if (getMatchEvent().getMatchEventType() == MatchEventType.RED) {
            if (Config.isKNKV()) {
                if (getMatchEvent().otherPersonId == null) {
                    AlertUtil.showText(getActivity(), R.string.please_select_opponent, Style.ALERT);
                    return;
                }
            }
        }
        // A missing team aborts without an alert, so nothing is added.
        if (getMatchEvent().publicTeamId == null) {
            return;
        }

        // The event is appended and the list is then replaced by a sorted copy. Stream sorting is
        // stable, so the second sort decides the order: offset time first, with ties kept in
        // period-index order. For example, (period 2, offset 10) and (period 1, offset 10) end up
        // period 1 first. nullsFirst only covers null elements.
        matchFormMatchEventsForm.matchFormMatchEvents.matchEventList.add(getMatchEvent());
        matchFormMatchEventsForm.matchFormMatchEvents.matchEventList = matchFormMatchEventsForm.matchFormMatchEvents.matchEventList.stream()
                .sorted(Comparator.nullsFirst(Comparator.comparingInt(this::getPeriodIndexOf)))
                .sorted(Comparator.nullsFirst(Comparator.comparingInt(MatchEvent::offsetTimeAsInt)))
                .collect(Collectors.toList());

        // Only goals touch the score. Home and away, regular and extra-time scores are all
        // recomputed from the whole list, not incremented.
        if (getMatchEvent().isGoal()) {
            matchFormMatchEventsForm.inputForm.homeScore = matchFormMatchEventsForm.matchFormMatchEvents.computeScore(matchFormInfo, true);
            matchFormMatchEventsForm.inputForm.homeScoreExtraTime = matchFormMatchEventsForm.matchFormMatchEvents.computeScoreExtraTime(matchFormInfo, true);
            matchFormMatchEventsForm.inputForm.awayScore = matchFormMatchEventsForm.matchFormMatchEvents.computeScore(matchFormInfo, false);
            matchFormMatchEventsForm.inputForm.awayScoreExtraTime = matchFormMatchEventsForm.matchFormMatchEvents.computeScoreExtraTime(matchFormInfo, false);
        }

        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
            Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getRoot().getWindowToken(), 0);
        // In dual-column layout the events list in content_frame is shown beside this screen, so
        // it is refreshed directly. Any exception there is logged and does not stop the navigation
        // back.
        if (((NavigationActivity) getActivity()).isDualColumn()) {
            try {
                ((MatchEventsFragment) getParentFragment().getFragmentManager()
                        .findFragmentById(R.id.content_frame)).updateUI();
            } catch (Exception e) {
                LOGGER.log(Level.SEVERE, "", e);
            }
        }
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("LIVE_UPDATE"));
        ((NavigationActivity) getActivity()).forceOnBackPressed();
    }

    /**
     * Sort key for addEvent: the event's period position as given by matchFormInfo.
     */
    public final int getPeriodIndexOf(MatchEvent matchEvent) {
        return matchFormInfo.getPeriodIndex(matchEvent.periodId);
    }

    @Override
    public int getTitle() {
        return R.string.time_allcaps;
    }

}
