/*
 * Binds a generic notification whose sections are each switched on or off by view model flags:
 * header, author image, type icon, message, person list and action footer. The title base class
 * fills the title, time and images first, and this method then sets each section's visibility and
 * content. Clicks go to the footer button when the footer is shown, otherwise to the whole item.
 */
package com.priverix.sportlinked.home.viewholder;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.viewmodel.GenericNotificationPersonModel;
import com.priverix.sportlinked.home.viewmodel.GenericNotificationViewModel;
import com.priverix.sportlinked.person.viewmodel.PersonImageViewModel;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

public class GenericNotificationViewHolder extends BaseHomeItemTitleViewHolder<GenericNotificationViewModel> {
    public GenericNotificationViewHolder(ViewGroup parent) {
        super(parent, R.layout.home_item_generic_notification);
    }

    @Override
    public void fillWith(GenericNotificationViewModel viewModel) {
        // Runs first so the visibility changes below override what the base fill set up.
        super.fillWith(viewModel);
        LinearLayout linearLayout = itemView.findViewById(R.id.title_container);
        linearLayout.setVisibility(viewModel.showHeaderSection ? View.VISIBLE : View.GONE);
        // With no author, the image is hidden rather than cleared; the base class has still filled
        // it.
        itemView.findViewById(R.id.image).setVisibility(viewModel.hasAuthor ? View.VISIBLE : View.GONE);
        ImageView typeIcon = itemView.findViewById(R.id.type);
        ImageView mainTypeIcon = itemView.findViewById(R.id.main_type_icon);
        View mainIconContainer = itemView.findViewById(R.id.main_type_icon_container);

        // The icon goes to one of two places: the large main icon container when isMainFolderIcon
        // is set, otherwise the small type icon. The other place is hidden, and both are hidden
        // when there is no icon.
        if (viewModel.notificationTypeIcon == null) {
            typeIcon.setVisibility(View.GONE);
            mainIconContainer.setVisibility(View.GONE);
        } else {
            if (viewModel.isMainFolderIcon) {
                typeIcon.setVisibility(View.GONE);
                mainIconContainer.setVisibility(View.VISIBLE);
                mainTypeIcon.setImageBitmap(viewModel.notificationTypeIcon);
            } else {
                // other type notification icons
                typeIcon.setVisibility(View.VISIBLE);
                typeIcon.setImageBitmap(viewModel.notificationTypeIcon);
                mainIconContainer.setVisibility(View.GONE);
            }
        }

        TextView message = itemView.findViewById(R.id.text);
        message.setVisibility(viewModel.showMessageSection ? View.VISIBLE : View.GONE);
        // The text is set even when the message section is hidden.
        message.setText(viewModel.message);

        LinearLayout profileContainer = itemView.findViewById(R.id.container_profile_section);
        profileContainer.setVisibility(viewModel.showPersonSection ? View.VISIBLE : View.GONE);
        // The container is cleared and one row is inflated per person, in list order. A null or
        // empty list leaves the container's existing children untouched.
        if (viewModel.notificationPersonModelList != null && !viewModel.notificationPersonModelList.isEmpty()) {
            profileContainer.removeAllViews();
            for (GenericNotificationPersonModel notificationPersonModel : viewModel.notificationPersonModelList) {
                // Inflated without attaching, so the row is filled first and then added
                // explicitly.
                View childView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.include_homescreen_questionnaire_person_notification, profileContainer, false);
                // Without a person image, the row's image view keeps whatever its layout defines.
                if (notificationPersonModel.getPersonImage() != null) {
                    new ImageViewHolder(childView.findViewById(R.id.imagePersonPhoto))
                            .fillWith(new PersonImageViewModel(null, notificationPersonModel.getPersonImage(), false));
                }
                ((TextView) childView.findViewById(R.id.titleFullName)).setText(notificationPersonModel.getPersonName());
                TextView subTitle = childView.findViewById(R.id.subtitleMatchDescription);
                // The subtitle is shown only for non-null, non-empty text. For example, an empty
                // string hides the view and skips setText.
                subTitle.setVisibility(notificationPersonModel.getSubTitle() == null || notificationPersonModel.getSubTitle().isEmpty() ? View.GONE : View.VISIBLE);
                if (notificationPersonModel.getSubTitle() != null && !notificationPersonModel.getSubTitle().isEmpty()) {
                    subTitle.setText(notificationPersonModel.getSubTitle());
                }
                profileContainer.addView(childView);
            }
        }

        Button button = itemView.findViewById(R.id.button_footer);
        button.setVisibility(viewModel.showActionFooterSection ? View.VISIBLE : View.GONE);

        // With a footer the click goes on the button; without one the whole item is clickable. A
        // listener set on the item earlier is cleared when the footer is shown.
        if (viewModel.showActionFooterSection) {
            button.setText(viewModel.actionInfoLabel);
            button.setOnClickListener(viewModel.onClickListener);
            itemView.setOnClickListener(null);
            itemView.setClickable(false);

            // The icon is tinted white and placed on the end side of the button's text.
            if (viewModel.actionInfoIcon != null) {
                BitmapDrawable iconDrawable = new BitmapDrawable(itemView.getContext().getResources(), viewModel.actionInfoIcon);
                iconDrawable.setTint(itemView.getContext().getResources().getColor(R.color.white));
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, iconDrawable, null);
            }

        } else {
            // The footer button is hidden here, so the whole item takes the click.
            itemView.setOnClickListener(viewModel.onClickListener);
        }
    }
}
