/*
 * Shows a user notification with a match result below it, using the home_item_match layout.
 */
package com.priverix.sportlinked.home.viewholder;

import android.view.ViewGroup;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.viewmodel.FinalizeMatchNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.UserNotificationViewModel;
import com.priverix.sportlinked.match.viewholder.MatchResultViewHolder;

public class FinalizeMatchUserNotificationViewHolder extends UserNotificationViewHolder {

  public FinalizeMatchUserNotificationViewHolder(ViewGroup parent) {
    super(parent, R.layout.home_item_match);
  }

  @Override
  public void fillWith(UserNotificationViewModel viewModel) {
    super.fillWith(viewModel);
    // A new match holder is built on each bind. The match container is then emptied and the new
    // view added, so a rebind replaces the previous result rather than adding another.
    MatchResultViewHolder matchHolder = new MatchResultViewHolder((ViewGroup) itemView.findViewById(R.id.match));
    // This cast throws ClassCastException if the view model is any other kind of
    // UserNotificationViewModel.
    matchHolder.fillWith(((FinalizeMatchNotificationViewModel) viewModel).matchResultViewModel);
    ((ViewGroup) itemView.findViewById(R.id.match)).removeAllViews();
    ((ViewGroup) itemView.findViewById(R.id.match)).addView(matchHolder.itemView);
  }
}
