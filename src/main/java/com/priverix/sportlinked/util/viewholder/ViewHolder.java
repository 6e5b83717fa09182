/*
 * Base RecyclerView holder whose subclasses bind a typed model through fillWith. It can inflate a
 * layout resource for the parent or wrap an existing view.
 */
package com.priverix.sportlinked.util.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolder<VM> extends RecyclerView.ViewHolder {
    public ViewHolder(@NonNull ViewGroup parent, int res) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent only
        // supplies layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    public ViewHolder(View view) {
        super(view);
    }

    public abstract void fillWith(VM model);
}
