/*
 * Declares one callback that receives the current activity on a back press and returns a boolean.
 */
package com.priverix.sportlinked.util;

import android.app.Activity;

public interface BackPressBeforeCloseHandler {
    boolean onBackPressed(Activity activity);
}
