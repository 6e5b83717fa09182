/*
 * Shows one match-event widget inside a bottom sheet, holding a RecyclerView whose sliding
 * behaviour depends on the model type. initializeMatchEventWidget must run first: it sets the
 * background, peek height, hideability and start state, then installs a BottomSheetAdapter that
 * holds the model as its only item. The adapter and the add view holder share the same
 * BottomSheetBehavior, so a header tap or the holder can move the sheet. Goal-scorer and
 * substitute picks made later reach that holder through the two update methods.
 */
package com.priverix.sportlinked.match

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.MatchEventAddWidgetBinding
import com.priverix.sportlinked.match.viewholder.MatchEventAddViewHolder
import com.priverix.sportlinked.util.ui.AdapterSection
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter
import com.priverix.sportlinked.util.viewholder.ViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MatchEventWidgetBottomSheet @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseBottomSheet(context, attrs, defStyleAttr) {

    /**
     * Closes the soft keyboard for this sheet's window, using the view's window token; the
     * collapse callback calls it.
     */
    fun hideSoftKeyboard() {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(windowToken, 0)
    }

    fun initializeMatchEventWidget(matchEventViewHolderModel: MatchEventViewHolderModel) {
        background =
            ResourcesCompat.getDrawable(resources, R.drawable.bottom_sheet_dialog_rounded, null)
        val behavior = BottomSheetBehavior.from(this@MatchEventWidgetBottomSheet)
        val addModel = matchEventViewHolderModel is AddMatchEventModel
        // Add models peek at a resource dimension converted from dp to pixels and truncated by
        // toInt, for example 60 dp on a 2.0-density screen gives 120 px. Edit models get a peek
        // height of 0.
        val ht = if (addModel) {
            TypedValue
                .applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, ResourcesCompat.getFloat(
                        resources, R.dimen.bottom_sheet_peek_height_float
                    ), resources.displayMetrics
                )
                .toInt()
        } else {
            0
        }
        behavior.peekHeight = ht
        // Add sheets cannot be swiped away and start collapsed at the peek height, while edit
        // sheets can be hidden and open fully expanded.
        behavior.isHideable = !addModel
        behavior.state = if (addModel) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
        // The adapter receives this behavior so that its header tap and the view holder can drive
        // the sheet state.
        fragmentListBinding.list.adapter = this@MatchEventWidgetBottomSheet.BottomSheetAdapter(behavior, matchEventViewHolderModel)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            @SuppressLint("SwitchIntDef")
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // 4 is BottomSheetBehavior.STATE_COLLAPSED, so the keyboard closes whenever the
                // sheet drops back to its peek height.
                if (newState == 4) hideSoftKeyboard()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * Only the holder at adapter position 0 is checked, because the adapter holds a single item.
     * If that holder is not laid out or is not an add holder, the pick is dropped.
     */
    fun updateGoalScorer(selectedGoalScorer: SelectedGoalScorer) {
        val v = fragmentListBinding.list.findViewHolderForAdapterPosition(0)
        if (v is MatchEventAddViewHolder) v.updateGoalScorer(selectedGoalScorer)
    }

    fun updateSubstitutePlayer(selectedSubstitutePlayer: SelectedSubstitutePlayer) {
        val v = fragmentListBinding.list.findViewHolderForAdapterPosition(0)
        if (v is MatchEventAddViewHolder) v.updateSubstitutePlayer(selectedSubstitutePlayer)
    }

    inner class BottomSheetAdapter(
        private val behavior: BottomSheetBehavior<MatchEventWidgetBottomSheet>, private val matchEventModel: MatchEventViewHolderModel
    ) : AdvancedRecyclerViewAdapter<RecyclerView.ViewHolder, Any>(false) {

        init {
            this.notifySectionsChanged()
        }

        /**
         * Wraps the model in one section, so the list has a single row. An IllegalStateException
         * from setSections is only printed.
         */
        private fun notifySectionsChanged() {
            try {
                val sections = ArrayList<AdapterSection<Any>>()
                sections.add(AdapterSection(listOf<Any>(this.matchEventModel)))
                this.setSections(sections)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }

        /**
         * 3 is STATE_EXPANDED and 4 is STATE_COLLAPSED; any other state, such as dragging or
         * settling, leaves the sheet as it is.
         */
        private fun toggleSheetState(view: View) {
            when (this.behavior.state) {
                3 -> this.behavior.state = 4
                4 -> this.behavior.state = 3
            }
        }

        /**
         * The casts rely on each content holder being a ViewHolder of MatchEventViewHolderModel
         * and on the section holding only the model.
         */
        override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
            @Suppress("UNCHECKED_CAST")
            this.bindItem(holder as ViewHolder<MatchEventViewHolderModel>, item as MatchEventViewHolderModel)
        }

        fun bindItem(holder: ViewHolder<MatchEventViewHolderModel>, item: MatchEventViewHolderModel) {
            holder.fillWith(item)
        }

        /**
         * Chooses the layout by the model's runtime type. For AddMatchEventModel it inflates the
         * add widget and wires the header tap to toggle the sheet.
         */
        override fun onCreateContentViewHolder(parent: ViewGroup): ViewHolder<*>? {
            when (this.matchEventModel) {
                is AddMatchEventModel -> {
                    val view = MatchEventAddWidgetBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    view.includeMatchEventHeaderTitle.frameMatchEventHeaderTitle.setOnClickListener { view: View ->
                        this.toggleSheetState(
                            view
                        )
                    }
                    return MatchEventAddViewHolder(view, this.behavior)
                }

                is EditGoalEventModel -> {
                    throw Exception("TODO LATER")
                }

                is EditSubstituteEventModel -> {
                    throw Exception("TODO LATER")
                }
            }
        }
    }
}
