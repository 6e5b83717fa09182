/*
 * Builds the shareable card for a match's assembly time. newInstance stores the match, the
 * facility and the home flag in the fragment arguments, and lazy properties read them back on
 * first use. onViewCreated then fills the layout supplied by BaseShareDialogFragment: a date
 * heading, a match-day header and an assembly-time bottom section, each skipped when its source
 * value is null. The base class gets the share title and analytics key through overrides, and the
 * title links to the match's location tab.
 */
package com.priverix.sportlinked.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.ItemShareMatchBottomAssemblyTimeBinding
import com.priverix.sportlinked.databinding.ItemShareMatchHeaderMatchDayBinding
import com.priverix.sportlinked.match.logic.MatchFacility
import com.priverix.sportlinked.program.MatchDetailsFragment
import com.priverix.sportlinked.program.logic.ProgramItemMatch
import com.priverix.sportlinked.share.model.MatchDetailsShareAssemblyTimeModel
import com.priverix.sportlinked.share.model.MatchDetailsShareMatchDayModel
import com.priverix.sportlinked.share.viewholder.MatchDetailsShareAssemblyTimeViewHolder
import com.priverix.sportlinked.share.viewholder.MatchDetailsShareMatchDayViewHolder
import com.priverix.sportlinked.util.BundleExtension.getSerializableCompat
import com.priverix.sportlinked.util.DateUtil
import com.priverix.sportlinked.util.ShareUtil

class MatchDetailsShareAssemblyTimeDialogFragment : BaseShareDialogFragment() {
    /**
     * Lazy, so the arguments are read only on first access, after newInstance has attached them.
     * requireArguments throws if the fragment was created without any arguments.
     */
    val isHomeLazy = lazy { requireArguments().getBoolean("isHome") }
    val isHome: Boolean
        get() = isHomeLazy.value

    /**
     * Null when the key is absent or the stored value is not a MatchFacility, and the bottom
     * section is then left empty.
     */
    val matchFacilityLazy =
        lazy { requireArguments().getSerializableCompat("keyMatchFacility", MatchFacility::class.java) }
    val matchFacility: MatchFacility?
        get() = matchFacilityLazy.value

    val programItemMatchLazy =
        lazy { requireArguments().getSerializableCompat("keyProgramItemMatch", ProgramItemMatch::class.java) }
    val programItemMatch: ProgramItemMatch?
        get() = programItemMatchLazy.value

    override val analyticsKey: ShareUtil.AnalyticsKey
        get() = ShareUtil.AnalyticsKey.TEAM_MANAGER_SHARE_ASSEMBLYTIME

    /**
     * The result is the heading string, a newline and a space, then the deep link. The link's path
     * segments are the match screen name, the public match id and the location tab key. The id is
     * null when no match was passed.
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
        // The base class runs first, and the content views below are added after it returns.
        super.onViewCreated(view, savedInstanceState)
        val binding = binding

        // The heading is a full weekday, the day number and a full month name. With no match, the
        // text is set to null, which a TextView shows as empty.
        binding.textHeading.text = programItemMatch?.let {
            DateUtil.createClientDateString(it.timestamp, "EEEE d MMMM")
        }

        programItemMatch?.let { match ->
            val headerItemBinding = ItemShareMatchHeaderMatchDayBinding
                .inflate(LayoutInflater.from(requireContext()))
            MatchDetailsShareMatchDayViewHolder(headerItemBinding).also {
                // The header model takes the activity, not just the context.
                it.fillWith(MatchDetailsShareMatchDayModel(requireActivity(), match))
            }.also {
                binding.containerShareHeaderContent.addView(it.itemView)
            }
        }

        matchFacility?.let { facility ->
            val bottomItemBinding = ItemShareMatchBottomAssemblyTimeBinding
                .inflate(LayoutInflater.from(requireContext()))
            MatchDetailsShareAssemblyTimeViewHolder(bottomItemBinding).also {
                // isHome is passed on unchanged from the arguments and defaults to false if the
                // key is missing.
                it.fillWith(MatchDetailsShareAssemblyTimeModel(requireContext(), facility, isHome))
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
            isHome: Boolean,
        ) = MatchDetailsShareAssemblyTimeDialogFragment().apply {
            // These keys must match the ones the lazy properties read. If any key differs, the
            // matching property comes back null and its section silently disappears.
            arguments = bundleOf(
                "keyProgramItemMatch" to programItemMatch,
                "keyMatchFacility" to matchFacility,
                "isHome" to isHome
            )
        }
    }

}
