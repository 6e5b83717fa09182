package com.priverix.sportlinked.club
