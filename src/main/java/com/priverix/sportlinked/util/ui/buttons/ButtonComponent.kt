/*
 * A button view that inflates one of two layouts and fills its label and icons from XML attributes
 * in its constructor. It then applies one of five colour styles. The style methods and setters can
 * also be called later to restyle it or change its text and end image. Each style sets the
 * background, the label colour and a tint on the end icon only. The start icon is never tinted.
 */
package com.priverix.sportlinked.util.ui.buttons

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.getStringOrThrow

import com.priverix.sportlinked.R

class ButtonComponent @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val label: TextView
    private val startIcon: ImageView
    private val endIcon: ImageView

    init {
        // The attributes are read with theme resolution and recycled in the finally block, even
        // when a required value is missing.
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ButtonComponent, 0, 0
        )

        try {
            // The boolean at index 4 chooses the large-icon layout, and it must be read before
            // inflating, because the views found below come from that layout.
            val useLargeIcon = a.getBoolean(4, false)
            View.inflate(context, if (useLargeIcon) R.layout.button_component_large_icon else R.layout.button_component, this)
            label = findViewById(R.id.text_button)
            startIcon = findViewById(R.id.image_button_start)
            endIcon = findViewById(R.id.image_button_end)

            // getStringOrThrow throws if the text attribute is absent, so every use in XML must
            // supply it. An empty string keeps the layout's own text.
            val buttonText = a.getStringOrThrow(1)
            if (buttonText.isNotEmpty()) {
                label.text = buttonText
            }
            // -1 marks "no icon given". In that case the view is set to GONE, so it takes no space
            // in the constraint layout.
            val startIconResourceId = a.getResourceId(3, -1)
            if (startIconResourceId != -1)  {
                startIcon.setImageResource(startIconResourceId)
            } else {
                startIcon.visibility = View.GONE
            }
            val endIconResourceId = a.getResourceId(2, -1)
            if (endIconResourceId != -1)  {
                endIcon.setImageResource(endIconResourceId)
            } else {
                endIcon.visibility = View.GONE
            }
            // Button style attribute: 0 primary, 1 grey, 2 outlined, 3 invalid, 4 white
            when (a.getInteger(0, 0)) {
                0 -> applyPrimaryStyle()
                1 -> applyGreyStyle()
                2 -> applyOutlinedStyle()
                3 -> applyInvalidStyle()
                4 -> applyWhiteStyle()
                else -> applyPrimaryStyle()
            }
        } finally {
            a.recycle()
        }
    }

    /**
     * Grey and primary use plain colour backgrounds, while the outlined, invalid and white styles
     * swap in drawable backgrounds.
     */
    internal fun applyGreyStyle() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.disabled))
        label.setTextColor(ContextCompat.getColor(context, R.color.white))
        endIcon.setColorFilter(ContextCompat.getColor(context, R.color.white))
    }

    internal fun applyPrimaryStyle() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.primary))
        label.setTextColor(ContextCompat.getColor(context, R.color.button_primary_text))
        endIcon.setColorFilter(ContextCompat.getColor(context, R.color.white))
    }

    fun applyOutlinedStyle() {
        setBackgroundResource(R.drawable.button_enabled_rectangle)
        label.setTextColor(ContextCompat.getColor(context, R.color.primary))
        endIcon.setColorFilter(ContextCompat.getColor(context, R.color.primary))
    }

    fun applyInvalidStyle() {
        setBackgroundResource(R.drawable.button_enabled_rectangle_red)
        label.setTextColor(ContextCompat.getColor(context, R.color.invalid))
        endIcon.setColorFilter(ContextCompat.getColor(context, R.color.invalid))
    }

    fun applyWhiteStyle() {
        setBackgroundResource(R.drawable.button_enabled_rectangle_white)
        label.setTextColor(ContextCompat.getColor(context, R.color.white))
        endIcon.setColorFilter(ContextCompat.getColor(context, R.color.white))
    }

    /**
     * Takes a string resource id, as opposed to the literal-text overload below.
     */
    fun setButtonText(buttonText: Int) {
        label.setText(buttonText)
    }

    fun setButtonText(buttonText: String) {
        label.text = buttonText
    }

    /**
     * Makes the end icon visible again, since it may have been hidden at inflation when no end
     * icon attribute was set.
     */
    fun setImageEnd(imageBitmap: Bitmap) {
        endIcon.visibility = View.VISIBLE
        endIcon.setImageBitmap(imageBitmap)
    }
}
