/*
 * Binds the fields shared by every notification item: the clubmobiel view's visibility, the
 * background, the message text and the item-level click listener. Views are looked up by id and
 * skipped when a layout lacks them, so subclasses can use other layouts. Subclasses call this
 * first and then change or clear the item listener.
 */
package com.priverix.sportlinked.home.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.viewmodel.UserNotificationViewModel;
import com.priverix.sportlinked.util.CustomLinkMovementMethod;

public class UserNotificationViewHolder extends BaseHomeItemTitleViewHolder<UserNotificationViewModel> {

    public UserNotificationViewHolder(final ViewGroup parent) {
        super(parent, R.layout.home_item_news);
    }

    public UserNotificationViewHolder(final ViewGroup parent, final int resourceId) {
        super(parent, resourceId);
    }

    @Override
    public void fillWith(final UserNotificationViewModel userNotificationViewModel) {
        super.fillWith(userNotificationViewModel);

        // Not every layout contains clubmobiel, which is why the lookup is checked for null.
        if (itemView.findViewById(R.id.clubmobiel) != null) {
            View clubmobiel = itemView.findViewById(R.id.clubmobiel);
            clubmobiel.setVisibility(userNotificationViewModel.clubMobielVisibility);
        }

        itemView.setBackgroundResource(userNotificationViewModel.backgroundResourceId);

        if (itemView.findViewById(R.id.text) != null) {
            ((TextView) itemView.findViewById(R.id.text)).setText(userNotificationViewModel.message.toString());
            if (userNotificationViewModel.onClickListener == null) {
                ((TextView) itemView.findViewById(R.id.text)).setMovementMethod(CustomLinkMovementMethod.newInstance(itemView.getContext()));
                ((TextView) itemView.findViewById(R.id.text)).setLinkTextColor(itemView.getContext().getResources().getColor(R.color.primary));
                ((TextView) itemView.findViewById(R.id.text)).setText(userNotificationViewModel.message);
            }
        }

        // A null listener here also removes any listener left on the item by a previous bind.
        itemView.setOnClickListener(userNotificationViewModel.onClickListener);
        //itemView is used in implementing class so default handling must be done at last.

    }
}
