/*
 * Shows the home feed: a RecyclerView list, plus a favorites bar child fragment in every
 * configuration except Wedstrijdzaken, and a menu that toggles news and notifications. Items come
 * from the shared HomeViewModel: refreshImpl either redraws its cached items or asks it to
 * refresh, and loadItems copies its items into HomeAdapter. The adapter maps each HomeItem to a
 * view type number that picks a holder, then builds a per-item view model that it binds into that
 * holder. The static forceSync flag links sendBroadCastToRefreshHomeScreen and setArguments to the
 * next refreshImpl call.
 */
package com.priverix.sportlinked.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.ad.AdvertisingContext;
import com.priverix.sportlinked.ad.IAdvertisingContext;
import com.priverix.sportlinked.ad.model.Ad;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.club.InternalNewsDetailsFragment;
import com.priverix.sportlinked.club.NewsItemAddEditFragment;
import com.priverix.sportlinked.club.viewholder.InternalNewsItemHolderModel;
import com.priverix.sportlinked.club.viewholder.InternalNewsItemViewHolder;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.databinding.ListItemInternalNewsBinding;
import com.priverix.sportlinked.home.helper.HideableHomeItem;
import com.priverix.sportlinked.home.helper.HomeItem;
import com.priverix.sportlinked.home.unionnews.datamodel.CrowdFundingNewsItem;
import com.priverix.sportlinked.home.viewholder.BaseHomeItemViewHolder;
import com.priverix.sportlinked.home.viewholder.CrowdFundingNewsItemViewHolder;
import com.priverix.sportlinked.home.viewholder.FinalizeMatchUserNotificationViewHolder;
import com.priverix.sportlinked.home.viewholder.GenericNotificationViewHolder;
import com.priverix.sportlinked.home.viewholder.HomeCompetitionDataViewHolder;
import com.priverix.sportlinked.home.viewholder.ManOfTheMatchRequestToVoteUserNotificationViewHolder;
import com.priverix.sportlinked.home.viewholder.ManOfTheMatchVotedUserNotificationViewHolder;
import com.priverix.sportlinked.home.viewholder.ManOfTheMatchWinnerUserNotificationViewHolder;
import com.priverix.sportlinked.home.viewholder.ProgramItemNotificationViewHolder;
import com.priverix.sportlinked.home.viewholder.QuestionnaireNotificationViewHolder;
import com.priverix.sportlinked.home.viewholder.QuestionnaireReminderNotificationViewHolder;
import com.priverix.sportlinked.home.viewholder.QuestionnaireThankYouNotificationViewHolder;
import com.priverix.sportlinked.home.viewholder.SeasonChangeHomeItemViewHolder;
import com.priverix.sportlinked.home.viewholder.UserNotificationTextViewHolder;
import com.priverix.sportlinked.home.viewholder.UserNotificationViewHolder;
import com.priverix.sportlinked.home.viewmodel.ClubNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.CrowdFundingNewsItemViewModel;
import com.priverix.sportlinked.home.viewmodel.FinalizeMatchNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.GenericNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.HomeCompetitionDataViewModel;
import com.priverix.sportlinked.home.viewmodel.HomeItemViewModel;
import com.priverix.sportlinked.home.viewmodel.HomeViewModel;
import com.priverix.sportlinked.home.viewmodel.ManOfTheMatchRequestToVoteNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.ManOfTheMatchVotedNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.ManOfTheMatchWinnerNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.MatchChangeNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.MatchTransportPersonDriveNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.MatchTransportTeamManagerNoDriveNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.OfficialAssignmentNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.ProgramItemClubEventNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.ProgramItemMatchNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.ProgramItemTrainingNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.ProgramItemVolunteerTaskNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.QuestionnaireNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.QuestionnaireReminderNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.QuestionnaireThankYouNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.SeasonChangeViewModel;
import com.priverix.sportlinked.home.viewmodel.TransferNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.VolunteerChangeNotificationViewModel;
import com.priverix.sportlinked.home.viewmodel.VolunteerDeleteNotificationViewModel;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.news.logic.NewsItem;
import com.priverix.sportlinked.user.homecontent.datamodel.UserHomeContentEntity;
import com.priverix.sportlinked.user.homecontent.logic.UserHomeContent;
import com.priverix.sportlinked.user.homecontent.logic.UserNotification;
import com.priverix.sportlinked.user.homecontent.logic.UserNotificationProgramItem;
import com.priverix.sportlinked.util.fragments.AdsReloadable;
import com.priverix.sportlinked.util.fragments.InternalWebViewFragment;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.fragments.SingleColumnFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.viewholder.NoResultsConnectionErrorViewHolder;
import com.priverix.sportlinked.viewholder.NoResultsServerErrorViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * Home screen fragment; the list, menu and refresh hooks are driven by RefreshFragment, which
 * calls initUIAfterRefresh, refreshImpl and onCreateOptionsMenuImpl.
 */
public class HomeFragment extends RefreshFragment implements ScrollFragment, SingleColumnFragment, AdsReloadable {

    /**
     * Static, so it is shared by every HomeFragment instance. It is set by
     * sendBroadCastToRefreshHomeScreen or setArguments and cleared by the next refreshImpl. That
     * call then resets force to false, so it goes to the view model instead of redrawing cached
     * items.
     */
    private static boolean forceSync;

    /**
     * One instance per fragment; getSubFragments returns this same object and initUIAfterRefresh
     * adds it to the child fragment manager.
     */
    private final Fragment favoritesBarFragment = new FavoritesBarFragment();

    /**
     * Built during field initialisation, so the HomeAdapter constructor already requests home ads
     * before any view exists.
     */
    private final HomeFragment.HomeAdapter adapter = new HomeFragment.HomeAdapter();
    /**
     * Holds the last dialog built by onItemLongClicked; each long press on a hideable item
     * replaces it.
     */
    private AlertDialog deleteDialog = null;
    /**
     * Stays null until onCreateOptionsMenuImpl runs, which is why the refresh callback checks it
     * before use.
     */
    private MenuItem addNewsMenuItem;

    @Override
    public RecyclerView getScrollRecyclerView() {
        // Looks the list up again on each call instead of caching it.
        return (RecyclerView) findViewById(R.id.list);
    }

    /**
     * The flag is set before sending so that the refreshImpl run caused by this action takes the
     * view model path even if it was asked for a forced redraw. "FORCE_SYNC_HOME_CONTENT" is one
     * of the actions returned by refreshFor.
     */
    public static void sendBroadCastToRefreshHomeScreen(Context context) {
        forceSync = true;
        Intent intent = new Intent("FORCE_SYNC_HOME_CONTENT");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public List<Fragment> getSubFragments() {
        List<Fragment> result = new ArrayList<>();
        // Kept in line with initUIAfterRefresh, which also skips the favorites bar for the
        // Wedstrijdzaken configuration.
        if (!Config.isWedstrijdzakenApp()) {
            result.add(favoritesBarFragment);
        }
        return result;
    }

    @Override
    public void initUIAfterRefresh() {

        // requireActivity throws IllegalStateException if the fragment is not attached.
        FragmentActivity activity = requireActivity();
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(activity));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(adapter);

        if (Config.isWedstrijdzakenApp()) {
            return;
        }

        // The bar is added only when the child manager holds no fragments, so repeated calls after
        // each refresh do not add it twice.
        if (getChildFragmentManager().getFragments().size() == 0) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.favorites_bar_fragment, favoritesBarFragment, favoritesBarFragment.getClass().toString());
            // commitAllowingStateLoss lets the commit happen even after the activity saved its
            // state; executePendingTransactions then runs it at once rather than on a later frame.
            ft.commitAllowingStateLoss();
            getChildFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Two paths. With force true (and no pending forceSync) it only redraws the view model's
     * cached items, with no network call and no ad reload. Otherwise it subscribes to the view
     * model's refresh and reloads ads. Example: forceSync true and force true leads to both being
     * set to false, so a full refresh runs.
     */
    @Override
    public void refreshImpl(boolean force, @NonNull Activity activity) {
        if (forceSync) {
            forceSync = false ;
            force = false;
        }
        if (force) {
            updateUI();
            doneRefreshing();
        } else {
            final HomeViewModel viewModel = HomeViewModel.getInstance(activity);
            // In this branch force is always false. autoDisposeConverter ties the subscription to
            // the fragment's lifecycle, so callbacks stop once it is disposed.
            viewModel.refresh(activity, force).as(
                    this.autoDisposeConverter()).subscribe(
                    new BaseObserver() {
                        @Override
                        public boolean showAlertDialog() {
                            // No dialog on failure; the error is shown inside the list through
                            // loadItems instead.
                            return false;
                        }

                        @Override
                        public Context getContextForObserver() {
                            return activity;
                        }

                        @Override
                        public void onError(Throwable error) {
                            super.onError(error);
                            // loadItems shows the error only when the view model has no items, so
                            // a failed refresh with cached items keeps them on screen.
                            adapter.loadItems(error);
                            doneRefreshing();
                        }

                        @Override
                        public void onComplete() {
                            updateUI();
                            doneRefreshing();
                            // The editor permission is known only after the refresh, so the
                            // add-news item is shown or hidden here as well as when the menu is
                            // built.
                            if (getAddNewsMenuItem() != null) {
                                getAddNewsMenuItem().setVisible(viewModel.isAssociationNewsEditorAllowed);
                            }
                        }

                        @Override
                        public void onDone(Object object) {
                        }
                    }
            );

            // Called right after subscribing, not from onComplete, so ads reload whatever the
            // refresh result is.
            reloadAds();
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public void onCreateOptionsMenuImpl(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenuImpl(menu, inflater);

        // Clearing first drops any items added by the super call or by an earlier inflation before
        // home_menu is inflated.
        menu.clear();
        inflater.inflate(R.menu.home_menu, menu);
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);
        menu.findItem(R.id.details_menu).setVisible(!Config.isKNVB());
        // Both toggles default to unchecked in the KNVB configuration and to checked otherwise,
        // until the user stores a choice under "GLOBAL".
        menu.findItem(R.id.show_news).setChecked(sharedPreferences.getBoolean("homeShowNews",!Config.isKNVB()));
        menu.findItem(R.id.show_notifications).setChecked(sharedPreferences.getBoolean("homeShowNotifications",!Config.isKNVB()));
        addNewsMenuItem = menu.findItem(R.id.menu_news_add);
        // Uses the view model's current flag; onComplete updates it again after each refresh.
        addNewsMenuItem.setVisible(HomeViewModel.getInstance(requireContext()).isAssociationNewsEditorAllowed);
        addNewsMenuItem.setOnMenuItemClickListener(item-> onAddNewsClicked(item));
    }

    /**
     * Opens an empty add/edit form and returns true so the click counts as handled.
     */
    private boolean onAddNewsClicked(MenuItem item) {
        openFragment(NewsItemAddEditFragment.newInstance("", null, false));
        return true;
    }

    @Override
    public void onDestroy() {
        // requireContext throws IllegalStateException when the fragment is no longer attached.
        // Catching it here lets super.onDestroy still run. The receiver is registered by the base
        // class for the actions in refreshFor.
        try {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
        } catch (IllegalStateException e) {
            LOGGER.log(Level.SEVERE, "", e);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        final Context activity = getActivity();
        final Context context = getContext();
        // When the fragment is detached, or the item has a submenu, the click falls through to the
        // base class.
        if (activity != null && context != null) {
            SharedPreferences sharedPreferences = activity.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);
            if (item.getSubMenu() == null) {
                switch (item.getItemId()) {
                    case R.id.show_news:
                        // The checked state is flipped by hand because the menu does not toggle it
                        // itself. invalidateOptionsMenu then rebuilds the menu, which reads the
                        // stored value back into the check mark.
                        boolean newStateNews = !item.isChecked();
                        sharedPreferences.edit().putBoolean("homeShowNews", newStateNews).apply();
                        // updateCombinedFeed rebuilds the view model's item list from the new
                        // preference before updateUI copies it into the adapter.
                        HomeViewModel.getInstance(context).updateCombinedFeed(context);
                        updateUI();
                        // Only the news toggle also calls refresh(true); the notifications toggle
                        // just redraws.
                        refresh(true);
                        invalidateOptionsMenu();
                        return true;
                    case R.id.show_notifications:
                        boolean newStateNotifications = !item.isChecked();
                        sharedPreferences.edit().putBoolean("homeShowNotifications", newStateNotifications).apply();
                        HomeViewModel.getInstance(context).updateCombinedFeed(context);
                        updateUI();
                        invalidateOptionsMenu();
                        return true;
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateUI() {
        // A null error means the items are always shown, even when the list is empty.
        adapter.loadItems(null);
    }

    @Override
    public void reloadAds() {
        // Delegates to the adapter, which rebuilds its ad list in its constructor and on each call
        // here.
        adapter.reloadAds();
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_home;
    }

    @Override
    @StringRes
    public int getTitle() {
        return R.string.app_name;
    }

    @Override
    public String[] refreshFor() {
        // Broadcast actions that make this screen refresh: pushes, finalized matches, and the
        // forced sync sent by sendBroadCastToRefreshHomeScreen.
        return new String[]{"PUSH_RECEIVED", "MATCH_FINALIZED", "FORCE_SYNC_HOME_CONTENT"};
    }

    private static HomeAdapter getHomeAdapter(HomeFragment homeFragment) {
        return homeFragment.adapter;
    }

    private static AlertDialog getDeleteDialog(HomeFragment homeFragment) {
        return homeFragment.deleteDialog;
    }

    private MenuItem getAddNewsMenuItem() {
        return addNewsMenuItem;
    }

    /**
     * Used by the server error retry button; it and the connection error variant both pass false,
     * which runs a full view model refresh.
     */
    private static void refreshAfterServerError(HomeFragment homeFragment, boolean forced) {
        homeFragment.refresh(forced);
    }

    private static void refreshAfterConnectionError(HomeFragment homeFragment, boolean forced) {
        homeFragment.refresh(forced);
    }

    @Override
    public void setArguments(Bundle args, boolean force) {
        super.setArguments(args, force);
        // Overwrites the flag on every call, defaulting to false. A setArguments without the key
        // therefore clears a pending forced sync, and a null args throws NullPointerException.
        forceSync = args.getBoolean("FORCE_SYNC_HOME_CONTENT", false);
    }

    /**
     * Adapter with a single section of home items. getItemViewType turns each item into a number,
     * onCreateCustomContentViewHolder turns that number into a holder, and bindItem fills it
     * through createViewModel.
     */
    public class HomeAdapter extends AdvancedRecyclerViewAdapter {
        /**
         * Raw list of HomeItem objects copied from the view model; loadItems clears and refills it
         * in place.
         */
        final ArrayList items = new ArrayList();

        HomeAdapter() {
            super(false);
            // Home location ads, requested with no further targeting arguments.
            setAds(AdvertisingContext.INSTANCE.adCellsFor(IAdvertisingContext.Location.HOME,null, null));
            reloadAds();
        }

        @Override
        public int getContentItemViewType(Object object) {
            // The cast means every content object must be a HomeItem; anything else throws
            // ClassCastException.
            return getItemViewType((HomeItem) object);
        }

        public void notifySectionsChanged() {
            List sections = new ArrayList();
            // The whole feed is one section; setSections tells the base adapter to redraw from it.
            sections.add(new AdapterSection(items));
            setSections(sections);
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_news;
        }

        @Override
        public BaseHomeItemViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return null;
        }

        // view types are the values returned by getItemViewType
        @Override
        public RecyclerView.ViewHolder onCreateCustomContentViewHolder(ViewGroup parent, int viewType) {
            // Several numbers share a holder: 3, 4, 5, 9, 10, 11, 18, 19 and 28 all use
            // UserNotificationTextViewHolder, and 22 to 25 all use
            // ProgramItemNotificationViewHolder. A number added to getItemViewType without a case
            // here falls to default and gets null.
            switch (viewType) {
                // -1 is what getItemViewType returns for unknown program item types and for items
                // that match no check, so those get the news layout holder.
                case -1:
                    return new UserNotificationViewHolder(parent, R.layout.home_item_news);
                case 3:
                case 4:
                case 5:
                    return new UserNotificationTextViewHolder(parent);
                case 12:
                    return new HomeCompetitionDataViewHolder(parent);
                case 13:
                    return new ManOfTheMatchRequestToVoteUserNotificationViewHolder(parent);
                case 14:
                    return new ManOfTheMatchVotedUserNotificationViewHolder(parent);
                case 15:
                    return new ManOfTheMatchWinnerUserNotificationViewHolder(parent);
                case 16:
                    return new InternalNewsItemViewHolder(ListItemInternalNewsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case 17:
                    return new CrowdFundingNewsItemViewHolder(parent);
                case 24:
                case 23:
                case 22:
                case 25:
                    return new ProgramItemNotificationViewHolder(parent);
                case 20:
                    return new QuestionnaireNotificationViewHolder(parent);
                case 29:
                    return new QuestionnaireReminderNotificationViewHolder(parent);
                case 21:
                    return new QuestionnaireThankYouNotificationViewHolder(parent);
                case 26:
                    return new SeasonChangeHomeItemViewHolder(parent);
                case 8:
                case 27:
                    return new FinalizeMatchUserNotificationViewHolder(parent);
                case 9:
                case 11:
                case 19:
                case 10:
                case 18:
                case 28:
                    return new UserNotificationTextViewHolder(parent);
                case 30:
                    return new GenericNotificationViewHolder(parent);
                default:
                    return null;

            }
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object object) {
            // Assumes every holder created for content is a BaseHomeItemViewHolder; any other
            // class throws ClassCastException here.
            BaseHomeItemViewHolder targetViewHolder = (BaseHomeItemViewHolder) holder;

            HomeItem homeItem = (HomeItem) object;
            bindItem(targetViewHolder, homeItem);
        }

        @Override
        public void onBindNoResultsConnectionErrorViewHolder(NoResultsConnectionErrorViewHolder viewHolder) {
            // Retry after a connection error runs a full view model refresh.
            viewHolder.setButtonClickListener((View v) -> onRetryConnectionClicked(v));
        }

        private void onRetryConnectionClicked(View v) {
            refreshAfterConnectionError(HomeFragment.this,false);
        }

        @Override
        public void onBindNoResultsServerErrorViewHolder(NoResultsServerErrorViewHolder viewHolder) {
            viewHolder.setButtonClickListener((View v) -> onRetryServerClicked(v));
        }

        private void onRetryServerClicked(View v) {
            refreshAfterServerError(HomeFragment.this,false);
        }

        void loadItems(Throwable e) {
            // Called outside the try block, so a detached fragment throws to the caller instead of
            // being logged.
            FragmentActivity activity = requireActivity();
            try {
                HomeViewModel viewModel = HomeViewModel.getInstance(activity);
                items.clear();
                items.addAll(viewModel.items);
                // Example: a refresh fails while the view model holds 5 items, so the list shows
                // those 5 and the error is dropped. With 0 items the adapter shows the error
                // state, tagged with this screen's analytics name.
                if (e != null && items.isEmpty()) {
                    getHomeAdapter(HomeFragment.this).setError(e, HomeFragment.this.getAnalyticsScreenName());
                } else {
                    notifySectionsChanged();
                }
            } catch (Throwable throwable) {
                // Any failure while loading items is logged and the list keeps its previous
                // content.
                HomeFragment.this.LOGGER.log(Level.SEVERE, "", throwable);
            }
        }

        /**
         * The checks run in order and the first match wins, so moving a check can change an item's
         * number. For example, UserNotification is checked last, so only items matching none of
         * the earlier checks get 30. Items matching nothing get -1.
         */
        private int getItemViewType(HomeItem homeItem) {
            if (homeItem instanceof Ad) {
                return 0;
            }

            if (homeItem instanceof UserHomeContent.Notifications.ClubNotification) {
                return 3;
            }

            if (homeItem instanceof UserHomeContent.Notifications.MatchTransportPersonDriveNotification) {
                return 4;
            }
            if (homeItem instanceof UserHomeContent.Notifications.MatchTransportTeamManagerNoDriveNotification) {
                return 5;
            }
            if (homeItem instanceof UserHomeContent.Notifications.FinalizeMatchNotification) {
                return 8;
            }
            if (homeItem instanceof UserHomeContent.Notifications.MatchChangeNotification ) {
                return 9;
            }
            if (homeItem instanceof UserHomeContent.Notifications.OfficialAssignmentNotification ) {
                return 10;
            }
            if (homeItem instanceof UserHomeContent.Notifications.VolunteerDeleteNotification ) {
                return 19;
            }
            if (homeItem instanceof UserHomeContent.Notifications.VolunteerChangeNotification ) {
                return 11;
            }
            if ( homeItem instanceof UserHomeContent.HomeCompetitionData) {
                return 12;
            }
            if (homeItem instanceof UserHomeContent.Notifications.ManOfTheMatchRequestToVoteNotification) {
                return 13;
            }
            if (homeItem instanceof UserHomeContent.Notifications.ManOfTheMatchVotedNotification) {
                return 14;
            }
            if (homeItem instanceof UserHomeContent.Notifications.ManOfTheMatchWinnerNotification) {
                return 15;
            }
            if (homeItem instanceof NewsItem) {
                return 16;
            }
            if (homeItem instanceof CrowdFundingNewsItem) {
                return 17;
            }
            if (homeItem instanceof UserHomeContent.Notifications.TransferNotification) {
                return 18;
            }
            if (homeItem instanceof UserNotificationProgramItem) {
                UserNotificationProgramItem userNotificationProgramItem = (UserNotificationProgramItem) homeItem;
                // Program items are split by their type string. Example: "PROGRAMITEM_TRAINING"
                // gives 25, and any other string gives -1. A null type throws NullPointerException
                // in the switch.
                switch (userNotificationProgramItem.type) {
                    case "PROGRAMITEM_MATCH":
                        return 24;
                    case "PROGRAMITEM_CLUBEVENT":
                        return 23;
                    case "PROGRAMITEM_VOLUNTEERTASK":
                        return 22;
                    case "PROGRAMITEM_TRAINING":
                        return 25;
                    default:
                        return -1;
                }
            }
            if (homeItem instanceof UserHomeContent.Notifications.QuestionnaireNotification) {
                return 20;
            }
            if (homeItem instanceof UserHomeContent.Notifications.QuestionnaireReminderNotification) {
                return 29;
            }
            if (homeItem instanceof UserHomeContent.Notifications.QuestionnaireThankYouNotification) {
                return 21;
            }
            if (homeItem instanceof UserHomeContent.SeasonChangeHomeItem) {
                return 26;
            }
            if (homeItem instanceof UserHomeContent.Notifications.FinalizeSportlinkClubMatchNotification) {
                return 27;
            }
            if (homeItem instanceof UserHomeContent.Notifications.SportlinkClubMatchChangeNotification ) {
                return 28;
            }
            if (homeItem instanceof UserNotification) {
                return 30;
            }
            return -1;
        }

        /**
         * A separate instanceof chain from getItemViewType, so both must be changed together. It
         * returns null for items that match nothing, and for program items whose type is not one
         * of the four known strings. isScrolling is read at bind time and passed to most
         * constructors.
         */
        HomeItemViewModel createViewModel(HomeItem homeItem) {
            HomeItemViewModel viewModel = null;
            Context context = requireContext();
            if (homeItem instanceof NewsItem) {
                viewModel = InternalNewsItemHolderModel.createInternalNewsItemHolderModel(requireContext(), (NewsItem)homeItem);
            }
            else if ( homeItem instanceof CrowdFundingNewsItem) {
                viewModel = new CrowdFundingNewsItemViewModel((CrowdFundingNewsItem)homeItem);
            } else if ( homeItem instanceof UserHomeContent.HomeCompetitionData) {
                viewModel = new HomeCompetitionDataViewModel((UserHomeContent.HomeCompetitionData)homeItem);
            } else if (homeItem instanceof UserHomeContent.SeasonChangeHomeItem) {
                viewModel = new SeasonChangeViewModel();
            } else if (homeItem instanceof UserHomeContent.Notifications.ClubNotification) {
                viewModel = new ClubNotificationViewModel(context, (UserHomeContent.Notifications.ClubNotification)homeItem, isScrolling());
            } else if (homeItem instanceof UserHomeContent.Notifications.MatchTransportPersonDriveNotification) {
                viewModel = new MatchTransportPersonDriveNotificationViewModel(context, (UserHomeContent.Notifications.MatchTransportPersonDriveNotification)homeItem, isScrolling());
            } else if (homeItem instanceof UserHomeContent.Notifications.MatchTransportTeamManagerNoDriveNotification) {
                viewModel = new MatchTransportTeamManagerNoDriveNotificationViewModel(context, (UserHomeContent.Notifications.MatchTransportTeamManagerNoDriveNotification)homeItem, isScrolling());
            } else if (homeItem instanceof UserHomeContent.Notifications.FinalizeMatchNotification) {
                viewModel = new FinalizeMatchNotificationViewModel(context, (UserHomeContent.Notifications.FinalizeMatchNotification)homeItem, isScrolling());
            } else if (homeItem instanceof UserHomeContent.Notifications.MatchChangeNotification) {
                viewModel = new MatchChangeNotificationViewModel(context, (UserHomeContent.Notifications.MatchChangeNotification)homeItem);
            } else if (homeItem instanceof UserHomeContent.Notifications.FinalizeSportlinkClubMatchNotification) {
                // The Sportlink club finalize and match change notifications reuse the same view
                // model classes as the plain finalize and match change ones.
                viewModel = new FinalizeMatchNotificationViewModel(context, (UserHomeContent.Notifications.FinalizeSportlinkClubMatchNotification)homeItem, isScrolling());
            } else if (homeItem instanceof UserHomeContent.Notifications.SportlinkClubMatchChangeNotification) {
                viewModel = new MatchChangeNotificationViewModel(context, (UserHomeContent.Notifications.SportlinkClubMatchChangeNotification)homeItem);
            } else if (homeItem instanceof UserHomeContent.Notifications.OfficialAssignmentNotification) {
                viewModel = new OfficialAssignmentNotificationViewModel(context, (UserHomeContent.Notifications.OfficialAssignmentNotification)homeItem);
            } else if (homeItem instanceof UserHomeContent.Notifications.VolunteerDeleteNotification) {
                viewModel = new VolunteerDeleteNotificationViewModel(context, (UserHomeContent.Notifications.VolunteerDeleteNotification)homeItem, isScrolling());
            } else if (homeItem instanceof UserHomeContent.Notifications.VolunteerChangeNotification) {
                viewModel = new VolunteerChangeNotificationViewModel(context, (UserHomeContent.Notifications.VolunteerChangeNotification)homeItem, isScrolling());
            } else if (homeItem instanceof UserHomeContent.Notifications.ManOfTheMatchRequestToVoteNotification) {
                viewModel = new ManOfTheMatchRequestToVoteNotificationViewModel(context, (UserHomeContent.Notifications.ManOfTheMatchRequestToVoteNotification)homeItem, isScrolling());
            } else if (homeItem instanceof UserHomeContent.Notifications.ManOfTheMatchVotedNotification) {
                viewModel = new ManOfTheMatchVotedNotificationViewModel(context, (UserHomeContent.Notifications.ManOfTheMatchVotedNotification)homeItem, isScrolling());
            } else if (homeItem instanceof UserHomeContent.Notifications.ManOfTheMatchWinnerNotification) {
                viewModel = new ManOfTheMatchWinnerNotificationViewModel(context, (UserHomeContent.Notifications.ManOfTheMatchWinnerNotification)homeItem, isScrolling());
            } else if (homeItem instanceof UserHomeContent.Notifications.TransferNotification) {
                viewModel = new TransferNotificationViewModel(context, (UserHomeContent.Notifications.TransferNotification)homeItem, isScrolling());
            } else if (homeItem instanceof  UserNotificationProgramItem) {
                UserNotificationProgramItem item = (UserNotificationProgramItem)homeItem;
                switch (item.type) {
                    case "PROGRAMITEM_MATCH":
                        viewModel = new ProgramItemMatchNotificationViewModel(context, item, isScrolling());                        break;
                    case "PROGRAMITEM_VOLUNTEERTASK":
                        viewModel = new ProgramItemVolunteerTaskNotificationViewModel(context, item, isScrolling());
                        break;
                    case "PROGRAMITEM_TRAINING":
                        viewModel = new ProgramItemTrainingNotificationViewModel(context, item, isScrolling());
                        break;
                    case "PROGRAMITEM_CLUBEVENT":
                        viewModel = new ProgramItemClubEventNotificationViewModel(context, item, isScrolling());
                        break;
                }
            } else if(homeItem instanceof UserHomeContent.Notifications.QuestionnaireNotification) {
                viewModel = new QuestionnaireNotificationViewModel(context, (UserHomeContent.Notifications.QuestionnaireNotification) homeItem);
            } else if (homeItem instanceof UserHomeContent.Notifications.QuestionnaireReminderNotification) {
                viewModel = new QuestionnaireReminderNotificationViewModel(context, (UserHomeContent.Notifications.QuestionnaireReminderNotification) homeItem);
            } else if (homeItem instanceof UserHomeContent.Notifications.QuestionnaireThankYouNotification) {
                viewModel = new QuestionnaireThankYouNotificationViewModel(context, (UserHomeContent.Notifications.QuestionnaireThankYouNotification) homeItem);
            }else if (homeItem instanceof UserNotification) {
                viewModel = new GenericNotificationViewModel(context, (UserNotification)homeItem);
            }
            return viewModel;
        }

        void bindItem(BaseHomeItemViewHolder viewHolder, HomeItem homeItem) {
            // A new view model is built on every bind, including rebinds of recycled holders.
            HomeItemViewModel viewModel = createViewModel(homeItem);

            viewHolder.fillWith(viewModel);

            if (homeItem instanceof NewsItem) {
                NewsItem newsItem = (NewsItem) homeItem;
                // Only non-internal news opens on a tap of the whole card; internal news is opened
                // through the read-more button instead.
                if ( !newsItem.isNewsTypeInternal() ) {
                    viewHolder.itemView.setOnClickListener((View view) -> onNewsClicked(newsItem, view));
                }
                // The read-more listener is set for all news items, but the button is visible only
                // for internal news.
                viewHolder.itemView.findViewById(R.id.button_read_more).setVisibility(newsItem.isNewsTypeInternal() ? View.VISIBLE : View.GONE);
                viewHolder.itemView.findViewById(R.id.button_read_more).setOnClickListener((View view) -> onNewsReadMoreClicked(newsItem, view));
            }
            // Every item gets a long press listener; onItemLongClicked decides whether to show the
            // delete dialog.
            viewHolder.itemView.setOnLongClickListener((View view) -> onItemLongClicked(homeItem, view));
        }
        
        private void onNewsClicked(NewsItem item, View view) {

            // Logged before the URL check, so taps on cards without a usable link are still
            // counted.
            AnalyticsLogger.logNewsFeedCardClick(item.getAnalyticsContentType(), item.getAnalyticsContent());

            if (item.url == null || item.url.isEmpty() || Uri.parse(item.url) == null) {
                // Cannot open empty or invalid URL
                return;
            }

            // The second argument is the author's name, or null when the item has no author.
            openFragment(InternalWebViewFragment.newInstance(item.url, item.author != null ? item.author.name : null));
        }

        private void onNewsReadMoreClicked(NewsItem item, View view) {
            // The editor permission is read from the view model at the moment of the tap.
            openFragment(InternalNewsDetailsFragment.newInstance(item.getClubId(), item.publicNewsItemId, item.isClubNews(),  HomeViewModel.getInstance(requireContext()).isAssociationNewsEditorAllowed));
        }

        private boolean onItemLongClicked(HomeItem homeItem, View view) {
            // Only items that can be hidden get the delete dialog; for every other item the long
            // press is still consumed, because the method always returns true.
            if ( homeItem instanceof HideableHomeItem) {
                Activity activity = requireActivity();
                deleteDialog = new AlertDialog.Builder( activity)
                        .setTitle(R.string.delete_item)
                        .setMessage(R.string.delete_item_message)
                        .setPositiveButton(R.string.ok, (dialog, which) -> onDeleteConfirmed(activity, homeItem, dialog, which))
                        .setNegativeButton(R.string.cancel, null)
                        .create();
                getDeleteDialog(HomeFragment.this).show();
            }
            return true;
        }

        private void onDeleteConfirmed(Activity activity, HomeItem homeItem, DialogInterface dialog, int which) {
            // Marks the item hidden in the shared view model and then reloads the adapter from its
            // items. The dialog and button arguments are not used.
            HomeViewModel.getInstance(activity).setHidden(activity, homeItem);
            getHomeAdapter(HomeFragment.this).loadItems(null);
        }
    }

}
