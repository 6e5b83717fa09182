/*
 * Base for the steps of a match-event creation screen. setArguments unpacks the events form, the
 * match info and the home and away team person forms from the argument bundle into protected
 * fields that subclasses read. getMatchEvent and next pass through to the parent
 * MatchEventCreateFragment, which holds the event being built. Subclasses supply updateUI.
 */
package com.priverix.sportlinked.matchform;

import android.os.Bundle;

import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.matchform.logic.MatchFormInfo;
import com.priverix.sportlinked.matchform.logic.MatchFormMatchEventsForm;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPersonsForm;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;

abstract public class BaseMatchEventCreateFragment extends BaseTitleFragment {

	protected MatchFormMatchEventsForm matchFormMatchEventsForm;
	protected MatchFormInfo matchFormInfo;
	protected MatchFormTeamPersonsForm homeTeamPersonsForm;
	protected MatchFormTeamPersonsForm awayTeamPersonsForm;

	public MatchEvent getMatchEvent() {
		// Returns null while this fragment has no parent fragment, so the event is only reachable
		// while nested under the creation screen.
		if (getParentFragment() == null) return null;
		return ((MatchEventCreateFragment)getParentFragment()).getMatchEvent();
	}

	abstract public void updateUI();

	public void next() {
		((MatchEventCreateFragment) getParentFragment()).next();
	}

	@Override
	public void setArguments(Bundle args, boolean appendTo) {
		super.setArguments(args, appendTo);
		// Both team forms use the same class, so the "home" and "away" keys are what keep them
		// apart in the bundle.
		matchFormMatchEventsForm = ArgsUtil.fromArgs(args, MatchFormMatchEventsForm.class);
		matchFormInfo = ArgsUtil.fromArgs(args, MatchFormInfo.class);
		homeTeamPersonsForm = ArgsUtil.fromArgs(args, MatchFormTeamPersonsForm.class, "home");
		awayTeamPersonsForm = ArgsUtil.fromArgs(args, MatchFormTeamPersonsForm.class, "away");
	}

}
