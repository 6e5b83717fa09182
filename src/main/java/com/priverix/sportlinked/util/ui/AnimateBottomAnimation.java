/*
 * Shows or hides a view with a slide animation, depending on the requested visibility and the
 * view's current state. A hide plays the out animation and sets GONE only once that animation
 * ends. A show makes the view visible first and then plays the in animation. A request that
 * matches the current state returns at once without animating.
 */
package com.priverix.sportlinked.util.ui;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.priverix.sportlinked.R;

public class AnimateBottomAnimation {
    public static void animateBottom(View v, boolean visibility, Activity a) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both take the show branch.
        if (v.getVisibility() == View.VISIBLE) {
            if (visibility) return;
            Animation bottomDown = AnimationUtils.loadAnimation(a, R.anim.slide_out_down);
            v.setVisibility(View.VISIBLE);
            v.startAnimation(bottomDown);
            bottomDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // GONE is deferred to the end so the view stays drawn while it slides out.
                    v.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            if (!visibility) return;
            Animation bottomUp = AnimationUtils.loadAnimation(a, R.anim.slide_in_down);
            v.setVisibility(View.VISIBLE);
            v.startAnimation(bottomUp);
        }
    }
}
