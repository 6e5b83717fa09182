/*
 * An empty marker interface, giving implementing models a common supertype.
 */
package com.priverix.sportlinked.program.viewmodel

interface MatchDetailsBaseMyTeamModel
