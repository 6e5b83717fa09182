/*
 * Restores the live input fragment's saved state off the UI thread. Then, if the fragment still
 * has an activity, it refreshes the fragment's views and marks it as needing save on the UI
 * thread.
 */
package com.priverix.sportlinked.matchform.live;

import android.app.Activity;

public class ServerLoadThread extends Thread
{
    public final LoadCheckThread loadCheckThread;

    public ServerLoadThread(LoadCheckThread loadCheckThread)
    {
        this.loadCheckThread = loadCheckThread;
    }

    public final void refreshAfterDownload()
    {
        loadCheckThread.fragment.updateFragments();
        LiveInputFragment.setNeedsSave(loadCheckThread.fragment, true);
    }

    @Override
    public void run()
    {
        // The restore runs before the activity check, so the state is restored even if the
        // fragment has detached in the meantime.
        LiveInputFragment.restoreSavedState(loadCheckThread.fragment);
        Activity activity = loadCheckThread.fragment.getActivity();
        if (activity == null)
            return;
        activity.runOnUiThread(() ->
            refreshAfterDownload());
    }
}
