/*
 * Extends the match person model with match form details. These are the presence status, a
 * function text with identification or classification suffixes that depend on the Config variant,
 * the date of birth and a players pass label. The function visibility is recomputed after all
 * suffixes are added, so it reflects the final text.
 */
package com.priverix.sportlinked.team.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.match.datamodel.MatchPresenceStateEntity;
import com.priverix.sportlinked.match.viewmodel.MatchTeamPersonViewModel;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPerson;
import com.priverix.sportlinked.util.DateUtil;

public class MatchFormTeamPersonViewModel  extends MatchTeamPersonViewModel {
    public String dateOfBirth;
    public int dateOfBirthVisibility;

    public String playersPass;

    @Nullable
    public MatchPresenceStateEntity.Status status = null;

    public MatchFormTeamPersonViewModel(MatchFormTeamPerson matchFormTeamPerson,
                                    boolean dateOfBirthVisible,
                                    boolean imageVisible,
                                    boolean enabled,
                                    Club club,
                                    boolean disabledByPlayerPass,
                                    Context context,
                                    boolean showFunctionDescription,
                                    boolean matchInMultipleTeams) {
        super(matchFormTeamPerson, imageVisible, enabled, context, matchInMultipleTeams);

        if (matchFormTeamPerson.matchPresenceState != null) {
            status = matchFormTeamPerson.matchPresenceState.status;
        }

        // For KNZB a suffix is added only when there is no identification and the players pass is
        // absent.
        if (Config.isKNZB() && showFunctionDescription && !matchFormTeamPerson.hasIdentification && matchFormTeamPerson.hasPlayersPass == MatchFormTeamPerson.PLAYERSPASS_ABSENT) {
            functionText += " (" + context.getString(R.string.no_identification).toLowerCase() + ")";
        }

        // For KNKV a suffix is always added, naming which proof applies: none, identification or
        // players pass.
        if (Config.isKNKV() && showFunctionDescription) {
            if (matchFormTeamPerson.hasPlayersPass == MatchFormTeamPerson.PLAYERSPASS_ABSENT && !matchFormTeamPerson.hasIdentification) {
                functionText += " (" + context.getString(R.string.no_identification).toLowerCase() + ")";
            } else if (matchFormTeamPerson.hasPlayersPass == MatchFormTeamPerson.PLAYERSPASS_ABSENT) {
                functionText += " (" + context.getString(R.string.identification).toLowerCase() + ")";
            } else {
                functionText += " (" + context.getString(R.string.playerspass).toLowerCase() + ")";
            }
        }

        if (Config.isNBB() && matchFormTeamPerson.disabledClassification != null) {
            // Removes the POINTS text and divides the rest by ten, so a classification of POINTS45
            // appends 4.5. The remainder must parse as an integer.
            functionText += " " + (Integer.parseInt(matchFormTeamPerson.disabledClassification.replace("POINTS", "")) / 10f);
            // Trim drops the leading space when functionText was empty before the append.
            functionText = functionText.trim();
        }

        // Evaluated after all suffixes, so a row whose text is only a suffix still shows.
        functionVisibility = TextUtils.isEmpty(functionText) ? View.GONE : View.VISIBLE;

        dateOfBirthVisibility = dateOfBirthVisible ? View.VISIBLE : View.GONE;
        // Formatted with day, full month name and four-digit year.
        dateOfBirth = DateUtil.createClientDateString(matchFormTeamPerson.dateOfBirth, "d MMMM yyyy");

        // Stays the empty string resource for any pass state other than absent or present.
        playersPass = context.getString(R.string.empty);
        if (matchFormTeamPerson.hasPlayersPass == MatchFormTeamPerson.PLAYERSPASS_ABSENT && matchFormTeamPerson.hasIdentification == false) {
            playersPass = context.getString(R.string.no_identification).toLowerCase();
        } else if (matchFormTeamPerson.hasPlayersPass == MatchFormTeamPerson.PLAYERSPASS_ABSENT) {
            playersPass = context.getString(R.string.identification).toLowerCase();
        } else if (matchFormTeamPerson.hasPlayersPass == MatchFormTeamPerson.PLAYERSPASS_PRESENT) {
            playersPass = context.getString(R.string.playerspass).toLowerCase();
        }
    }
}
