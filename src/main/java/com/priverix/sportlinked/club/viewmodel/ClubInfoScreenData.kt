/*
 * A mutable holder that ClubInfoViewModel fills step by step; a field stays null when its request
 * failed.
 */
package com.priverix.sportlinked.club.viewmodel

import com.priverix.sportlinked.club.logic.Club
import com.priverix.sportlinked.club.logic.ClubContactData
import com.priverix.sportlinked.club.logic.ClubSports

class ClubInfoScreenData {
    var clubData: Club? = null
    var locationData: ClubContactData? = null
    var clubSportsData: ClubSports? = null
}
