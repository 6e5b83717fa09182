/*
 * Binds a NewsItemViewModel into the home_item_news card. The constructor wraps the media, photo
 * and image views in ImageViewHolders once, and fillWith reuses them each time the holder is
 * filled. fillWith hides both author views, then shows either the round image (union news) or the
 * photo and loads the author image into it. It also sets the text fields and the media visibility
 * computed by the view model, and logs a card-show analytics event for union news.
 */
package com.priverix.sportlinked.news.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.home.viewholder.BaseHomeItemTitleViewHolder;
import com.priverix.sportlinked.news.viewmodel.NewsItemViewModel;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

public class NewsItemViewHolder extends BaseHomeItemTitleViewHolder<NewsItemViewModel> {


    /**
     * Wraps the article image view; filled on every bind, but its visibility comes from
     * mediaImageVisibility.
     */
    public final ImageViewHolder mediaViewHolder;
    /**
     * Author view used for non-union news.
     */
    public final ImageViewHolder photoViewHolder;
    /**
     * Author view used for union news.
     */
    public final ImageViewHolder imageViewHolder;

    public NewsItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.home_item_news);
        mediaViewHolder = new ImageViewHolder(itemView.findViewById(R.id.media));
        photoViewHolder = new ImageViewHolder(itemView.findViewById(R.id.photo));
        imageViewHolder = new ImageViewHolder(itemView.findViewById(R.id.image));
    }

    @Override
    public void fillWith(NewsItemViewModel newsItemViewModel) {
        // Runs the base title binding first; the fields set below can overwrite views it also
        // touches.
        super.fillWith(newsItemViewModel);

        mediaViewHolder.fillWith(newsItemViewModel.mediaImageViewModel);

        // Both author views are reset to GONE because the same holder can be filled again with the
        // other kind of item, and the previous visible view would otherwise stay on screen.
        itemView.findViewById(R.id.photo).setVisibility(View.GONE);
        itemView.findViewById(R.id.image).setVisibility(View.GONE);

        if (newsItemViewModel.isUnionNews) {
            imageViewHolder.fillWith(newsItemViewModel.authorImageViewModel);
            itemView.findViewById(R.id.image).setVisibility(View.VISIBLE);

        } else {
            photoViewHolder.fillWith(newsItemViewModel.authorImageViewModel);
            itemView.findViewById(R.id.photo).setVisibility(View.VISIBLE);
        }

        ((TextView) itemView.findViewById(R.id.title)).setText(newsItemViewModel.title);

        // A null itemTitle collapses the row instead of showing an empty TextView.
        if (newsItemViewModel.itemTitle != null) {
            itemView.findViewById(R.id.item_title).setVisibility(View.VISIBLE);
            ((TextView) itemView.findViewById(R.id.item_title)).setText(newsItemViewModel.itemTitle);
        } else itemView.findViewById(R.id.item_title).setVisibility(View.GONE);

        ((TextView) itemView.findViewById(R.id.text)).setText(newsItemViewModel.text);
        // The model has already chosen VISIBLE or GONE, based on whether the image and both of its
        // dimensions are present.
        itemView.findViewById(R.id.media).setVisibility(newsItemViewModel.mediaImageVisibility);
        ((ImageView) itemView.findViewById(R.id.type)).setImageResource(R.drawable.empty);
        ((TextView) itemView.findViewById(R.id.time)).setText(newsItemViewModel.time);

        // The log runs on every fillWith, so a union card that is bound again while scrolling logs
        // again.
        if (newsItemViewModel.isUnionNews) {
            AnalyticsLogger.logNewsFeedCardShow(newsItemViewModel.analyticsContentType, newsItemViewModel.analyticsContent);
        }
    }
}
