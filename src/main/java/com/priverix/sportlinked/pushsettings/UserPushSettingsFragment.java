/*
 * Shows the signed-in user's push notification settings as a sectioned list and opens a detail
 * screen for the tapped entry. refreshImpl fetches the user and their push settings together,
 * stores both in the public fields on the main thread, and then calls updateUI. updateUI has the
 * adapter rebuild its sections from those fields. updateUI depends on initUIAfterRefresh having
 * installed an ObjectPushSettingsAdapter on the list first. A tap opens PushSettingsFragment with
 * both the full UserPushSettings and the tapped PushSettings in its arguments.
 */
package com.priverix.sportlinked.pushsettings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.pushsettings.viewholder.PersonPushSettingsViewHolder;
import com.priverix.sportlinked.pushsettings.viewholder.TeamPushSettingsViewHolder;
import com.priverix.sportlinked.pushsettings.viewmodel.PersonPushSettingsViewModel;
import com.priverix.sportlinked.pushsettings.viewmodel.TeamPushSettingsViewModel;
import com.priverix.sportlinked.user.datamodel.UserEntity;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.logic.UserPushSettings;
import com.priverix.sportlinked.user.logic.helper.PushSettings;
import com.priverix.sportlinked.user.service.UserPushSettingsService;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseFragment;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UserPushSettingsFragment extends RefreshFragment implements ScrollFragment {

    /**
     * Both fields are null until the first refresh succeeds, and they are assigned only in onDone.
     * computeSections reads both of them.
     */
    public User user;
    public UserPushSettings userPushSettings;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_pushsettings_list;
    }

    @Override
    public int getTitle() {
        return R.string.user_pushsettings;
    }


    @Override
    public RecyclerView getScrollRecyclerView() {
        // This is the same list view that initUIAfterRefresh sets up and that updateUI later looks
        // up again.
        return (RecyclerView) findViewById(R.id.list);
    }

    @Override
    public void initUIAfterRefresh() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no sections, so rows appear only once updateUI calls
        // notifySectionsChanged.
        recyclerView.setAdapter(new ObjectPushSettingsAdapter());
    }

    @Override
    public String[] refreshFor() {
        return new String[]{UserPushSettings.class.getName()};
    }

    @Override
    public void refreshImpl(boolean fromRemote, Activity activity) {
        // zip emits only after both requests succeed, and it fails as a whole if either one fails,
        // so onDone never sees a partial result. The user request always passes true to entity(),
        // while the settings request passes the caller's fromRemote. The work runs on the io
        // scheduler, and the result is delivered on the main thread.
        Single.zip(
                HttpApiCallerFactory
                        .entity(activity, true)
                        .create(UserService.class)
                        .getUser(),

                HttpApiCallerFactory
                        .entity(activity, fromRemote)
                        .create(UserPushSettingsService.class)
                        .getUserPushSettings(),

                (user, object) -> new Tuple<>(user, object))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<Tuple<User, UserPushSettings>>() {
                    @Override
                    public void onDone(Tuple<User, UserPushSettings> tuple) {
                        // x and y follow the order of the zip sources: x is the user, y is the
                        // settings.
                        user = tuple.x;
                        userPushSettings = tuple.y;
                        updateUI();
                    }

                    @Override
                    public void onBeforeCallback() {
                        doneRefreshing();
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }
                });
    }

    @Override
    public void updateUI() {
        // This guard also protects computeSections, which dereferences userPushSettings without
        // checking it.
        if (userPushSettings != null) {
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list);
            // The cast relies on the adapter set in initUIAfterRefresh.
            ObjectPushSettingsAdapter adapter = (ObjectPushSettingsAdapter) recyclerView.getAdapter();
            adapter.notifySectionsChanged();
        }
    }

    /**
     * The parameter shadows the field: this.userPushSettings is the whole set, and the parameter
     * is the tapped row. Both go into one bundle, each converted with its own class.
     */
    public final void openPushSettingsFragment(PushSettings userPushSettings) {
        BaseFragment pushSettingsFragment = new PushSettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putAll(ArgsUtil.asBundle(this.userPushSettings, UserPushSettings.class));
        bundle.putAll(ArgsUtil.asBundle(userPushSettings, PushSettings.class));
        pushSettingsFragment.setArguments(bundle);
        openFragment(pushSettingsFragment);
    }

    public class ObjectPushSettingsAdapter extends AdvancedRecyclerViewAdapter<RecyclerView.ViewHolder, PushSettings> {

        public ObjectPushSettingsAdapter() {
            super(false);
        }

        // View types: 1 = team settings, 3 = personal settings
        @Override
        public RecyclerView.ViewHolder onCreateCustomContentViewHolder(ViewGroup parent, int viewType) {
            // An unknown view type yields null, so only the types returned by
            // getContentItemViewType below are supported.
            switch (viewType) {
                case 3:
                    return new PersonPushSettingsViewHolder(parent);
                case 1:
                    return new TeamPushSettingsViewHolder(parent);
                default:
                    return null;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            // Returns null, so rows must come through the custom view types above.
            return null;
        }

        public final void onItemClick(PushSettings userPushSettings, View v){
            openPushSettingsFragment(userPushSettings);
        }

        @Override
        public int getContentItemViewType(PushSettings object) {
            // The whole UserPushSettings object (the personal row) and a PersonPushSettings both
            // get type 3, so both render with PersonPushSettingsViewHolder. Any other type falls
            // back to the superclass.
            if (object instanceof UserPushSettings
                    || object instanceof UserPushSettings.PersonPushSettings) {
                return 3;
            } else if (object instanceof UserPushSettings.TeamPushSettings) {
                return 1;
            }
            return super.getContentItemViewType(object);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, PushSettings userPushSettings) {
            // Each branch casts the holder created for the matching type in
            // getContentItemViewType. The UserPushSettings branch builds its model from
            // user.getLinkedPerson(), so it needs a loaded user. computeSections adds that row
            // only when user is non-null.
            if (userPushSettings instanceof UserPushSettings.TeamPushSettings) {
                ((TeamPushSettingsViewHolder) holder)
                        .fillWith(new TeamPushSettingsViewModel((UserPushSettings.TeamPushSettings) userPushSettings, getActivity(), isScrolling()));
            } else if (userPushSettings instanceof UserPushSettings.PersonPushSettings) {
                ((PersonPushSettingsViewHolder) holder)
                        .fillWith(new PersonPushSettingsViewModel((UserPushSettings.PersonPushSettings) userPushSettings, isScrolling()));
            } else if (userPushSettings instanceof UserPushSettings){
                ((PersonPushSettingsViewHolder) holder)
                        .fillWith(new PersonPushSettingsViewModel(user.getLinkedPerson(), (UserPushSettings) userPushSettings, isScrolling()));
            }

            // The listener is set again on every bind, so a recycled holder opens the item it
            // currently shows.
            holder.itemView.setOnClickListener(v -> onItemClick(userPushSettings, v));
        }

        /**
         * Builds up to two sections. The personal section is a single row holding userPushSettings
         * itself. It is added only when the user is loaded, has the Person account type, and has a
         * non-empty userPushSettingList. The favorites section is skipped when
         * Config.isWedstrijdzakenApp() is true, or when getFavoriteSettings() returns nothing.
         * Example: a Person account with a non-empty list and two favorites gives two sections,
         * with one row and two rows.
         */
        public List<AdapterSection<PushSettings>> computeSections() {
            List<AdapterSection<PushSettings>> sections = new ArrayList<>();

            if (user != null && user.hasAccountType(UserEntity.AccountType.Person)
                    && !userPushSettings.userPushSettingList.isEmpty()) {
                List<PushSettings> ownSettings = new ArrayList<>();
                ownSettings.add(userPushSettings);
                sections.add(new AdapterSection<>(getString(R.string.pushsettings_personal_section_title),
                        ownSettings, false));
            }

            if (!Config.isWedstrijdzakenApp()) {
                List<PushSettings> favoriteSettings = userPushSettings.getFavoriteSettings();
                if (!favoriteSettings.isEmpty()) {
                    sections.add(new AdapterSection<>(getString(R.string.pushsettings_favorite_section_title), favoriteSettings, false));
                }
            }

            return sections;
        }

        public void notifySectionsChanged() {
            // Replaces all sections with a fresh computation from the current fields.
            setSections(computeSections());
        }
    }
}
