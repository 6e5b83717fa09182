package com.priverix.sportlinked.util.ui;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.viewholder.SpinnerItemDetailsViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-section spinner of the user's teams, in list order, so a spinner position is an index
 * into userTeamList. Each row shows the team name with its sport and gender.
 */
public class TeamSpinnerAdapter extends AdvancedSpinnerAdapter<SpinnerItemDetailsViewHolder, Team> {
    /**
     * May be null; notifyContentChanged then shows an empty list.
     */
    @Nullable
    public final List<Team> userTeamList;

    public TeamSpinnerAdapter(@Nullable List<Team> userTeamList) {
        super(false);
        this.userTeamList = userTeamList;
    }

    public void notifyContentChanged() {
        List<AdapterSection<Team>> newSections = new ArrayList<>();
        // A null list gives one empty section, so the spinner shows no items.
        newSections.add(new AdapterSection<>(userTeamList == null ? new ArrayList<>() : userTeamList));
        setSections(newSections);
    }

    @Override
    public SpinnerItemDetailsViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new SpinnerItemDetailsViewHolder(parent);
    }

    @Override
    public void onBindContentViewHolder(SpinnerItemDetailsViewHolder holder, Team item) {
        // The team name is the first line, and the second is built with the row's context.
        holder.fillWith(item.teamName, item.getInfo(holder.itemView.getContext()));
    }
}
