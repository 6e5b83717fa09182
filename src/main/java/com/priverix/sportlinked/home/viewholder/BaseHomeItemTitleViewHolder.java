/*
 * Base holder for home items that show a title, a time and two images, all filled from the view
 * model.
 */
package com.priverix.sportlinked.home.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.viewmodel.HomeItemTitleViewModel;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

public abstract class BaseHomeItemTitleViewHolder<T extends HomeItemTitleViewModel> extends BaseHomeItemViewHolder<T> {
  /**
   * Field initialisers run after the super constructor has inflated itemView, so these lookups
   * find the image and type views in that layout.
   */
  public final ImageViewHolder imageHolder = new ImageViewHolder(itemView.findViewById(R.id.image));
  public final ImageViewHolder typeImageHolder = new ImageViewHolder(itemView.findViewById(R.id.type));

  public BaseHomeItemTitleViewHolder(@NonNull ViewGroup parent, int itemViewRes) {
    super(parent, itemViewRes);
  }

  /**
   * GenericNotificationViewHolder calls this first and then changes the visibility of views this
   * method filled.
   */
  @Override
  public void fillWith(T viewModel) {
    ((TextView) itemView.findViewById(R.id.title)).setText(viewModel.title);
    ((TextView) itemView.findViewById(R.id.time)).setText(viewModel.time);
    imageHolder.fillWith(viewModel.getImageViewModel());
    typeImageHolder.fillWith(viewModel.getTypeViewModel());
  }
}
