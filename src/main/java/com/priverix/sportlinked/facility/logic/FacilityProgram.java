/*
 * Adds two views of the program's match list, returned by FacilityProgramService: the distinct
 * sub-facility names, and the matches at one named sub-facility.
 */
package com.priverix.sportlinked.facility.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.facility.datamodel.FacilityProgramEntity;
import com.priverix.sportlinked.match.logic.Match;

import java.util.ArrayList;
import java.util.List;

public class FacilityProgram extends FacilityProgramEntity {

    public FacilityProgram(@NonNull List<ProgramItemMatchFacility> programItemMatchFacilityList) {
        super(programItemMatchFacilityList);
    }

    /**
     * A null name returns the stored list itself, not a copy, so changes to the result change the
     * program; otherwise a new list keeps the items whose name matches exactly, case included.
     */
    public List<ProgramItemMatchFacility> filterBySubFacilityName(String filterName) {
        if (filterName == null) {
            return programItemMatchFacilityList;
        } else {
            List<ProgramItemMatchFacility> result = new ArrayList<>();
            for (ProgramItemMatchFacility item : programItemMatchFacilityList) {
                if (item.subFacilityName.equals(filterName))
                    result.add(item);
            }
            return result;
        }
    }

    /**
     * Keeps first-seen order without duplicates by scanning the names collected so far: items at
     * "Hall A", "Hall B", "Hall A" give ["Hall A", "Hall B"].
     */
    public List<String> getSubFacilityNames() {
        List<String> result = new ArrayList<>();
        for (ProgramItemMatchFacility item : programItemMatchFacilityList) {
            boolean alreadyAdded = false;
            for (String seenSubFacilityName : result) {
                if (seenSubFacilityName.equals(item.subFacilityName)) {
                    alreadyAdded = true;
                    break;
                }
            }
            if (!alreadyAdded) {
                result.add(item.subFacilityName);
            }
        }
        return result;
    }

    /**
     * Element type Gson builds for the program list.
     */
    public static class ProgramItemMatchFacility extends ProgramItemMatchFacilityEntity {

        public ProgramItemMatchFacility(@NonNull String timestamp, @NonNull String detailsKey, @NonNull Match match, @NonNull String subFacilityName) {
            super(timestamp, detailsKey, match, subFacilityName);
        }
    }
}
