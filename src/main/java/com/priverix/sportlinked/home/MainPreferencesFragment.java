/*
 * Builds the settings screen. The outer fragment only supplies a title and the inner
 * PreferenceFragment. That fragment inflates the preference XML and loads the user and, when the
 * toggle is on, their trainer licenses behind a blocking progress dialog. configureFromUser then
 * wires the row listeners and removes rows that the account type or app flavour should not show.
 * Actions that end the session (logout, account switch, delete, language change) clear data or
 * restart at the splash or login screen. Every request runs on the io scheduler, reports on the
 * main thread and is disposed at ON_DESTROY through autoDisposeConverter.
 */
package com.priverix.sportlinked.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.ad.AdvertisingContext;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.featuretoggle.FeatureToggle;
import com.priverix.sportlinked.home.helper.DeepLink;
import com.priverix.sportlinked.home.helper.LocalDataUtil;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.LoadingPolicy;
import com.priverix.sportlinked.person.PersonalDataFragment;
import com.priverix.sportlinked.pushsettings.UserPushSettingsFragment;
import com.priverix.sportlinked.setup.LoginActivity;
import com.priverix.sportlinked.setup.SplashScreen;
import com.priverix.sportlinked.user.UserChildrenFragment;
import com.priverix.sportlinked.user.UserConsentMatchReportFragment;
import com.priverix.sportlinked.user.UserTransfersFragment;
import com.priverix.sportlinked.user.calendar.CalendarsFragment;
import com.priverix.sportlinked.user.datamodel.UserEntity;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.logic.UserBeta;
import com.priverix.sportlinked.user.logic.UserLanguage;
import com.priverix.sportlinked.user.service.RegisterPushService;
import com.priverix.sportlinked.user.service.UserBetaService;
import com.priverix.sportlinked.user.service.UserDigitalPassService;
import com.priverix.sportlinked.user.service.UserLanguageService;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.SportlinkApplication;
import com.priverix.sportlinked.util.fragments.BaseFragment;
import com.priverix.sportlinked.util.fragments.BasePreferencesFragment;
import com.priverix.sportlinked.util.fragments.InternalWebViewFragment;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import retrofit2.Retrofit;

public class MainPreferencesFragment extends BasePreferencesFragment {

    @Override
    public PreferenceFragmentCompat getPreferenceFragment() {
        return new PreferenceFragment();
    }

    @Override
    public int getTitle() {
        return R.string.settings;
    }

    @SuppressWarnings("ConstantConditions")
    public static class PreferenceFragment extends PreferenceFragmentCompat {

        /**
         * The beta_settings row is kept here because configureFromUser removes it from the screen
         * and loadBetaInfo adds it back only when the server reports beta as activated.
         */
        private Preference betaSettings;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Rows exist from here on, but none has a listener until the user has loaded. The
            // progress dialog cannot be cancelled, so the screen stays blocked until the
            // observer's onBeforeCallback dismisses it.
            addPreferencesFromResource(R.xml.preferences);

            ProgressDialog progressDialog = new ProgressDialog(requireContext());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.register_progress));
            progressDialog.show();

            // cachedOrRefresh may serve a cached user. The user load is chained into
            // loadTrainerLicenses, so on success the observer receives a kotlin Pair of the user
            // and a license list.
            Retrofit retrofit = HttpApiCallerFactory.entity(requireContext(), LoadingPolicy.cachedOrRefresh());
            retrofit.create(UserService.class).getUser().flatMap(user ->
                    loadTrainerLicenses(retrofit, user)
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeConverter())
                    .subscribe(new BaseObserver() {

                        @Override
                        public void onDone(Object o) {
                            onUserAndLicensesLoaded((Pair) o);
                        }

                        @Override
                        public Context getContextForObserver() {
                            return requireContext();
                        }

                        @Override
                        public void onBeforeCallback() {
                            progressDialog.dismiss();
                        }

                        public void onUserAndLicensesLoaded(Pair data) {
                            // hasTrainerLicenses is true only for a non-empty list. The fallback
                            // from loadTrainerLicenses is an empty list, so a failed or disabled
                            // license lookup hides that row.
                            configureFromUser((User) data.getFirst(), !((List) data.getSecond()).isEmpty());
                        }
                    });
        }

        @NonNull
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            requireContext().setTheme(R.style.PreferenceTheme);
            return view;
        }

        /**
         * Listeners are wired first and rows removed afterwards. The removal blocks look rows up
         * by key, so each row must still be on the screen when its block runs. The lambdas capture
         * this user for the account switch and the personal data screen.
         */
        private void configureFromUser(User user, boolean hasTrainerLicenses) {
            // The same "GLOBAL" file holds descendingClock, beta, LANGUAGE and pushId elsewhere in
            // this class.
            SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);

            findPreference("change_link").setOnPreferenceClickListener(preference -> onChangeAccountClicked(preference, user));
            findPreference("logoff").setOnPreferenceClickListener(this::logOff);
            findPreference("user_push_settings").setOnPreferenceClickListener(this::openUserPushSettings);
            findPreference("push_help").setOnPreferenceClickListener(this::openPushHelp);
            findPreference("delete").setOnPreferenceClickListener(this::onDeleteAccountClicked);
            // Returning true lets the switch keep its new value while the value is also mirrored
            // into descendingClock.
            findPreference("clock_direction").setOnPreferenceChangeListener((preference, newValue) -> {
                sharedPreferences.edit().putBoolean("descendingClock", (Boolean) newValue).apply();
                return true;
            });
            findPreference("my_data").setOnPreferenceClickListener(preference -> openPersonalData(user, preference));
            // My consents is shown only for Person accounts with the toggle on. Otherwise the row
            // is hidden rather than removed and gets no click listener, which openLinkedRow relies
            // on to ignore it.
            if (FeatureToggle.SHOW_CONSENT_MATCH_REPORT.isEnabled() && user.accountType == UserEntity.AccountType.Person) {
                findPreference("my_consents").setVisible(true);
                findPreference("my_consents").setOnPreferenceClickListener(this::openConsentReport);
            } else {
                findPreference("my_consents").setVisible(false);
            }
            findPreference("my_children_data").setOnPreferenceClickListener(this::openChildrenData);
            findPreference("my_transfers").setOnPreferenceClickListener(this::openTransfers);
            // The row needs both the toggle and at least one license from loadTrainerLicenses.
            if (FeatureToggle.MY_TRAINER_LICENSES.isEnabled() && hasTrainerLicenses) {
                findPreference("my_trainer_licenses").setVisible(true);
                findPreference("my_trainer_licenses").setOnPreferenceClickListener(this::openTrainerLicenses);
            } else {
                findPreference("my_trainer_licenses").setVisible(false);
            }
            findPreference("my_calendars").setOnPreferenceClickListener(this::openCalendars);
            // The cookies row gets a listener only in this flavour; in every other flavour it is
            // removed further down.
            if (Config.isVoetbalnlApp()) {
                findPreference("my_cookies").setOnPreferenceClickListener(this::showCookieConsent);
            }
            findPreference("language").setOnPreferenceClickListener(this::showLanguageDialog);
            findPreference("beta_info").setOnPreferenceClickListener(this::openBetaInfo);
            findPreference("beta").setOnPreferenceChangeListener((preference, newValue) -> onBetaToggled(sharedPreferences, preference, newValue));
            betaSettings = findPreference("beta_settings");
            // The row is removed unconditionally here. The reply to loadBetaInfo decides whether
            // it comes back, so it can only appear after that reply.
            getPreferenceScreen().removePreference(betaSettings);
            loadBetaInfo();

            // Each block below removes a row from its category for a given account type or
            // flavour. Example: a Guest account in a flavour that is not Voetbalnl loses my_data,
            // while a Club account loses my_transfers, delete and my_children_data but keeps
            // dwf_container.
            if (!Config.isInAppPurchasesEnabled()) {
                ((PreferenceCategory) getPreferenceScreen().findPreference("my_data_container"))
                        .removePreference(findPreference("my_calendars"));
            }

            if (!Config.isVoetbalnlApp()) {
                ((PreferenceCategory) getPreferenceScreen().findPreference("my_data_container"))
                        .removePreference(findPreference("my_cookies"));
            }

            // Transfers are shown only to Person accounts, and never in the KNZB flavour.
            if (user.accountType != UserEntity.AccountType.Person || Config.isKNZB()) {
                ((PreferenceCategory) getPreferenceScreen().findPreference("my_data_container"))
                        .removePreference(findPreference("my_transfers"));
            }

            if (user.accountType == UserEntity.AccountType.Guest && !Config.isVoetbalnlApp()) {
                ((PreferenceCategory) getPreferenceScreen().findPreference("my_data_container"))
                        .removePreference(findPreference("my_data"));
            }

            if (user.accountType == UserEntity.AccountType.Club) {
                ((PreferenceCategory) getPreferenceScreen().findPreference("account"))
                        .removePreference(findPreference("delete"));
            }

            // These two rows exclude each other. Club accounts and users with match form support
            // lose my_children_data and keep dwf_container; everyone else keeps my_children_data
            // and loses dwf_container.
            if (user.accountType == UserEntity.AccountType.Club || user.permissions.hasMatchFormSupport) {
                ((PreferenceCategory) getPreferenceScreen().findPreference("my_data_container"))
                        .removePreference(findPreference("my_children_data"));
            } else {
                getPreferenceScreen().removePreference(findPreference("dwf_container"));
            }

            // Only the KBHB flavour offers a language choice. The summary reads LANGUAGE with "nl"
            // as the default, so an unset value shows Dutch, and a stored code other than nl, en
            // or fr leaves the summary from the XML unchanged.
            if(Config.isKBHB()) {
                String language = requireActivity().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getString("LANGUAGE", "nl");
                switch (language) {
                    case "nl": {
                        findPreference("language").setSummary(R.string.dutch);
                        break;
                    }
                    case "en":
                        findPreference("language").setSummary(R.string.english);
                        break;
                    case "fr":
                        findPreference("language").setSummary(R.string.french);
                        break;
                };
            } else {
                getPreferenceScreen().removePreference(findPreference("language_settings"));
            }
            // This runs last because it looks up rows and fires their listeners, which only works
            // once all listeners are set and unavailable rows are gone.
            openLinkedRow();
        }

        /**
         * A deep link into the settings (NavigationActivity.openDeepLink, argument "tab") opens the
         * screen of the row it names, once, if this user has that row.
         */
        private void openLinkedRow() {
            // Pairs of deep-link type and row key. my_trainer_licenses has no entry, so no link
            // can open it.
            String[][] links = {{DeepLink.DEEP_LINK_TYPE_PUSH_NOTIFICATIONS, "user_push_settings"},
                    {DeepLink.DEEP_LINK_TYPE_MY_PERSONAL_DETAILS, "my_data"}, {DeepLink.DEEP_LINK_TYPE_CONSENTS, "my_consents"},
                    {DeepLink.DEEP_LINK_TYPE_MY_CHILDREN, "my_children_data"}, {DeepLink.DEEP_LINK_TYPE_MY_CALENDARS, "my_calendars"}};
            // Without arguments the tab is null, and equals below never matches null.
            String tab = getArguments() == null ? null : getArguments().getString("tab");
            for (String[] link : links) {
                Preference row = findPreference(link[1]);
                // A row removed from the screen is null here. A hidden row without a listener,
                // such as my_consents when it is not shown, is skipped, so a link to an
                // unavailable row does nothing.
                if (link[0].equals(tab) && row != null && row.getOnPreferenceClickListener() != null) {
                    // The argument is removed before the click, so the same link is not replayed
                    // if this screen is configured again.
                    getArguments().remove("tab");
                    row.getOnPreferenceClickListener().onPreferenceClick(row);
                }
            }
        }

        /**
         * Each open handler pushes a screen through the parent fragment, which must be a
         * BaseFragment; returning true marks the click as handled.
         */
        private boolean openConsentReport(Preference preference) {
            ((BaseFragment) getParentFragment()).openFragment(UserConsentMatchReportFragment.newInstance());
            return true;
        }

        private boolean openChildrenData(Preference preference) {
            UserChildrenFragment userChildrenFragment = new UserChildrenFragment();

            ((BaseFragment) getParentFragment()).openFragment(userChildrenFragment);
            return true;
        }

        private boolean openTransfers(Preference preference) {
            UserTransfersFragment userTransfersFragment = new UserTransfersFragment();

            ((BaseFragment) getParentFragment()).openFragment(userTransfersFragment);
            return true;
        }

        private boolean openTrainerLicenses(Preference preference) {
            // Production builds open the live trainer license page and other builds the test page,
            // in an in-app web view titled with the my_trainer_licenses string.
            String url = Config.isProduction() ? getString(R.string.my_trainer_licenses_url) : getString(R.string.my_trainer_licenses_url_test);
            ((BaseFragment) getParentFragment()).openFragment(InternalWebViewFragment.newInstance(url, getString(R.string.my_trainer_licenses)));
            return true;
        }

        private boolean openCalendars(Preference preference) {
            CalendarsFragment fragment = new CalendarsFragment();
            ((BaseFragment) getParentFragment()).openFragment(fragment);
            return true;
        }

        private boolean showCookieConsent(Preference preference) {
            // Delegates to the shared AdvertisingContext, which shows its consent form over this
            // activity.
            AdvertisingContext.INSTANCE.showConsentForm(requireActivity());
            return true;
        }

        private boolean showLanguageDialog(Preference preference) {
            // The order here is the display order: index 0 is Dutch, 1 is French and 2 is English.
            // The dialog's which value indexes this array.
            final int[] languages = {R.string.dutch, R.string.french, R.string.english};
            new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.choose_language)
                    .setAdapter(new LanguageChoiceAdapter(this, languages), (dialog, which) -> onLanguageSelected(languages, dialog, which))
                    .setCancelable(false)
                    .create()
                    .show();
            return true;
        }

        private void onLanguageSelected(int[] languages, DialogInterface dialog, int which) {
            // Maps the chosen resource id to a locale code; for example, which = 1 gives
            // R.string.french and then "fr". localeString stays null only for an id outside the
            // three checked.
            int selected = languages[which];
            String localeString = null;
            if (selected == R.string.dutch) {
                localeString = "nl";
            } else if (selected == R.string.english) {
                localeString = "en";
            } else if (selected == R.string.french) {
                localeString = "fr";
            }
            updateLanguage(localeString);
        }

        /**
         * Opens the beta info page in an untitled web view, and does nothing when there is no
         * parent fragment.
         */
        private boolean openBetaInfo(Preference preference) {
            if (getParentFragment() != null) {
                ((BaseFragment) getParentFragment()).openFragment(InternalWebViewFragment.newInstance(getString(R.string.beta_info_url), null));
            }
            return true;
        }

        /**
         * Stores the new beta flag and tells NavigationActivity through a local BETA_CHANGED
         * broadcast; returning true lets the switch keep the value.
         */
        private boolean onBetaToggled(SharedPreferences sharedPreferences, Preference preference, Object newValue) {
            sharedPreferences.edit().putBoolean("beta", (Boolean) newValue).apply();
            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(new Intent(NavigationActivity.BETA_CHANGED));
            return true;
        }

        /**
         * Switches using the username of the user loaded when this screen was configured.
         */
        private boolean onChangeAccountClicked(Preference preference, User user) {
            switchAccount(user.username);
            return true;
        }

        /**
         * Asks the server to drop this device's push registration; LogoutObserver then clears
         * local data and restarts the app.
         */
        private boolean logOff(Preference preference) {
            ProgressDialog progressDialog = new ProgressDialog(requireContext());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.show();
            SharedPreferences sharedPreferences = requireContext().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);
            // This is the registration id stored under pushId; "empty" is sent when none was
            // stored.
            String pushId = sharedPreferences.getString("pushId", "empty");

            HttpApiCallerFactory.entity(requireContext(), LoadingPolicy.refreshOrFail()).create(RegisterPushService.class)
                    .removeRegisterPush(pushId, "ANDROID-FIREBASE")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeConverter())
                    .subscribe(new LogoutObserver(this, progressDialog));
            return false;
        }

        /**
         * This is the converter passed to .as(...). Every subscription in this fragment is
         * disposed when the fragment reaches ON_DESTROY, so no reply is delivered to a destroyed
         * fragment.
         */
        public <X> AutoDisposeConverter<X> autoDisposeConverter() {
            return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
        }

        private boolean openUserPushSettings(Preference preference) {
            if (getParentFragment() != null) {
                ((BaseFragment) getParentFragment()).openFragment(new UserPushSettingsFragment());
            }

            return true;
        }

        private boolean openPushHelp(Preference preference) {
            if (getParentFragment() != null) {
                ((BaseFragment) getParentFragment()).openFragment(InternalWebViewFragment.newInstance(getString(R.string.push_help_url), null));
            }

            return true;
        }


        /**
         * Only shows a confirmation: Cancel has no handler, and OK starts deleteAccount with this
         * row.
         */
        private boolean onDeleteAccountClicked(Preference preference) {
            Activity activity = requireActivity();

            new AlertDialog.Builder(activity)
                    .setTitle(R.string.delete_account)
                    .setMessage(R.string.delete_account_message_areyousure)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, (dialog, which) -> deleteAccount(preference, activity, dialog, which))
                    .create().show();

            return false;
        }

        private void deleteAccount(Preference preference, Activity activity, DialogInterface dialog, int which) {
            // The row is disabled while the request runs so the delete cannot be sent again;
            // RemoveAccountObserver enables it again in onBeforeCallback.
            preference.setEnabled(false);
            HttpApiCallerFactory.entity(activity, LoadingPolicy.refreshOrFail()).create(UserService.class)
                    .removeUser()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeConverter())
                    .subscribe(new RemoveAccountObserver(this, preference, activity));
        }

        private boolean openPersonalData(User user, Preference preference) {
            BaseFragment fragment = new PersonalDataFragment();

            Bundle args = new Bundle();
            // Wraps the user in a UserPersonalDataStrategy and stores it in the bundle through
            // ArgsUtil, keyed by the PersonalDataStrategy type.
            args.putAll(ArgsUtil.asBundle(new PersonalDataFragment.UserPersonalDataStrategy(user), PersonalDataFragment.PersonalDataStrategy.class));
            fragment.setArguments(args);
            BaseFragment parentFragment = (BaseFragment) getParentFragment();
            parentFragment.openFragment(fragment);
            return true;
        }

        /**
         * Reloads the user before leaving. On success it clears local data with true, unlike
         * logout and delete, and opens LoginActivity for the same username with auto_login set.
         */
        private void switchAccount(String username) {
            ProgressDialog progressDialog = new ProgressDialog(requireContext());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.show();

            HttpApiCallerFactory.entity(requireContext(), LoadingPolicy.cachedOrRefresh()).create(UserService.class)
                    .getUser()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeConverter())
                    .subscribe(new BaseObserver() {

                        @Override
                        public void onDone(Object o) {
                            onUserLoaded((User) o);
                        }

                        @Override
                        public Context getContextForObserver() {
                            return requireContext();
                        }

                        @Override
                        public void onBeforeCallback() {
                            progressDialog.dismiss();
                        }

                        public void onUserLoaded(User user) {
                            AnalyticsLogger.logSwitchAccountActivity();
                            AnalyticsLogger.logSwitchAccountSuccess();
                            LocalDataUtil.clearApplicationData(requireActivity(), true);
                            Intent intent = new Intent(requireContext(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("username", username);
                            intent.putExtra("auto_login", true);
                            intent.putExtra("id", 1236);
                            requireContext().startActivity(intent);
                            requireActivity().finish();
                        }

                    });
        }

        private void updateLanguage(String localeString) {
            // With a null default, a first choice always goes to the server, even Dutch, which the
            // summary shows when nothing is stored. Example: with "nl" stored, picking Dutch
            // returns here, while picking English sends a request.
            String previousLanguage = requireActivity().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getString("LANGUAGE", null);
            if (previousLanguage != null && previousLanguage.equals(localeString)) {
                // Language unchanged, nothing to do
                return;
            }
            HttpApiCallerFactory.entity(requireContext(), LoadingPolicy.refreshOrFail())
                    .create(UserLanguageService.class)
                    .updateUserLanguage(localeString, new UserLanguage(localeString))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeConverter())
                    .subscribe(this::onLanguageUpdated, throwable -> this.onLanguageUpdateFailed(localeString, throwable));
        }

        private void onLanguageUpdated(UserLanguage userLanguage) {
            applyLanguage(userLanguage.language);
        }

        private void onLanguageUpdateFailed(String localeString, Throwable cause) {
            applyLanguage(localeString);
            Log.e("Language pref failed", "Cause", cause);
        }

        /**
         * The order matters. The code is stored before SportlinkApplication.updateLanguage runs,
         * cached API responses are cleared so they are not reused after the switch, and only then
         * does the splash screen restart the app.
         */
        private void applyLanguage(String localeString) {
            requireActivity().getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).edit().putString("LANGUAGE", localeString).apply();
            SportlinkApplication.updateLanguage(requireActivity()); // language persisted and applied -> restart app

            // Clear the API response cache
            HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(requireActivity()));

            startActivity(new Intent(requireActivity(), SplashScreen.class));
            requireActivity().finish();
        }

        /**
         * Restores beta_settings after configureFromUser removed it. If the reply says beta is not
         * activated, the row stays off the screen.
         */
        public void loadBetaInfo() {
            HttpApiCallerFactory.entity(requireContext(), LoadingPolicy.cachedOrRefresh())
                    .create(UserBetaService.class).getUserBeta()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeConverter())
                    .subscribe(new BaseObserver() {

                        @Override
                        public void onDone(Object o) {
                            onBetaLoaded((UserBeta) o);
                        }

                        @Override
                        public Context getContextForObserver() {
                            return requireContext();
                        }

                        public void onBetaLoaded(UserBeta userBeta) {
                            if (userBeta.activated) {
                                getPreferenceScreen().addPreference(betaSettings);
                            }
                        }
                    });
        }

        /**
         * The returned Single yields a Pair of the user and a license list. With the toggle on,
         * the digital pass is fetched by personId and its trainerLicenseList is used; any error
         * becomes an empty list, so this step cannot fail the user load. With the toggle off, no
         * request is made.
         */
        private static SingleSource<?> loadTrainerLicenses(Retrofit retrofit, User user) {
            if (FeatureToggle.MY_TRAINER_LICENSES.isEnabled()) {
                // The second argument is the toggle value again, which is always true inside this
                // branch.
                return retrofit.create(UserDigitalPassService.class).getUserDigitalPass(user.personId, FeatureToggle.MY_TRAINER_LICENSES.isEnabled())
                        .map(userDigitalPass -> new Pair<>(user, userDigitalPass.trainerLicenseList))
                        .onErrorReturnItem(new Pair<>(user, Collections.emptyList()));
            } else {
                return Single.just(new Pair<>(user, Collections.emptyList()));
            }
        }
    }
}
