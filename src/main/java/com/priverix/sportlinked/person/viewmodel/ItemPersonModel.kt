/*
 * Builds a person row model. The full name becomes the primary label and the photo gets its own
 * view model. Only TeamPerson instances get a secondary label, their function text. The tertiary
 * label stays null.
 */
package com.priverix.sportlinked.person.viewmodel

import com.priverix.sportlinked.person.logic.Person
import com.priverix.sportlinked.team.logic.TeamPerson
import com.priverix.sportlinked.team.logic.getFunctionText

open class ItemPersonModel(person: Person, isScrolling: Boolean) : ListItemModel() {
    var personImageViewModel: PersonImageViewModel

    init {
        textPrimaryLabel = person.getFullName(false)
        personImageViewModel = PersonImageViewModel(person, isScrolling)
        if (person is TeamPerson) {
            textSecondaryLabel = person.getFunctionText()
        }
    }
}
