/*
 * Club list row for a prevention that reuses the club row's filling and adds a description text.
 */
package com.priverix.sportlinked.official.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.viewholder.ClubViewHolder;
import com.priverix.sportlinked.official.viewmodel.ClubPreventionViewModel;

public class ClubPreventionViewHolder extends ClubViewHolder<ClubPreventionViewModel> {
    public ClubPreventionViewHolder(ViewGroup parent) {
        super(R.layout.list_item_prevention, parent, R.layout.actions_more);
    }

    public ClubPreventionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void fillWith(ClubPreventionViewModel item) {
        // The parent fills the club fields first. The description is then set from a resource id,
        // so descriptionResourceId must name a valid string resource.
        super.fillWith(item);

        TextView descriptionView = itemView.findViewById(R.id.description);
        descriptionView.setText(item.descriptionResourceId);
    }
}
