/*
 * Turns a generic list row into an "add" entry. It hides the last-name, function and image views,
 * writes the text from model.getTextId() into the first-name view, and shows the back view with an
 * add icon and no padding.
 */
package com.priverix.sportlinked.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.viewholder.ViewHolder;
import com.priverix.sportlinked.viewholder.viewmodel.AddViewModel;

public class AddViewHolder extends ViewHolder<AddViewModel> {

    public AddViewHolder(ViewGroup parent, int layout) {
        super(parent, layout);
    }

    @Override
    public void fillWith(AddViewModel model) {
        // Each view is looked up and null-checked before use, so layouts that lack any of these
        // ids are accepted and those steps are skipped.
        if (itemView.findViewById(R.id.last_name) != null) {
            itemView.findViewById(R.id.last_name).setVisibility(View.GONE);
        }
        if (itemView.findViewById(R.id.function) != null) {
            itemView.findViewById(R.id.function).setVisibility(View.GONE);
        }
        if (itemView.findViewById(R.id.first_name) != null) {
            TextView firstName = itemView.findViewById(R.id.first_name);
            firstName.setText(model.getTextId());
        }
        if (itemView.findViewById(R.id.back) != null) {
            ((ImageView) itemView.findViewById(R.id.back)).setImageResource(R.drawable.add_light);
        }
        if (itemView.findViewById(R.id.image) != null) {
            itemView.findViewById(R.id.image).setVisibility(View.GONE);
        }
        // The back view is handled twice: its icon is set above, and here it is forced visible and
        // its padding cleared.
        if (itemView.findViewById(R.id.back) != null) {
            itemView.findViewById(R.id.back).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.back).setPadding(0,0,0,0);
        }
    }
}
