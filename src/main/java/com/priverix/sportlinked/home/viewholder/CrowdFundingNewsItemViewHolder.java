/*
 * Shows a crowdfunding home item as a horizontal list of entry cards, with nested scrolling turned
 * off. fillWith rebuilds the inner list only when a different news item instance arrives. The
 * inner adapter reads its entries through the outer holder's newsItem field, so that field is set
 * before the adapter is attached.
 */
package com.priverix.sportlinked.home.viewholder;

import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.unionnews.datamodel.CrowdFundingNewsItem;
import com.priverix.sportlinked.home.viewmodel.CrowdFundingNewsItemViewModel;

import java.util.Objects;

public class CrowdFundingNewsItemViewHolder extends BaseHomeItemViewHolder<CrowdFundingNewsItemViewModel> {

    /**
     * The last bound item, compared by reference to skip rebuilding; it is also the inner
     * adapter's data source.
     */
    public CrowdFundingNewsItem newsItem;
    /**
     * Kept so the divider added for one item can be removed before the next bind, which stops
     * dividers from stacking up.
     */
    public DividerItemDecoration itemDecoration;

    public CrowdFundingNewsItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.home_item_crowdfunding);
    }

    @Override
    public void fillWith(CrowdFundingNewsItemViewModel viewModel) {
        // This is a reference comparison, so an equal but distinct instance with the same
        // timestamp still triggers a rebuild.
        if (newsItem != viewModel.crowdFundingNewsItem) {
            this.newsItem = viewModel.crowdFundingNewsItem;
            RecyclerView recyclerView = itemView.findViewById(R.id.items);
            // A new adapter per rebuild resets the inner list to the new item's entries.
            recyclerView.setAdapter(new CrowdFundingItemAdapter());

            itemView.findViewById(R.id.items).setNestedScrollingEnabled(false);
            (recyclerView).setLayoutManager(new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL));
            if (itemDecoration != null) {
                (recyclerView).removeItemDecoration(itemDecoration);
            }
            // Dividers are added only when there are several cards. With one entry, the old
            // divider has already been removed and none is added.
            if (viewModel.crowdFundingNewsItem.size() > 1) {
                itemDecoration = new DividerItemDecoration(itemView.findViewById(R.id.items).getContext(), RecyclerView.HORIZONTAL);
                itemDecoration.setDrawable(Objects.requireNonNull(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.horizontal_divider, null)));

                (recyclerView).addItemDecoration(itemDecoration);
            }
        }
    }

    /**
     * Static accessor the inner adapter uses to read the outer holder's item.
     */
    public static CrowdFundingNewsItem getNewsItem(CrowdFundingNewsItemViewHolder holder) {
        return holder.newsItem;
    }

    public class CrowdFundingItemAdapter extends RecyclerView.Adapter {

        @Override
        public CrowdFundingItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CrowdFundingItemViewHolder(parent);
        }

        @Override
        public int getItemCount() {
            // The count follows the outer item's list size: an item with 3 entries shows 3 cards.
            return getNewsItem(CrowdFundingNewsItemViewHolder.this).size();
        }

        public void bindItem(CrowdFundingItemViewHolder viewHolder, int position) {
            // Passes the whole item as well, so the card can size itself from the entry count.
            // fromWidget is always false here.
            viewHolder.fillWith(getNewsItem(CrowdFundingNewsItemViewHolder.this), getNewsItem(CrowdFundingNewsItemViewHolder.this).get(position), false);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((CrowdFundingItemViewHolder) holder, position);
        }
    }
}
