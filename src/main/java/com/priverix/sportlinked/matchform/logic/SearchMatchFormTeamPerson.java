/*
 * Holds MatchFormTeamPerson search results and passes the list straight to the entity constructor,
 * adding no logic of its own.
 */
package com.priverix.sportlinked.matchform.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.matchform.datamodel.SearchMatchFormTeamPersonEntity;

import java.util.List;

public class SearchMatchFormTeamPerson extends SearchMatchFormTeamPersonEntity {

    public SearchMatchFormTeamPerson(
            @NonNull List<MatchFormTeamPerson> matchFormTeamPersonList
    ) {
        super(
                matchFormTeamPersonList
        );
    }
}
