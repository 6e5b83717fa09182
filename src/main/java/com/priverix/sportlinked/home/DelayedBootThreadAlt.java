/*
 * Sleeps roughly 400 ms in a separate thread, then passes true to NavigationActivity.setBootReady;
 * an interrupt or other throwable while sleeping is swallowed and does not stop that call.
 */
package com.priverix.sportlinked.home;

public class DelayedBootThreadAlt extends Thread {
    private final NavigationActivity navigationActivity;

    public DelayedBootThreadAlt(NavigationActivity navigationActivity) {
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
