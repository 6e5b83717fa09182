/*
 * Binds one sponsor list row: the sponsor's name text and its image. The name is visible only when
 * the sponsor has no image. The image is loaded by wrapping the row's image view in a new
 * ImageViewHolder and filling it with an anonymous BinaryStoreImageViewModel built from the
 * sponsor. Each method of that model either reads the sponsor view model or defers to the shared
 * default helpers, except the height, which is fixed to null.
 */
package com.priverix.sportlinked.util.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel;
import com.priverix.sportlinked.util.viewmodel.SponsorViewModel;

import io.reactivex.Observable;

import unnamed.BinaryStoreImageDefaults;
import unnamed.ImageViewModelDefaults;

public class SponsorViewHolder extends ViewHolder<SponsorViewModel> {

    public SponsorViewHolder(ViewGroup parent) {
        super(parent, R.layout.list_item_sponsor);
    }

    @Override
    public void fillWith(SponsorViewModel model) {
        ((TextView)itemView.findViewById(R.id.name)).setText(model.sponsor.name);
        // The name serves as the fallback: it is shown when sponsor.image is null and hidden
        // otherwise.
        itemView.findViewById(R.id.name).setVisibility(model.sponsor.image == null ? View.VISIBLE : View.GONE);
        // Creating a fresh ImageViewHolder on each bind is enough because the short-circuit state
        // lives in the image view's tags, not in the holder. Rebinding a completed image with the
        // same non-null tag starts no new load.
        new ImageViewHolder(itemView.findViewById(R.id.image)).fillWith(
                new BinaryStoreImageViewModel() {
                    // Shared image behaviour comes from the common helper classes
                    @Override
                    public Bitmap getDefaultImage(Context context) {
                        return ImageViewModelDefaults.getDefaultImage(this, context);
                    }

                    @Override
                    public Image getImage() {
                        // Null for sponsors without an image, the same case in which the name text
                        // is shown.
                        return model.sponsor.image;
                    }

                    @Override
                    public Observable<Bitmap> getImageTask(Context context, boolean scrolling) {
                        return BinaryStoreImageDefaults.getImageTask(this, context, scrolling);
                    }

                    @Override
                    public BinaryStoreImageViewModel.ScaleType getScaleType() {
                        return BinaryStoreImageDefaults.getScaleType(this);
                    }

                    @Override
                    public Object getTag() {
                        return BinaryStoreImageDefaults.getTag(this);
                    }

                    @Override
                    public Observable<Bitmap> getViewModel(Context context) {
                        return ImageViewModelDefaults.getViewModel(this, context);
                    }

                    @Override
                    public Integer getWidth() {
                        return BinaryStoreImageDefaults.getWidth(this);
                    }

                    @Override
                    public boolean isScrolling() {
                        // Reports the scrolling flag the row's view model was created with.
                        return model.isScrolling;
                    }

                    @Override
                    public boolean shortCircuitEnabled() {
                        return ImageViewModelDefaults.shortCircuitEnabled(this);
                    }

                    @Override
                    public Integer getHeight() {
                        // Always null here, unlike the interface default, which asks the helper
                        // class.
                        return null;
                    }
                });
    }
}
