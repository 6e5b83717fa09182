/*
 * Shows short banners over an activity's content with the Crouton library and reports alert
 * banners to remote logging. The showText overloads fill in defaults and all end in the
 * five-argument showText. That method rebuilds a Style from the caller's style and posts
 * showCrouton to the UI thread. For ALERT it also logs the text with the current screen's class
 * name. showCrouton first cancels all queued or visible banners, then shows either Crouton's own
 * text banner or an inflated custom layout.
 */
package com.priverix.sportlinked.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.LogEntry;
import com.priverix.sportlinked.analytics.RemoteLogging;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.lang.reflect.Method;

public class AlertUtil {
    public static void showCrouton(Activity activity, int layoutId, Context context, String text, Style style, ViewGroup container) {
        // Clearing first makes a new banner replace the current one instead of waiting behind it.
        Crouton.cancelAllCroutons();
        Crouton.clearCroutonsForActivity(activity);
        View croutonView = null;
        // A layoutId of 0 selects the library's text banner with style; a custom layout ignores
        // style and must contain a TextView with id text_crouton.
        if (layoutId != 0) {
            croutonView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        if (croutonView == null) {
            Crouton crouton = Crouton.makeText(activity, text, style, container);
            liftAboveScreen(crouton);
            crouton.show();
        } else {
            ((TextView)croutonView.findViewById(R.id.text_crouton)).setText(text);
            Crouton.show(activity, croutonView, container);
        }
    }

    /**
     * Crouton adds a banner's view to the container; a screen's view that is added after it (going
     * back) would draw over it at the same Z. The custom layouts stand above by their elevation;
     * Crouton's own text banner gets the same Z here, through its package-private getView().
     */
    private static void liftAboveScreen(Crouton crouton) {
        try {
            Method getView = Crouton.class.getDeclaredMethod("getView");
            getView.setAccessible(true);
            View banner = (View) getView.invoke(crouton);
            banner.setTranslationZ(banner.getResources().getDimension(R.dimen.banner_elevation));
        } catch (ReflectiveOperationException e) {
            // Without the method the banner still shows, only not above a later screen.
        }
    }

    public static void showFailureText(Context context, String text) {
        // Uses a custom layout with a null style, so the layout alone sets the look, and because
        // the style is not ALERT nothing is sent to remote logging.
        showText(context, text, null, null, R.layout.layout_custom_failure_crouton);
    }

    public static void showSuccessText(Context context, String text) {
        showText(context, text, null, null, R.layout.layout_custom_success_crouton);
    }

    public static void showText(Context context, int resourceId, Style style, ViewGroup container) {
        // A null context shows nothing; contexts that are not activities are dropped later, in the
        // five-argument overload.
        if (context != null) {
            showText(context, context.getString(resourceId), style, container, 0);
        }
    }

    public static void showText(Context context, int resourceId, Style style) {
        showText(context, resourceId, style, null);
    }

    public static void showText(Context context, String text, Style style) {
        showText(context, text, style, null, 0);
    }

    @SuppressLint("ResourceAsColor")
    public static void showText(final Context context, final String text, Style style, ViewGroup container, final int croutonViewId) {
        // A banner needs an activity to attach to and a UI thread to run on, so any other context
        // neither shows a banner nor logs.
        final boolean isActivity = (context instanceof Activity);
        if (!isActivity)
            return;

        // This may or may not be set, pass this into runOnUiThread to be a effectively final argument
        if (container == null) {
            // Defaults to the activity's content_frame; findViewById gives null when the current
            // layout has no such view.
            container = ((Activity) context).findViewById(R.id.content_frame);
        }
        final ViewGroup parentContainer = container;

        Style customStyle = null;
        if (style != null) {
            // Only the identity of the caller's style matters; the look is rebuilt here from the
            // app's own colors and drawables.
            Style.Builder styleBuilder = new Style.Builder().setPaddingInPixels(24).setHeight(-2).setGravity(8388627);
            // ALERT gets the invalid background with the alert icon, INFO gets no icon and the
            // primary text color, and any other non-null style gets the valid background with the
            // alert icon.
            if (style == Style.ALERT) {
                styleBuilder.setImageResource(R.drawable.alert_circle_light).setTextColor(R.color.inverted).setBackgroundColor(R.color.invalid);
            } else if (style == Style.INFO) {
                styleBuilder.setTextColor(R.color.text_primary).setBackgroundColor(R.color.info_message_background);
            } else {
                styleBuilder.setImageResource(R.drawable.alert_circle_light).setTextColor(R.color.inverted).setBackgroundColor(R.color.valid);
            }
            customStyle = styleBuilder.build();
        }

        // This may or may not be set, pass it into runOnUiThread to be a effectively final argument
        final Style finalStyle = customStyle;

        if (isActivity) {
            final Activity activity = (Activity) context;
            // Posting lets showText be called from any thread; the banner appears once the UI
            // thread runs this.
            activity.runOnUiThread(() -> {
                showCrouton(activity, croutonViewId, context, text, finalStyle, parentContainer);
            });
        }

        // This runs on the calling thread straight after posting, without waiting for the banner
        // to show.
        if (style != null && style == Style.ALERT) {
            String screen = null;
            if (context instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity)context;
                Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
                // Names the fragment in content_frame if there is one, otherwise the activity; for
                // an activity that is not a FragmentActivity, screen stays null.
                screen = (fragment == null ? context.getClass() : fragment.getClass()).getSimpleName();
            }
            RemoteLogging.log(new LogEntry(LogEntry.LogType.USER, LogEntry.LogLevel.ERROR, null, null, null, text, null, screen));
        }
    }
}
