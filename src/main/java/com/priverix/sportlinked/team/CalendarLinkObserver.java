/*
 * Shows a confirmation message once a team calendar link request finishes, as the network callback
 * passed the calendar link click listener and a progress dialog. The listener's fragment supplies
 * the context, and its activity hosts the alert.
 */
package com.priverix.sportlinked.team;

import android.content.Context;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.team.logic.TeamCalendarLink;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import de.keyboardsurfer.android.widget.crouton.Style;

public class CalendarLinkObserver extends BaseObserver
{
    private final CalendarLinkClickListener listener;
    private final ProgressDialog dialog;

    public CalendarLinkObserver(CalendarLinkClickListener listener, ProgressDialog dialog)
    {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public Context getContextForObserver()
    {
        return listener.fragment.requireContext();
    }

    @Override
    public void onBeforeCallback()
    {
        // The progress dialog is closed before the base callback handling runs, so it goes away on
        // every outcome and not only on success.
        dialog.dismiss();
        super.onBeforeCallback();
    }

    @Override
    public void onDone(Object o)
    {
        // The result is cast to TeamCalendarLink, so the request this observer subscribes to must
        // emit that type.
        TeamCalendarLink calendarLink = ((TeamCalendarLink)o);
        onCalendarLinkReceived(calendarLink);
    }

    private void onCalendarLinkReceived(TeamCalendarLink calendarLink)
    {
        AlertUtil.showText(listener.activity, R.string.calendar_link_sent, Style.CONFIRM);
    }
}
