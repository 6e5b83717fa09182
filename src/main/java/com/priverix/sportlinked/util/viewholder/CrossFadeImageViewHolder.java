/*
 * Shows a loaded bitmap in an image view, then cross-fades from that image view's parent to a
 * second view. The constructor wraps the image view in an anonymous ShortCircuitViewHolder whose
 * fillWith displays each delivered bitmap and starts the fade. The outer fillWith only forwards
 * the model to that holder, so fetching, tag matching and cancellation all happen there.
 */
package com.priverix.sportlinked.util.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.priverix.sportlinked.util.viewmodel.ImageViewModel;

public class CrossFadeImageViewHolder extends ViewHolder<ImageViewModel> {
    public final ShortCircuitViewHolder imageHolder;

    public CrossFadeImageViewHolder(ImageView imageView, View nextView) {
        super(imageView);
        imageHolder = new ShortCircuitViewHolder<Bitmap>(imageView) {
            public void showBitmap(Bitmap bitmap) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(bitmap);
                // The fade runs from the image's parent, not the image itself, to nextView, and it
                // starts again for every bitmap delivered.
                CrossFadeImageViewHolder.startCrossFade(CrossFadeImageViewHolder.this, (View)imageView.getParent(), nextView);
            }

            @Override
            public void fillWith(Bitmap bitmap) {
                showBitmap(bitmap);
            }
        };
    }

    public static void startCrossFade(CrossFadeImageViewHolder holder, final View v1, View v2) {
        holder.crossFade(v1, v2);
    }

    public final void crossFade(final View v1, View v2) {

        v1.setVisibility(View.VISIBLE);
        // v2 becomes visible but fully transparent so its fade-in is seen. v1 is forced visible in
        // case an earlier fade left it GONE.
        v2.setAlpha(0f);
        v2.setVisibility(View.VISIBLE);

        // Both animators wait 1000 ms and then run for 1500 ms, so the two views blend over the
        // same span. Setting a null listener drops any listener an earlier use left on v2's reused
        // animator.
        v2.animate()
                .alpha(1f)
                .setDuration(1500)
                .setStartDelay(1000)
                .setListener(null);

        v1.animate()
                .alpha(0f)
                .setDuration(1500)
                .setStartDelay(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Once its fade ends, v1 is set to GONE so it stops taking layout space
                        // and touches.
                        v1.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void fillWith(ImageViewModel viewModel) {
        imageHolder.fillWith(viewModel);
    }
}
