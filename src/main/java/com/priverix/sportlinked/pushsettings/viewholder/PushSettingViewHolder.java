/*
 * Binds one push-setting row, showing a title, a description and a checkbox, from a
 * PushSettingViewModel. The caller's listener receives the checkbox changes.
 */
package com.priverix.sportlinked.pushsettings.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.pushsettings.viewmodel.PushSettingViewModel;

public class PushSettingViewHolder extends RecyclerView.ViewHolder {

    public PushSettingViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pushsetting, parent, false));
    }

    public void fillWith(PushSettingViewModel model, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        ((TextView) itemView.findViewById(R.id.pushsetting_title)).setText(model.title);
        ((TextView) itemView.findViewById(R.id.pushsetting_description)).setText(model.description);
        CheckBox checkbox = itemView.findViewById(R.id.pushsetting_checkbox);
        // The old listener is cleared first because setChecked notifies the listener when the
        // state changes. Without this, restoring the model's value on a recycled row would fire
        // the previous row's listener.
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(model.on);
        // The listener is attached only after the state is set, so it sees toggles by the user but
        // not the bind itself.
        checkbox.setOnCheckedChangeListener(onCheckedChangeListener);
    }
}
