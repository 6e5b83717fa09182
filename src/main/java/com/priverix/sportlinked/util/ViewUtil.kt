/*
 * Builds the small vertical badge views, one for an icon and one for a text value, from layouts
 * inflated with the given container as parent but not attached to it. The caller must add each
 * returned view to its container. Both views get a fixed start margin, and highlighting or tinting
 * is applied only when asked for.
 */
package com.priverix.sportlinked.util

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.priverix.sportlinked.R

import java.util.Locale

object ViewUtil {

    fun getVerticalBadgeIcon(context: Context, taskIcon: String?, taskIconTintColor: Int?, containerTaskIcon: ViewGroup): View {
        // Passing the container with attachToRoot false lets the inflater build layout params for
        // the container type without adding the view, so the caller decides where it goes.
        val taskIconView = LayoutInflater.from(context).inflate(R.layout.include_event_icon_vertical, containerTaskIcon, false)
        val rootEventIcon = taskIconView.findViewById<ConstraintLayout>(R.id.root_event_icon_vertical)
        // Copies the existing params into ConstraintLayout params so marginStart can be set; the
        // 12 is applied as raw pixels, as LayoutParams margins are.
        val rootEventIconLayoutParam = ConstraintLayout.LayoutParams(rootEventIcon.layoutParams)
        rootEventIconLayoutParam.marginStart = 12
        rootEventIcon.layoutParams = rootEventIconLayoutParam
        val eventImageView: ImageView? = taskIconView.findViewById(R.id.image_event)
        // Lowercases the icon name with the default locale; a null icon stays null and is passed
        // on as null.
        val fileName = taskIcon?.lowercase(Locale.getDefault())
        val logoBitmap = Util.getBitmapResourceByIcName(context, fileName, "ic_clipboardcheck")

        if (eventImageView != null) {
            eventImageView.setImageBitmap(logoBitmap)
            if (taskIconTintColor != null) {
                // taskIconTintColor is a color resource id, resolved here to a color; SRC_IN
                // recolors only the drawn pixels and keeps the icon's transparent areas.
                eventImageView.setColorFilter(ContextCompat.getColor(context, taskIconTintColor), PorterDuff.Mode.SRC_IN)
            }
        }

        return taskIconView
    }

    fun getVerticalBadgeText(context: Context, value: String, isHighlighted: Boolean, containerTaskValue: ViewGroup): View {
        val taskValueView = LayoutInflater.from(context).inflate(R.layout.include_event_text_vertical, containerTaskValue, false)
        val textBadgeView: TextView = taskValueView.findViewById(R.id.text_event)
        textBadgeView.text = value
        val scoreLayoutParams = ConstraintLayout.LayoutParams(textBadgeView.layoutParams)
        scoreLayoutParams.marginStart = 12
        textBadgeView.layoutParams = scoreLayoutParams

        if (isHighlighted) {
            // Only the highlighted case swaps the background; the view is freshly inflated, so the
            // plain case keeps the layout's own background with no reset needed.
            val drawable = ContextCompat.getDrawable(context, R.drawable.badge_vertical_background_number_highlight)
            textBadgeView.background = drawable
        }

        return taskValueView
    }

}
