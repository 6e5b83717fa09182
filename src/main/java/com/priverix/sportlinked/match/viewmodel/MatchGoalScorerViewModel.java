/*
 * Adds a goal count text to a team person row, and exposes the inherited function text and
 * visibility through getters.
 */
package com.priverix.sportlinked.match.viewmodel;

import android.content.Context;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.logic.MatchGoalScorer;
import com.priverix.sportlinked.team.viewmodel.TeamPersonViewModel;

public class MatchGoalScorerViewModel extends TeamPersonViewModel {
    public final String goalsText;

    public MatchGoalScorerViewModel(final MatchGoalScorer goalScorer, Context context, boolean includePersonsWithDecease) {
        super(goalScorer, includePersonsWithDecease);
        // A negative count shows the empty resource instead of a number, e.g. 3 gives "3" but -1
        // gives nothing.
        goalsText = (goalScorer.goals >= 0) ? String.valueOf(goalScorer.goals) : context.getString(R.string.empty);
    }

    public String getGoalsText() {
        return goalsText;
    }

    public String getFunctionText() {
        return functionText;
    }

    public int getFunctionVisibility() {
        return functionVisibility;
    }
}
