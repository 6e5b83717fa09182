/*
 * Builds a list row that pairs a person card with its push-setting status. It inflates the shared
 * object-settings layout, puts a PersonViewHolder inside the object container and an
 * ObjectPushSettingsViewHolder over the pushsetting container. fillWith forwards each part of the
 * view model to its matching holder.
 */
package com.priverix.sportlinked.pushsettings.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.pushsettings.viewmodel.PersonPushSettingsViewModel;

public class PersonPushSettingsViewHolder extends RecyclerView.ViewHolder {

    public final PersonViewHolder personViewHolder;
    public final ObjectPushSettingsViewHolder objectViewHolder;

    public PersonPushSettingsViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_objectpushsettings, parent, false));

        // The person view is built without attaching, so the next line adds it to the container
        // explicitly.
        personViewHolder = new PersonViewHolder<>((ViewGroup) itemView.findViewById(R.id.object), false);
        ((ViewGroup) itemView.findViewById(R.id.object)).addView(personViewHolder.itemView);

        // Passing true inflates the status layout into the container, which is what the inner
        // holder's lookups need.
        objectViewHolder = new ObjectPushSettingsViewHolder((ViewGroup) itemView.findViewById(R.id.pushsetting), true);
    }

    public void fillWith(PersonPushSettingsViewModel model) {
        personViewHolder.fillWith(model.getPersonViewModel());
        objectViewHolder.fillWith(model.getUserPushSettingsViewModel());
    }
}
