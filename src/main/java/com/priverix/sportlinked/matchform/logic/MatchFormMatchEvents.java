/*
 * Wraps a list of match events in the match-form events entity, passing it to the superclass
 * unchanged.
 */
package com.priverix.sportlinked.matchform.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.matchform.datamodel.MatchFormMatchEventsEntity;

import java.util.List;

public class MatchFormMatchEvents extends MatchFormMatchEventsEntity {
    public MatchFormMatchEvents(@NonNull List<MatchEvent> matchEventList) {
        super(matchEventList);
    }
}
