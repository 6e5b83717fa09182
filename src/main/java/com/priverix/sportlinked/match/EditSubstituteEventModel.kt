package com.priverix.sportlinked.match

import android.content.Context
import com.priverix.sportlinked.match.logic.MatchEvent
import com.priverix.sportlinked.match.logic.MatchPeriod
import java.io.Serializable

data class EditSubstituteEventModel(val publicMatchId: String, //The public match id in which this event happenend
                                    val isEventForHomeTeam: Boolean, //If this event is for the home team
                                    var selectedSubstitutePlayerOut: SelectedSubstitutePlayer?, //Sub out
                                    var selectedSubstitutePlayerIn: SelectedSubstitutePlayer?, //Sub in
                                    val matchEvent: MatchEvent, //Match event that needs to be edited
                                    val allowsBasePlayers: Boolean, //If base players are allowed
                                    val listTimeSelection: List<Int>, //Time selection
                                    val matchPeriodList: List<MatchPeriod>, //Available match periods
                                    val duration: Int, //The duration of the match
                                    val extraTime: Int?, //The extra time
                                    val loggedInPersonId: String?, //The logged in user
                                    @Transient val updateMatchEventFunction: (Context, Int?, String, MatchEvent) -> Unit, //Function to update match events
                                    @Transient val removeMatchEventFunction: (Context, Int?, String) -> Unit) : MatchEventViewHolderModel(), Serializable
