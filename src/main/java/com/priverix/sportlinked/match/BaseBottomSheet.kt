/*
 * Gives subclasses a FrameLayout holding an inflated list layout whose RecyclerView is already set
 * up as a vertical list with dividers.
 */
package com.priverix.sportlinked.match

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.priverix.sportlinked.databinding.FragmentListBinding
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration

abstract class BaseBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this with attach set to true adds the layout as a child during construction; it is
     * declared above init so it exists before init runs.
     */
    val fragmentListBinding = FragmentListBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        fragmentListBinding.list.layoutManager = LinearLayoutManager(context)
        fragmentListBinding.list.addItemDecoration(SimpleDividerItemDecoration(context))
        // The list takes focus before its children.
        fragmentListBinding.list.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
    }
}
