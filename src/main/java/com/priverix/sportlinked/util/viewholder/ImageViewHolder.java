/*
 * Puts a loaded bitmap into either a SubsamplingScaleImageView or a plain ImageView. As in the
 * cross-fade holder, fetching is delegated to an anonymous ShortCircuitViewHolder, and this class
 * only decides how each delivered bitmap is drawn.
 */
package com.priverix.sportlinked.util.viewholder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

public class ImageViewHolder extends ViewHolder<ImageViewModel> {
    public final ShortCircuitViewHolder imageHolder;

    public ImageViewHolder(View view) {
        super(view);
        imageHolder = new ShortCircuitViewHolder<Bitmap>(view) {
            public void showBitmap(Bitmap bitmap) {
                // The view must be one of these two types; any other view fails at the ImageView
                // cast below.
                if (view instanceof SubsamplingScaleImageView) {
                    SubsamplingScaleImageView subsamplingScaleImageView = (SubsamplingScaleImageView) view;
                    subsamplingScaleImageView.setImage(ImageSource.bitmap(bitmap));
                } else {
                    if (bitmap.getWidth() > 1024) {
                        // Wide bitmaps are scaled down to 1024 wide with the aspect ratio kept: a
                        // 2048x1536 bitmap gives scaleFactor 2.0 and a 1024x768 copy. Passing
                        // false turns off filtering, which is faster but coarser.
                        double scaleFactor = bitmap.getWidth() / 1024.0;
                        Bitmap scaledImage = Bitmap.createScaledBitmap(bitmap, 1024, (int) ((double) bitmap.getHeight() / scaleFactor), false);
                        ((ImageView) view).setImageBitmap(scaledImage);
                    } else {
                        ((ImageView) view).setImageBitmap(bitmap);
                    }
                }
            }

            @Override
            public void fillWith(Bitmap viewModel) {
                showBitmap(viewModel);
            }
        };
    }

    @Override
    public void fillWith(ImageViewModel viewModel) {
        imageHolder.fillWith(viewModel);
    }
}
