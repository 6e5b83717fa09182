package com.priverix.sportlinked.match

import java.io.Serializable

/**
 * Stateless singleton substitution pick for an outgoing player with no person attached.
 */
object UnknownSubstitutePlayerOut: SelectedSubstitutePlayer(), Serializable
