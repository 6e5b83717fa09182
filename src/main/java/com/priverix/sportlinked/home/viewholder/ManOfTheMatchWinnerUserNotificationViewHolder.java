/*
 * Binds a man-of-the-match winner notification. After the shared notification binding it shows the
 * share button instead of the vote button, keeps the whole item clickable, and lists the winners
 * in the nested motm_result RecyclerView through WinnerAdapter. The view model must be a
 * ManOfTheMatchWinnerNotificationViewModel, because fillWith casts it to read winnerList. Tapping
 * share passes the item view itself to ShareUtil along with the man-of-the-match analytics key.
 */
package com.priverix.sportlinked.home.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.viewmodel.ManOfTheMatchWinnerNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.UserNotificationViewModel;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;
import com.priverix.sportlinked.util.ShareUtil;

import java.util.List;

public class ManOfTheMatchWinnerUserNotificationViewHolder extends UserNotificationTextViewHolder {

    public ManOfTheMatchWinnerUserNotificationViewHolder(final ViewGroup parent) {
        super(parent, R.layout.home_item_motm);
    }

    @Override
    public void fillWith(final UserNotificationViewModel userNotificationViewModel) {
        super.fillWith(userNotificationViewModel);

        ((ViewGroup) itemView.findViewById(R.id.motm_result)).removeAllViews();
        itemView.setOnClickListener(userNotificationViewModel.onClickListener);

        itemView.findViewById(R.id.vote).setVisibility(View.GONE);
        itemView.findViewById(R.id.share).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.share).setOnClickListener(this::onShareClicked);

        ((RecyclerView) itemView.findViewById(R.id.motm_result)).setNestedScrollingEnabled(false);
        ((RecyclerView) itemView.findViewById(R.id.motm_result)).setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        ((RecyclerView) itemView.findViewById(R.id.motm_result)).setAdapter(new WinnerAdapter(((ManOfTheMatchWinnerNotificationViewModel) userNotificationViewModel).winnerList));
    }

    /**
     * The item's context must be an Activity for this cast to succeed.
     */
    public final void onShareClicked(View view) {
        ShareUtil.share((Activity)itemView.getContext(), itemView, null, ShareUtil.AnalyticsKey.MAN_OF_THE_MATCH);
    }

    /**
     * Shows one PersonViewHolder for each winner, in list order. The list must not be null,
     * because getItemCount calls size() on it.
     */
    public static class WinnerAdapter extends RecyclerView.Adapter {

        public final List<Person> winners;

        public WinnerAdapter(List<Person> winners) {
            this.winners = winners;
        }

        @Override
        public PersonViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return new PersonViewHolder<>(parent, false);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder recyclerView, final int position) {
            PersonViewHolder personViewHolder = (PersonViewHolder) recyclerView;
            // Each bind wraps the Person in a new PersonViewModel.
            personViewHolder.fillWith(new PersonViewModel(winners.get(position), false));
        }

        @Override
        public int getItemCount() {
            return winners.size();
        }
    }

}
