/*
 * Reuses the base event binding unchanged and only chooses the layout: the home layout when isHome
 * is true, otherwise the away layout.
 */
package com.priverix.sportlinked.match.viewholder;

import android.view.ViewGroup;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.viewmodel.MatchEventViewModel;

public class MatchEventMatchResultViewHolder extends MatchEventViewHolder<MatchEventViewModel> {

    public MatchEventMatchResultViewHolder(ViewGroup parent, boolean isHome) {
        super(parent, isHome ? R.layout.list_item_match_event_home : R.layout.list_item_match_event_away);
    }

}
