/*
 * A toggle control that inflates its layout into itself and reads optional label, badge, icon and
 * style values from XML attributes. It maps each ToggleButtonState to a background drawable, an
 * icon tint, a text colour and the enabled flag. The init block ends by calling
 * setToggleButtonState, but only when attributes are supplied. After that, callers drive the look
 * with setToggleButtonState, or with applyToggleButtonCustomStyle for the CUSTOM state, which
 * setToggleButtonState leaves unstyled. The text, badge and image setters write straight to the
 * bound child views and never touch the stored state.
 */
package com.priverix.sportlinked.util.ui.buttons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.getStringOrThrow

import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.ToggleButtonComponentBinding

class ToggleButtonComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the last state passed to setToggleButtonState. It stays uninitialised when the view is
     * built without attributes, so getToggleButtonState throws until a state is set in code.
     */
    private lateinit var toggleButtonState: ToggleButtonState

    /**
     * Declared before the init block so the child views exist when the attributes are applied,
     * since Kotlin runs initialisers and init blocks in source order.
     */
    val binding: ToggleButtonComponentBinding =
        ToggleButtonComponentBinding.inflate(LayoutInflater.from(context), this)

    init {
        if (attrs != null) {
            // The typed array is recycled in the finally block, even when a required attribute is
            // missing and a lookup throws.
            val a = context.theme.obtainStyledAttributes(
                attrs, R.styleable.ToggleButtonComponent, 0, 0
            )

            try {
                // getStringOrThrow throws IllegalArgumentException when textToggleButton is
                // absent, so every XML use of this view must set it. An empty value keeps the
                // layout's own text.
                val textToggleButton = a.getStringOrThrow(R.styleable.ToggleButtonComponent_textToggleButton)
                if (textToggleButton.isNotEmpty()) {
                    binding.textToggleButton.text = textToggleButton
                }

                val textToggleBadgeCount: String? =
                    a.getString(R.styleable.ToggleButtonComponent_textToggleBadgeCount)
                // A missing or empty badge count sets the badge to GONE, so it takes no layout
                // space.
                if (!textToggleBadgeCount.isNullOrEmpty()) {
                    val textBadge: TextView = binding.includeTextBadgeCount.textBadge
                    textBadge.visibility = VISIBLE
                    textBadge.text = textToggleBadgeCount
                } else {
                    binding.includeTextBadgeCount.textBadge.visibility = GONE
                }

                val imageToggleButton =
                    a.getResourceId(R.styleable.ToggleButtonComponent_imageToggleButton, -1)
                // -1 is the default passed to getResourceId, so without the attribute the layout's
                // own image stays.
                if (imageToggleButton != -1) {
                    binding.imageviewToggleButton.setImageResource(imageToggleButton)
                }

                // Values 0 to 4 map to the states in enum order. A missing attribute reads as 0,
                // and any other number, for example 7, also falls back to UNSELECTED.
                when (a.getInteger(R.styleable.ToggleButtonComponent_toggleButtonStyle, 0)) {
                    0 -> setToggleButtonState(ToggleButtonState.UNSELECTED)
                    1 -> setToggleButtonState(ToggleButtonState.UNSELECTED_DISABLED)
                    2 -> setToggleButtonState(ToggleButtonState.SELECTED)
                    3 -> setToggleButtonState(ToggleButtonState.SELECTED_DISABLED)
                    4 -> setToggleButtonState(ToggleButtonState.CUSTOM)
                    else -> setToggleButtonState(ToggleButtonState.UNSELECTED)
                }
            } finally {
                a.recycle()
            }
        }
    }

    /**
     * Tints the icon, swaps its bitmap and sets the container background, leaving the stored state
     * and the text colour unchanged. A later setToggleButtonState call with any non-CUSTOM state
     * overwrites the background and tint.
     */
    fun applyToggleButtonCustomStyle(
        toggleButtonImage: Bitmap,
        @ColorRes toggleButtonImageTintColor: Int,
        @DrawableRes toggleButtonBackgroundResource: Int,
    ) {
        binding.imageviewToggleButton.setColorFilter(
            ContextCompat.getColor(
                context,
                toggleButtonImageTintColor
            ), PorterDuff.Mode.SRC_IN
        )
        setToggleButtonImage(toggleButtonImage)
        binding.frameToggleContainer.setBackgroundResource(toggleButtonBackgroundResource)
    }

    fun getToggleButtonState(): ToggleButtonState {
        return toggleButtonState
    }

    /**
     * SRC_IN keeps the icon's shape, its alpha, and replaces its colours with the tint, so one
     * drawable serves every state.
     */
    private fun setToggleButtonColors(
        @DrawableRes toggleButtonBgColor: Int,
        @ColorRes toggleButtonImageViewTint: Int,
        @ColorRes toggleButtonTextColor: Int,
    ) {
        binding.frameToggleContainer.setBackgroundResource(toggleButtonBgColor)

        binding.imageviewToggleButton.setColorFilter(
            ContextCompat.getColor(context, toggleButtonImageViewTint), PorterDuff.Mode.SRC_IN
        )

        binding.textToggleButton.setTextColor(ContextCompat.getColor(context, toggleButtonTextColor))

    }

    fun setToggleButtonImage(
        toggleButtonImage: Bitmap,
    ) {
        binding.imageviewToggleButton.setImageBitmap(toggleButtonImage)
    }

    /**
     * Stores the state, then applies its look. Only UNSELECTED leaves the view enabled, and
     * isEnabled acts on this layout itself, not on its child views.
     */
    fun setToggleButtonState(toggleButtonState: ToggleButtonState) {
        this.toggleButtonState = toggleButtonState
        // CUSTOM reaches the empty else branch: it is stored but changes neither the colours nor
        // the enabled flag, so the caller styles it with applyToggleButtonCustomStyle.
        when (toggleButtonState) {
            ToggleButtonState.UNSELECTED -> {
                setToggleButtonColors(
                    R.drawable.circle_toggle_button_unselected,
                    R.color.primary,
                    R.color.text_secondary
                )
                isEnabled = true
            }
            ToggleButtonState.UNSELECTED_DISABLED -> {
                setToggleButtonColors(
                    R.drawable.circle_toggle_button_unselected_disabled,
                    R.color.disabled,
                    R.color.text_secondary
                )
                isEnabled = false
            }
            ToggleButtonState.SELECTED -> {
                setToggleButtonColors(
                    R.drawable.circle_toggle_button_selected,
                    R.color.primary,
                    R.color.primary
                )
                isEnabled = false
            }
            ToggleButtonState.SELECTED_DISABLED -> {
                setToggleButtonColors(
                    R.drawable.circle_toggle_button_selected_disabled,
                    R.color.white,
                    R.color.text_secondary
                )
                isEnabled = false
            }
            else -> {}
        }
    }

    /**
     * A null text leaves the label empty.
     */
    fun setToggleButtonText(buttonText: String?) {
        binding.textToggleButton.text = buttonText
    }

    /**
     * An empty count returns without change, so it cannot hide a badge that is already shown.
     */
    fun setToggleButtonTextBadgeCount(badgeCount: String) {
        if (badgeCount.isNotEmpty()) {
            val textBadge: TextView = binding.includeTextBadgeCount.textBadge
            textBadge.visibility = VISIBLE
            textBadge.text = badgeCount
        }
    }

    /**
     * buttonTextColor must be a color resource id, not a colour value, since it is resolved
     * through ContextCompat.getColor.
     */
    fun setToggleButtonTextColor(buttonTextColor: Int) {
        binding.textToggleButton.setTextColor(ContextCompat.getColor(context, buttonTextColor))
    }

}
