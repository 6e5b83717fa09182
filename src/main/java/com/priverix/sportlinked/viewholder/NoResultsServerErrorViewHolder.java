package com.priverix.sportlinked.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;

/**
 * Placeholder row shown instead of the list when the server answered with an error, with a
 * try-again button.
 */
public class NoResultsServerErrorViewHolder extends RecyclerView.ViewHolder {

    /**
     * Any layout resource can be used, and the try-again button is optional in it. The view is
     * inflated against the parent but not attached.
     */
    public NoResultsServerErrorViewHolder(ViewGroup parent, int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    public void setButtonClickListener(View.OnClickListener listener) {
        // A layout without the button is skipped, as NoResultsViewHolder does for its views.
        if (itemView.findViewById(R.id.button_try_again) != null) {
            itemView.findViewById(R.id.button_try_again).setOnClickListener(listener);
        }
    }
}
