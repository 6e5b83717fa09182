/*
 * Shows a favorite on/off toggle for one item that subclasses supply through getFavoritable, and
 * keeps it in step with the server's favorites list. On resume it wires the two buttons and loads
 * the list, which is stored in favorites and drives updateUI. A tap switches the buttons at once,
 * sets favoriteActionPending and sends an insert or remove request. On success a FAVORITES_UPDATED
 * local broadcast makes every registered receiver reload; on failure the buttons are redrawn from
 * the last loaded list. The receiver lives from onCreate to onDestroy, and updateUI skips drawing
 * while the fragment is not visible.
 */
package com.priverix.sportlinked.util.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.favorites.helper.Favoritable;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.user.favorite.logic.Favorite;
import com.priverix.sportlinked.user.favorite.logic.Favorites;
import com.priverix.sportlinked.user.favorite.service.FavoriteService;
import com.priverix.sportlinked.user.favorite.service.FavoritesService;
import com.priverix.sportlinked.user.service.UserPushSettingsService;
import com.priverix.sportlinked.util.AlertUtil;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseFavoriteFragment extends RefreshFragment {

    /**
     * Stays null until the first load answers; updateUI does nothing while it is null, so the
     * buttons keep whatever state they have.
     */
    public Favorites favorites;
    /**
     * True from the optimistic toggle until the server answers. While it is set, updateUI does
     * nothing, so a list that reloads mid-request cannot flip the buttons back.
     */
    public boolean favoriteActionPending = false;
    public BroadcastReceiver favoritesReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Activity activity = getActivity();
            // A broadcast that arrives after the fragment is detached has no activity and is
            // dropped.
            if (activity == null) return;
            // runOnUiThread runs the reload at once when already on the UI thread and posts it
            // otherwise.
            activity.runOnUiThread(() -> onFavoritesUpdated());
        }

        private void onFavoritesUpdated() {
            reloadFavorites();
        }

    };

    /**
     * Supplies the item this screen toggles. Its object type and id form both the request path and
     * the Favorite body, and favorites.contains compares against it. It is called again inside
     * callbacks, so it should keep returning the same item.
     */
    public abstract Favoritable getFavoritable();

    @LayoutRes
    @Override
    public final int getRootLayout() {
        // Final, so every subclass uses the layout that holds favorite_on and favorite_off, which
        // the methods here look up by id.
        return R.layout.fragment_favorite_simple;
    }

    private void reloadFavorites() {
        loadFavorites();
    }

    private void refreshUI() {
        updateUI();
    }

    private void updateUI() {
        if (!isVisible()) return; // not visible anymore, so don't touch UI anymore
        if (getActivity() == null) return;

        if (this.favorites == null || favoriteActionPending) {
            return; // list has not yet loaded or an action is pending
        }

        // Exactly one button ends up visible: true shows favorite_on and false shows favorite_off.
        boolean imFavorite = favorites.contains(getFavoritable());

        // Re-enabling both undoes the disabling done by addFavorite, removeFavorite and
        // onAddFavoriteClicked.
        findViewById(R.id.favorite_off).setEnabled(true);
        findViewById(R.id.favorite_on).setEnabled(true);
        findViewById(R.id.favorite_off).setVisibility(imFavorite ? View.GONE : View.VISIBLE);
        findViewById(R.id.favorite_on).setVisibility(imFavorite ? View.VISIBLE : View.GONE);
    }

    /**
     * The buttons switch before the request is sent, and the pending flag is set so that a reload
     * finishing in the meantime cannot switch them back.
     */
    public final void addFavorite(final Activity activity) {
        findViewById(R.id.favorite_off).setVisibility(View.GONE);
        findViewById(R.id.favorite_on).setVisibility(View.VISIBLE);
        // Disabled so the remove button cannot be tapped while the insert is in flight;
        // onBeforeCallback enables it again.
        findViewById(R.id.favorite_on).setEnabled(false);
        favoriteActionPending = true;

        // The request runs on the io scheduler, its result arrives on the main thread, and the
        // subscription goes through the base class's auto-dispose converter.
        HttpApiCallerFactory.entity(activity, true).create(FavoriteService.class)
                .insertFavorite(getFavoritable().getObjectType().name(), getFavoritable().getObjectId(),
                        new Favorite(getFavoritable().getObjectType(), getFavoritable().getObjectId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<Favorite>() {

                    public void onFavoriteInserted(Favorite favorite) {
                        AnalyticsLogger.logAddFavoriteActivity(getFavoritable());
                        AnalyticsLogger.logAddFavoriteSuccess(getFavoritable());
                        AnalyticsLogger.logAccountMutation();
                        // Cached responses of both services are cleared so that later calls do not
                        // reuse data from before this change.
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), FavoritesService.class);
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), UserPushSettingsService.class);

                        AlertUtil.showText(activity, R.string.favorite_added, Style.CONFIRM);
                        // Cleared here on success; onError clears it when the request fails.
                        favoriteActionPending = false;
                        // Sent only after the flag is cleared, because the reload it triggers ends
                        // in updateUI, which returns early while the flag is set. Every fragment
                        // registered for FAVORITES_UPDATED reloads its list, this one included.
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("FAVORITES_UPDATED"));
                    }

                    @Override
                    public void onBeforeCallback() {
                        // Re-enables the button that addFavorite disabled.
                        findViewById(R.id.favorite_on).setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The request failed, so the buttons go back to the last loaded list.
                        favoriteActionPending = false;
                        // refreshUI redraws from the last loaded list. If no list has loaded yet,
                        // favorites is null and the buttons keep the optimistic state.
                        refreshUI();
                    }

                    @Override
                    public void onDone(Favorite favorite) {
                        onFavoriteInserted(favorite);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
    }

    /**
     * Mirror of addFavorite for removal: the off button stays disabled while the request is
     * pending, and only the account mutation is logged on success.
     */
    public final void removeFavorite(final Activity activity) {
        findViewById(R.id.favorite_on).setVisibility(View.GONE);
        findViewById(R.id.favorite_off).setVisibility(View.VISIBLE);
        findViewById(R.id.favorite_off).setEnabled(false);
        favoriteActionPending = true;

        HttpApiCallerFactory.entity(activity, true).create(FavoriteService.class)
                .removeFavorite(getFavoritable().getObjectType().name(), getFavoritable().getObjectId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<Favorite>() {

                    public void onFavoriteRemoved(Favorite favorite) {
                        AnalyticsLogger.logAccountMutation();
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), FavoritesService.class);
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(activity), UserPushSettingsService.class);

                        AlertUtil.showText(activity, R.string.favorite_removed, Style.CONFIRM);
                        favoriteActionPending = false;
                        // The flag was cleared on the line before, so the reload this triggers can
                        // redraw the buttons.
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("FAVORITES_UPDATED"));
                    }

                    @Override
                    public void onBeforeCallback() {
                        findViewById(R.id.favorite_off).setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The request failed, so the buttons go back to the last loaded list.
                        favoriteActionPending = false;
                        refreshUI();
                    }

                    @Override
                    public void onDone(Favorite favorite) {
                        onFavoriteRemoved(favorite);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
    }

    /**
     * The tapped view is favorite_off; these steps match the first ones of addFavorite, which
     * repeats them.
     */
    public final void onAddFavoriteClicked(View view) {
        view.setVisibility(View.GONE);
        findViewById(R.id.favorite_on).setVisibility(View.VISIBLE);
        findViewById(R.id.favorite_on).setEnabled(false);
        addFavorite(getActivity());
    }

    public final void onRemoveFavoriteClicked(View view) {
        // All button changes happen inside removeFavorite.
        removeFavorite(getActivity());
    }

    /**
     * Also called by the receiver after each FAVORITES_UPDATED broadcast; onBeforeCallback calls
     * doneRefreshing from the base class.
     */
    public final void loadFavorites() {
        final Activity activity = getActivity();
        HttpApiCallerFactory.entity(activity, true).create(FavoritesService.class)
                .getFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<Favorites>() {

                    public void onFavoritesLoaded(Favorites myFavorites) {
                        // Stored even while an action is pending; refreshUI then skips drawing,
                        // and the stored list is used on the next redraw.
                        favorites = myFavorites;
                        // Any null list throws.
                        AnalyticsLogger.setAccountNumberOfTeamFavorites(favorites.favoriteTeamList.size());
                        refreshUI();
                    }

                    @Override
                    public void onBeforeCallback() {
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(Favorites myFavorites) {
                        onFavoritesLoaded(myFavorites);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("FAVORITES_UPDATED");
        // Registered here and removed in onDestroy, so the receiver stays active for the
        // fragment's whole life, not only while it is visible.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(favoritesReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(favoritesReceiver);
        super.onDestroy();
    }

    @Override
    public void onResumeImpl() {
        // The listeners are set and the list reloaded on each resume, so the buttons show the
        // server state whenever the screen comes back.
        findViewById(R.id.favorite_off).setOnClickListener(this::onAddFavoriteClicked);
        findViewById(R.id.favorite_on).setOnClickListener(this::onRemoveFavoriteClicked);

        loadFavorites();
    }
}
