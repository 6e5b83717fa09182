/*
 * Text view that shows elapsed time counting up to maxTime seconds, or remaining time counting
 * down to zero. It redraws once a second through a Handler, but only while it is both started and
 * visible in its window. elapsedOffset, in milliseconds, advances on each tick when a listener is
 * attached and backs the offset and remaining-time queries. When the shown second reaches the end
 * value, the listener is told it finished, the clock stops and the text turns the done colour. An
 * optional format string wraps the time text.
 */
package com.priverix.sportlinked.matchform.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RemoteViews;

import androidx.appcompat.widget.AppCompatTextView;

import com.priverix.sportlinked.R;

import java.util.Formatter;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

@RemoteViews.RemoteView
public class SLChronometer extends AppCompatTextView {

    public static final Logger LOGGER = Logger.getLogger(SLChronometer.class.getName());

    public boolean countDown;
    public long base;
    /**
     * Whether the handler loop is actually active; started is only the request, and running also
     * needs windowVisible.
     */
    public boolean running;
    public boolean started;
    public boolean windowVisible;
    public String format;
    public OnChronometerTickListener tickListener;
    public final StringBuilder timeBuilder;
    public Formatter formatter;
    public Locale formatLocale;
    public StringBuilder formatBuilder;
    public final Object[] formatArgs = new Object[1];
    public static final boolean COUNT_DOWN = true;
    public static final boolean COUNT_UP = false;
    /**
     * Milliseconds, while maxTime is in seconds, hence the × 1000 wherever the two are compared.
     */
    public long elapsedOffset;
    public long maxTime = 0;
    public final int runningColor;
    public int doneColor;
    /**
     * Set on the first IllegalFormatException; from then on the text is shown unformatted whenever
     * formatting fails.
     */
    public boolean formatFailed;

    @SuppressWarnings("HandlerLeak")
    public final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message m) {
            if (running) {
                sendMessageDelayed(Message.obtain(this, 2), 1000L);
                updateText(SystemClock.elapsedRealtime());
                onTick();
            }
        }
    };

    public SLChronometer(Context context) {
        this(context, null, 0);
    }

    public SLChronometer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attribute indices follow R.styleable.SLChronometer: 1 format, 0 direction, 2 maxTime
     * (default 60), 3 done colour. runningColor is captured from the text colour the superclass
     * applied.
     */
    public SLChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.timeBuilder = new StringBuilder(8);
        this.maxTime = 0;
        this.countDown = false;
        this.runningColor = this.getCurrentTextColor();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SLChronometer, defStyleAttr, 0);
        this.setFormat(typedArray.getString(1));
        this.setCountDirection(typedArray.getBoolean(0, COUNT_UP));
        this.setMaxTime(typedArray.getInteger(2, 60));
        this.setTextDoneColor(typedArray.getColor(3, -16711681));
        typedArray.recycle();
        this.init();
    }

    public interface OnChronometerTickListener {
        void onChronometerTick(SLChronometer chronometer);

        void onChronometerFinished(SLChronometer chronometer);
    }

    public long getBase() {
        return this.base;
    }

    public void setCountDirection(boolean countDown) {
        this.countDown = countDown;
    }

    public boolean getCountDirection() {
        return this.countDown;
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    public long getMaxTime() {
        return this.maxTime;
    }

    public void addElapsedTime(int milliseconds) {
        // Milliseconds, like the offset: callers pass 1000 for one second. The text is redrawn
        // from base plus the offset.
        this.elapsedOffset += milliseconds;
        this.updateText(this.base + this.elapsedOffset);
    }

    /**
     * The cast applies to the min, then integer division: an offset of 65500 with maxTime 60 gives
     * 60, and 5999 gives 5.
     */
    public int getCurrentOffsetTime() {
        return (int) Math.min(this.elapsedOffset, this.maxTime * 1000L) / 1000;
    }

    /**
     * Whole seconds are truncated: maxTime 60 with an offset of 15500 gives 45. The result goes
     * negative once the offset passes maxTime.
     */
    public int getRemainingTime() {
        return (int) (this.maxTime - this.elapsedOffset / 1000L);
    }

    /**
     * Base is set to now, so the text starts at 00:00 counting up, or at the full time counting
     * down (01:00 for 60).
     */
    public void init() {
        this.base = SystemClock.elapsedRealtime();
        this.updateText(this.base);
    }

    @Override
	public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.windowVisible = false;
        this.updateRunning();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        this.windowVisible = visibility == View.VISIBLE;
        this.updateRunning();
    }

    public void onFinished() {
        if (this.tickListener != null) {
            this.tickListener.onChronometerFinished(this);
        }

    }

    /**
     * Without a listener the offset does not advance, so getCurrentOffsetTime and getRemainingTime
     * stay fixed.
     */
    public void onTick() {
        if (this.tickListener != null) {
            this.elapsedOffset += 1000;
            this.tickListener.onChronometerTick(this);
        }
    }

    /**
     * Acts only when the derived state changes, so repeated start() calls don't schedule extra
     * messages. The inner check is needed because updateText can reach the end and call stop(),
     * which turns running off before the first tick.
     */
    public final void updateRunning() {
        boolean running = this.windowVisible && this.started;
        if (running != this.running) {
            this.running = running;
            if (running) {
                this.updateText(this.elapsedOffset == 0L ? this.base : SystemClock.elapsedRealtime());
                if (this.running) {
                    this.onTick();
                    this.handler.sendMessageDelayed(Message.obtain(this.handler, 2), 1000L);
                }
            } else {
                this.handler.removeMessages(2);
            }
        }

    }

    /**
     * onTick runs before the reset, so the listener sees the old offset plus one second;
     * afterwards the offset is zero and the text shows the start value.
     */
    public void resetBaseNow() {
        this.base = SystemClock.elapsedRealtime();
        this.onTick();
        this.elapsedOffset = 0L;
        this.updateText(this.base);
    }

    /**
     * seconds first holds milliseconds, clamped to [0, maxTime × 1000], and is then rounded to
     * whole seconds. Counting down with maxTime 60, 59.6 s after base leaves 400 ms, which rounds
     * to 0 and finishes; counting up, 30.4 s shows 30. addElapsedTime passes base + offset, so the
     * offset alone drives the value.
     */
    public final synchronized void updateText(long now) {

        long seconds;
        if (!countDown) {
            seconds = Math.min(now - this.base, maxTime * 1000);
        } else {
            seconds = Math.max(maxTime * 1000 - (now - this.base), 0);
        }

        seconds = Math.round(seconds / 1000F);
        // The clamping guarantees the end value is hit exactly, so == is enough to detect the
        // finish.
        if (seconds == (!countDown ? maxTime : 0)) {
            this.onFinished();
            this.stop();
            this.setTextColor(this.doneColor);
        } else {
            this.setTextColor(this.runningColor);
        }
        String text = DateUtils.formatElapsedTime(this.timeBuilder, seconds);
        if (this.format != null) {
            Locale loc = Locale.getDefault();
            // A new Formatter is built only on first use or when the default locale changes; it
            // writes into formatBuilder, which is emptied before each use.
            if (this.formatter == null || !loc.equals(this.formatLocale)) {
                this.formatLocale = loc;
                this.formatter = new Formatter(this.formatBuilder, loc);
            }

            this.formatBuilder.setLength(0);
            this.formatArgs[0] = text;

            try {
                this.formatter.format(this.format, this.formatArgs);
                text = this.formatBuilder.toString();
            } catch (IllegalFormatException e) {
                if (!this.formatFailed) {
                    this.formatFailed = true;
                }
            }
        }

        this.setText(text);
    }

    /**
     * An unparseable part is logged and counts as 0, and seconds of 60 or more throw. Counting
     * down, the entered time is taken as remaining: maxTime 60 with "0" and "45" sets the offset
     * to 15000. The text is not redrawn here.
     */
    public void setElapsedTime(String minutes, String seconds) {
        int mins = 0;
        int secs = 0;

        try {
            mins = Integer.parseInt(minutes);
        } catch (NumberFormatException e) {
            LOGGER.log(Level.SEVERE, "", e);
        }
        try {
            secs = Integer.parseInt(seconds);
        } catch (NumberFormatException e) {
            LOGGER.log(Level.SEVERE, "", e);
        }
        if (secs >= 60) {
            throw new NumberFormatException();
        }
        secs += mins * 60;

        if (countDown) {
            this.elapsedOffset = Math.max(maxTime - secs, 0) * 1000;
        } else {
            this.elapsedOffset = Math.min(maxTime, secs) * 1000;
        }

    }

    /**
     * The builder is created once, sized from the first non-null format, and reused for later
     * formats.
     */
    public void setFormat(String format) {
        this.format = format;
        if (format != null && this.formatBuilder == null) {
            this.formatBuilder = new StringBuilder(format.length() * 2);
        }

    }

    public String getFormat() {
        return this.format;
    }

    public void setOnChronometerTickListener(OnChronometerTickListener listener) {
        this.tickListener = listener;
    }

    public OnChronometerTickListener getOnChronometerTickListener() {
        return this.tickListener;
    }

    public void setTextDoneColor(int color) {
        this.doneColor = color;
    }

    /**
     * setStarted, start and stop all go through updateRunning, which alone starts or cancels the
     * handler loop.
     */
    public void setStarted(boolean started) {
        this.started = started;
        this.updateRunning();
    }

    public void start() {
        this.started = true;
        this.updateRunning();
    }

    public void stop() {
        this.started = false;
        this.updateRunning();
    }
}
