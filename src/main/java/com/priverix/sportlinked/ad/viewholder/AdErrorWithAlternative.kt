package com.priverix.sportlinked.ad.viewholder

import com.priverix.sportlinked.ad.model.Ad

/**
 * An error that means this ad could not be shown for some reason.
 * Use the other ad as an alternative.
 */
class AdErrorWithAlternative(val alternative: Ad) : Exception()
