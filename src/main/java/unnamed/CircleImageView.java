/*
 * Circular ImageView whose background is an oval ShapeDrawable filled with the color from the
 * SwipeRefreshLayout spinner background attribute. The constructor chooses between platform
 * elevation and a hand-drawn shadow. supportsElevation returns true, so the elevation branch is
 * the one taken. The other branch paints a radial halo through ShadowOvalShape and pads the view
 * by the shadow radius, and onMeasure then grows the measured size to fit it. Animation start and
 * end callbacks are forwarded to an optional listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.R;

public class CircleImageView extends ImageView {

    /**
     * Shadow radius in pixels, 3.5dp scaled by density; at density 2.0 it is 7. Only the
     * non-elevation path uses it for padding and measuring.
     */
    public int shadowRadius;
    public int backgroundColor;
    public Animation.AnimationListener animationListener;

    public CircleImageView(Context context) {
        super(context);
        float density = getContext().getResources().getDisplayMetrics().density;
        // dp values become pixels and are truncated by the cast; at density 2.0 the y offset is
        // (int)3.5 = 3.
        int shadowYOffset = (int)(1.75F * density);
        int shadowXOffset = (int)(0.0F * density);
        this.shadowRadius = (int)(3.5F * density);

        ShapeDrawable drawable;
        // The TypedArray is recycled right after the single read; the literal fallback color
        // applies when the theme sets none.
        TypedArray attributes = getContext().obtainStyledAttributes(R.styleable.SwipeRefreshLayout);
        this.backgroundColor = attributes.getColor(R.styleable.SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor, -328966);
        attributes.recycle();

        if (this.supportsElevation()) {
            drawable = new ShapeDrawable(new OvalShape());
            ViewCompat.setElevation(this, 4.0F * density);
        } else {
            drawable = new ShapeDrawable(new CircleImageView.ShadowOvalShape(this, this.shadowRadius));
            // Layer type 1 is software rendering, which setShadowLayer needs in order to draw its
            // shadow on a shape paint.
            this.setLayerType(1, drawable.getPaint());
            drawable.getPaint().setShadowLayer((float)this.shadowRadius, (float)shadowXOffset, (float)shadowYOffset, 503316480);
            int padding = this.shadowRadius;
            // Equal padding on every side keeps the image inside the shadow ring that
            // ShadowOvalShape draws.
            this.setPadding(padding, padding, padding, padding);
        }

        // Runs for both branches, so the fill color is set whichever drawable was built.
        drawable.getPaint().setColor(this.backgroundColor);
        ViewCompat.setBackground(this, drawable);
    }

    public final boolean supportsElevation() {
        return true;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (this.animationListener != null) {
            this.animationListener.onAnimationEnd(this.getAnimation());
        }

    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (this.animationListener != null) {
            this.animationListener.onAnimationStart(this.getAnimation());
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!this.supportsElevation()) {
            this.setMeasuredDimension(this.getMeasuredWidth() + this.shadowRadius * 2, this.getMeasuredHeight() + this.shadowRadius * 2);
        }

    }

    @Override
    public void setBackgroundColor(int color) {
        if (this.getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable)this.getBackground()).getPaint().setColor(color);
            this.backgroundColor = color;
        }

    }

    /**
     * Oval that first paints a gradient circle filling the view, then the filled body circle inset
     * by the shadow radius.
     */
    public static class ShadowOvalShape extends OvalShape {

        public CircleImageView view;
        public Paint shadowPaint;
        public int shadowRadius;

        public ShadowOvalShape(CircleImageView view, int shadowRadius) {
            this.view = view;
            this.shadowPaint = new Paint();
            this.shadowRadius = shadowRadius;
            // rect() holds the bounds before any resize, so onResize rebuilds the shader with the
            // real width.
            this.updateShader((int)this.rect().width());
        }

        public final void updateShader(int width) {
            // Integer halving: width 55 gives a center of 27.0. The gradient runs between its two
            // colors out to shadowRadius and is clamped beyond it.
            float center = (float)(width / 2);
            RadialGradient gradient = new RadialGradient(center, center, (float)this.shadowRadius, new int[]{1023410176, 0}, null, Shader.TileMode.CLAMP);
            this.shadowPaint.setShader(gradient);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            // Both circles are centered on the view rather than the shape bounds; width 54 with
            // radius 7 gives a shadow radius of 27 and a body radius of 20.
            int halfWidth = this.view.getWidth() / 2;
            int halfHeight = this.view.getHeight() / 2;
            float centerX = (float)halfWidth;
            float centerY = (float)halfHeight;
            canvas.drawCircle(centerX, centerY, centerX, this.shadowPaint);
            canvas.drawCircle(centerX, centerY, (float)(halfWidth - this.shadowRadius), paint);
        }

        @Override
        public void onResize(float width, float height) {
            super.onResize(width, height);
            this.updateShader((int)width);
        }
    }
}
