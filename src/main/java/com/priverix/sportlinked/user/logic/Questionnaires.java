/*
 * Holds the user's questionnaires and offers two static helpers for showing them. groupPerDay
 * orders questionnaires newest first and splits them into one list per calendar-day label.
 * sortByStatus returns a copy ordered by status.
 */
package com.priverix.sportlinked.user.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.questionnaire.logic.Questionnaire;
import com.priverix.sportlinked.user.datamodel.QuestionnairesEntity;
import com.priverix.sportlinked.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class Questionnaires extends QuestionnairesEntity
{
    public Questionnaires(@NonNull List<Questionnaire> questionnaireList)
    {
        super(questionnaireList);
    }

    /**
     * Sorts the caller's list in place, then walks it once. A new group opens whenever the
     * formatted day label differs from the previous one. For example, Monday 10:00, Sunday 09:00
     * and Monday 08:00 sort to Mon 10:00, Mon 08:00, Sun 09:00 and give [[Mon 10:00, Mon 08:00],
     * [Sun 09:00]]. An empty input gives an empty result.
     */
    public static List<List<Questionnaire>> groupPerDay(List<Questionnaire> questionnaireList)
    {
        List<List<Questionnaire>> ret = new ArrayList<>();
        // Starting from null makes the first questionnaire always open the first group, so ret.get
        // below never runs on an empty list.
        String previousDayLabel = null;

        // Grouping only merges adjacent items, so this sort is what brings all questionnaires of
        // one day together.
        Collections.sort(questionnaireList, Questionnaires::compareByStartDateTime);

        for (Questionnaire questionnaire : questionnaireList)
        {
            String questionnaireDayLabel = DateUtil.createClientTimestampString(questionnaire.startDateTime, "EEEE d MMMM");
            if (!questionnaireDayLabel.equals(previousDayLabel))
            {
                previousDayLabel = questionnaireDayLabel;
                ret.add(new ArrayList<>());
            }
            // Each questionnaire joins the newest group, which the check above has just opened or
            // continued.
            ret.get(ret.size() - 1).add(questionnaire);
        }
        return ret;
    }

    /**
     * Unlike groupPerDay, this leaves the input untouched and returns a new list.
     */
    public static List<Questionnaire> sortByStatus(List<Questionnaire> questionnaireList)
    {
        return questionnaireList
                .stream()
                .sorted(Questionnaires::compareByStatus)
                .collect(Collectors.toList());
    }

    private static int compareByStatus(Questionnaire a, Questionnaire b)
    {
        // Arguments are reversed (b before a), so statuses come out in descending natural order.
        return b.status.compareTo(a.status);
    }

    private static int compareByStartDateTime(Questionnaire a, Questionnaire b)
    {
        // Comparing b's time against a's gives descending order: later start times first.
        long unixTimestampDescending = DateUtil.toUnixTimestampFromServerTimestamp(b.startDateTime);
        long unixTimestampAscending = DateUtil.toUnixTimestampFromServerTimestamp(a.startDateTime);
        return Long.compare(unixTimestampDescending, unixTimestampAscending);
    }
}
