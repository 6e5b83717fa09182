/*
 * Wraps one MatchReport in a read-only property and, unlike its siblings, does not extend
 * BaseViewModel.
 */
package com.priverix.sportlinked.match.viewmodel

import com.priverix.sportlinked.match.logic.MatchReport

class MatchReportsViewModel(val matchReport: MatchReport)
