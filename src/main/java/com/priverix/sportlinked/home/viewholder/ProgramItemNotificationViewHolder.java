/*
 * Binds a program-item notification. After the base binding, the photo and image views take their
 * visibility from the ProgramItemNotificationViewModel, the person photo is loaded, and the item
 * title is set. The click listener is moved from the whole item to the details view. The view
 * model must be a ProgramItemNotificationViewModel, because every field after the base binding is
 * read through that cast.
 */
package com.priverix.sportlinked.home.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.viewmodel.ProgramItemNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.UserNotificationViewModel;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

public class ProgramItemNotificationViewHolder extends UserNotificationViewHolder {

    /**
     * Built once in the constructor around the photo view and reused on every bind.
     */
    public final ImageViewHolder personImageViewHolder;

    public ProgramItemNotificationViewHolder(final ViewGroup parent) {
        super(parent, R.layout.home_item_programitem);
        personImageViewHolder = new ImageViewHolder(itemView.findViewById(R.id.photo));
    }

    @Override
    public void fillWith(final UserNotificationViewModel userNotificationViewModel) {
        super.fillWith(userNotificationViewModel);

        itemView.findViewById(R.id.photo).setVisibility(((ProgramItemNotificationViewModel) userNotificationViewModel).photoVisibility);
        itemView.findViewById(R.id.image).setVisibility(((ProgramItemNotificationViewModel) userNotificationViewModel).imageVisibility);
        personImageViewHolder.fillWith(((ProgramItemNotificationViewModel) userNotificationViewModel).personImageViewModel);

        ((TextView) itemView.findViewById(R.id.item_title)).setText(((ProgramItemNotificationViewModel) userNotificationViewModel).itemTitle);

        // Undoes the item-level listener set by the base class, leaving only the details view
        // clickable.
        itemView.setOnClickListener(null);
        itemView.findViewById(R.id.details).setOnClickListener(userNotificationViewModel.onClickListener);

    }
}
