/*
 * Feeds the season spinner: the constructor only stores the Seasons it shows, and
 * notifyContentChanged builds the one section from them and passes it to setSections, so a change
 * to seasonList shows only after that call; each row is bound to the season's description.
 */
package com.priverix.sportlinked.util.ui;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.priverix.sportlinked.season.logic.Seasons;
import com.priverix.sportlinked.viewholder.SpinnerItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-section spinner of the seasons, in server order, so a spinner position is an index into
 * seasonList.
 */
public class SeasonSpinnerAdapter extends AdvancedSpinnerAdapter<SpinnerItemViewHolder, Seasons.Season> {
    @Nullable
    public final Seasons seasons;

    public SeasonSpinnerAdapter(@Nullable Seasons seasons) {
        super(false);
        this.seasons = seasons;
    }

    public void notifyContentChanged() {
        // A null seasons gives an empty section rather than no section, so the adapter still holds
        // exactly one.
        List<Seasons.Season> seasonList = seasons == null ? new ArrayList<>() : seasons.seasonList;
        List<AdapterSection<Seasons.Season>> newSections = new ArrayList<>();
        newSections.add(new AdapterSection<>(seasonList));
        setSections(newSections);
    }

    @Override
    public SpinnerItemViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new SpinnerItemViewHolder(parent);
    }

    @Override
    public void onBindContentViewHolder(SpinnerItemViewHolder holder, Seasons.Season item) {
        holder.fillWith(item.seasonDescription);
    }
}
