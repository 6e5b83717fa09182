/*
 * Binds the season-change home item, whose only behaviour is a more_info button. That button opens
 * the season-change URL, taken from string resources, in InternalWebViewActivity. The view model
 * passed to fillWith is not read.
 */
package com.priverix.sportlinked.home.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.viewmodel.SeasonChangeViewModel;
import com.priverix.sportlinked.util.activity.InternalWebViewActivity;

public class SeasonChangeHomeItemViewHolder extends BaseHomeItemViewHolder<SeasonChangeViewModel> {

    public SeasonChangeHomeItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.home_item_season_change);
    }

    private void openSeasonChangeUrl(View v) {
        // Uses the item's context both to build the intent and to start the activity.
        this.itemView.getContext().startActivity(InternalWebViewActivity.newInstance(this.itemView.getContext(), this.itemView.getContext().getString(R.string.season_change_url), null));
    }

    @Override
    public void fillWith(SeasonChangeViewModel seasonChangeViewModel) {
        this.itemView.findViewById(R.id.more_info).setOnClickListener(this::openSeasonChangeUrl);
    }

}
