/*
 * Shows a push-setting status text inside a container supplied by an enclosing holder. The
 * constructor inflates the action-area layout into that container, and fillWith sets the status
 * text from the model's string resource id.
 */
package com.priverix.sportlinked.pushsettings.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.pushsettings.viewmodel.UserPushSettingsViewModel;

public class ObjectPushSettingsViewHolder extends RecyclerView.ViewHolder {

    public ObjectPushSettingsViewHolder(final ViewGroup parent, final boolean attachToRoot) {
        // The container itself becomes itemView. fillWith can then find the status view only if
        // the layout was inflated into it, which means attachToRoot must be true, as both callers
        // pass.
        super(parent);

        LayoutInflater mInflater = LayoutInflater.from(itemView.getContext());
        mInflater.inflate(R.layout.list_item_pushsettings_actionarea, parent, attachToRoot);
    }

    public void fillWith(UserPushSettingsViewModel model) {
        TextView actionArea = itemView.findViewById(R.id.status);
        actionArea.setText(itemView.getContext().getString(model.getTextId()));
    }
}
