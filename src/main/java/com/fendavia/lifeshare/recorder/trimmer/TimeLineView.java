/*
 * Renders a strip of thumbnail frames sampled from a video across the view's width. When the width
 * changes, loadFrames grabs each frame on its own background thread and collects them in a shared
 * map keyed by position. Once the last frame arrives, it releases the source's retriever and hands
 * the map to the UI thread, and onDraw then lays the frames side by side. Until that hand-off the
 * frames field stays null and nothing is drawn.
 */
package com.fendavia.lifeshare.recorder.trimmer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.fendavia.lifeshare.recorder.RecordFragment;

/** Draw frames from a video */
public class TimeLineView extends View {

    public RecordFragment.MediaSourceWithLength videoSource;
    public LongSparseArray frames = null;

    public TimeLineView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setVideo(@NonNull RecordFragment.MediaSourceWithLength videoSource) {
        this.videoSource = videoSource;
    }

    /** Load all frames */
    public final void loadFrames(int width) {
        final LongSparseArray frames = new LongSparseArray<>();

        Bitmap firstBm = videoSource.getFrameAt(0);
        if (null == firstBm) return;
        int frameHeight = getHeight();
        // Keeps the first frame's aspect ratio at the view's height: height 100 with a 1920x1080
        // frame gives 100*1920/1080 = 177 in integer arithmetic.
        int frameWidth = frameHeight * firstBm.getWidth() / firstBm.getHeight();
        // Enough frames to cover the width, rounding up: width 1000 over 177 gives 6, so the last
        // frame can extend past the edge.
        int frameCount = (int) Math.ceil(width / (float) frameWidth);
        // Spacing between sampled times, the trim window divided evenly over the frames.
        double rateMS = videoSource.getTrimWindowSeconds() / frameCount;

        for (int i = 0; i < frameCount; i++) {
            final int frameIndex = i;
            new Thread() {
                @Override
                public void run() {
                    Bitmap bm = videoSource.getFrameAt(frameIndex * rateMS);
                    try {
                        bm = Bitmap.createScaledBitmap(bm, frameWidth, frameHeight, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // the frame array is filled from several threads at once
                    boolean allLoaded;
                    synchronized (frames) {
                        frames.put(frameIndex, bm);
                        allLoaded = frames.size() == frameCount;
                    }

                    // Each thread adds a distinct key under the lock, so only the thread that
                    // completes the set sees allLoaded true, and the retriever is released and the
                    // UI notified once.
                    if (allLoaded) {
                        videoSource.releaseRetriever();
                        ((Activity) getContext()).runOnUiThread(() -> this.onFramesLoaded(frames));
                    }
                }

                public final void onFramesLoaded(LongSparseArray frames) {
                    TimeLineView.this.frames = frames;
                    invalidate();
                }
            }.start();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (null == frames) {
            return;
        }

        int x = 0;
        canvas.save();
        for (int i = 0; i < frames.size(); i++) {
            // Keys are the frame indexes 0 to count-1, so the loop index doubles as the key;
            // missing bitmaps are skipped without leaving a gap.
            Bitmap bitmap = (Bitmap) frames.get(i);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, x, 0, null);
                x += bitmap.getWidth();
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change reloads; a height-only change keeps the old frames.
        if (w != oldw) {
            loadFrames(w);
        }
    }

}
