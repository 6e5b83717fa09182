/*
 * Builds a share dialog for a finished match's result, reading the result details and facility
 * back from the fragment arguments that newInstance stores. BaseShareDialogFragment supplies the
 * binding and the share flow, and this class fills its slots. onViewCreated sets the date heading,
 * adds a result header view and adds a facility footer view. Each part is skipped when its
 * argument is null. shareTitle joins a localized phrase with a deeplink to the match result.
 */
package com.priverix.sportlinked.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.ItemShareMatchBottomFacilityBinding
import com.priverix.sportlinked.databinding.ItemShareMatchResultHeaderBinding
import com.priverix.sportlinked.match.logic.MatchFacility
import com.priverix.sportlinked.match.logic.MatchResultDetails
import com.priverix.sportlinked.share.model.MatchDetailsShareFacilityModel
import com.priverix.sportlinked.share.model.MatchDetailsShareMatchResultModel
import com.priverix.sportlinked.share.viewholder.MatchDetailsShareFacilityViewHolder
import com.priverix.sportlinked.share.viewholder.MatchDetailsShareMatchResultViewHolder
import com.priverix.sportlinked.util.DateUtil
import com.priverix.sportlinked.util.ShareUtil
import com.priverix.sportlinked.util.getSerializableCompat

class MatchDetailsShareMatchResultDialogFragment : BaseShareDialogFragment() {

    /**
     * Read lazily on first access, after newInstance has set the arguments; requireArguments
     * throws if no bundle was set. The value is null when newInstance was given a null result.
     */
    val resultDetails: MatchResultDetails? by lazy {
        requireArguments().getSerializableCompat(KEY_MATCH_RESULT_DETAILS, MatchResultDetails::class.java)
    }

    /**
     * Never null when the fragment is created through newInstance, whose facility parameter is
     * non-null.
     */
    private val facility: MatchFacility? by lazy {
        requireArguments().getSerializableCompat(KEY_MATCH_FACILITY, MatchFacility::class.java)
    }

    override val analyticsKey: ShareUtil.AnalyticsKey
        get() = ShareUtil.AnalyticsKey.MATCH_RESULT_DETAILS

    /**
     * The text is the localized phrase, a newline and a space, then a deeplink made from the
     * segments "match_result" and the match's public id.
     */
    override val shareTitle: String
        get() {
            val sharePhrase = requireContext().getString(R.string.match_result_summary_title)
            return "$sharePhrase\n ${
                ShareUtil.deeplinkUri(listOf("match_result", resultDetails?.publicMatchId))
            }"
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(getBinding()) {
            // The date is formatted with the full weekday, day and month name, so a match on the
            // 5th of March reads like "Wednesday 5 March". The heading is set to null when there
            // are no result details.
            textHeading.text = resultDetails
                ?.let { matchDetails ->
                    DateUtil.createClientDateString(matchDetails.matchDateTime, "EEEE d MMMM")
                }

            // The binding is inflated without a parent, so the container's default layout params
            // apply once the view is added.
            resultDetails
                ?.let { matchDetails ->
                    ItemShareMatchResultHeaderBinding
                        .inflate(LayoutInflater.from(requireContext()))
                        .let(::MatchDetailsShareMatchResultViewHolder)
                        .also { viewHolder ->
                            MatchDetailsShareMatchResultModel(requireActivity(), matchDetails)
                                .also(viewHolder::fillWith)
                            // The header appears only when result details exist; otherwise the
                            // header container is left as the base layout provides it.
                            containerShareHeaderContent.addView(viewHolder.itemView)
                        }
                }

            // The lambda parameter named matchDetails holds the MatchFacility here, not the result
            // details.
            facility
                ?.let { matchDetails ->
                    ItemShareMatchBottomFacilityBinding
                        .inflate(LayoutInflater.from(requireContext()))
                        .let(::MatchDetailsShareFacilityViewHolder)
                        .also { viewHolder ->
                            MatchDetailsShareFacilityModel(matchDetails)
                                .also(viewHolder::fillWith)
                            containerShareBottomContent.addView(viewHolder.itemView)
                        }
                }
        }
    }

    companion object {
        /**
         * These keys pair each argument with the lazy property that reads it back from the bundle.
         */
        private const val KEY_MATCH_RESULT_DETAILS = "keyMatchResultDetails"
        private const val KEY_MATCH_FACILITY = "keyMatchFacility"

        @JvmStatic
        fun newInstance(
            matchResultDetails: MatchResultDetails?,
            matchFacility: MatchFacility
        ): MatchDetailsShareMatchResultDialogFragment {
            // bundleOf needs both model types to be Serializable, because the lazy properties read
            // them with getSerializableCompat.
            return MatchDetailsShareMatchResultDialogFragment().apply {
                arguments =
                    bundleOf(
                        KEY_MATCH_RESULT_DETAILS to matchResultDetails,
                        KEY_MATCH_FACILITY to matchFacility
                    )
            }
        }
    }
}
