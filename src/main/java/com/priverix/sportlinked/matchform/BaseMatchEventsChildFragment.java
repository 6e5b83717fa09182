/*
 * Base for the list fragments inside the match events screen. setArguments reads the match info
 * and the home and away team person forms. The events form is not read from the arguments; it
 * arrives later through updateMatchEvents, so it stays null until the first call.
 */
package com.priverix.sportlinked.matchform;

import android.os.Bundle;

import com.priverix.sportlinked.matchform.logic.MatchFormInfo;
import com.priverix.sportlinked.matchform.logic.MatchFormMatchEventsForm;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPersonsForm;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;

/**
 * Base for all events list fragments.
 */
public abstract class BaseMatchEventsChildFragment extends BaseTitleFragment {

    protected MatchFormMatchEventsForm matchFormMatchEventsForm = null;
    protected MatchFormInfo matchFormInfo = null;
    protected MatchFormTeamPersonsForm homeTeamPersonsForm;
    protected MatchFormTeamPersonsForm awayTeamPersonsForm;

    @Override
    public void setArguments(Bundle args, boolean appendTo) {
        super.setArguments(args, appendTo);
        matchFormInfo = ArgsUtil.fromArgs(args, MatchFormInfo.class);
        homeTeamPersonsForm = ArgsUtil.fromArgs(args, MatchFormTeamPersonsForm.class, "home");
        awayTeamPersonsForm = ArgsUtil.fromArgs(args, MatchFormTeamPersonsForm.class, "away");
    }

    /**
     * The form is stored even when the fragment is hidden, so the next updateUI draws the latest
     * data. Redrawing happens only while visible.
     */
    public void updateMatchEvents(MatchFormMatchEventsForm matchFormMatchEventsForm) {
        this.matchFormMatchEventsForm = matchFormMatchEventsForm;
        if (isVisible()) {
            updateUI();
        }
    }

    abstract public void updateUI();

}
