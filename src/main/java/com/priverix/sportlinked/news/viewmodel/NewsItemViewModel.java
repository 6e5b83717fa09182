/*
 * Turns a NewsItem into the display fields read by the news card. The base class gets the author
 * name and the converted timestamp. The constructor then copies the text, title, ids and analytics
 * values, appends the sticky suffix to time and decides whether the media image is shown. Two
 * anonymous BinaryStoreImageViewModels read the article and author images from the captured
 * NewsItem each time they are asked, and report the scrolling flag given at construction.
 */
package com.priverix.sportlinked.news.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.viewmodel.HomeItemTitleViewModel;
import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.news.logic.NewsItem;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel;
import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

public class NewsItemViewModel extends HomeItemTitleViewModel {

	/**
	 * Holds View.VISIBLE or View.GONE and is applied directly to the media view.
	 */
	public int mediaImageVisibility;
	public BinaryStoreImageViewModel mediaImageViewModel;
	public BinaryStoreImageViewModel authorImageViewModel;
	@Nullable public String url;

	public boolean isUnionNews;
	public @NonNull String text;
	public @NonNull String itemTitle;
	public @NonNull String publicNewsItemId;
	public String analyticsContent;
	public String analyticsContentType;

	/**
	 * scrolling is captured by both image models and returned from their isScrolling.
	 */
	public NewsItemViewModel(final NewsItem newsItem, final boolean scrolling, Context context) {
		super(newsItem.author.name,
			DateUtil.toUnixTimestampFromServerTimestamp(newsItem.timestamp));

		analyticsContent = newsItem.getAnalyticsContent();
		analyticsContentType = newsItem.getAnalyticsContentType();
		publicNewsItemId = newsItem.publicNewsItemId;
		this.url = newsItem.url;
		isUnionNews = newsItem.isUnionNews();
		text = newsItem.text;
		itemTitle = newsItem.title;
		// time has already been set by the base constructor. Sticky items get the sticky_suffix
		// string appended; other items get the empty resource.
		this.time = this.time + context.getString(newsItem.sticky ? R.string.sticky_suffix : R.string.empty);

		// The media image is shown only when the image and both dimensions exist. For example, an
		// image with a width but a null height gives GONE.
		this.mediaImageVisibility = (newsItem.image != null && newsItem.imageWidth != null && newsItem.imageHeight != null) ? View.VISIBLE : View.GONE;

		mediaImageViewModel = new BinaryStoreImageViewModel() {

			@Override
			public Image getImage() {
				// Reads newsItem.image when called, so the value comes from the item as it is at
				// that time.
				return newsItem.image;
			}

			@Override
			public boolean isScrolling() {
				return scrolling;
			}

			@Nullable
			@Override
			public Integer getWidth() {
				// No width is reported; imageWidth and imageHeight only decide
				// mediaImageVisibility.
				return null;
			}

			@Nullable
			@Override
			public Integer getHeight() {
				return null;
			}
		};

		authorImageViewModel = new BinaryStoreImageViewModel() {

			@Override
			public Bitmap getDefaultImage(Context context) {
				// Decodes the neutral player drawable on each call. It is used as the author
				// fallback; the media model does not override it.
				return BitmapFactory.decodeResource(context.getResources(), R.drawable.default_player_neutral);
			}

			@Override
			public Image getImage() {
				return newsItem.author.image;
			}

			@Override
			public boolean isScrolling() {
				return scrolling;
			}
		};
	}

	/**
	 * The author image serves as the item's main image for the base title model.
	 */
	@Override
	public ImageViewModel getImageViewModel() {
		return authorImageViewModel;
	}

	/**
	 * No type image; the view holder sets the type view to the empty drawable instead.
	 */
	@Override
	public ImageViewModel getTypeViewModel() {
		return null;
	}

}
