/*
 * RecyclerView holder for a list row that shows a pool's name and details, filled from a
 * PoolViewModel.
 */
package com.priverix.sportlinked.pool.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.pool.viewmodel.PoolViewModel;

public class PoolViewHolder extends RecyclerView.ViewHolder {
    public PoolViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Inflates the name-with-details row without attaching it to the parent, since RecyclerView
     * attaches the view itself.
     */
    public PoolViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_name_with_details, parent, false));
    }

    public void fillWith(PoolViewModel poolViewModel) {
        ((TextView)itemView.findViewById(R.id.name)).setText(poolViewModel.name);
        ((TextView)itemView.findViewById(R.id.details)).setText(poolViewModel.details);
        // Applies the visibility the view model worked out, so empty details are hidden with GONE
        // and take no space in the row.
        itemView.findViewById(R.id.details).setVisibility(poolViewModel.detailsVisibility);
    }
}
