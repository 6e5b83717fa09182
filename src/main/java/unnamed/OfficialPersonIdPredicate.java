/*
 * Binds a person id to the static isOfficialForPerson check, giving a one-argument Predicate that
 * a filter or search over officials can use.
 */
package unnamed;

import com.priverix.sportlinked.match.logic.MatchOfficial;
import com.priverix.sportlinked.match.logic.MatchOfficials;

import java.util.function.Predicate;

/**
 * Matches officials against the person id fixed at construction.
 */
public final class OfficialPersonIdPredicate implements Predicate<MatchOfficial> {
    public final String personId;

    public OfficialPersonIdPredicate(final String personId) {
        this.personId = personId;
    }

    @Override
    public final boolean test(final MatchOfficial official) {
        // The stored id goes first and the official second, the order isOfficialForPerson takes
        // them.
        return MatchOfficials.isOfficialForPerson(this.personId, official);
    }
}
