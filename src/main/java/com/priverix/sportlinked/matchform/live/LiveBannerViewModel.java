/*
 * Describes a banner image for an image holder: the image itself, a fixed height of 96 with no
 * width set, and the scrolling flag passed in.
 */
package com.priverix.sportlinked.matchform.live;

import androidx.annotation.Nullable;

import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel;

public class LiveBannerViewModel implements BinaryStoreImageViewModel
{
	public final Image image;
	public final boolean scrolling;

	public LiveBannerViewModel(Image image, boolean isScrolling)
	{
		this.image = image;
		this.scrolling = isScrolling;
	}

	@Override
	public Image getImage() { return image; }

	@Nullable
	@Override
	public Integer getWidth() { return null; }

	@Nullable
	@Override
	public Integer getHeight() { return 96; }

	@Override
	public boolean isScrolling() { return scrolling; }

	@Override
	public Object getTag()
	{
		// The image object doubles as the tag, so two models built on the same image carry the
		// same tag.
		return image;
	}

}
