/*
 * Adds person lookups and official-to-official linking on top of the match-officials entity.
 * Static helpers test one official or a list of officials against a person id. Instance methods
 * read the inherited matchOfficialList, and setVisitedOfficials changes the officials in that list
 * in place.
 */
package com.priverix.sportlinked.match.logic;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchOfficialsEntity;


import java.util.ArrayList;
import java.util.List;

import unnamed.OfficialPersonIdPredicate;

public class MatchOfficials extends MatchOfficialsEntity {
    public MatchOfficials(@NonNull String publicMatchId, @NonNull List<MatchOfficial> matchOfficialList) {
        super(publicMatchId, matchOfficialList);
    }

    public static boolean isOfficialForPerson(String personId, MatchOfficial matchOfficial){
        return hasPersonId(personId, matchOfficial);
    }

    /**
     * Calls equals on the official's own personId, so that field must be non-null; a null personId
     * argument just gives false.
     */
    public static boolean hasPersonId(String personId, MatchOfficial matchOfficial) {
        return matchOfficial.personId.equals(personId);
    }

    /**
     * Null-safe: a null holder and an empty list both give false.
     */
    public static boolean hasOfficialLinkedToTheMatch(MatchOfficials officials) {
        return officials != null && officials.matchOfficialList.size() > 0;
    }

    /**
     * anyMatch stops at the first official the predicate accepts, and an empty list gives false.
     */
    public static boolean isOfficialLinkedToTheMatch(List<MatchOfficial> matchOfficialList, String personId) {
        return matchOfficialList.stream().anyMatch(new OfficialPersonIdPredicate(personId));
    }

    /**
     * Collects the officials whose personId is not empty.
     *
     * @return list with only officials that have a personId set.
     */
    public List<MatchOfficial> nonEmpty() {
        List<MatchOfficial> nonEmptyOfficiaList = new ArrayList<>();
        for (MatchOfficial official : matchOfficialList) {
            // TextUtils.isEmpty is true for null and for an empty string, so officials with either
            // are left out.
            if (!TextUtils.isEmpty(official.personId)) {
                nonEmptyOfficiaList.add(official);
            }
        }

        return nonEmptyOfficiaList;
    }

    public void setVisitedOfficials() {
        for (MatchOfficial visitingOfficial : matchOfficialList) {
            if (visitingOfficial.visitedOfficialId != null) {
                for (MatchOfficial visitedOfficial : matchOfficialList) {
                    // Each official that has a visitedOfficialId scans the whole list by
                    // officialId. If several officials share that officialId, the setter runs once
                    // for each match, in list order.
                    if (visitingOfficial.visitedOfficialId.equals(visitedOfficial.officialId)) {
                        visitingOfficial.setVisitedOfficial(visitedOfficial);
                    }
                }
            }
        }
    }
}
