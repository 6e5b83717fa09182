/*
 * Puts an internal news item's detail model onto its list item layout. The media frame and the
 * left logo are shown only when their images exist. Each image is loaded by wrapping it in an
 * inline BinaryStoreImageViewModel and passing that to a new ImageViewHolder. The title and
 * description text are then set directly.
 */
package com.priverix.sportlinked.club.viewholder

import android.view.View
import com.priverix.sportlinked.club.viewmodel.InternalNewsItemDetailsViewHolderModel
import com.priverix.sportlinked.databinding.ListItemInternalNewsDetailsBinding
import com.priverix.sportlinked.image.logic.Image
import com.priverix.sportlinked.util.viewholder.ImageViewHolder
import com.priverix.sportlinked.util.viewholder.ViewHolder
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel

class InternalNewsItemDetailsViewHolder(val binding: ListItemInternalNewsDetailsBinding) : ViewHolder<InternalNewsItemDetailsViewHolderModel>(binding.root) {

    override fun fillWith(model: InternalNewsItemDetailsViewHolderModel) {

        // Visibility is set in both branches, so a view that was earlier bound to an item with
        // media is hidden when this model's mediaImage is null.
        binding.frameContainerMedia.visibility = if(model.mediaImage!= null) View.VISIBLE else View.GONE
        model.mediaImage?.let {
            ImageViewHolder(binding.imageMedia).fillWith(object: BinaryStoreImageViewModel {
                override fun getImage(): Image {
                    return it
                }
                // The media adapter returns null for both height and width, so the image loader
                // gets no explicit size.
                override fun getHeight(): Int? {
                    return null
                }
                override fun getWidth(): Int? {
                    return null
                }
            })
        }

        binding.textTitle.text = model.newsTitle
        binding.imageLeftLogo.visibility =if(model.clubLogo != null) View.VISIBLE else View.GONE
        model.clubLogo?.let {
            ImageViewHolder(binding.imageLeftLogo).fillWith(object: BinaryStoreImageViewModel {
                override fun getImage(): Image {
                    return it
                }
                // The logo adapter reports not scrolling and keeps the interface's own getHeight
                // and getWidth.
                override fun isScrolling(): Boolean {
                    return false
                }
            })
        }
        binding.textDescription.text = model.newsText
    }
}
