/*
 * Waits about 400 ms on its own thread and then calls NavigationActivity.setBootReady with true;
 * anything thrown during the sleep is ignored, so the call still happens.
 */
package com.priverix.sportlinked.home;

public class DelayedBootThread extends Thread {
    private final NavigationActivity navigationActivity;

    public DelayedBootThread(NavigationActivity navigationActivity) {
        this.navigationActivity = navigationActivity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(400);
        } catch (Throwable t) {
            // Silencio
        }
        NavigationActivity.setBootReady(navigationActivity, true);
    }
}
