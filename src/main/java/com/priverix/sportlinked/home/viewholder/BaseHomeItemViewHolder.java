/*
 * Narrows the generic holder to home item view models and leaves construction to ViewHolder. One
 * constructor takes a layout resource; the other leaves the layout choice to the superclass.
 */
package com.priverix.sportlinked.home.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.home.viewmodel.HomeItemViewModel;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

public abstract class BaseHomeItemViewHolder<T extends HomeItemViewModel> extends ViewHolder<T> {
  public BaseHomeItemViewHolder(@NonNull ViewGroup parent, int itemViewRes) {
    super(parent, itemViewRes);
  }

  public BaseHomeItemViewHolder(@NonNull ViewGroup parent) {
    super(parent);
  }
}
