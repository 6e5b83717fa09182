/*
 * Lets the sectioned RecyclerView adapter serve an Android spinner: counts and views come from the
 * parent's row logic, and each getView or getDropDownView call creates and binds a new holder,
 * ignoring convertView. Sections count as set from construction, so a placeholder row shows before
 * any data arrives. Observer registration calls are ignored.
 */
package com.priverix.sportlinked.util.ui;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.ad.model.AdCellModel;
import com.priverix.sportlinked.viewholder.NoResultsViewHolder;

abstract public class AdvancedSpinnerAdapter<VH extends RecyclerView.ViewHolder,T> extends AdvancedRecyclerViewAdapter<VH,T> implements SpinnerAdapter {

    public AdvancedSpinnerAdapter(boolean supportsHeader) {
        super(supportsHeader);
        // Set here so getCount reports at least the placeholder row before setSections is called.
        didCallSetSections = true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    /**
     * Uses the same position mapping as getItemViewType. Header, footer, title, placeholder, add
     * and ad rows all return null; for a content row, the index left after the ad walk picks the
     * element directly from the section's element list.
     */
    @Override
    public final T getItem(int position) {
        if (supportsFooter && position == getItemCount() - 1)
            return null;

        if (supportsHeader) {
            if (position == 0)
                return null;

            position -= 1;
        }

        if (sections.isEmpty()) {
            return null;
        }

        SectionItem sectionItem = findSectionItem(position);

        if (sectionItem.section == null) {
            return null;
        }

        if (sectionItem.section.getElements().isEmpty()) {
            if (sectionItem.section.hasAddButton())
                return null;
            return null;
        }

        int sectionOffset = itemsBeforeSection(sectionItem.section);
        int posInSection = sectionItem.position;
        if (sectionItem.section.getTitle() != null) {
            if (posInSection == 0)
                return null;
            posInSection -= 1;
        }

        for (AdCellModel ad : this.ads) {
            int adPos = ad.getPosition() - sectionOffset;
            if (adPos > 0) {
                if (adPos >= posInSection) {
                    if (adPos == posInSection) {
                        return null;
                    }
                    break;
                }
                posInSection -= 1;
            }
        }

        if (posInSection > sectionItem.section.getElements().size() - 1)
            return null;
        return sectionItem.section.getElements().get(posInSection);
    }

    @Override
    public final int getViewTypeCount() {
        // One type is reported because views are never reused from convertView, so the spinner has
        // no recycled views to match by type.
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecyclerView.ViewHolder viewHolder = onCreateViewHolder(parent, getItemViewType(position));
        onBindViewHolder(viewHolder, position);
        return viewHolder.itemView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        RecyclerView.ViewHolder viewHolder = onCreateViewHolder(parent, getItemViewType(position));
        onBindViewHolder(viewHolder, position);
        return viewHolder.itemView;
    }

    @Override
    public boolean isEmpty() {
        // Always non-empty, since the adapter shows at least a placeholder row.
        return false;
    }

    @Override
    public void onBindNoResultsViewHolder(NoResultsViewHolder viewHolder) {
        super.onBindNoResultsViewHolder(viewHolder);
        ((TextView)viewHolder.itemView.findViewById(R.id.text)).setText(R.string.no_results);
    }

    @Override
    public int getNoResultsLayout() {
        return R.layout.list_item_text;
    }
}
