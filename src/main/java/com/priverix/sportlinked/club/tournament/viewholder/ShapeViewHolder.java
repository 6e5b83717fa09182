/*
 * Shows one selectable shape in a list row, marking selection with the background and handing the
 * image to an ImageViewHolder built over the row's image view.
 */
package com.priverix.sportlinked.club.tournament.viewholder;

import android.view.ViewGroup;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.tournament.viewmodel.ShapeViewModel;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

public class ShapeViewHolder extends ViewHolder<ShapeViewModel> {
    /**
     * Field initializers run after the super constructor has inflated the layout, so itemView is
     * already set when R.id.image is looked up.
     */
    public final ImageViewHolder imageViewHolder = new ImageViewHolder(itemView.findViewById(R.id.image));

    public ShapeViewHolder(final ViewGroup container) {
        super(container, R.layout.list_item_shape);
    }

    @Override
    public void fillWith(final ShapeViewModel model) {
        // Setting a background in both cases clears the highlight left by a recycled row.
        itemView.findViewById(R.id.background).setBackgroundResource(model.selected ? R.drawable.box_background : R.drawable.empty);

        // The whole model is passed on, so ShapeViewModel must be a type that
        // ImageViewHolder.fillWith accepts.
        imageViewHolder.fillWith(model);
    }
}
