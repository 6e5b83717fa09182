/*
 * Binds one availability entry into a list row. The row shows title and description texts plus an
 * indicator image whose background and picture both come from drawable resource ids in the view
 * model.
 */
package com.priverix.sportlinked.official.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.official.viewmodel.OfficialAvailabilityItemViewModel;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

public class OfficialAvailabilityItemViewHolder extends ViewHolder<OfficialAvailabilityItemViewModel> {
    public OfficialAvailabilityItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.list_item_official_availability);
    }

    @Override
    public void fillWith(OfficialAvailabilityItemViewModel item) {
        TextView titleView = itemView.findViewById(R.id.title);
        titleView.setText(item.title);

        TextView descriptionView = itemView.findViewById(R.id.description);
        descriptionView.setText(item.description);

        // The same indicator view gets a background resource and then an image resource. It must
        // be an ImageView, or the cast on the next line throws.
        itemView.findViewById(R.id.indicator).setBackgroundResource(item.backgroundResource);

        ((ImageView) itemView.findViewById(R.id.indicator)).setImageResource(item.indicatorResource);
    }
}
