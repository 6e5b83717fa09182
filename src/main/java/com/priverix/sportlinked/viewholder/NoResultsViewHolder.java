/*
 * Builds the empty-state row entirely in its constructor: it hides the loading view, shows the
 * no-results view and gives the filtered-results message a custom link movement method so links in
 * its text react to taps.
 */
package com.priverix.sportlinked.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.CustomLinkMovementMethod;

public class NoResultsViewHolder extends RecyclerView.ViewHolder {

    public NoResultsViewHolder(ViewGroup parent, int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));

        // There is no fillWith, so this state is fixed when the holder is created, and any view
        // missing from the layout is skipped.
        if (itemView.findViewById(R.id.loading) != null) {
            itemView.findViewById(R.id.loading).setVisibility(View.GONE);
        }
        if (itemView.findViewById(R.id.no_results) != null) {
            itemView.findViewById(R.id.no_results).setVisibility(View.VISIBLE);
        }
        if (itemView.findViewById(R.id.results_filtered_message) != null) {
            ((TextView)itemView.findViewById(R.id.results_filtered_message)).setMovementMethod(CustomLinkMovementMethod.newInstance(itemView.getContext()));
        }
    }
}
