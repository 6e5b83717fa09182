/*
 * Combines four seek bars into a video trim control: this bar's own progress is a marker, and
 * three child bars supply start, end and playback thumbs. The children are measured, laid out and
 * drawn over the same bounds with transparent tracks, so only their thumbs show, while draw dims
 * the regions outside the trim window. A press routes touches to the nearest handle.
 * setOnSeekBarChangeListener wraps the caller's listener so that user moves keep start at or below
 * the marker, the marker at or below end, and end at least 2000 above start.
 */
package com.fendavia.lifeshare.recorder.trimmer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.fendavia.lifeshare.R;
import com.fendavia.lifeshare.core.model.ImageDescriptor;
import com.fendavia.lifeshare.utils.ImageUtil;

public class TrimSeekBar extends androidx.appcompat.widget.AppCompatSeekBar {

    /**
     * Adds a callback that reports which handle moved, together with all three positions after the
     * bar's constraints have been applied.
     */
    public interface OnTrimSeekBarChangeListener extends
            OnSeekBarChangeListener {

        /**
         * Notification that one of the handles was moved by the user.
         *
         * @param trimPosition
         *            The handle that was moved
         * @param startProgress
         *            The current progress of the start handle
         * @param markerProgress
         *            The current progress of the marker
         * @param endProgress
         *            The current progress of the end handle
         */
        void onProgressChanged(TrimPosition trimPosition, int startProgress, int markerProgress, int endProgress);

    }

    public androidx.appcompat.widget.AppCompatSeekBar startBar;
    public androidx.appcompat.widget.AppCompatSeekBar endBar;
    public androidx.appcompat.widget.AppCompatSeekBar playbackBar;
    /**
     * The child bar chosen on the last press; later move and up events go to it, and null means
     * the marker, handled by this bar itself.
     */
    public androidx.appcompat.widget.AppCompatSeekBar activeSeekBar;
    /**
     * Created on the first draw and reused afterwards.
     */
    public Paint dimPaint;

    public enum TrimPosition {
        Start, Marker, End
    }

    public TrimSeekBar(Context context) {
        super(context);

        startBar = new androidx.appcompat.widget.AppCompatSeekBar(context);
        // A transparent progress drawable leaves only the thumb visible, so the stacked bars don't
        // hide each other's tracks.
        startBar.setProgressDrawable(new ColorDrawable(Color.TRANSPARENT));

        endBar = new androidx.appcompat.widget.AppCompatSeekBar(context);
        endBar.setProgressDrawable(new ColorDrawable(Color.TRANSPARENT));

        playbackBar = new androidx.appcompat.widget.AppCompatSeekBar(context);
        playbackBar.setProgressDrawable(new ColorDrawable(Color.TRANSPARENT));

        setProgressDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public TrimSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        startBar = new androidx.appcompat.widget.AppCompatSeekBar(context, attrs);
        startBar.setProgressDrawable(new ColorDrawable(Color.TRANSPARENT));

        endBar = new androidx.appcompat.widget.AppCompatSeekBar(context, attrs);
        endBar.setProgressDrawable(new ColorDrawable(Color.TRANSPARENT));

        playbackBar = new androidx.appcompat.widget.AppCompatSeekBar(context, attrs);
        playbackBar.setProgressDrawable(new ColorDrawable(Color.TRANSPARENT));

        setProgressDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public TrimSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        startBar = new androidx.appcompat.widget.AppCompatSeekBar(context, attrs, defStyle);
        startBar.setProgressDrawable(new ColorDrawable(Color.TRANSPARENT));

        endBar = new androidx.appcompat.widget.AppCompatSeekBar(context, attrs, defStyle);
        endBar.setProgressDrawable(new ColorDrawable(Color.TRANSPARENT));

        playbackBar = new androidx.appcompat.widget.AppCompatSeekBar(context, attrs, defStyle);
        playbackBar.setProgressDrawable(new ColorDrawable(Color.TRANSPARENT));

        setProgressDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void draw(Canvas canvas) {
        if (dimPaint == null) {
            dimPaint = new Paint();
            dimPaint.setColor(getResources().getColor(R.color.black_translucent));
            dimPaint.setStyle(Paint.Style.FILL);
        }

        // Track width between the thumb insets, with twice the start bar's thumb offset trimmed
        // from each side.
        int drawingWidth = getWidth() - startBar.getThumbOffset() * 4;

        // Dims from the left inset to the start handle across the middle half of the height; width
        // 1000, offset 10, max 10000 and start 2500 give a right edge of 2500*960/10000+20 = 260.
        canvas.drawRect(
                startBar.getThumbOffset() * 2, getHeight() / 4,
                startBar.getProgress() * drawingWidth / getMax() + startBar.getThumbOffset() * 2, 3 * (getHeight() / 4),
                dimPaint
        );

        // Dims from the end handle to the right inset, mirroring the left rectangle.
        canvas.drawRect(
                endBar.getProgress() * drawingWidth / getMax() + startBar.getThumbOffset() * 2, getHeight() / 4,
                getWidth() - startBar.getThumbOffset() * 2, 3 * (getHeight() / 4),
                dimPaint
        );
        // The shading goes first and this bar's own drawing last, so every thumb sits above the
        // shading and the marker thumb above the children.
        startBar.draw(canvas);
        endBar.draw(canvas);
        playbackBar.draw(canvas);
        super.draw(canvas);
    }

    @Override
    @SuppressLint("WrongCall")
    public void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        if (changed) {
            // Children receive the same bounds as this bar so their thumb positions line up with
            // its track.
            startBar.layout(left, top, right, bottom);
            endBar.layout(left, top, right, bottom);
            playbackBar.layout(left, top, right, bottom);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    @SuppressLint("WrongCall")
    public synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {
        // Measuring the children with the same specs gives them the same size as this bar.
        startBar.measure(widthMeasureSpec, heightMeasureSpec);
        endBar.measure(widthMeasureSpec, heightMeasureSpec);
        playbackBar.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getEndProgress() {
        return endBar.getProgress();
    }

    public int getMarkerProgress() {
        return getProgress();
    }

    public int getPlaybackProgress() {
        return playbackBar.getProgress();
    }

    public int getStartProgress() {
        return startBar.getProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Redraws on every event so the dimmed regions follow the handles.
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            float x = event.getX(0);
            float normalizedX = x/(float)getWidth();
            // Chooses the handle by comparing the normalized touch with the midpoints between
            // handles; each sum is halved in integer math before the cast. With max 10000, start
            // 2000, marker 5000 and end 8000 the cutoffs are 0.35 and 0.65, so a touch at 0.3
            // picks start, 0.5 the marker and 0.8 end.
            if (normalizedX <= (float)((startBar.getProgress() + getProgress()) / 2) / (float)getMax()) {
                this.activeSeekBar = startBar;
                return this.activeSeekBar.onTouchEvent(event);
            } else if (normalizedX <= (float)((endBar.getProgress() + getProgress()) / 2) / (float)getMax()) {
                // The marker is this bar's own thumb, so the superclass handles the touch.
                this.activeSeekBar = null;
                return super.onTouchEvent(event);
            } else {
                this.activeSeekBar = endBar;
                return this.activeSeekBar.onTouchEvent(event);
            }
        }

        // Non-press events follow the choice made on press; the playback bar never receives
        // touches.
        if (activeSeekBar != null) {
            return activeSeekBar.onTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    public synchronized void setEndProgress(int progress) {
        if (endBar != null)
            endBar.setProgress(progress);
    }

    /**
     * Turns the event image into this bar's thumb: the marker layout is inflated with the image,
     * rendered into a 48 by 96 dp bitmap and set as the thumb drawable.
     */
    public void setEventImage(ImageDescriptor event) {
        // open inflater
        View eventMarker = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.trimmer_event, (ViewGroup)getRootView(), false);
        // bind image to view
        ImageView image = eventMarker.findViewById(R.id.image);
        ImageUtil.loadImageIntoView(getContext(), event, image);

        // create DrawableFromView dynamically.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity)getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        Resources r = getResources();
        int w = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, r.getDisplayMetrics());
        int h = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96, r.getDisplayMetrics());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        /* Simulate the way Android renders our view */
        eventMarker.measure(b.getWidth(), b.getHeight());
        // The inflated view is never attached, so it has to be measured and laid out by hand
        // before it can draw into the bitmap.
        eventMarker.layout(0, 0, b.getWidth(), b.getHeight());

        //And draw it
        eventMarker.draw(new Canvas(b));

        //Apply our Drawable as Thumb
        setThumb(new BitmapDrawable(getResources(), b));
        invalidate();
    }

    public synchronized void setMarkerProgress(int progress) {
        setProgress(progress);
    }

    @Override
    public synchronized void setMax(int max) {
        super.setMax(max);
        if (startBar != null)
            startBar.setMax(max);
        if (endBar != null)
            endBar.setMax(max);
        if (playbackBar != null)
            playbackBar.setMax(max);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener callback) {
        // The caller's listener is invoked without a null check, so it must be non-null by the
        // time the user moves a handle; tracking start and stop are not passed on.
        startBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user moves are handled; the setProgress calls below report fromUser false,
                // so they don't re-enter these handlers.
                if (fromUser) {
                    // Start stays at least 2000 below max, the marker is pushed up to start, and
                    // end is pushed up to start plus 2000: with max 10000, dragging start to 9500
                    // gives start 8000, marker at least 8000 and end 10000.
                    int newProgress = Math.min(progress, seekBar.getMax() - 2000);
                    startBar.setProgress(newProgress);
                    setProgress(Math.max(TrimSeekBar.this.getProgress(), newProgress));
                    endBar.setProgress(
                            Math.max(endBar.getProgress(), newProgress + 2000)
                    );
                    // The plain callback receives this bar, not the child, with the start value.
                    callback.onProgressChanged(TrimSeekBar.this, newProgress, true);

                    if (callback instanceof OnTrimSeekBarChangeListener) {
                        ((OnTrimSeekBarChangeListener)callback).onProgressChanged(TrimPosition.Start, startBar.getProgress(), TrimSeekBar.super.getProgress(), endBar.getProgress());
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Clamps the marker into the trim window: with start 2000 and end 8000, a drag
                    // to 9000 lands at 8000.
                    int newProgress = Math.max(startBar.getProgress(), Math.min(progress, endBar.getProgress()));
                    setProgress(newProgress);
                    callback.onProgressChanged(TrimSeekBar.this, newProgress, true);
                    if (callback instanceof OnTrimSeekBarChangeListener) {
                        ((OnTrimSeekBarChangeListener)callback).onProgressChanged(TrimPosition.Marker, startBar.getProgress(), TrimSeekBar.super.getProgress(), endBar.getProgress());
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        endBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // End stays at least 2000, the marker is pulled down to end, and start is
                    // pulled down to end minus 2000: dragging end to 500 gives end 2000, marker at
                    // most 2000 and start 0.
                    int newProgress = Math.max(progress, 2000);
                    endBar.setProgress(newProgress);
                    setProgress(Math.min(TrimSeekBar.this.getProgress(), newProgress));
                    startBar.setProgress(Math.min(startBar.getProgress(), newProgress - 2000));
                    callback.onProgressChanged(TrimSeekBar.this, newProgress, true);
                    if (callback instanceof OnTrimSeekBarChangeListener) {
                        ((OnTrimSeekBarChangeListener)callback).onProgressChanged(TrimPosition.End, startBar.getProgress(), TrimSeekBar.this.getProgress(), endBar.getProgress());
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public synchronized void setPlaybackProgress(int progress) {
        // Playback is only set from code; invalidate is needed because the child bar is drawn only
        // through this view's draw.
        if (playbackBar != null) {
            playbackBar.setProgress(progress);
            invalidate();
        }
    }

    public synchronized void setStartProgress(int progress) {
        if (startBar != null)
            startBar.setProgress(progress);
    }
}
