/*
 * Displays one text entry from the fixed list_item_text layout. fillWith only replaces the text of
 * its text view and leaves the rest of the row as inflated.
 */
package com.priverix.sportlinked.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;

public class SpinnerItemViewHolder extends RecyclerView.ViewHolder {

    public SpinnerItemViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_text, parent, false));
    }

    public void fillWith(String text) {
        ((TextView)itemView.findViewById(R.id.text)).setText(text);
    }
}
