/*
 * An app bar behaviour that keeps the app bar from collapsing or expanding while a nested scroll
 * comes from a listed view. onStartNestedScroll sets a shared flag when the scroll target or its
 * direct child has a listed id. While that flag is set, touch interception is refused too, and a
 * cancelled gesture clears it.
 */
package com.priverix.sportlinked.util.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.priverix.sportlinked.R
import com.google.android.material.appbar.AppBarLayout

class CustomAppBarBehaviour @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null) : AppBarLayout.Behavior(context, attrs) {

    private val ignoredViewIds = listOf(R.id.match_event_widget)

    private var blockScroll = false

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        // A cancel ends the gesture, so the block is lifted and this same event reaches the
        // default handling.
        if (ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            blockScroll = false
        }
        return !blockScroll && super.onInterceptTouchEvent(parent, child, ev)
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        // The flag is recomputed at the start of every nested scroll, so a later scroll from an
        // unlisted view clears an earlier block.
        blockScroll = ignoredViewIds.any { it == target.id || it == directTargetChild.id }
        return !blockScroll && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
    }
}
