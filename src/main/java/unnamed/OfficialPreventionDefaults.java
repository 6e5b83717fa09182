package unnamed;

import com.priverix.sportlinked.official.logic.OfficialPreventions;

/**
 * Bodies of the compareTo methods of OfficialPreventions.OfficialPrevention: team and club
 * preventions sort together by name.
 */
public final class OfficialPreventionDefaults {
    public static int compareToObject(OfficialPreventions.OfficialPrevention prevention, Object other) {
        // Anything that is not a prevention fails the cast.
        return compareToPrevention(prevention, (OfficialPreventions.OfficialPrevention) other);
    }

    public static int compareToPrevention(OfficialPreventions.OfficialPrevention prevention, OfficialPreventions.OfficialPrevention other) {
        // Case is ignored, so "abc" and "ABC" compare as 0. A null name on either side throws.
        return prevention.getName().compareToIgnoreCase(other.getName());
    }
}
