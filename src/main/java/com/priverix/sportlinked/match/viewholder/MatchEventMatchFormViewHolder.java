/*
 * Binds a match event row that also shows a club logo. The base event fields are filled from the
 * shared event layout, then the row's logo image holder is filled.
 */
package com.priverix.sportlinked.match.viewholder;

import android.view.ViewGroup;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.viewmodel.MatchEventMatchFormViewModel;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

public class MatchEventMatchFormViewHolder extends MatchEventViewHolder<MatchEventMatchFormViewModel> {

    public final ImageViewHolder clubLogoHolder;

    public MatchEventMatchFormViewHolder(ViewGroup parent) {
        super(parent, R.layout.list_item_match_event);
        // Wraps the image view once so every bind reuses the same logo holder.
        this.clubLogoHolder = new ImageViewHolder(itemView.findViewById(R.id.image));
    }

    @Override
    public void fillWith(MatchEventMatchFormViewModel viewModel) {
        super.fillWith(viewModel);

        clubLogoHolder.fillWith(viewModel.clubLogoViewModel);
    }

}
