package com.priverix.sportlinked.match

import java.io.Serializable

/**
 * Stateless singleton substitution pick for an incoming player with no person attached.
 */
object UnknownSubstitutePlayerIn: SelectedSubstitutePlayer(), Serializable
