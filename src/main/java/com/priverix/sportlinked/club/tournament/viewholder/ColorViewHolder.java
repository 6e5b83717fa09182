/*
 * Shows one selectable color swatch in a list row: the background marks selection, and the image
 * is tinted with the model's color.
 */
package com.priverix.sportlinked.club.tournament.viewholder;

import android.graphics.PorterDuff;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.tournament.viewmodel.ColorViewModel;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

public class ColorViewHolder extends ViewHolder<ColorViewModel> {

    public ColorViewHolder(final ViewGroup container) {
        super(container, R.layout.list_item_color);
    }

    @Override
    public void fillWith(final ColorViewModel model) {
        // Both branches set a background, so a recycled row never keeps an old highlight; SRC_ATOP
        // then tints only the image's drawn pixels.
        itemView.findViewById(R.id.background).setBackgroundResource(model.selected ? R.drawable.box_background : R.drawable.empty);

        ((ImageView) itemView.findViewById(R.id.image)).setColorFilter(model.color, PorterDuff.Mode.SRC_ATOP);
    }
}
