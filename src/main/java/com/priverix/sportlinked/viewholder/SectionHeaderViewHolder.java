/*
 * Shows a section title row; fillWith writes the given title into the header view.
 */
package com.priverix.sportlinked.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;

public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

    public SectionHeaderViewHolder(ViewGroup parent, int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    public void fillWith(String title) {
        // A layout without a header view is accepted, and the title is then dropped.
        if (itemView.findViewById(R.id.header) != null) {
            ((TextView) itemView.findViewById(R.id.header)).setText(title);
        }
    }
}
