/*
 * Binds one crowdfunding entry into a card inside the horizontal list of a crowdfunding home item.
 * fillWith sizes the card from the parent item's entry count and fills the club header, campaign
 * texts and progress. It also wires the donate button to open the entry's donate URL in the in-app
 * web view.
 */
package com.priverix.sportlinked.home.viewholder;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.unionnews.datamodel.CrowdFundingNewsItem;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.activity.InternalWebViewActivity;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

import java.text.DecimalFormat;

public class CrowdFundingItemViewHolder extends RecyclerView.ViewHolder {
    public CrowdFundingItemViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_crowdfunding, parent, false));
    }

    @SuppressWarnings("java:S1172")
    public final void openDonateUrl(CrowdFundingNewsItem.CrowdFundingItem crowdFundingItem, View view) {
        // Starts the internal web view from the item view's context with this entry's donate URL.
        itemView.getContext().startActivity(InternalWebViewActivity.newInstance(itemView.getContext(), crowdFundingItem.getDonateURL(), null));
    }

    public void fillWith(CrowdFundingNewsItem crowdFundingNewsItem, CrowdFundingNewsItem.CrowdFundingItem crowdFundingItem, boolean fromWidget) {
        // With more than one entry, each card is narrowed so the next one shows beside it. The
        // width is the smaller of 600dp and the root width, minus 48dp. For example, a 1080px root
        // at density 3 gives min(1800, 1080) - 144 = 936px. A single entry fills the parent's
        // width.
        if (crowdFundingNewsItem.size() > 1) {
            // The root view's width is 0 until layout, so the display width stands in for it then.
            int rootWidth = itemView.getRootView().getWidth() > 0 ? itemView.getRootView().getWidth() : itemView.getContext().getResources().getDisplayMetrics().widthPixels;
            int width = Math.min((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, itemView.getContext().getResources().getDisplayMetrics()), rootWidth);
            width -= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, itemView.getContext().getResources().getDisplayMetrics());
            itemView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A new ImageViewHolder and Club are made on each bind. fromWidget is passed through to
        // the logo view model.
        new ImageViewHolder(itemView.findViewById(R.id.image)).fillWith(new ClubLogoViewModel(crowdFundingNewsItem.getClub(), fromWidget));
        ((TextView) itemView.findViewById(R.id.title)).setText(crowdFundingNewsItem.getClub().clubName);
        ((TextView) itemView.findViewById(R.id.time)).setText(DateUtil.getShortTimeString(crowdFundingNewsItem.getTimestamp()));
        // The type icon, shared with other home layouts, is hidden for crowdfunding cards.
        itemView.findViewById(R.id.type).setVisibility(View.GONE);

        ((TextView) itemView.findViewById(R.id.crowdfunding_title)).setText(crowdFundingItem.getTitle());
        ((TextView) itemView.findViewById(R.id.description)).setText(crowdFundingItem.getDescription());
        ((ProgressBar) itemView.findViewById(R.id.progress)).setMax(crowdFundingItem.getTargetAmount());
        ((ProgressBar) itemView.findViewById(R.id.progress)).setProgress(crowdFundingItem.getDonated());
        ((TextView) itemView.findViewById(R.id.donated)).setText(new DecimalFormat("\u20ac #0.00").format((double) crowdFundingItem.getDonated() / 100));
        ((TextView) itemView.findViewById(R.id.target)).setText(new DecimalFormat("\u20ac #0.00").format((double) crowdFundingItem.getTargetAmount() / 100));
        // The listener is replaced on each bind, so a recycled card opens the URL of the entry it
        // now shows.
        itemView.findViewById(R.id.donate_now).setOnClickListener(view -> this.openDonateUrl(crowdFundingItem, view));
    }
}
