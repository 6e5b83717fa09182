/*
 * Sealed root for the club-info row models, allowing exhaustive when checks.
 */
package com.priverix.sportlinked.club.viewholder

sealed class ClubInfoBaseHolderModel
