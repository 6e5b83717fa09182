/*
 * Lays out a SurfaceView sized to the camera preview's aspect ratio and starts a CameraSource only
 * once a start was requested and the surface exists. start sets pendingStart and tries
 * startIfReady. surfaceCreated and each onLayout retry it, so whichever of them comes last
 * actually starts the camera. stop halts the source but keeps it for a later start, while release
 * frees it and drops the reference.
 */
package com.priverix.sportlinked.union.activity.helper;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.annotation.RequiresPermission;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

public class CameraSourcePreview extends ViewGroup
{
    private final Context context;
    private final SurfaceView surfaceView;
    private boolean surfaceReady;
    /**
     * True from start until cameraSource.start succeeds. It stays true if starting throws, so the
     * next layout or surface creation tries again.
     */
    private boolean pendingStart;
    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.context = context;
        this.pendingStart = false;
        this.surfaceReady = false;

        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    private boolean isPortrait()
    {
        return (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    @RequiresPermission(Manifest.permission.CAMERA)
    public void start(CameraSource cameraSource) throws IOException, SecurityException
    {
        // A null argument first stops the current source, then clears the reference without
        // setting pendingStart.
        if (cameraSource == null)
        {
            stop();
        }

        this.cameraSource = cameraSource;

        if (cameraSource != null)
        {
            pendingStart = true;
            startIfReady();
        }
    }

    private void startIfReady() throws IOException, SecurityException
    {
        if (pendingStart && surfaceReady)
        {
            cameraSource.start(surfaceView.getHolder());
            pendingStart = false;
        }
    }

    public void release()
    {
        if (cameraSource != null)
        {
            cameraSource.release();
            cameraSource = null;
        }
    }

    public void stop()
    {
        if (cameraSource != null)
        {
            cameraSource.stop();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        // 320x240 gives the fallback aspect ratio until the source reports a preview size.
        Size size = new Size(320, 240);

        if (cameraSource != null)
        {
            Size previewSize = cameraSource.getPreviewSize();

            if (previewSize != null)
            {
                size = previewSize;
            }
        }

        int width = 320;
        int height = 240;

        if (size != null) {
            width = size.getWidth();
            height = size.getHeight();
        }

        // In portrait the width and height are swapped so the ratio matches the upright view.
        if (isPortrait())
        {
            int tempWidth = width;
            width = height;
            height = tempWidth;
        }

        int layoutWidth = right - left;
        int layoutHeight = bottom - top;
        // Fits by width first, then by height if the result is too tall. Example: a 1600x1024
        // preview in a 1920x1080 view gives height 1228, which is above 1080, so the child becomes
        // 1687x1080. In a 1080x1920 portrait view the swapped 1024x1600 gives 1080x1687.
        int childWidth = layoutWidth;
        int childHeight = (int) (((float) layoutWidth / (float) width) * height);

        if (childHeight > layoutHeight)
        {
            childHeight = layoutHeight;
            childWidth = (int) (((float) layoutHeight / (float) height) * width);
        }

        for (int i = 0; i < getChildCount(); ++i)
        {
            // Every child is placed at the top-left corner, so any unused space stays to the right
            // or below.
            getChildAt(i).layout(0, 0, childWidth, childHeight);
        }

        try
        {
            // Layout is one of the retry points. Failures are swallowed here and pendingStart
            // stays set.
            startIfReady();
        }
        catch (SecurityException | IOException ignored)
        {
            // ignored
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback
    {
        @Override
        public void surfaceCreated(SurfaceHolder surface)
        {
            surfaceReady = true;

            try
            {
                startIfReady();
            } catch (SecurityException | IOException ignored)
            {
                // ignored
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface)
        {
            // Only the flag is cleared, and the camera source is not stopped here.
            surfaceReady = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
        {
        }
    }
}
