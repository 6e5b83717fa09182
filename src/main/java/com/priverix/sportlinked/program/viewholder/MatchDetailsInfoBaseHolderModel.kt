/*
 * Closed root for the match-detail info rows: banner, club colors and key-value.
 */
package com.priverix.sportlinked.program.viewholder

sealed class MatchDetailsInfoBaseHolderModel
