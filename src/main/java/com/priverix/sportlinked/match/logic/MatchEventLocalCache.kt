/*
 * Keeps per-match local changes to match events in memory, keyed by public match id, and lays them
 * over the event list that comes from the API. The add, update and delete calls record these
 * changes. getCombinedMatchEvents drops all of them once the API reports an event id above the
 * cached latest id, then merges what is left and orders the result by period.
 */
package com.priverix.sportlinked.match.logic

object MatchEventLocalCache {
    //<publicMatchId, eventId>
    private val latestEventIds: HashMap<String, Int> = HashMap()

    //<publicMatchId, MatchEvent>
    private val addedEvents: HashMap<String, List<MatchEvent>> = HashMap()

    //<publicMatchId, eventId_deleted>
    private val deletedEventIds: HashMap<String, List<Int>> = HashMap()

    fun addMatchEvent(publicMatchId: String, matchEvent: MatchEvent) {
        // The stored lists are copied, changed and stored back as new lists, never changed in
        // place.
        val newAddedEvents: MutableList<MatchEvent> =
                addedEvents[publicMatchId]?.toMutableList() ?: mutableListOf()
        newAddedEvents.add(matchEvent)
        addedEvents[publicMatchId] = newAddedEvents
        // Records the added event's id as the match's latest id, or 0 when it has none;
        // getCombinedMatchEvents compares API ids against this value.
        latestEventIds[publicMatchId] = matchEvent.eventId ?: 0
    }

    fun updateMatchEvent(publicMatchId: String, eventId: Int?, matchEvent: MatchEvent) {
        val newAddedEvents: MutableList<MatchEvent> =
                addedEvents[publicMatchId]?.toMutableList() ?: mutableListOf()
        // Replaces any cached event that has the same eventId (a null id matches a null id) or
        // appends the event when there is no match; latestEventIds is left unchanged.
        val existingEvent = newAddedEvents.firstOrNull { it.eventId == eventId }
        if (existingEvent == null) {
            newAddedEvents.add(matchEvent)
        } else {
            newAddedEvents.remove(existingEvent)
            newAddedEvents.add(matchEvent)
        }
        addedEvents[publicMatchId] = newAddedEvents
    }

    fun deleteMatchEvent(publicMatchId: String, eventId: Int) {
        val newAddedEvents: MutableList<MatchEvent> = addedEvents[publicMatchId]?.toMutableList() ?: mutableListOf()
        // Drops any locally added event with this id and remembers the id, so the API copy of the
        // event is hidden too.
        newAddedEvents.removeIf { it.eventId == eventId }
        addedEvents[publicMatchId] = newAddedEvents
        val newDeleteEvents: MutableList<Int> = deletedEventIds[publicMatchId]?.toMutableList() ?: mutableListOf()
        newDeleteEvents.add(eventId)
        deletedEventIds[publicMatchId] = newDeleteEvents
    }

    fun getCombinedMatchEvents(
            publicMatchId: String,
            matchEventsFromApi: MatchEvents,
            matchPeriodList: List<MatchPeriod>): MatchEvents {
        val matchEventListFromApi = matchEventsFromApi.matchEventList
        // Get maximum eventId in current list (could be -1, 0 or other than 0, -1 values).
        val maximumEventId = matchEventListFromApi.maxOfOrNull { it.eventId ?: 0 } ?: 0
        // Get cache latest eventId.
        val cacheLatestEventId = latestEventIds[publicMatchId] ?: 0
        // An API id above the cached latest id means the server already holds the local changes,
        // so they are discarded. Example: cached latest 12 and API maximum 15 reset the cache and
        // set the latest id to 15.
        if (maximumEventId > cacheLatestEventId) {
            // Update match cache
            latestEventIds[publicMatchId] = maximumEventId
            addedEvents[publicMatchId] = emptyList()
            deletedEventIds[publicMatchId] = emptyList()
        }

        val newAddedEvents: List<MatchEvent> = addedEvents[publicMatchId] ?: emptyList()
        val newDeleteEvents: List<Int> = deletedEventIds[publicMatchId] ?: emptyList()

        // Combine events
        val combinedEvents: List<MatchEvent> = if (newAddedEvents.isEmpty() && newDeleteEvents.isEmpty()) {
            matchEventListFromApi
        } else {
            // Local versions replace API events with the same eventId, and deleted ids are
            // removed; events with a null offset sort first.
            val filteredApiEvents: List<MatchEvent> = matchEventListFromApi
                .filterNot { event -> newAddedEvents.any { it.eventId == event.eventId } || newDeleteEvents.any { it == event.eventId } }
            // Sort final event list
            (newAddedEvents + filteredApiEvents).sortedWith(compareBy({ it.offsetTime?.toInt() }, { it.eventId }))
        }

        //Get only match events and sorted ASC
        val allEvents = mutableListOf<MatchEvent>()
        // Select event without period
        allEvents.addAll(combinedEvents.filter { matchEvent -> matchEvent.periodId == null || matchEvent.periodId == -1 }.sortedWith(compareBy({ it.offsetTime?.toInt() }, { it.eventId })))
        // Events with no period (null or -1) come first, then the events of each period in
        // matchPeriodList order; events whose periodId is not in that list are left out.
        matchPeriodList.forEach {
            allEvents.addAll(combinedEvents.filter { matchEvent -> matchEvent.periodId == it.periodId }.sortedWith(compareBy({ it.offsetTime?.toInt() }, { it.eventId })))
        }

        return MatchEvents(allEvents)
    }
}
