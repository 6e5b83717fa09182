/*
 * Binds one volunteer-data list row by inflating its layout in the constructor and writing the
 * view model's status into the progress text view.
 */
package com.priverix.sportlinked.user.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.user.viewmodel.UserVolunteerDataViewModel;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

public class UserVolunteerDataViewHolder extends ViewHolder<UserVolunteerDataViewModel> {

    public UserVolunteerDataViewHolder(ViewGroup parent) {
        super(parent, R.layout.list_item_volunteerdata);
    }

    @Override
    public void fillWith(UserVolunteerDataViewModel viewModel) {
        TextView statusView = itemView.findViewById(R.id.progress_text);
        // The status is read directly from a field of the view model rather than through a getter.
        statusView.setText(viewModel.status);
    }
}
