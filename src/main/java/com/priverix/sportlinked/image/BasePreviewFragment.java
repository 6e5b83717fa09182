/*
 * Shows a bitmap handed in through the fragment arguments in a zoomable, pannable view, and turns
 * it a quarter turn on each tap. On save it crops the visible square, scales it to a fixed output
 * size, encodes it as JPEG and passes the Base64 text to a subclass. setArguments must run before
 * initUIAfterToolbar, because the view is filled from the bitmap field. Rotation replaces that
 * field and rebuilds the view, so the crop always reads the bitmap that is currently shown.
 */
package com.priverix.sportlinked.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;
import com.priverix.sportlinked.util.fragments.DetailFragment;

import java.io.ByteArrayOutputStream;

abstract public class BasePreviewFragment extends BaseToolbarFragment implements DetailFragment {

    public Bitmap bitmap;


    /**
     * Replaces the bitmap with a copy turned 90 degrees, so width and height swap: an 800x600
     * image becomes 600x800. Calling initUIAfterToolbar again reloads the view, which resets zoom
     * and pan, and registers the listeners again.
     */
    private void rotateBitmap(final View view) {

        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        initUIAfterToolbar();
    }


    @Override
    public void initUIAfterToolbar() {

        SubsamplingScaleImageView image = (SubsamplingScaleImageView) findViewById(R.id.image);
        image.setImage(ImageSource.bitmap(bitmap));
        image.setPanEnabled(true);
        image.setPanLimit(SubsamplingScaleImageView.PAN_LIMIT_INSIDE);
        image.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);

        // Each tap on the image rotates it again, so four taps bring it back to its starting
        // orientation.
        findViewById(R.id.image).setOnClickListener(view -> rotateBitmap(view));
        findViewById(R.id.save).setOnClickListener(view -> cropAndSave(view));

    }

    @Override
    public void setArguments(Bundle args, boolean isNew) {
        super.setArguments(args, isNew);
        bitmap = args.getParcelable("bitmap");
    }


    public final void cropAndSave(final View view) {
        SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) findViewById(R.id.image);

        //get center of view, in relation to the original image
        PointF center = imageView.getCenter();

        //determine the scale we used to scale the image
        boolean restored = bitmap.getWidth() < bitmap.getHeight();
        // Example: a view 1000 px wide and a 2000x3000 portrait bitmap give minScale 0.5. A view
        // scale of 1.0 then gives scale 2, so size is 2000 / 2 = 1000 source pixels, and that
        // square around the centre is drawn into the 400x400 output.
        float minScale = (float) imageView.getWidth() / (float) bitmap.getWidth();
        // The zoom relative to the centre-crop scale: fit-width for a portrait bitmap, fit-height for a landscape one.
        float scale = restored ? imageView.getScale() / minScale : imageView.getScale() / ((float) imageView.getHeight() / (float) bitmap.getHeight());

        //we now have the scale, and we know the desired output.
        float size = (restored ? bitmap.getWidth() : bitmap.getHeight()) / scale;

        float half = size / 2F;
        // The square is centred on the view centre in bitmap coordinates, with its side equal to
        // the source span the view currently shows.
        Rect fromRect = new Rect((int) (center.x - half), (int) (center.y - half), (int) (center.x + half), (int) (center.y + half));
        Rect toRect = new Rect(0, 0, outputSize(), outputSize());

        Bitmap cropped = Bitmap.createBitmap(outputSize(), outputSize(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(cropped);
        canvas.drawBitmap(bitmap, fromRect, toRect, null);

        //convert the cropped image to a stream so we can convert it to a base64 string
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 85 on the 0 to 100 JPEG scale.
        cropped.compress(Bitmap.CompressFormat.JPEG, 85, baos);

        String encoded = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

        save(encoded);
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_preview;
    }

    abstract public void save(final String encodedImage);

    /**
     * Side length of the square output in pixels, 400 unless a subclass overrides it; it sets both
     * the target rectangle and the new bitmap's size.
     */
    public int outputSize() {
        return 400;
    }
}
