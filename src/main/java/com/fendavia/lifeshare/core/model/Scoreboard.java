/*
 * Gson-mapped game scoreboard: home and away Team entries, the seconds on the period clock and an
 * optional Period. preEvent and postEvent derive new scoreboards from a SportAnnotationData
 * through the copy constructor, leaving this instance untouched.
 */
package com.fendavia.lifeshare.core.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendavia.lifeshare.recorder.SportAnnotationData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Scoreboard implements Serializable {

    public static class Team implements Serializable {
        /**
         * Copies by field: text and the ImageDescriptor are shared references, and unboxing
         * copy.score throws if it is null.
         */
        public Team(Team copy) {
            this(copy.text, copy.image, copy.score);
        }

        public Team(@NonNull String text, @NonNull ImageDescriptor image, int score) {
            this.text = text;
            this.image = image;
            this.score = score;
        }

        @SerializedName("text")
        @NonNull
        public String text;

        @SerializedName("image")
        @NonNull
        public ImageDescriptor image;

        @SerializedName("score")
        @NonNull
        public Integer score;
    }

    public static class Period implements Serializable {
        public Period(@NonNull String shortName, @NonNull String name, @NonNull Double durationSeconds, @NonNull Integer code) {
            this.shortName = shortName;
            this.name = name;
            this.durationSeconds = durationSeconds;
            this.code = code;
        }

        @SerializedName("shortName")
        @NonNull
        public String shortName;

        @SerializedName("name")
        @NonNull
        public String name;

        @SerializedName("durationSeconds")
        @NonNull
        public Double durationSeconds;

        @SerializedName("code")
        @NonNull
        public Integer code;
    }

    @SerializedName("home")
    @NonNull
    public Team home;
    @SerializedName("away")
    @NonNull
    public Team away;

    @SerializedName("periodTimeSeconds")
    @NonNull
    public Double periodTimeSeconds;

    @SerializedName("period")
    @Nullable
    public Period period;

    /**
     * Leaves every field null, for Gson to fill after construction.
     */
    public Scoreboard() {
    }

    /**
     * Rolls the scores back by the event's increments to give the board as it stood before the
     * event, e.g. home 3 with a home increment of 1 gives 2.
     */
    public Scoreboard preEvent(SportAnnotationData annotationData) {
        Scoreboard scoreboard = new Scoreboard(this);
        scoreboard.home.score -= annotationData.getHomeScoreIncrement();
        scoreboard.away.score -= annotationData.getAwayScoreIncrement();
        return scoreboard;
    }

    /**
     * Advances the period clock by the event's preEventDurationSeconds, e.g. 600.0 plus 12.5 gives
     * 612.5; scores are copied unchanged.
     */
    public Scoreboard postEvent(SportAnnotationData annotationData) {
        Scoreboard scoreboard = new Scoreboard(this);
        scoreboard.periodTimeSeconds += annotationData.preEventDurationSeconds;
        return scoreboard;
    }

    /**
     * Fresh Team copies keep the subtractions in preEvent from altering this board's scores;
     * period is shared, not copied.
     */
    public Scoreboard(Scoreboard scoreboard) {
        this.home = new Team(scoreboard.home);
        this.away = new Team(scoreboard.away);
        this.periodTimeSeconds = scoreboard.periodTimeSeconds;
        this.period = scoreboard.period;
    }
}
