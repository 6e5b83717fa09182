/*
 * Holds a questionnaire list and offers comparators and helpers that order it newest first, group
 * it by calendar day for headed lists, or order it by status.
 */
package com.priverix.sportlinked.official.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.official.datamodel.OfficialQuestionnairesEntity;
import com.priverix.sportlinked.util.DateUtil;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfficialQuestionnaires extends OfficialQuestionnairesEntity {
    public OfficialQuestionnaires(@NonNull List<OfficialQuestionnaire> officialQuestionnaireList) {
        super(officialQuestionnaireList);
    }

    /**
     * The arguments are swapped so later starts sort first: on the same day, 12:00 comes before
     * 09:00.
     */
    public static int compareByStartDateTime(OfficialQuestionnaire a, OfficialQuestionnaire b) {
        return Long.compare(DateUtil.toUnixTimestampFromServerTimestamp(b.startDateTime), DateUtil.toUnixTimestampFromServerTimestamp(a.startDateTime));
    }

    /**
     * Also reversed, so the status that compares greater comes first.
     */
    public static int compareByStatus(OfficialQuestionnaire a, OfficialQuestionnaire b) {
        return b.status.compareTo(a.status);
    }

    /**
     * Sorts the caller's list in place, newest first, then starts a new group whenever the day
     * heading changes. Each group holds one day, newest first. An empty list gives no groups.
     */
    public static List<List<OfficialQuestionnaire>> groupPerDay(List<OfficialQuestionnaire> officialQuestionnaires) {
        final List<List<OfficialQuestionnaire>> groups = new ArrayList<>();

        Collections.sort(officialQuestionnaires, OfficialQuestionnaires::compareByStartDateTime);

        String currentTitle = null;
        for (OfficialQuestionnaire x : officialQuestionnaires) {
            String title = DateUtil.createClientTimestampString(x.startDateTime, "EEEE d MMMM");
            if (!title.equals(currentTitle)) {
                groups.add(new ArrayList<>());
                currentTitle = title;
            }
            groups.get(groups.size() - 1).add(x);
        }

        return groups;
    }

    /**
     * Returns a new list and leaves the input order unchanged. The stream sort is stable, so equal
     * statuses keep their relative order.
     */
    public static List<OfficialQuestionnaire> sortByStatus(List<OfficialQuestionnaire> officialQuestionnaires) {
        return officialQuestionnaires.stream()
                .sorted(OfficialQuestionnaires::compareByStatus)
                .collect(Collectors.toList());
    }
}
