/*
 * Opens tapped URL links in InternalWebViewActivity instead of using the default link handling.
 * When the finger lifts, the touch point is turned into a character offset in the text. If a
 * URLSpan covers that offset, the activity is started with the span's url and the event is
 * consumed. Any other touch goes to the base LinkMovementMethod.
 */
package com.priverix.sportlinked.util

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Log
import android.view.MotionEvent
import android.widget.TextView

import com.priverix.sportlinked.util.activity.InternalWebViewActivity

class CustomLinkMovementMethod(private val context: Context): LinkMovementMethod() {

    companion object {
        @JvmStatic
        fun newInstance(context: Context) = CustomLinkMovementMethod(context)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Removing the padding and adding the scroll offset puts the point in the layout's own
            // coordinates, which the line and offset lookups below expect.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            // A zero-length query at the offset returns the spans that cover that character. If
            // there are several, only the first is used.
            val links = buffer.getSpans(off, off, URLSpan::class.java)
            if (links.isNotEmpty()) {
                Log.d("TAG", links[0].url.toString())
                context.startActivity(InternalWebViewActivity.newInstance (context, links[0].url, null))
                return true
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }
}
