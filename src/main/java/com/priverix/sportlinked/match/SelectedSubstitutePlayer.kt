/*
 * Sealed root for substitution picks, which updateSubstitutePlayer passes on to the add view
 * holder.
 */
package com.priverix.sportlinked.match

import java.io.Serializable

sealed class SelectedSubstitutePlayer : Serializable
