/*
 * A two-button toggle bar whose left and right labels come from required XML attributes. Its
 * selection is kept in one nullable field that is null until a state is first set. The click
 * handlers and setInitialToggleBarState both go through setToggleBarSelectedState. That method
 * skips repeats, restyles both buttons and then notifies the single listener. Register the
 * listener before setting the initial state if it must see that state.
 */
package com.priverix.sportlinked.util.ui.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getStringOrThrow

import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.ToggleBarComponentBinding

class ToggleBarComponent @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ToggleBarComponentBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until the first state is applied, so the first call always goes through and
     * notifies the listener.
     */
    private var selectedState: ToggleBarSelectedState? = null

    val toggleBarSelectedState: ToggleBarSelectedState?
        get() = selectedState

    /**
     * A no-op default, so the listener can be invoked without a null check before anyone registers
     * one.
     */
    private var stateListener: (ToggleBarSelectedState) -> Unit = DefaultStateListener

    private object DefaultStateListener : (ToggleBarSelectedState) -> Unit {
        override fun invoke(state: ToggleBarSelectedState) = Unit
    }

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ToggleBarComponent, 0, 0
        )

        try {
            // Both labels are required attributes, because getStringOrThrow throws if either is
            // missing. An empty value keeps the layout's own text.
            val leftButtonText = a.getStringOrThrow(0)
            if (leftButtonText.isNotEmpty()) {
                binding.toggleBarButtonLeft.text = leftButtonText
            }
            val rightButtonText = a.getStringOrThrow(1)
            if (rightButtonText.isNotEmpty()) {
                binding.toggleBarButtonRight.text = rightButtonText
            }
        } finally {
            a.recycle()
        }

        // Clicks always request an enabled state. Once a disabled state is applied, neither button
        // is enabled, so these handlers stop firing.
        binding.toggleBarButtonLeft.setOnClickListener { onLeftButtonClick(this, it) }
        binding.toggleBarButtonRight.setOnClickListener { onRightButtonClick(this, it) }
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun setToggleBarSelectedStateListener(stateListener: (ToggleBarSelectedState) -> Unit) {
        this.stateListener = stateListener
    }

    private fun setToggleBarSelectedState(newSelectedState: ToggleBarSelectedState) {
        // Re-selecting the current side does nothing, so the listener fires only on a real change.
        if (newSelectedState == selectedState) {
            return
        }

        selectedState = newSelectedState

        // The enabled states only set enabled and the backgrounds. The disabled states also set
        // text colours: primary for the selected side and the disabled colour for the other.
        when (newSelectedState) {
            ToggleBarSelectedState.LEFT_SELECTED -> {
                with(binding.toggleBarButtonLeft) {
                    isEnabled = true
                    background = ResourcesCompat.getDrawable(resources, R.drawable.toggle_bar_selected, null)
                }
                with(binding.toggleBarButtonRight) {
                    isEnabled = true
                    background = ResourcesCompat.getDrawable(resources, R.drawable.toggle_bar_deselected, null)
                }
            }
            ToggleBarSelectedState.RIGHT_SELECTED -> {
                with(binding.toggleBarButtonLeft) {
                    isEnabled = true
                    background = ResourcesCompat.getDrawable(resources, R.drawable.toggle_bar_deselected, null)
                }
                with(binding.toggleBarButtonRight) {
                    isEnabled = true
                    background = ResourcesCompat.getDrawable(resources, R.drawable.toggle_bar_selected, null)
                }
            }
            ToggleBarSelectedState.DISABLED_LEFT_SELECTED -> {
                with(binding.toggleBarButtonLeft) {
                    isEnabled = false
                    setTextColor(ContextCompat.getColor(context, R.color.primary))
                    background = ResourcesCompat.getDrawable(resources, R.drawable.toggle_bar_selected, null)
                }
                with(binding.toggleBarButtonRight) {
                    isEnabled = false
                    setTextColor(ContextCompat.getColor(context, R.color.disabled))
                    background = ResourcesCompat.getDrawable(resources, R.drawable.toggle_bar_disabled_deselected, null)
                }
            }
            ToggleBarSelectedState.DISABLED_RIGHT_SELECTED -> {
                with(binding.toggleBarButtonLeft) {
                    isEnabled = false
                    setTextColor(ContextCompat.getColor(context, R.color.disabled))
                    background = ResourcesCompat.getDrawable(resources, R.drawable.toggle_bar_disabled_deselected, null)
                }
                with(binding.toggleBarButtonRight) {
                    isEnabled = false
                    setTextColor(ContextCompat.getColor(context, R.color.primary))
                    background = ResourcesCompat.getDrawable(resources, R.drawable.toggle_bar_selected, null)
                }
            }
        }

        // Invoked only after the field and the visuals are updated, so the listener sees the new
        // state through toggleBarSelectedState.
        stateListener.invoke(newSelectedState)
    }

    fun setInitialToggleBarState(isLeftSelected: Boolean, isEnabled: Boolean) {
        // Maps the two flags onto the four states. For example, isLeftSelected = false and
        // isEnabled = false falls through to DISABLED_RIGHT_SELECTED.
        val state = when {
            isLeftSelected && isEnabled -> ToggleBarSelectedState.LEFT_SELECTED
            !isLeftSelected && isEnabled -> ToggleBarSelectedState.RIGHT_SELECTED
            isLeftSelected && !isEnabled -> ToggleBarSelectedState.DISABLED_LEFT_SELECTED
            else -> ToggleBarSelectedState.DISABLED_RIGHT_SELECTED
        }
        setToggleBarSelectedState(state)
    }

    companion object {
        /**
         * The view argument is unused; the click just selects the left side through the component.
         */
        private fun onLeftButtonClick(component: ToggleBarComponent, view: View) {
            component.setToggleBarSelectedState(ToggleBarSelectedState.LEFT_SELECTED)
        }

        private fun onRightButtonClick(component: ToggleBarComponent, view: View) {
            component.setToggleBarSelectedState(ToggleBarSelectedState.RIGHT_SELECTED)
        }
    }
}
