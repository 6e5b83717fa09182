/*
 * List row showing a facility: the facility name goes in the first-name text with middle ellipsis,
 * the city goes in the function text when that view exists, and the other name parts are hidden.
 * The constructors use the shared detail layout, that layout with an extra view inflated into its
 * action area, or a layout the caller gives.
 */
package com.priverix.sportlinked.facility.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.facility.viewmodel.FacilityViewModel;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

public class FacilityViewHolder<T extends FacilityViewModel> extends ViewHolder<T> {

    public FacilityViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.list_item_detail);
    }

    /**
     * The extra layout is attached into the actionview container of the detail row, so that id
     * must exist in list_item_detail.
     */
    public FacilityViewHolder(ViewGroup viewGroup, @LayoutRes int resource) {
        super(viewGroup, R.layout.list_item_detail);
        LayoutInflater.from(viewGroup.getContext()).inflate(resource, (ViewGroup) this.itemView.findViewById(R.id.actionview), true);
    }

    @Override
    public void fillWith(T model) {
        ((ImageView) itemView.findViewById(R.id.image)).setImageResource(R.drawable.default_facility);
        ((TextView) itemView.findViewById(R.id.first_name)).setText(model.getFacilityName());
        ((TextView) itemView.findViewById(R.id.first_name)).setEllipsize(TextUtils.TruncateAt.MIDDLE);

        // The null checks let layouts passed to the layout-id constructor leave out these views.
        if (itemView.findViewById(R.id.last_name) != null)
            itemView.findViewById(R.id.last_name).setVisibility(View.GONE);
        if (itemView.findViewById(R.id.name_separator) != null)
            itemView.findViewById(R.id.name_separator).setVisibility(View.GONE);
        if (itemView.findViewById(R.id.function) != null)
            ((TextView) itemView.findViewById(R.id.function)).setText(model.getCity());
    }

    public FacilityViewHolder(int layoutId, ViewGroup parent) {
        super(parent, layoutId);
    }
}
