/*
 * Builds the display state for one person's row in a match result: captain and man-of-the-match
 * flags, the shirt number, and one visibility flag plus label per event category. Each category
 * asks the shared match events, through filterPersonEvents, for events matching this person's id
 * and role id. It then sets the flag to VISIBLE or GONE by whether any events matched, and builds
 * the label with buildCounterText, which shows either a minute or a count. Every value is set
 * once, in init blocks that run in declaration order during construction, and nothing here
 * recomputes them later.
 */
package com.priverix.sportlinked.team.viewmodel

import android.text.TextUtils
import android.view.View
import com.priverix.sportlinked.constants.Config
import com.priverix.sportlinked.constants.MatchEventType
import com.priverix.sportlinked.match.datamodel.MatchResultDetailsEntity.EventTimeResolution
import com.priverix.sportlinked.match.logic.MatchEvent
import com.priverix.sportlinked.match.logic.getOffsetTimeAndExtraTime
import com.priverix.sportlinked.match.logic.MatchEvents
import com.priverix.sportlinked.match.logic.MatchResultDetails
import com.priverix.sportlinked.match.logic.MatchResultTeamPerson
import com.priverix.sportlinked.person.viewmodel.ItemPersonModel

class ItemMatchResultTeamPersonModel(
    private val teamPerson: MatchResultTeamPerson,
    private val matchResultDetails: MatchResultDetails,
    private val matchEvents: MatchEvents,
    isScrolling: Boolean,
) : ItemPersonModel(teamPerson, isScrolling) {

    var captainVisibility = if (teamPerson.captain) View.VISIBLE else View.GONE
    /**
     * The man-of-the-match marker stays hidden whenever Config.isWedstrijdzakenApp() is true, even
     * if the person was chosen.
     */
    var motmVisibility = if (!Config.isWedstrijdzakenApp() && teamPerson.isManOfTheMatch) View.VISIBLE else View.GONE
    var shirtNumberText: String
    var shirtNumberVisibility: Int

    /**
     * A null shirt number yields an empty text and GONE, so the view never shows the word "null".
     */
    init {
        val shirtNumber = teamPerson.shirtNumber
        if (shirtNumber == null) {
            shirtNumberText = ""
            shirtNumberVisibility = View.GONE
        } else {
            shirtNumberText = shirtNumber.toString()
            shirtNumberVisibility = View.VISIBLE
        }
    }

    /**
     * Matches on both person id and role id, so a person with another role in the same match gets
     * separate event rows.
     */
    private fun filterPersonEvents(vararg matchEventTypes: MatchEventType): List<MatchEvent> {
        return matchEvents.filterMatchEventsWithPerson(
                teamPerson.personId,
                teamPerson.teamPersonFunction.roleId,
                *matchEventTypes)
    }

    var faultsVisibility: Int
    var faultsCounterText: String

    init {
        // Ten event types share one fault badge, so the label counts them together; for example,
        // one SUMV and two PERSONAL_FOUL events give "3".
        val faultEvents = filterPersonEvents(MatchEventType.SUMV, MatchEventType.S, MatchEventType.UMV, MatchEventType.U20,
                MatchEventType.U20S, MatchEventType.UMV4, MatchEventType.PERSONAL_FOUL, MatchEventType.PERSONAL_FOUL_1,
                MatchEventType.PERSONAL_FOUL_2, MatchEventType.PERSONAL_FOUL_3)
        faultsVisibility = if (faultEvents.isEmpty()) View.GONE else View.VISIBLE
        faultsCounterText = buildCounterText(faultEvents)
    }

    var goalVisibility: Int
    var goalCounterText: String

    init {
        val goalEvents = filterPersonEvents(MatchEventType.GOAL, MatchEventType.PENALTY_HIT, MatchEventType.FREE_THROW)
        val twoPointsEvents = filterPersonEvents(MatchEventType.TWO_POINTS)
        val threePointsEvents = filterPersonEvents(MatchEventType.THREE_POINTS)
        // Two- and three-pointers add their point value to the total
        val goalCount = goalEvents.size + twoPointsEvents.size * 2 + threePointsEvents.size * 3
        goalVisibility = if (goalCount > 0) View.VISIBLE else View.GONE
        // A total of exactly 1 only arises from a single goal, penalty or free throw with no two-
        // or three-pointers, so only that case can show a minute. For example, one goal, two
        // two-pointers and one three-pointer give 1 + 4 + 3 = 8, shown as "8".
        goalCounterText = if (goalCount == 1) buildCounterText(goalEvents) else goalCount.toString()
    }

    var threePointerVisibility: Int
    var threePointerCounterText: String

    init {
        val threePointsEvents = filterPersonEvents(MatchEventType.THREE_POINTS)
        // The events are always counted, but the badge can only become visible when Config.isNBB()
        // is true.
        threePointerVisibility = if (Config.isNBB() && threePointsEvents.isNotEmpty()) View.VISIBLE else View.GONE
        threePointerCounterText = buildCounterText(threePointsEvents)
    }

    var redVisibility: Int
    var redCounterText: String

    init {
        val redEvents = filterPersonEvents(MatchEventType.RED, MatchEventType.DISCIPLINE_CASE, MatchEventType.FIGHTING,
                MatchEventType.DISQUALIFICATION)
        redVisibility = if (redEvents.isNotEmpty()) View.VISIBLE else View.GONE
        redCounterText = buildCounterText(redEvents)
    }

    var yellowVisibility: Int
    var yellowCounterText: String

    init {
        val yellowEvents = filterPersonEvents(MatchEventType.YELLOW, MatchEventType.TWO_MINUTES)
        yellowVisibility = if (yellowEvents.isNotEmpty()) View.VISIBLE else View.GONE
        yellowCounterText = buildCounterText(yellowEvents)
    }

    var yellowCaptainVisibility: Int
    var yellowCaptainCounterText: String

    init {
        val yellowCaptainEvents = filterPersonEvents(MatchEventType.YELLOW_CAPTAIN)
        yellowCaptainVisibility = if (yellowCaptainEvents.isNotEmpty()) View.VISIBLE else View.GONE
        yellowCaptainCounterText = buildCounterText(yellowCaptainEvents)
    }

    var greenVisibility: Int
    var greenCounterText: String

    init {
        val greenEvents = filterPersonEvents(MatchEventType.GREEN)
        greenVisibility = if (greenEvents.isNotEmpty()) View.VISIBLE else View.GONE
        greenCounterText = buildCounterText(greenEvents)
    }

    var substituteOutVisibility: Int
    var substituteOutCounterText: String

    init {
        // These are substitutions in which this person is the primary person of the event, which
        // the badge name treats as going off.
        val substituteOutEvents = filterPersonEvents(MatchEventType.SUBSTITUTE)
        substituteOutVisibility = if (substituteOutEvents.isNotEmpty()) View.VISIBLE else View.GONE
        substituteOutCounterText = buildCounterText(substituteOutEvents)
    }

    var substituteInVisibility: Int
    var substituteInCounterText: String

    init {
        // Substitutions where this person is the one coming in
        val substituteInEvents = matchEvents.filterMatchEventsWithOtherPerson(teamPerson.personId, teamPerson.teamPersonFunction.roleId, MatchEventType.SUBSTITUTE)
        substituteInVisibility = if (substituteInEvents.size > 0) View.VISIBLE else View.GONE
        substituteInCounterText = buildCounterText(substituteInEvents)
    }

    /**
     * Returns the count as text, so an empty list gives "0". A single event instead gives its
     * minute with an apostrophe, such as "23'". That happens only when the time text is non-empty
     * and the match uses MINUTE resolution, or uses NONE while Config.isKNVB() is true.
     */
    private fun buildCounterText(matchEvents: List<MatchEvent>): String {
        if (matchEvents.size == 1) {
            // Only the first component of the result is used; the match duration is cut to an Int
            // before the offset is worked out.
            val (time: String?) =
                matchEvents[0].getOffsetTimeAndExtraTime(matchResultDetails.duration.toInt(), matchResultDetails.extraTime)
            if (!TextUtils.isEmpty(time) && (
                            (matchResultDetails.eventTimeResolution == EventTimeResolution.MINUTE)
                                    || matchResultDetails.eventTimeResolution == EventTimeResolution.NONE && Config.isKNVB())
            ) {
                return "$time\'"
            }
        }
        return "${matchEvents.size}"
    }
}
