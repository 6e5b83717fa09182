/*
 * Annotation data that adds a Scoreboard and derives per-team score increments from the selected
 * tagging data.
 */
package com.fendavia.lifeshare.recorder;

import com.fendavia.lifeshare.core.model.Scoreboard;
import com.fendavia.lifeshare.core.model.domain.TaggingOption;

public class SportAnnotationData extends AnnotationData {

    public Scoreboard scoreboard;

    /**
     * Takes only staticData from a plain source. Durations return to their defaults, the lists
     * start empty, and scoreboard stays null.
     */
    public SportAnnotationData(AnnotationData source) {
        super();
        this.staticData = source.staticData;
    }

    public SportAnnotationData(SportAnnotationData source) {
        super(source);
        // The scoreboard is shared by reference with the source.
        this.scoreboard = source.scoreboard;
    }

    @Override
    public AnnotationData copy() {
        return new SportAnnotationData(this);
    }

    /**
     * Unlike the base class, selections are kept on clear.
     */
    @Override
    public void clear() {
        /* noop */
    }

    /**
     * Walks the selections in order, remembering the latest non-null increment, and returns it at
     * the first away entry. For example, [increment 2 without an away team, then away] gives 2;
     * with no away entry the result is 0.
     */
    public int getAwayScoreIncrement() {
        int scoreIncrement = 0;
        for (TaggingOption.Data selected : this.data) {
            if (selected.scoreIncrement != null) {
                scoreIncrement = selected.scoreIncrement;
            }
            if (selected.team == TaggingOption.Data.Team.away) {
                return scoreIncrement;
            }
        }

        return 0;
    }

    /**
     * Same walk for home. An increment seen on an earlier non-home entry carries over to the first
     * home entry.
     */
    public int getHomeScoreIncrement() {
        int scoreIncrement = 0;
        for (TaggingOption.Data selected : this.data) {
            if (selected.scoreIncrement != null) {
                scoreIncrement = selected.scoreIncrement;
            }
            if (selected.team == TaggingOption.Data.Team.home) {
                return scoreIncrement;
            }
        }

        return 0;
    }

}
