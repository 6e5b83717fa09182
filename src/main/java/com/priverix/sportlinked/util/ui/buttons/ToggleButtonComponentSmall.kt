/*
 * A compact variant of the toggle control that reads badge, icon and style from XML attributes. It
 * maps each ToggleButtonStateSmall to a background drawable, an icon tint and the enabled flag,
 * and sets no label or text colour. Construction applies the attributes in init, ending with
 * setToggleButtonState. Afterwards, callers switch the look by state, or style the CUSTOM state
 * themselves with applyToggleButtonCustomStyle. The image and badge setters write to the bound
 * child views without touching the stored state.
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

import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.ToggleButtonComponentSmallBinding

class ToggleButtonComponentSmall @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Unset until setToggleButtonState runs, which init does only when attributes are given.
     * Reading it earlier through getToggleButtonState throws UninitializedPropertyAccessException.
     */
    private lateinit var toggleButtonStateSmall: ToggleButtonStateSmall

    /**
     * Built before init runs, because property initialisers and init blocks execute in declaration
     * order and init needs the child views.
     */
    val binding: ToggleButtonComponentSmallBinding =
        ToggleButtonComponentSmallBinding.inflate(LayoutInflater.from(context), this)

    init {
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs, R.styleable.ToggleButtonComponentSmall, 0, 0
            )

            // Unlike the larger control, no attribute here is required. The finally block still
            // recycles the typed array if a lookup throws.
            try {
                val textToggleBadgeCount: String? =
                    a.getString(R.styleable.ToggleButtonComponentSmall_textToggleBadgeCountSmall)
                // An absent or empty count sets the badge to GONE, so it takes no layout space.
                if (!textToggleBadgeCount.isNullOrEmpty()) {
                    val textBadge: TextView = binding.includeTextBadgeCount.textBadge
                    textBadge.visibility = VISIBLE
                    textBadge.text = textToggleBadgeCount
                } else {
                    binding.includeTextBadgeCount.textBadge.visibility = GONE
                }

                val imageToggleButton =
                    a.getResourceId(R.styleable.ToggleButtonComponentSmall_imageToggleButtonSmall, -1)
                // getResourceId returns the -1 default when the attribute is unset, which leaves
                // the layout's own image.
                if (imageToggleButton != -1) {
                    binding.imageviewToggleButton.setImageResource(imageToggleButton)
                }

                // Values 0 to 4 follow enum order. A missing attribute reads as 0, and any other
                // number, such as 9, also gives UNSELECTED.
                when (a.getInteger(R.styleable.ToggleButtonComponentSmall_toggleButtonStyleSmall, 0)) {
                    0 -> setToggleButtonState(ToggleButtonStateSmall.UNSELECTED)
                    1 -> setToggleButtonState(ToggleButtonStateSmall.UNSELECTED_DISABLED)
                    2 -> setToggleButtonState(ToggleButtonStateSmall.SELECTED)
                    3 -> setToggleButtonState(ToggleButtonStateSmall.SELECTED_DISABLED)
                    4 -> setToggleButtonState(ToggleButtonStateSmall.CUSTOM)
                    else -> setToggleButtonState(ToggleButtonStateSmall.UNSELECTED)
                }
            } finally {
                a.recycle()
            }
        }
    }

    /**
     * Applies a caller-chosen tint, bitmap and background from resource ids without changing the
     * stored state. Any later non-CUSTOM setToggleButtonState call replaces the background and
     * tint again.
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

    fun getToggleButtonState(): ToggleButtonStateSmall {
        return toggleButtonStateSmall
    }

    /**
     * Only the background and icon tint change here. SRC_IN colours the icon's opaque pixels with
     * the tint and keeps its transparency.
     */
    private fun setToggleButtonColors(
        @DrawableRes toggleButtonBgColor: Int,
        @ColorRes toggleButtonImageViewTint: Int,
    ) {
        binding.frameToggleContainer.setBackgroundResource(toggleButtonBgColor)

        binding.imageviewToggleButton.setColorFilter(
            ContextCompat.getColor(context, toggleButtonImageViewTint), PorterDuff.Mode.SRC_IN
        )
    }

    fun setToggleButtonImage(
        toggleButtonImage: Bitmap,
    ) {
        binding.imageviewToggleButton.setImageBitmap(toggleButtonImage)
    }

    /**
     * Only UNSELECTED enables the view. CUSTOM hits the empty else branch, so it is stored while
     * the colours and enabled flag stay as they were. isEnabled applies to this layout, not to its
     * children.
     */
    fun setToggleButtonState(toggleButtonState: ToggleButtonStateSmall) {
        this.toggleButtonStateSmall = toggleButtonState
        when (toggleButtonState) {
            ToggleButtonStateSmall.UNSELECTED -> {
                setToggleButtonColors(
                    R.drawable.circle_toggle_button_unselected,
                    R.color.primary,
                )
                isEnabled = true
            }
            ToggleButtonStateSmall.UNSELECTED_DISABLED -> {
                setToggleButtonColors(
                    R.drawable.circle_toggle_button_unselected_disabled,
                    R.color.disabled,
                )
                isEnabled = false
            }
            ToggleButtonStateSmall.SELECTED -> {
                setToggleButtonColors(
                    R.drawable.circle_toggle_button_selected,
                    R.color.primary,
                )
                isEnabled = false
            }
            ToggleButtonStateSmall.SELECTED_DISABLED -> {
                setToggleButtonColors(
                    R.drawable.circle_toggle_button_selected_disabled,
                    R.color.white,
                )
                isEnabled = false
            }
            else -> {}
        }
    }

    /**
     * Empty input is ignored rather than hiding the badge, so a badge that is shown stays until it
     * is given a new non-empty count.
     */
    fun setToggleButtonTextBadgeCount(badgeCount: String) {
        if (badgeCount.isNotEmpty()) {
            val textBadge: TextView = binding.includeTextBadgeCount.textBadge
            textBadge.visibility = VISIBLE
            textBadge.text = badgeCount
        }
    }

}
