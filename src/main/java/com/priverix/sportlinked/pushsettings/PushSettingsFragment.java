/*
 * Shows a list of push-setting toggles and saves the user's choices to the server. setArguments
 * unpacks PushSettings, whose items form the list, and UserPushSettings, the object sent on save.
 * initUIAfterToolbar wires the save button and the list, then calls updateUI to build the single
 * adapter section from pushSettings. Each toggle writes its checked state straight into its
 * UserPushSetting item. savePushSettings sends userPushSettings behind a non-cancelable progress
 * dialog and pops the back stack once the save is done.
 */
package com.priverix.sportlinked.pushsettings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsCheckBoxChangeListener;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.pushsettings.viewholder.PushSettingViewHolder;
import com.priverix.sportlinked.pushsettings.viewmodel.PushSettingViewModel;
import com.priverix.sportlinked.user.logic.UserPushSetting;
import com.priverix.sportlinked.user.logic.UserPushSettings;
import com.priverix.sportlinked.user.logic.helper.PushSettings;
import com.priverix.sportlinked.user.service.UserPushSettingsService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PushSettingsFragment extends BaseToolbarFragment implements DetailFragment, ScrollFragment {

    /**
     * updateUI reads this field, so it has to be set before the list is first built.
     */
    public PushSettings pushSettings;
    /**
     * This object is sent unchanged by savePushSettings.
     */
    public UserPushSettings userPushSettings;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_objectpushsettings;
    }

    @Override
    public int getTitle() {
        return R.string.user_pushsettings;
    }

    private void onSaveClicked(View view) {
        savePushSettings();
    }

    private void savePushSettings() {
        Activity activity = getActivity();
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getActivity().getString(R.string.saving));
        // The dialog cannot be cancelled, so the user cannot leave it while the request runs; the
        // observer dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        UserPushSettingsService userPushSettingService = HttpApiCallerFactory.entity(activity, true).create(UserPushSettingsService.class);
        // The request runs on the io scheduler and its result is delivered on the main thread; the
        // subscription's disposal is handed to the fragment's autoDisposeConverter.
        userPushSettingService.updateUserPushSettings(userPushSettings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<UserPushSettings>() {
                    @Override
                    public void onDone(UserPushSettings userPushSettings) {
                        onSaved(userPushSettings);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }

                    @Override
                    public void onBeforeCallback() {
                        // The dialog is closed in the observer's pre-callback hook, before onDone.
                        progressDialog.dismiss();
                    }

                    // The returned settings are ignored; popping the back stack immediately
                    // returns to the previous screen.
                    public void onSaved(UserPushSettings userPushSettings) {
                        // Return to overview
                        PushSettingsFragment.this.getActivity().getSupportFragmentManager().popBackStackImmediate();
                    }
                });
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return (RecyclerView) findViewById(R.id.list);
    }

    @Override
    public void initUIAfterToolbar() {
        findViewById(R.id.pushsettings_save).setOnClickListener(this::onSaveClicked);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        recyclerView.addItemDecoration(new StickyHeaderItemDecoration());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // updateUI casts the list's adapter to SettingsAdapter, so it must run after this adapter
        // is set.
        recyclerView.setAdapter(new SettingsAdapter());

        updateUI();
    }

    @Override
    public void setArguments(Bundle args, boolean createdFromSavedState) {
        super.setArguments(args, createdFromSavedState);
        // Both objects are read from the same bundle, each by its own class.
        pushSettings = ArgsUtil.fromArgs(args, PushSettings.class);
        userPushSettings = ArgsUtil.fromArgs(args, UserPushSettings.class);
    }

    @Override
    public void updateUI() {
        ((SettingsAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    public class SettingsAdapter extends AdvancedRecyclerViewAdapter {

        public SettingsAdapter() {
            super(false);
        }

        public void notifySectionsChanged() {
            List<AdapterSection> sections = new ArrayList<>();
            // All settings go into one section, in the order getPushSettings returns them.
            sections.add(new AdapterSection(pushSettings.getPushSettings()));

            setSections(sections);
        }

        public void bindSetting(PushSettingViewHolder holder, UserPushSetting item) {
            // getToggleType reports the item's title as the toggle name to the analytics listener.
            holder.fillWith(new PushSettingViewModel(item), new AnalyticsCheckBoxChangeListener() {
                @Override
                public String getToggleType() {
                    return item.title;
                }

                @Override
                public void onCheckedChangedImpl(CompoundButton buttonView, boolean isChecked) {
                    // Only the in-memory item changes here; nothing reaches the server until save
                    // is pressed.
                    item.value = isChecked;
                }
            });
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder contentViewHolder, Object item) {
            // Every content item must be a UserPushSetting, and every holder must come from
            // onCreateContentViewHolder, or these casts fail.
            bindSetting((PushSettingViewHolder) contentViewHolder, (UserPushSetting) item);
        }

        @Override
        public PushSettingViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new PushSettingViewHolder(parent);
        }

    }

}
