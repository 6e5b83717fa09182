/*
 * Builds a share dialog that shows a match's transport task status, reading the match, team task
 * overview and task info back from the fragment arguments that newInstance stores.
 * BaseShareDialogFragment supplies the binding and the share flow, and this class fills its header
 * and bottom slots. onViewCreated sets a date heading from the match timestamp and adds a
 * match-day header view. It then adds a transport status footer, which needs both the overview and
 * the task info. shareTitle pairs a localized phrase with a deeplink that opens the match details
 * on its transport tab.
 */
package com.priverix.sportlinked.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.ItemShareMatchBottomAttendanceTransportStatusBinding
import com.priverix.sportlinked.databinding.ItemShareMatchHeaderMatchDayBinding
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview
import com.priverix.sportlinked.program.MatchDetailsFragment
import com.priverix.sportlinked.program.logic.ProgramItemMatch
import com.priverix.sportlinked.share.model.MatchDetailsShareMatchDayModel
import com.priverix.sportlinked.share.model.MatchDetailsShareTransportModel
import com.priverix.sportlinked.share.viewholder.MatchDetailsShareMatchDayViewHolder
import com.priverix.sportlinked.share.viewholder.MatchDetailsShareTransportViewHolder
import com.priverix.sportlinked.util.DateUtil
import com.priverix.sportlinked.util.ShareUtil
import com.priverix.sportlinked.util.getSerializableCompat

class MatchDetailsShareTransportDialogFragment : BaseShareDialogFragment() {

    /**
     * Lazily read from the arguments on first access; requireArguments throws if the fragment was
     * built without a bundle.
     */
    private val matchItem: ProgramItemMatch? by lazy {
        requireArguments().getSerializableCompat(KEY_PROGRAM_ITEM_MATCH, ProgramItemMatch::class.java)
    }

    private val teamTaskOverview: MatchTeamTaskOverview? by lazy {
        requireArguments().getSerializableCompat(KEY_MATCH_TEAM_TASK_OVERVIEW, MatchTeamTaskOverview::class.java)
    }

    /**
     * Read from the arguments together with teamTaskOverview; the transport footer needs both to
     * be present.
     */
    val taskInfo: MatchTeamTaskOverview.TaskInfo? by lazy {
        requireArguments().getSerializableCompat(KEY_TASK_INFO, MatchTeamTaskOverview.TaskInfo::class.java)
    }

    override val analyticsKey: ShareUtil.AnalyticsKey
        get() = ShareUtil.AnalyticsKey.TEAM_MANAGER_SHARE_TRANSPORT

    /**
     * The deeplink has three segments: "match_details", the match's public id and the transport
     * tab key. These make the link open the transport tab rather than the default tab.
     */
    override val shareTitle: String
        get() {
            val sharePhrase =
                requireContext().getString(R.string.match_details_teammanager_share_candrive_title_allcaps)
            return "$sharePhrase\n ${
                ShareUtil.deeplinkUri(
                    listOf(
                        "match_details",
                        matchItem?.match?.publicMatchId,
                        MatchDetailsFragment.Tab.TRANSPORT.key
                    )
                )
            }"
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(getBinding()) {
            // The date comes from the program item's timestamp in the "EEEE d MMMM" format, such
            // as "Saturday 12 October". The heading is null when the match item is missing.
            textHeading.text = matchItem
                ?.let { matchDetails ->
                    DateUtil.createClientDateString(matchDetails.timestamp, "EEEE d MMMM")
                }

            // The header binding is inflated with no parent view, so the header container's
            // default layout params apply when it is added.
            matchItem
                ?.let { matchDetails ->
                    ItemShareMatchHeaderMatchDayBinding
                        .inflate(LayoutInflater.from(requireContext()))
                        .let(::MatchDetailsShareMatchDayViewHolder)
                        .also { viewHolder ->
                            MatchDetailsShareMatchDayModel(requireActivity(), matchDetails)
                                .also(viewHolder::fillWith)
                            // The match-day header is added only when the match item exists.
                            containerShareHeaderContent.addView(viewHolder.itemView)
                        }
                }

            // The nested lets add the footer only when both the overview and the task info are
            // non-null. If either one is missing, nothing is added to the bottom container.
            teamTaskOverview
                ?.let { teamTaskDetails ->
                    taskInfo
                        ?.let { infoDetails ->
                            ItemShareMatchBottomAttendanceTransportStatusBinding
                                .inflate(LayoutInflater.from(requireContext()))
                                .let(::MatchDetailsShareTransportViewHolder)
                                .also { viewHolder ->
                                    MatchDetailsShareTransportModel(
                                        viewHolder.itemView.context,
                                        teamTaskDetails,
                                        infoDetails
                                    )
                                        .also(viewHolder::fillWith)
                                    // At most one transport status view is added per call of
                                    // onViewCreated.
                                    containerShareBottomContent.addView(viewHolder.itemView)
                                }
                        }
                }
        }
    }

    companion object {
        /**
         * Each key pairs a newInstance parameter with the lazy property that reads it back.
         */
        private const val KEY_PROGRAM_ITEM_MATCH = "keyProgramItemMatch"
        private const val KEY_MATCH_TEAM_TASK_OVERVIEW = "keyMatchTeamTaskOverview"
        private const val KEY_TASK_INFO = "keyTaskInfo"

        @JvmStatic
        fun newInstance(
            programItemMatch: ProgramItemMatch,
            matchTeamTaskOverview: MatchTeamTaskOverview,
            taskInfo: MatchTeamTaskOverview.TaskInfo
        ): MatchDetailsShareTransportDialogFragment {
            // All three parameters are non-null, so fragments created here always carry every
            // argument and show both header and footer.
            return MatchDetailsShareTransportDialogFragment().apply {
                arguments =
                    bundleOf(
                        KEY_PROGRAM_ITEM_MATCH to programItemMatch,
                        KEY_MATCH_TEAM_TASK_OVERVIEW to matchTeamTaskOverview,
                        KEY_TASK_INFO to taskInfo
                    )
            }
        }
    }
}
