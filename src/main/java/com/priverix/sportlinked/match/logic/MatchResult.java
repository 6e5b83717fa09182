/*
 * Turns a match result's status and raw scores into display values. The statuses FINAL and
 * SCHEDULED make a result regular. The string getters return an empty string outside the state
 * they describe, and the should-show flags decide whether a view shows the extension line, the
 * penalty line or neither.
 */
package com.priverix.sportlinked.match.logic;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.datamodel.MatchResultEntity;
import com.priverix.sportlinked.team.logic.Team;

public class MatchResult extends MatchResultEntity {
    public MatchResult(
            @NonNull String publicMatchId,
            @NonNull Integer externalMatchId,
            @NonNull String matchDateTime,
            @NonNull String status,
            @NonNull Team homeTeam,
            @NonNull Team awayTeam,
            @NonNull String statusDescription,
            @NonNull MatchResultScore homeResult,
            @NonNull MatchResultScore awayResult) {
        super(publicMatchId, externalMatchId, matchDateTime, status, homeTeam, awayTeam, statusDescription, homeResult, awayResult);
    }

    /**
     * Null scores count as 0 and the larger of the regular and extension scores wins: score 2 with
     * extension 3 gives 3, and both null gives 0.
     */
    public int getAwayTeamEndScore() {
        int score = this.awayResult.score != null ? this.awayResult.score : 0;
        int extensionScore = this.awayResult.extensionScore != null ? this.awayResult.extensionScore : 0;
        return Math.max(score, extensionScore);
    }

    /**
     * For a regular result, a set extension score takes precedence over the regular score; any
     * other status gives an empty string.
     */
    public String getAwayTeamScoreString() {
        String awayTeamScoreString = "";
        if (this.isRegular()) {
            if (this.awayResult.extensionScore != null) {
                awayTeamScoreString += this.awayResult.extensionScore;
            } else if (this.awayResult.score != null) {
                awayTeamScoreString += this.awayResult.score;
            }
        }
        return awayTeamScoreString;
    }

    public String getExtensionString(Activity activity) {
        if (hasExtension()) {
            // Shows the regular scores, placed into the extension_format resource.
            String score = homeResult.score + " - " + awayResult.score;
            return activity.getString(R.string.extension_format, score);
        }
        return "";
    }

    public int getHomeTeamEndScore() {
        int score = this.homeResult.score != null ? this.homeResult.score : 0;
        int extensionScore = this.homeResult.extensionScore != null ? this.homeResult.extensionScore : 0;
        return Math.max(score, extensionScore);
    }

    public String getHomeTeamScoreString() {
        String homeTeamScoreString = "";
        if (this.isRegular()) {
            if (this.homeResult.extensionScore != null) {
                homeTeamScoreString += this.homeResult.extensionScore;
            } else if (this.homeResult.score != null) {
                homeTeamScoreString += this.homeResult.score;
            }
        }
        return homeTeamScoreString;
    }

    public String getPenaltyString(Activity activity) {
        if (hasPenalties()) {
            // Only reached when both penalty scores are set, so no null is placed in the text.
            String penalties = homeResult.penaltyScore + " - " + awayResult.penaltyScore;
            return activity.getString(R.string.penalty_string, penalties);
        }
        return "";
    }

    public String getStatusString() {
        if (!TextUtils.isEmpty(disciplineStatusDescription)) {
            // A non-empty discipline description takes precedence over the general status
            // description, and either one is lower-cased.
            return disciplineStatusDescription.toLowerCase();
        } else {
            return statusDescription.toLowerCase();
        }
    }

    public String getSuspendedString(Activity activity) {
        if (isSuspended()) {
            // isSuspended guarantees that both regular scores are non-null, so this unboxing only
            // runs with values; a missing extension score counts as 0.
            String score = Math.max(homeResult.score,
                    homeResult.extensionScore != null ? homeResult.extensionScore : 0) +
                    " - " + Math.max(awayResult.score,
                    awayResult.extensionScore != null ? awayResult.extensionScore : 0);
            return activity.getString(R.string.result_at_suspension, score);
        }
        return "";
    }

    public boolean hasExtension() {
        return homeResult.extensionScore != null && awayResult.extensionScore != null;
    }

    public boolean hasPenalties() {
        return homeResult.penaltyScore != null && awayResult.penaltyScore != null;
    }

    public boolean isCancelled() {
        // A result is cancelled either by an explicit CANCELED status or by a discipline status
        // when neither side has a score.
        return (!TextUtils.isEmpty(disciplineStatus) && homeResult.score == null && awayResult.score == null)
                || status.equals("CANCELED");
    }

    public boolean isFinal() {
        return "FINAL".equals(status);
    }

    public boolean isRegular() {
        // FINAL and SCHEDULED are the only regular statuses, and every score string depends on
        // this check.
        return isFinal() || "SCHEDULED".equals(status);
    }

    public boolean isSuspended() {
        // Any other status with both regular scores set counts as suspended.
        return !isRegular() && awayResult.score != null && homeResult.score != null;
    }

    public boolean shouldShowAutoResult() {
        return !TextUtils.isEmpty(autoResult);
    }

    public boolean shouldShowExtension() {
        // Penalties suppress the extension line, so this flag and shouldShowPenalties are never
        // both true.
        return hasExtension() && isRegular() && !hasPenalties();
    }

    public boolean shouldShowPenalties() {
        return isRegular() && hasPenalties();
    }
}
