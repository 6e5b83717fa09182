/*
 * Empty sealed root type; MyTeamTaskOverviewModel extends it to carry one task's info.
 */
package com.priverix.sportlinked.user.viewmodel

sealed class MyTeamTaskBaseHolderModel {
}
