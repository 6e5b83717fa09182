/*
 * Assignment list row wrapping a Person. It is both a PersonViewModel, built with false as its
 * second argument, and an AssignTaskBaseModel.
 */
package com.priverix.sportlinked.program

import com.priverix.sportlinked.person.logic.Person
import com.priverix.sportlinked.person.viewmodel.PersonViewModel

data class AssignedPlayerModel(
        val person: Person,
        val isCurrentUser: Boolean,
        val canRemovePlayer: Boolean,
        val teamTaskId: String) : PersonViewModel(person, false), AssignTaskBaseModel
