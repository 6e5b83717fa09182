/*
 * Displays a two-line list entry from the fixed name-with-details layout. fillWith writes the name
 * and the details into their text views without null checks, so both ids must exist in that
 * layout.
 */
package com.priverix.sportlinked.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;

public class SpinnerItemDetailsViewHolder extends RecyclerView.ViewHolder {

    public SpinnerItemDetailsViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_name_with_details, parent, false));
    }

    public void fillWith(String name, String details) {
        ((TextView)itemView.findViewById(R.id.name)).setText(name);
        ((TextView)itemView.findViewById(R.id.details)).setText(details);
    }
}
