/*
 * Closed root for team list rows, so a when over its subclasses can be exhaustive.
 */
package com.priverix.sportlinked.program

sealed class MyTeamBase
