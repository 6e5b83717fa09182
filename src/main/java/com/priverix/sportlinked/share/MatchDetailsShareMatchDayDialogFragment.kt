/*
 * Builds the shareable card for where a match is played. newInstance places the match and its
 * facility in the arguments, and lazy properties read them back when first touched. onViewCreated
 * writes the date heading, then adds a match-day header and a facility bottom section into the
 * base layout's containers. Each is skipped when its source value is null. The share title links
 * to the location tab.
 */
package com.priverix.sportlinked.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.ItemShareMatchBottomFacilityBinding
import com.priverix.sportlinked.databinding.ItemShareMatchHeaderMatchDayBinding
import com.priverix.sportlinked.match.logic.MatchFacility
import com.priverix.sportlinked.program.MatchDetailsFragment
import com.priverix.sportlinked.program.logic.ProgramItemMatch
import com.priverix.sportlinked.share.model.MatchDetailsShareFacilityModel
import com.priverix.sportlinked.share.model.MatchDetailsShareMatchDayModel
import com.priverix.sportlinked.share.viewholder.MatchDetailsShareFacilityViewHolder
import com.priverix.sportlinked.share.viewholder.MatchDetailsShareMatchDayViewHolder
import com.priverix.sportlinked.util.BundleExtension.getSerializableCompat
import com.priverix.sportlinked.util.DateUtil
import com.priverix.sportlinked.util.ShareUtil

class MatchDetailsShareMatchDayDialogFragment : BaseShareDialogFragment() {
    /**
     * The lazy read keeps arguments access out of construction, so newInstance can set them before
     * the first read.
     */
    val matchFacilityLazy =
        lazy { requireArguments().getSerializableCompat("keyMatchFacility", MatchFacility::class.java) }
    private val matchFacility: MatchFacility?
        get() = matchFacilityLazy.value

    val programItemMatchLazy =
        lazy { requireArguments().getSerializableCompat("keyProgramItemMatch", ProgramItemMatch::class.java) }
    private val programItemMatch: ProgramItemMatch?
        get() = programItemMatchLazy.value

    override val analyticsKey: ShareUtil.AnalyticsKey
        get() = ShareUtil.AnalyticsKey.TEAM_MANAGER_SHARE_LOCATION

    /**
     * The result is the match-day heading, a newline and a space, then a deep link to the location
     * tab. The assembly-time share builds the same title.
     */
    override val shareTitle: String
        get() = "${requireContext().getString(R.string.match_details_teammanager_share_matchday_title_allcaps)}\n " +
                ShareUtil.deeplinkUri(listOf("match_details",
                    programItemMatch?.match?.publicMatchId,
                    MatchDetailsFragment.Tab.LOCATION.key))

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding

        // If no match was passed, the heading is set to null and shows as empty.
        binding.textHeading.text = programItemMatch?.let {
            DateUtil.createClientDateString(it.timestamp, "EEEE d MMMM")
        }

        // The header and bottom blocks are independent, so a missing match does not stop the
        // facility section.
        programItemMatch?.let { match ->
            val headerItemBinding = ItemShareMatchHeaderMatchDayBinding
                .inflate(LayoutInflater.from(requireContext()))
            MatchDetailsShareMatchDayViewHolder(headerItemBinding).also {
                it.fillWith(MatchDetailsShareMatchDayModel(requireActivity(), match))
            }.also {
                binding.containerShareHeaderContent.addView(it.itemView)
            }
        }

        matchFacility?.let { facility ->
            val bottomItemBinding = ItemShareMatchBottomFacilityBinding
                .inflate(LayoutInflater.from(requireContext()))
            MatchDetailsShareFacilityViewHolder(bottomItemBinding).also {
                // Unlike the assembly-time model, this model takes only the facility and no
                // context or home flag.
                it.fillWith(MatchDetailsShareFacilityModel(facility))
            }.also {
                binding.containerShareBottomContent.addView(it.itemView)
            }
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(
            programItemMatch: ProgramItemMatch,
            matchFacility: MatchFacility,
        ) = MatchDetailsShareMatchDayDialogFragment().apply {
            // The keys here must match the reads above. A mismatch makes the properties null with
            // no error.
            arguments = bundleOf(
                "keyProgramItemMatch" to programItemMatch,
                "keyMatchFacility" to matchFacility
            )
        }
    }

}
