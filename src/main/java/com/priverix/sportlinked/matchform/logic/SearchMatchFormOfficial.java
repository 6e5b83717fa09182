/*
 * Holds a list of MatchOfficial search results and passes it straight to the entity constructor,
 * with no filtering or sorting of its own.
 */
package com.priverix.sportlinked.matchform.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.logic.MatchOfficial;
import com.priverix.sportlinked.matchform.datamodel.SearchMatchFormOfficialEntity;

import java.util.List;

public class SearchMatchFormOfficial extends SearchMatchFormOfficialEntity {

    public SearchMatchFormOfficial(
            @NonNull List<MatchOfficial> officialList

    ) {
        super(
                officialList

        );
    }
}
