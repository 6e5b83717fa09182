/*
 * RecyclerView row for one TaggingOption. The constructor inflates list_item_tagging without
 * attaching it, since RecyclerView attaches rows itself, and fillWith writes the label and loads
 * the image into the row.
 */
package com.fendavia.lifeshare.recorder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendavia.lifeshare.R;
import com.fendavia.lifeshare.core.model.domain.TaggingOption;
import com.fendavia.lifeshare.utils.ImageUtil;

public class AnnotationViewHolder extends RecyclerView.ViewHolder {

    public AnnotationViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tagging, parent, false));
    }

    public void fillWith(TaggingOption source) {
        ((TextView)itemView.findViewById(R.id.text)).setText(source.label);
        ImageUtil.loadImageIntoView(itemView.getContext(), source.image, (ImageView) itemView.findViewById(R.id.image));
    }

}
