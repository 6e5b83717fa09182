/*
 * Receives the result of the calendar link request. It dismisses the progress dialog before
 * BaseObserver does its own callback handling, and on success shows a confirmation message on the
 * listener's activity. The context BaseObserver needs comes from the listener's fragment.
 */
package com.priverix.sportlinked.user;

import android.content.Context;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.user.logic.UserCalendarLink;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import de.keyboardsurfer.android.widget.crouton.Style;

public class CalendarLinkObserver extends BaseObserver<UserCalendarLink> {
    public final CalendarLinkClickListener clickListener;
    public final ProgressDialog dialog;

    public CalendarLinkObserver(CalendarLinkClickListener clickListener, ProgressDialog dialog) {
        super();
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onDone(UserCalendarLink value) {
        showLinkSent(value);
    }

    @Override
    public Context getContextForObserver() {
        // Fragment.getContext returns null once the fragment is detached, so BaseObserver may be
        // handed a null context.
        return clickListener.fragment.getContext();
    }

    @Override
    public void onBeforeCallback() {
        // Dismissing before calling super closes the dialog ahead of any handling BaseObserver
        // does next.
        dialog.dismiss();
        super.onBeforeCallback();
    }

    private void showLinkSent(UserCalendarLink link) {
        AlertUtil.showText(clickListener.activity, R.string.calendar_link_sent, Style.CONFIRM);
    }
}
