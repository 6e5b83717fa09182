/*
 * Lets an implementer hand out one View through getShareView.
 */
package com.priverix.sportlinked.util;

import android.view.View;

public interface Shareable {
   View getShareView();
}
