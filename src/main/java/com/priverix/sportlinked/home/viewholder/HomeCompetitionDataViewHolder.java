/*
 * Binds a home-screen item that shows competition data as a swipeable pager of fragments with up
 * to three indicator dots, plus an optional sentiment image. fillWith first tries to load the
 * sentiment image from the shared HomeViewModel if it has not been shown yet. Then, only if the
 * pager has no adapter, it builds a FragmentStateAdapter whose next-match, last-result and
 * standings pages depend on which fields of the competition data are set. Page changes go through
 * pageChangeCallback into updatePageIndicator, which stores the position in currentPage and
 * redraws the dots. The adapter is attached only once, so later binds keep the pages built from
 * the data of the first bind.
 */
package com.priverix.sportlinked.home.viewholder;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.CurrentStandingsFragment;
import com.priverix.sportlinked.home.LastResultFragment;
import com.priverix.sportlinked.home.NextMatchFragment;
import com.priverix.sportlinked.home.viewmodel.HomeCompetitionDataViewModel;
import com.priverix.sportlinked.home.viewmodel.HomeViewModel;
import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.homecontent.logic.UserHomeContent;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.viewholder.CrossFadeImageViewHolder;
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel;

public class HomeCompetitionDataViewHolder extends BaseHomeItemViewHolder<HomeCompetitionDataViewModel> {
    /**
     * The selected pager page. The value -1 means no page has been chosen yet, which lets the
     * first adapter setup take the starting tab from HomeViewModel.
     */
    public int currentPage;
    /**
     * Stays true until the sentiment image has been handed to a CrossFadeImageViewHolder. While
     * HomeViewModel has no sentiment image the flag stays true, so every bind tries again.
     */
    public boolean sentimentPending;

    public HomeCompetitionDataViewHolder(final ViewGroup parent) {
        super(parent, R.layout.home_item_competitiondata);
        this.currentPage = -1;
        this.sentimentPending = true;
    }

    /**
     * Registered on the pager once, right after the adapter is set, so each swipe updates
     * currentPage and the dots.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(final int position) {
            HomeCompetitionDataViewHolder.notifyPageSelected(HomeCompetitionDataViewHolder.this, position);
        }
    };

    /**
     * Static bridge used by the anonymous callback; it only forwards the position to
     * updatePageIndicator.
     */
    public static void notifyPageSelected(final HomeCompetitionDataViewHolder holder, final int position) {
        holder.updatePageIndicator(position);
    }

    /**
     * Marks the dot for position as active and the others as inactive, then hides dots 2 and 3
     * when the adapter has too few pages. Example: with two pages and position 1, dot 1 is
     * inactive, dot 2 is active and visible, and dot 3 is gone. The pager adapter must already be
     * set, because getAdapter() is dereferenced.
     */
    public final void updatePageIndicator(final int position) {
        currentPage = position;
        ((ImageView) itemView.findViewById(R.id.dot_1)).setImageResource(position == 0 ? R.drawable.circle_active : R.drawable.circle_inactive);
        ((ImageView) itemView.findViewById(R.id.dot_2)).setImageResource(position == 1 ? R.drawable.circle_active : R.drawable.circle_inactive);
        ((ImageView) itemView.findViewById(R.id.dot_3)).setImageResource(position == 2 ? R.drawable.circle_active : R.drawable.circle_inactive);

        // Dot 1 is never hidden here; only dots 2 and 3 depend on the page count.
        itemView.findViewById(R.id.dot_2).setVisibility(((ViewPager2) itemView.findViewById(R.id.pager)).getAdapter().getItemCount() > 1 ? View.VISIBLE : View.GONE);
        itemView.findViewById(R.id.dot_3).setVisibility(((ViewPager2) itemView.findViewById(R.id.pager)).getAdapter().getItemCount() > 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void fillWith(final HomeCompetitionDataViewModel homeCompetitionDataViewModel) {

        // HomeViewModel may return null here if it has no sentiment image yet, in which case
        // nothing is shown and the flag remains set.
        if (this.sentimentPending) {
            Image sentimentImage = HomeViewModel.getInstance(itemView.getContext()).getSentimentImage();
            if (sentimentImage != null) {
                CrossFadeImageViewHolder sentimentViewHolder = new CrossFadeImageViewHolder((ImageView) itemView.findViewById(R.id.sentiment_image), itemView.findViewById(R.id.pager));
                // The image is handed over with a null width and height and a scrolling flag of
                // false.
                sentimentViewHolder.fillWith(new BinaryStoreImageViewModel() {
                    @Override
                    public Integer getHeight() {
                        return null;
                    }

                    @Override
                    public Image getImage() {
                        return sentimentImage;
                    }

                    @Override
                    public Integer getWidth() {
                        return null;
                    }

                    @Override
                    public boolean isScrolling() {
                        return false;
                    }
                });
                // Cleared only after the image has been handed over, so a missing image leaves the
                // next bind to try again.
                this.sentimentPending = false;
            }
        }

        final UserHomeContent.HomeCompetitionData homeCompetitionData = homeCompetitionDataViewModel.homeCompetitionData;
        // The fragment in content_frame owns the pager's page fragments. The item's context must
        // be an AppCompatActivity, or this cast fails.
        final Fragment fragment = ((AppCompatActivity) itemView.getContext()).getSupportFragmentManager().findFragmentById(R.id.content_frame);

        // The adapter is created only on the first bind of this holder. A later bind reuses it,
        // along with the competition data it captured.
        if (((ViewPager2) itemView.findViewById(R.id.pager)).getAdapter() == null) {

            ((ViewPager2) itemView.findViewById(R.id.pager)).setAdapter(new FragmentStateAdapter(fragment) {
                @Override
                public int getItemCount() {
                    // Counts one page for each non-null source, so the pager has between zero and
                    // four pages.
                    int result = 0;

                    if (homeCompetitionData.nextMatch != null) {
                        result++;
                    }
                    if (homeCompetitionData.nextMatchSportlinkClub != null) {
                        result++;
                    }
                    if (homeCompetitionData.previousMatch != null) {
                        result++;
                    }
                    if (homeCompetitionData.standingSnippet != null) {
                        result++;
                    }
                    return result;
                }

                @Override
                public Fragment createFragment(int position) {

                    // Page 0 is a next-match page whenever either next-match source is set, and page
                    // 1 is the second one when both are set. Both sources read
                    // nextMatchUserChildPerspective.
                    if (homeCompetitionData.nextMatch != null && position == 0) {
                        final Bundle bundle = new Bundle();
                        bundle.putAll(ArgsUtil.asBundle(homeCompetitionData.nextMatchUserChildPerspective, UserChildPerspective.class));
                        final Fragment nextMatchFragment = new NextMatchFragment();
                        nextMatchFragment.setArguments(bundle);
                        return nextMatchFragment;
                    }
                    // When nextMatch is null this source takes page 0; otherwise it takes page 1.
                    if (homeCompetitionData.nextMatchSportlinkClub != null && position == (homeCompetitionData.nextMatch != null ? 1 : 0)) {
                        final Bundle bundle = new Bundle();
                        bundle.putAll(ArgsUtil.asBundle(homeCompetitionData.nextMatchUserChildPerspective, UserChildPerspective.class));
                        final Fragment nextMatchFragment = new NextMatchFragment();
                        nextMatchFragment.setArguments(bundle);
                        return nextMatchFragment;
                    }
                    // Shifts position down by one for each next-match page, so that it counts from
                    // the first result page. Example: with nextMatch, previousMatch and
                    // standingSnippet set, page 1 becomes 0 and shows the last result, and page 2
                    // becomes 1 and shows the standings.
                    if (homeCompetitionData.previousMatch != null || homeCompetitionData.standingSnippet != null) {
                        if (homeCompetitionData.nextMatch != null) {
                            position--;
                        }
                        if (homeCompetitionData.nextMatchSportlinkClub != null) {
                            position--;
                        }
                        if (homeCompetitionData.previousMatch != null && position == 0) {
                            final Bundle bundle = new Bundle();
                            bundle.putAll(ArgsUtil.asBundle(homeCompetitionData.previousMatchUserChildPerspective, UserChildPerspective.class));
                            final Fragment lastResultFragment = new LastResultFragment();
                            lastResultFragment.setArguments(bundle);
                            return lastResultFragment;
                        } else {
                            // Reached when previousMatch is null or the shifted position is past
                            // it, so the remaining page is the standings page.
                            final Bundle bundle = new Bundle();
                            bundle.putAll(ArgsUtil.asBundle(homeCompetitionData.standingSnippetUserChildPerspective, UserChildPerspective.class));
                            final Fragment currentStandingsFragment = new CurrentStandingsFragment();
                            currentStandingsFragment.setArguments(bundle);
                            return currentStandingsFragment;
                        }
                    }
                    // Reached only when neither result source is set and no next-match branch
                    // matched the position.
                    return null;
                }
            });
            ((ViewPager2) itemView.findViewById(R.id.pager)).registerOnPageChangeCallback(pageChangeCallback);

            // Runs only while currentPage is still -1. It takes selectTab from HomeViewModel's
            // home content, and forces page 0 when neither next-match source is set.
            if (currentPage == -1) {
                currentPage = HomeViewModel.getInstance(itemView.getContext()).getHomeContent().homeCompetitionData.selectTab;
                if ((homeCompetitionData.nextMatch == null) && (homeCompetitionData.nextMatchSportlinkClub == null)) {
                    currentPage = 0;
                }
            }
            ((ViewPager2) itemView.findViewById(R.id.pager)).setCurrentItem(currentPage);
            // Draws the dots for the starting page directly rather than waiting for a page
            // callback.
            updatePageIndicator(currentPage);
        }
    }
}
