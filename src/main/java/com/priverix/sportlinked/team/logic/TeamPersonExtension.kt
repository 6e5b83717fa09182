/*
 * Extension functions that put a team person's function or role description in sentence case: the
 * whole text is lowercased, then its first character is title-cased with root locale rules.
 */
@file:JvmName("TeamPersonExtension")

package com.priverix.sportlinked.team.logic

import java.util.Locale

fun TeamPerson.getFunctionDescription(): String {
    // A null function description returns an empty string at once. "HEAD COACH" becomes "head
    // coach", then "Head coach".
    val description = this.teamPersonFunction.functionDescription?.lowercase() ?: return ""
    return description.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
}

fun TeamPerson.getFunctionText(): String {
    // Falls back to the role description only when no function description is set
    return teamPersonFunction.functionDescription?.lowercase()?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        ?: teamPersonFunction.roleDescription.lowercase().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
}
