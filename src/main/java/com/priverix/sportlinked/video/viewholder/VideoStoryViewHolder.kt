/*
 * Binds one video row. fillWith copies the view model's title, clip text and clip visibility onto
 * the bound views. It passes the thumbnail model to an ImageViewHolder that is created once per
 * row.
 */
package com.priverix.sportlinked.video.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.priverix.sportlinked.databinding.ListItemVideoBinding
import com.priverix.sportlinked.util.viewholder.ImageViewHolder
import com.priverix.sportlinked.video.viewmodel.VideoStoryViewModel

class VideoStoryViewHolder(private val binding: ListItemVideoBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val imageHolder: ImageViewHolder = ImageViewHolder(binding.thumbnail)

    fun fillWith(videoStoryViewModel: VideoStoryViewModel) {
        binding.title.text = videoStoryViewModel.title
        binding.clips.text = videoStoryViewModel.getClips()
        binding.clips.visibility = videoStoryViewModel.getClipsVisibility()
        imageHolder.fillWith(videoStoryViewModel.getImageViewModel())

    }


}
