/*
 * Base fragment that lists video stories grouped by channel in a RecyclerView, with subclasses
 * supplying the sections. The view binding is created in onCreateView from the root inflated by
 * the superclass and dropped in onDestroyView, so requireBinding works only in between. initUI
 * installs a vertical layout, the adapter, and divider and sticky-header decorations. updateUI
 * then makes the adapter reload its sections from the subclass. Each row shows a view model of its
 * story and opens the SDK player for that story and channel when tapped.
 */
package com.priverix.sportlinked.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendavia.lifeshare.LifeshareSDK
import com.fendavia.lifeshare.core.model.Channel
import com.fendavia.lifeshare.core.model.Story
import com.fendavia.lifeshare.core.services.PublisherService
import com.fendavia.lifeshare.core.services.StoryServiceHelper
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.FragmentRecycleviewBinding
import com.priverix.sportlinked.databinding.ListItemVideoBinding
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment
import com.priverix.sportlinked.util.ui.AdapterSection
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration
import com.priverix.sportlinked.video.viewholder.VideoStoryViewHolder
import com.priverix.sportlinked.video.viewmodel.VideoStoryViewModel

abstract class BaseVideoFragment : RefreshableSubFragment() {

    companion object {

        /**
         * One PublisherService instance from the SDK, shared by every instance and subclass
         * through the companion.
         */
        val videoService: PublisherService =
            LifeshareSDK.service(PublisherService::class.java)
    }

    private var binding: FragmentRecycleviewBinding? = null

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): FragmentRecycleviewBinding = binding!!

    override fun initUI() {
        requireBinding().list.let { list ->
            list.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            list.adapter = VideoAdapter()
            list.addItemDecoration(SimpleDividerItemDecoration(activity))
            list.addItemDecoration(StickyHeaderItemDecoration())
        }
    }

    abstract fun getVideoChannelSections(): List<AdapterSection<Pair<Channel, Story>>>

    fun updateUI() {
        // Does nothing unless initUI has already installed a VideoAdapter.
        requireBinding().list.adapter?.let {
            if (it is VideoAdapter) {
                it.notifyContentChanged()
            }
        }
    }

    /**
     * Inner class so it can reach the fragment's getVideoChannelSections and requireContext.
     */
    inner class VideoAdapter : AdvancedRecyclerViewAdapter<RecyclerView.ViewHolder, Pair<Channel, Story>>(false) {

        fun notifyContentChanged() {
            setSections(getVideoChannelSections())
        }

        override fun onCreateContentViewHolder(parent: ViewGroup): VideoStoryViewHolder {
            return VideoStoryViewHolder(
                ListItemVideoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        fun bindVideoStory(
            viewHolder: VideoStoryViewHolder,
            videoData: Pair<Channel, Story>
        ) {
            // The click listener captures these two ids rather than the pair, before the name is
            // reused for the story.
            val storyId = videoData.second.id
            val channelId = videoData.first.id

            val videoData = videoData.second

            viewHolder.fillWith(VideoStoryViewModel(videoData, requireContext()))
            viewHolder.itemView.setOnClickListener { v: View? ->
                StoryServiceHelper.openPlayer(
                    requireContext(),
                    storyId,
                    channelId
                )
            }
        }

        override fun onBindContentViewHolder(
            viewHolder: RecyclerView.ViewHolder,
            item: Pair<Channel, Story>
        ) {
            // Content rows come only from onCreateContentViewHolder, which builds
            // VideoStoryViewHolder, so this cast matches.
            bindVideoStory(viewHolder as VideoStoryViewHolder, item)
        }
    }

    override fun getRootLayout() = R.layout.fragment_recycleview

    override fun getTitle(): Int = R.string.vidicrowd_allcaps


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // If the superclass returns no view, binding stays null and the next line throws.
        binding = view?.let {
            FragmentRecycleviewBinding.bind(it)
        }

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the view hierarchy, because the fragment can outlive its view.
        binding = null
    }
}
