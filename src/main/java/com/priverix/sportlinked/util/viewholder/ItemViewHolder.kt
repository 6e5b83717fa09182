/*
 * Base for RecyclerView holders that bind one model of type M through fillWith.
 */
package com.priverix.sportlinked.util.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<M>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun fillWith(model: M)

}
