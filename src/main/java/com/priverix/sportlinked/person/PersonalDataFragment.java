/*
 * Loads and edits personal data (names, birth date, gender, address, contact details, privacy
 * level and mailing opt-ins) for either the signed-in user or a linked person, chosen by the
 * strategy read from the fragment arguments. refreshImpl fetches country codes first and stores
 * them, then fetches the personal data for the strategy's domain and person id; on success
 * personalData is replaced and updateUI pushes it into the views. The listeners and text watchers
 * wired in initUIAfterRefresh write each edit straight back into personalData, so save sends the
 * edited model itself rather than reading the form. A local broadcast triggers a reload after a
 * photo upload, and a picked photo is handed on to a preview fragment.
 */
package com.priverix.sportlinked.person;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.address.logic.CountryCodes;
import com.priverix.sportlinked.address.service.CountryCodesService;
import com.priverix.sportlinked.address.service.SearchAddressService;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.club.logic.ClubPerson;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.person.viewmodel.PersonImageViewModel;
import com.priverix.sportlinked.setup.RegistrationActivity;
import com.priverix.sportlinked.user.datamodel.UserPersonalDataEntity;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.logic.UserPersonalData;
import com.priverix.sportlinked.user.service.UserPersonalDataService;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.BaseTextWatcher;
import com.priverix.sportlinked.util.CustomLinkMovementMethod;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.ImagePicker;
import com.priverix.sportlinked.util.activity.InternalWebViewActivity;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.Calendar;
import java.util.logging.Level;

public class PersonalDataFragment extends RefreshFragment implements DetailFragment {

    /**
     * Stays null until the first successful load; every watcher and click handler checks it before
     * writing. It is replaced by the server result after a load, and after a save that has no
     * caller observer.
     */
    public UserPersonalData personalData;
    /**
     * Set from the arguments in setArguments, so it must be present before initUIAfterRefresh or
     * refreshImpl run. It decides which domain and person id the load and save calls use, and
     * which Person supplies the images shown before data arrives.
     */
    public PersonalDataStrategy strategy;
    /**
     * Filled by refreshImpl before the personal data request is made, so updateUI and
     * CountryCodeAdapter can read it when the data arrives.
     */
    public CountryCodes countryCodes;

    /**
     * Parallel to genderLabels: spinner position i shows genderLabels[i], and selecting it stores
     * genders[i]. Position 0 is Unknown with an empty label, and updateGenderImage relies on this
     * order (0 neutral, 1 male, anything else female).
     */
    public static final PersonEntity.Gender genders[] = {PersonEntity.Gender.Unknown, PersonEntity.Gender.Male, PersonEntity.Gender.Female};
    public static final int genderLabels[] = {R.string.empty, R.string.male, R.string.female};

    /**
     * Serializable so it can be carried in the fragment arguments through ArgsUtil. The values of
     * getDomain and getPersonId are passed unchanged to both the load and the update service
     * calls.
     */
    public interface PersonalDataStrategy extends Serializable {
        String getDomain();
        String getPersonId();
        Person getPerson();
    }

    /**
     * Targets a linked person. For a ClubPerson, the domain is its clubId and the id is its
     * internal numeric id as text (internal id 42 gives "42"). Any other Person has no domain and
     * uses its personId. isPrivacyLevelRequired treats this strategy separately from the minor
     * rule.
     */
    public static class ChildPersonalDataStrategy implements PersonalDataStrategy {
        public final Person person;

        public ChildPersonalDataStrategy(Person linkedPerson) {
            person = linkedPerson;
        }

        @Override
        public String getDomain() {
            return person instanceof ClubPerson ? ((ClubPerson) person).clubId : null;
        }

        @Override
        public String getPersonId() {
            return person instanceof ClubPerson ? String.valueOf(((ClubPerson) person).personInternalId) : person.personId;
        }

        @Override
        public Person getPerson() {
            return person;
        }
    }

    /**
     * Targets the signed-in user's own data, so the service calls get a null domain and a null id.
     * The image comes from the user's linked person. updateUI checks for this strategy to lock the
     * form when a minor is viewing their own data.
     */
    public static class UserPersonalDataStrategy implements PersonalDataStrategy {
        public final User user;

        public UserPersonalDataStrategy(User user) {
            this.user = user;
        }

        @Override
        public String getDomain() {
            return null;
        }

        @Override
        public String getPersonId() {
            return null;
        }

        @Override
        public Person getPerson() {
            return user.getLinkedPerson();
        }
    }

    /**
     * Registered in onCreate for the local "com.priverix.uploadedPhoto" action. On receipt it
     * reloads the whole screen with forceRefresh false, so the uploaded photo shows up.
     */
    public final BroadcastReceiver photoUploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshImpl(false, requireActivity());
        }
    };

    /**
     * Binds each input to one field of personalData, so edits live in the model at once. The name
     * and birth-date watchers write only for guest accounts, which matches updateUI enabling those
     * inputs only for guests. The address and contact watchers write for any account. The setText
     * calls in updateUI also fire these watchers, which write the loaded values back unchanged.
     */
    private void bindTextWatchers() {
        final BaseTextWatcher dateTextWatcher = new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The birth date is stored only when day, month and year are all non-empty. Typing
                // a day while the month is still empty keeps the previous dateOfBirth, but
                // partner-mail visibility is recomputed on every change.
                if (personalData != null && personalData.isGuestAccount()) {
                    if (!TextUtils.isEmpty(((TextView) findViewById(R.id.day)).getText().toString())
                            && !TextUtils.isEmpty(((TextView) findViewById(R.id.month)).getText().toString())
                            && !TextUtils.isEmpty(((TextView) findViewById(R.id.year)).getText().toString())) {
                        personalData.setDateOfBirth(
                                ((TextView) findViewById(R.id.day)).getText().toString(),
                                ((TextView) findViewById(R.id.month)).getText().toString(),
                                ((TextView) findViewById(R.id.year)).getText().toString());
                    }
                    // Uses the stored dateOfBirth through getAge, so it reflects the last complete
                    // date rather than the partial input.
                    updatePartnerMailVisibility();
                }
            }
        };
        ((TextView) findViewById(R.id.day)).addTextChangedListener(dateTextWatcher);
        ((TextView) findViewById(R.id.month)).addTextChangedListener(dateTextWatcher);
        ((TextView) findViewById(R.id.year)).addTextChangedListener(dateTextWatcher);

        ((TextView) findViewById(R.id.first_name)).addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (personalData != null && personalData.isGuestAccount()) {
                    personalData.person.firstName = s.toString();
                }
            }
        });
        ((TextView) findViewById(R.id.initials)).addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (personalData != null && personalData.isGuestAccount()) {
                    personalData.person.initials = s.toString();
                }
            }
        });
        ((TextView) findViewById(R.id.infix)).addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (personalData != null && personalData.isGuestAccount()) {
                    personalData.person.infix = s.toString();
                }
            }
        });
        ((TextView) findViewById(R.id.last_name)).addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (personalData != null && personalData.isGuestAccount()) {
                    personalData.person.lastName = s.toString();
                }
            }
        });
        ((TextView) findViewById(R.id.street_name)).addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (personalData != null) {
                    personalData.address.streetName = s.toString();
                }
            }
        });
        ((TextView) findViewById(R.id.house_number)).addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (personalData != null) {
                    try {
                        // Input such as "12a", or an emptied field, throws NumberFormatException.
                        // The exception is caught and logged, and the previous addressNumber is
                        // kept.
                        personalData.address.addressNumber = Integer.parseInt(s.toString());
                    } catch (Exception e) {
                        LOGGER.log(Level.SEVERE, "Failed to parse", e);
                    }
                }
            }
        });
        ((TextView) findViewById(R.id.number_appendix)).addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (personalData != null) {
                    personalData.address.addressNumberAppendix = s.toString();
                }
            }
        });
        ((TextView) findViewById(R.id.city)).addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (personalData != null) {
                    personalData.address.city = s.toString();
                }
            }
        });
        ((TextView) findViewById(R.id.zipcode)).addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (personalData != null) {
                    personalData.address.zipCode = s.toString();
                }
            }
        });

        ((TextView) findViewById(R.id.mobile)).addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (personalData != null) {
                    personalData.communication.mobile = s.toString();
                }
            }
        });

        ((TextView) findViewById(R.id.phone)).addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (personalData != null) {
                    personalData.communication.telephone = s.toString();
                }
            }
        });
    }

    /**
     * Opens the photo privacy statement in the in-app web view; the URL comes from string
     * resources.
     */
    private void openPhotoPrivacyStatement(View view) {
        startActivity(InternalWebViewActivity.newInstance(requireContext(),
                getString(R.string.url_photo_privacy_statement), null));
    }

    private void openMinorStatement(View view) {
        startActivity(InternalWebViewActivity.newInstance(requireContext(),
                getString(R.string.url_minor_statement), null));
    }

    /**
     * Has three outcomes. Without photo settings it shows an alert that upload is for union
     * members. If a change is allowed it starts the picker. Otherwise it shows the allowed upload
     * window, with the begin and end dates formatted with the pattern "d MMMM yyyy".
     */
    private void onPersonPhotoClick(View view) {
        if (personalData != null) {
            UserPersonalDataEntity.PersonPhotoSettingsEntity personPhotoSettings = personalData.personPhotoSettings;
            if (personPhotoSettings == null) {
                AlertUtil.showText(getActivity(), R.string.upload_only_available_union_members, Style.ALERT);
            } else if (personPhotoSettings.isChangeAllowed) {
                // The request code must match the check in onActivityResult.
                ImagePicker.startImagePicker(this, ImagePicker.REQUEST_PICK_PHOTO);
            } else {
                AlertUtil.showText(getActivity(),
                        getString(R.string.upload_only_available_in_period,
                                DateUtil.createClientDateString(personalData.personPhotoSettings.begin, "d MMMM yyyy"),
                                DateUtil.createClientDateString(personalData.personPhotoSettings.end, "d MMMM yyyy")), Style.ALERT);
            }
        }
    }

    /**
     * Called when a minor views their own data: disables all personal, contact, privacy and opt-in inputs.
     */
    public final void disableFields() {
        findViewById(R.id.street_name).setEnabled(false);
        findViewById(R.id.house_number).setEnabled(false);
        findViewById(R.id.number_appendix).setEnabled(false);
        findViewById(R.id.zipcode).setEnabled(false);
        findViewById(R.id.city).setEnabled(false);
        findViewById(R.id.country_spinner).setEnabled(false);
        findViewById(R.id.email).setEnabled(false);
        findViewById(R.id.phone).setEnabled(false);
        findViewById(R.id.mobile).setEnabled(false);
        findViewById(R.id.person_photo).setEnabled(false);
        findViewById(R.id.first_name).setEnabled(false);
        findViewById(R.id.last_name).setEnabled(false);
        findViewById(R.id.infix).setEnabled(false);
        findViewById(R.id.initials).setEnabled(false);
        findViewById(R.id.day).setEnabled(false);
        findViewById(R.id.month).setEnabled(false);
        findViewById(R.id.year).setEnabled(false);
        findViewById(R.id.gender_spinner).setEnabled(false);
        findViewById(R.id.privacy_level_private_container).setEnabled(false);
        findViewById(R.id.privacy_level_limited_container).setEnabled(false);
        findViewById(R.id.privacy_level_normal_container).setEnabled(false);
        findViewById(R.id.privacy_level_open_container).setEnabled(false);
        findViewById(R.id.newsletter).setEnabled(false);
        findViewById(R.id.enable_soccer_partner_mail).setEnabled(false);
    }

    /**
     * Runs when the zipcode input loses focus. It looks up an address only when a zipcode is
     * entered and both street and city are still empty, using the model's current country code. A
     * non-cancelable progress dialog blocks input, and the result and the dialog are both handed
     * to AddressSearchObserver.
     */
    public final void searchAddressOnFocusChange(View view, boolean hasFocus) {
        if (!hasFocus && personalData != null &&
                !TextUtils.isEmpty(((EditText) findViewById(R.id.zipcode)).getText().toString())
                && TextUtils.isEmpty(((EditText) findViewById(R.id.street_name)).getText().toString())
                && TextUtils.isEmpty(((EditText) findViewById(R.id.city)).getText().toString())) {
            ProgressDialog progressDialog = new ProgressDialog(requireActivity());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.show();
            HttpApiCallerFactory.entity(getContext(), true).create(SearchAddressService.class)
                    .getSearchAddress(((EditText) findViewById(R.id.zipcode)).getText().toString(),
                            personalData.address.countryCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeConverter())
                    .subscribe(new AddressSearchObserver(this, progressDialog));
        }
    }

    public final void openPrivacyStatement(View view) {
        startActivity(InternalWebViewActivity.newInstance(requireContext(),
                getString(R.string.url_privacy_statement), null));
    }

    /**
     * Hides the soft keyboard first. Inside RegistrationActivity the saved result goes to a
     * PostLoginObserver. Elsewhere, save(null) shows a confirmation and redraws from the returned
     * data.
     */
    public final void onSaveClick(final Activity activity, View v) {
        ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        if (activity instanceof RegistrationActivity) {
            save(new PostLoginObserver(PersonalDataFragment.this, activity));
        } else {
            save(null);
        }
    }

    /**
     * Each of the four selectPrivacy handlers marks the level as chosen by the owner through
     * updatePrivacyLevelByOwner, then redraws the cards. updatePrivacyViews highlights a card only
     * when privacyLevelOwnerSet is true.
     */
    public final void selectPrivacyOpen(View v) {
        if (personalData != null) {
            personalData.updatePrivacyLevelByOwner(PersonEntity.PrivacyLevel.OPEN);
            updatePrivacyViews();
        }
    }

    public final void selectPrivacyNormal(View v) {
        if (personalData != null) {
            personalData.updatePrivacyLevelByOwner(PersonEntity.PrivacyLevel.NORMAL);
            updatePrivacyViews();
        }
    }

    public final void selectPrivacyLimited(View v) {
        if (personalData != null) {
            personalData.updatePrivacyLevelByOwner(PersonEntity.PrivacyLevel.LIMITED);
            updatePrivacyViews();
        }
    }

    public final void selectPrivacyPrivate(View v) {
        if (personalData != null) {
            personalData.updatePrivacyLevelByOwner(PersonEntity.PrivacyLevel.PRIVATE);
            updatePrivacyViews();
        }
    }

    /**
     * Counts whole years: it subtracts the calendar years, then subtracts one more if this year's
     * birthday has not come yet. For a birthday on month 5, day 20, checked on month 5, day 10 of
     * a year 16 later, the result is 16 - 1 = 15. It requires a non-null personalData.
     */
    public final int getAge() {
        Calendar birthDate = Calendar.getInstance();
        birthDate.setTimeInMillis(DateUtil.toUnixTimestamp(personalData.dateOfBirth));

        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        int age = now.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
        if (birthDate.get(Calendar.MONTH) > now.get(Calendar.MONTH) ||
                (birthDate.get(Calendar.MONTH) == now.get(Calendar.MONTH) && birthDate.get(Calendar.DAY_OF_MONTH) > now.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * When focus leaves the first name, and the first name is non-empty and the infix is empty,
     * the initials are replaced by the first character plus a dot ("Anna" gives "A."). Any
     * initials already entered are overwritten.
     */
    public final void autoFillInitials(View view, boolean hasFocus) {
        if (!hasFocus && !TextUtils.isEmpty(((EditText) findViewById(R.id.first_name)).getText().toString())
                && TextUtils.isEmpty(((EditText) findViewById(R.id.infix)).getText().toString())) {
            ((EditText) findViewById(R.id.initials)).setText(
                    ((EditText) findViewById(R.id.first_name)).getText().toString().substring(0, 1) + ".");
        }
    }

    public final void setCountryCodes(CountryCodes countryCodes) {
        this.countryCodes = countryCodes;
    }

    /**
     * The layout whose views every findViewById call in this class reads.
     */
    @Override
    public int getRootLayout() {
        return R.layout.fragment_personal_data;
    }

    /**
     * Runs before any data has been loaded. It wires the click and focus handlers, pre-fills the
     * photo and privacy images from the strategy's person, and labels the button Next in
     * registration and Save elsewhere. bindTextWatchers is called last, after the spinner adapter
     * and listener are set.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void initUIAfterRefresh() {
        findViewById(R.id.photo_warning).setOnClickListener(this::openPhotoPrivacyStatement);
        findViewById(R.id.minor_warning).setOnClickListener(this::openMinorStatement);
        findViewById(R.id.person_photo).setOnClickListener(this::onPersonPhotoClick);
        if (strategy.getPerson() != null) {
            new ImageViewHolder(findViewById(R.id.person_photo)).fillWith(
                    new PersonImageViewModel(strategy.getPerson(), false));
        }
        // Opt-in section visibility uses the same Config check that save and updateUI use before
        // they touch the opt-in checkboxes.
        findViewById(R.id.opt_in).setVisibility(Config.isVoetbalnlApp() ? View.VISIBLE : View.GONE);

        findViewById(R.id.privacy_info).setOnClickListener(this::openPrivacyStatement);

        final Activity activity = getActivity();
        ((Button) findViewById(R.id.save)).setText(activity instanceof RegistrationActivity ? R.string.next : R.string.save);
        // Save stays disabled until personalData exists, and updateUI re-evaluates it after each
        // load. This is what lets save and its callees read personalData without a null check.
        findViewById(R.id.save).setEnabled(personalData != null);
        findViewById(R.id.save).setOnClickListener(v -> onSaveClick(activity, v));

        // The open and normal cards show the person's own image. The private card always shows the
        // neutral placeholder, and the limited card's image comes from updateGenderImage, based on
        // the selected gender.
        if (strategy.getPerson() != null) {
            ImageViewHolder openImageViewHolder = new ImageViewHolder(findViewById(R.id.privacy_level_open_container).findViewById(R.id.image));
            openImageViewHolder.fillWith(new PersonImageViewModel(strategy.getPerson(), false));
            ImageViewHolder normalImageViewHolder = new ImageViewHolder(findViewById(R.id.privacy_level_normal_container).findViewById(R.id.image));
            normalImageViewHolder.fillWith(new PersonImageViewModel(strategy.getPerson(), false));
        }

        ((ImageView) findViewById(R.id.privacy_level_private_container).findViewById(R.id.image)).setImageResource(R.drawable.default_player_neutral_disabled);
        // Two Config checks hide the open card, so it cannot be tapped there.
        findViewById(R.id.privacy_level_open_container).setVisibility(Config.isWedstrijdzakenApp() || Config.isVoetbalnlApp() ? View.GONE : View.VISIBLE);
        findViewById(R.id.privacy_level_open_container).setOnClickListener(this::selectPrivacyOpen);
        findViewById(R.id.privacy_level_normal_container).setOnClickListener(this::selectPrivacyNormal);
        findViewById(R.id.privacy_level_limited_container).setOnClickListener(this::selectPrivacyLimited);
        findViewById(R.id.privacy_level_private_container).setOnClickListener(this::selectPrivacyPrivate);

        findViewById(R.id.first_name).setOnFocusChangeListener(this::autoFillInitials);
        findViewById(R.id.zipcode).setOnFocusChangeListener(this::searchAddressOnFocusChange);

        ((AppCompatSpinner) findViewById(R.id.gender_spinner)).setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return genders.length;
            }

            @Override
            public Object getItem(int position) {
                return genders[position];
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.simple_spinner_item_normal, parent,
                            false);
                }
                ((TextView) convertView.findViewById(android.R.id.text1))
                        .setText(getResources().getString(genderLabels[position]));
                return convertView;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
                }
                ((TextView) convertView.findViewById(android.R.id.text1)).setText(getResources().getString(genderLabels[position]));
                return convertView;
            }
        });
        ((AppCompatSpinner) findViewById(R.id.gender_spinner)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (personalData != null) {
                    personalData.person.gender = genders[position];
                }
                updateGenderImage();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        bindTextWatchers();
    }

    /**
     * Builds the personal-data request for the strategy's domain and person id. forceRefresh is
     * passed to HttpApiCallerFactory; the country codes have already been stored by doOnSuccess in
     * refreshImpl.
     */
    public final SingleSource<UserPersonalData> loadUserPersonalData(boolean forceRefresh, CountryCodes codes) {
        return HttpApiCallerFactory.entity(getContext(), forceRefresh).create(UserPersonalDataService.class)
                .getUserPersonalData(strategy.getDomain(), strategy.getPersonId());
    }

    /**
     * Both this handler and openAddressDataInfo open the general privacy statement. updateUI
     * attaches them to the warning views.
     */
    public final void openCommunicationDataInfo(View view) {
        startActivity(InternalWebViewActivity.newInstance(
                requireContext(), getString(R.string.url_privacy_statement), null));
    }

    public final void openAddressDataInfo(View view) {
        startActivity(InternalWebViewActivity.newInstance(
                requireContext(), getString(R.string.url_privacy_statement), null));
    }

    /**
     * Linear search for the model's gender. If the gender is null or not in genders, the spinner
     * keeps its current selection. It requires a non-null personalData.
     */
    public final void selectGenderInSpinner() {
        int selectedIndex = -1;
        for (int i = 0; i < genders.length; i++) {
            if (genders[i] == personalData.person.gender) {
                selectedIndex = i;
                break;
            }
        }

        if (selectedIndex != -1) {
            ((Spinner) findViewById(R.id.gender_spinner)).setSelection(selectedIndex);
        }
    }

    /**
     * Fills each privacy card with the name as that level would display it. The private card
     * always shows an empty first name and "anonymous". A selector and background are highlighted
     * only when the owner has set a level and it matches, so a level that only came from the
     * server leaves no card selected.
     */
    public final void updatePrivacyViews() {
        if(personalData == null)
            return;

        // Reads the spinner position rather than personalData.person.gender.
        updateGenderImage();

        ((TextView) findViewById(R.id.privacy_level_open_container).findViewById(R.id.first_name)).setText(
                personalData.person.getFirstName(true));
        ((TextView) findViewById(R.id.privacy_level_open_container).findViewById(R.id.last_name)).setText(
                personalData.person.getLastName(true));

        ((TextView) findViewById(R.id.privacy_level_normal_container).findViewById(R.id.first_name)).setText(
                personalData.person.getFirstName(true));
        ((TextView) findViewById(R.id.privacy_level_normal_container).findViewById(R.id.last_name)).setText(
                personalData.person.getLastName(true));

        ((TextView) findViewById(R.id.privacy_level_limited_container).findViewById(R.id.first_name)).setText(
                personalData.person.getFirstName(true));
        ((TextView) findViewById(R.id.privacy_level_limited_container).findViewById(R.id.last_name)).setText(
                personalData.person.getLastName(true));

        ((TextView) findViewById(R.id.privacy_level_private_container).findViewById(R.id.first_name)).setText(
                R.string.empty);
        ((TextView) findViewById(R.id.privacy_level_private_container).findViewById(R.id.last_name)).setText(
                R.string.anonymous);

        ((ImageView) findViewById(R.id.privacy_level_open_selector)).setImageResource(
                personalData.privacyLevelOwnerSet && personalData.person.privacyLevel == PersonEntity.PrivacyLevel.OPEN ? R.drawable.check_circle_large_positive_color : R.drawable.circle_white_border);
        ((ImageView) findViewById(R.id.privacy_level_normal_selector)).setImageResource(
                personalData.privacyLevelOwnerSet && personalData.person.privacyLevel == PersonEntity.PrivacyLevel.NORMAL ? R.drawable.check_circle_large_positive_color : R.drawable.circle_white_border);
        ((ImageView) findViewById(R.id.privacy_level_limited_selector)).setImageResource(
                personalData.privacyLevelOwnerSet && personalData.person.privacyLevel == PersonEntity.PrivacyLevel.LIMITED ? R.drawable.check_circle_large_positive_color : R.drawable.circle_white_border);
        ((ImageView) findViewById(R.id.privacy_level_private_selector)).setImageResource(
                personalData.privacyLevelOwnerSet && personalData.person.privacyLevel == PersonEntity.PrivacyLevel.PRIVATE ? R.drawable.check_circle_large_positive_color : R.drawable.circle_white_border);

        findViewById(R.id.privacy_level_open_container).setBackgroundResource(
                personalData.privacyLevelOwnerSet && personalData.person.privacyLevel == PersonEntity.PrivacyLevel.OPEN ? R.drawable.card_selected : R.drawable.card_background);
        findViewById(R.id.privacy_level_normal_container).setBackgroundResource(
                personalData.privacyLevelOwnerSet && personalData.person.privacyLevel == PersonEntity.PrivacyLevel.NORMAL ? R.drawable.card_selected : R.drawable.card_background);
        findViewById(R.id.privacy_level_limited_container).setBackgroundResource(
                personalData.privacyLevelOwnerSet && personalData.person.privacyLevel == PersonEntity.PrivacyLevel.LIMITED ? R.drawable.card_selected : R.drawable.card_background);
        findViewById(R.id.privacy_level_private_container).setBackgroundResource(
                personalData.privacyLevelOwnerSet && personalData.person.privacyLevel == PersonEntity.PrivacyLevel.PRIVATE ? R.drawable.card_selected : R.drawable.card_background);
    }

    /**
     * Besides the address inputs, this also toggles the country spinner, email, phone and mobile.
     * updateUI drives it from memberChangeAllowed.
     */
    public final void setAddressFieldsEnabled(boolean enabled) {
        findViewById(R.id.street_name).setEnabled(enabled);
        findViewById(R.id.house_number).setEnabled(enabled);
        findViewById(R.id.number_appendix).setEnabled(enabled);
        findViewById(R.id.zipcode).setEnabled(enabled);
        findViewById(R.id.city).setEnabled(enabled);
        findViewById(R.id.country_spinner).setEnabled(enabled);
        findViewById(R.id.email).setEnabled(enabled);
        findViewById(R.id.phone).setEnabled(enabled);
        findViewById(R.id.mobile).setEnabled(enabled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles the picker result started by onPersonPhotoClick. A cancelled pick, or a
        // picked file that can't be decoded, does nothing.
        if (requestCode == ImagePicker.REQUEST_PICK_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                Bitmap bitmap = ImagePicker.getImageFromResult(getContext(), resultCode, data);
                if (bitmap == null) {
                    return;
                }
                // The preview fragment receives the bitmap under "bitmap" together with the
                // strategy's person. RegistrationActivity hosts it through openImagePickerResult,
                // and any other activity goes through openFragment.
                Fragment personPhotoPreviewFragment = new PersonPhotoPreviewFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("bitmap", bitmap);
                bundle.putAll(ArgsUtil.asBundle(strategy.getPerson(), Person.class));
                personPhotoPreviewFragment.setArguments(bundle);
                Activity activity = getActivity();
                if (activity instanceof RegistrationActivity) {
                    ((RegistrationActivity) activity).openImagePickerResult(personPhotoPreviewFragment);
                } else {
                    openFragment(personPhotoPreviewFragment);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not just while the view exists, so an upload
        // broadcast received while the view is being recreated still triggers a reload.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
                photoUploadReceiver, new IntentFilter("com.priverix.uploadedPhoto")
        );
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreate. Without it, the receiver would keep calling
        // refreshImpl after the fragment is gone.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(photoUploadReceiver);
        super.onDestroy();
    }

    /**
     * The privacy level is required as follows: never for guests; for a child strategy, until the
     * owner has set it, even for a minor; never when a minor edits their own data; and for
     * everyone else, until the owner has set it.
     */
    public final boolean isPrivacyLevelRequired(UserPersonalData personalData) {
        if (personalData.isGuestAccount()) {
            // Guests have no way to select a privacy level.
            return false;
        }
        if (strategy instanceof ChildPersonalDataStrategy) {
            return !personalData.privacyLevelOwnerSet;
        }
        if (personalData.minor) {
            return false;
        }
        return !personalData.privacyLevelOwnerSet;
    }

    @Override
    public int getTitle() {
        return R.string.my_data;
    }

    /**
     * Spinner position 0 gives the neutral image, 1 the male image, and any other position the
     * female image. Only the limited card's image changes here.
     */
    public final void updateGenderImage() {
        final int resId;
        if (((Spinner) findViewById(R.id.gender_spinner)).getSelectedItemPosition() == 0) {
            resId = R.drawable.default_player_neutral_disabled;
        } else if (((Spinner) findViewById(R.id.gender_spinner)).getSelectedItemPosition() == 1) {
            resId = R.drawable.default_player_man_disabled;
        } else {
            resId = R.drawable.default_player_woman_disabled;
        }
        ((ImageView) findViewById(R.id.privacy_level_limited_container).findViewById(R.id.image)).setImageResource(resId);
    }

    /**
     * Hides the partner-mail checkbox only for guest accounts younger than 16: a guest aged 15
     * hides it, and a non-guest of any age sees it. getAge needs a stored dateOfBirth.
     */
    public final void updatePartnerMailVisibility() {
        if (personalData == null) {
            return;
        }
        findViewById(R.id.enable_soccer_partner_mail).setVisibility(
                personalData.isGuestAccount() && getAge() < 16 ? View.GONE : View.VISIBLE);
    }

    /**
     * Chains the two requests: the country codes are stored in doOnSuccess, then flatMap starts
     * the personal-data request, so onDone runs only after both have arrived. The network work
     * runs on the io scheduler and the callbacks on the main thread, with the subscription passed
     * through autoDisposeConverter.
     */
    @Override
    public void refreshImpl(boolean forceRefresh, Activity activity) {
        HttpApiCallerFactory.entity(getContext(), forceRefresh).create(CountryCodesService.class)
                .getCountryCodes()
                .doOnSuccess(this::setCountryCodes)
                .flatMap(codes -> loadUserPersonalData(forceRefresh, codes))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<UserPersonalData>() {
                    @Override
                    public void onBeforeCallback() {
                        // doneRefreshing is called from onBeforeCallback, ahead of the onDone
                        // handling.
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(UserPersonalData result) {
                        // Assigned before updateUI, because updateUI and all the watchers read
                        // this field.
                        personalData = result;
                        AnalyticsLogger.setAccountProperties(result);
                        updateUI();
                    }

                    @Override
                    public Context getContextForObserver() {
                        return PersonalDataFragment.this.getContext();
                    }
                });
    }

    /**
     * Checks the privacy level, copies the opt-in checkboxes into the model, posts the whole
     * personalData for the strategy's domain and id, and dismisses the non-cancelable dialog in
     * onBeforeCallback. When a caller observer is given, only its onDone receives the result, and
     * this fragment neither replaces personalData nor redraws.
     */
    public void save(BaseObserver<UserPersonalData> onDone) {
        // Returns with an alert and sends nothing when a required privacy level is missing. This
        // relies on personalData being non-null, which the save button's enabled state provides.
        if (isPrivacyLevelRequired(personalData)) {
            AlertUtil.showText(getContext(), R.string.privacy_level_is_mandatory, Style.ALERT);
            return;
        }

        if (Config.isVoetbalnlApp() && personalData.optIn != null) {
            personalData.optIn.soccerPartnerMailing = ((CheckBox) findViewById(R.id.enable_soccer_partner_mail)).isChecked();
            personalData.optIn.soccerNewsletter = ((CheckBox) findViewById(R.id.newsletter)).isChecked();
        }
        // Runs after the checkboxes are copied, so a guest under 16 always saves the newsletter as
        // false, whatever the checkbox shows.
        if (personalData.isGuestAccount() && getAge() < 16 && personalData.optIn != null) {
            personalData.optIn.soccerNewsletter = false;
        }

        final Activity activity = getActivity();
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.saving));
        progressDialog.setCancelable(false);
        progressDialog.show();

        HttpApiCallerFactory.entity(getContext(), true).create(UserPersonalDataService.class)
                .updateUserPersonalData(strategy.getDomain(), strategy.getPersonId(), personalData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<UserPersonalData>() {
                    @Override
                    public Context getContextForObserver() {
                        return PersonalDataFragment.this.getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onDone(UserPersonalData result) {
                        AnalyticsLogger.setAccountProperties(result);
                        AnalyticsLogger.logAccountMutation();
                        if (onDone != null) {
                            onDone.onDone(result);
                        } else {
                            AlertUtil.showText(activity, R.string.published_success, Style.CONFIRM);
                            // Only the path without a caller observer adopts the server's copy and
                            // redraws the form from it.
                            personalData = result;
                            updateUI();
                        }
                    }
                });
    }

    @Override
    public void setArguments(Bundle args, boolean reCreate) {
        super.setArguments(args, reCreate);
        // The strategy is read again every time arguments are set; refreshImpl and
        // initUIAfterRefresh depend on it.
        strategy = ArgsUtil.fromArgs(args, PersonalDataStrategy.class);
    }

    public void updateUI() {
        // The photo section is shown only for union accounts, and save is enabled only with data.
        // Both are applied before the null return, so a missing result hides the photo section and
        // disables save.
        findViewById(R.id.photo_container).setVisibility(
                personalData != null && personalData.isUnionAccount() ? View.VISIBLE : View.GONE);
        findViewById(R.id.save).setEnabled(personalData != null);

        if (personalData == null) {
            return;
        }

        // The completed and identity tags on the three image views are reset before each is filled
        // again below.
        findViewById(R.id.person_photo).setTag(R.id.imageview_completed, false);
        findViewById(R.id.person_photo).setTag(R.id.imageview_identity, false);
        findViewById(R.id.privacy_level_open_container).findViewById(R.id.image).setTag(R.id.imageview_completed, false);
        findViewById(R.id.privacy_level_open_container).findViewById(R.id.image).setTag(R.id.imageview_identity, false);
        findViewById(R.id.privacy_level_normal_container).findViewById(R.id.image).setTag(R.id.imageview_completed, false);
        findViewById(R.id.privacy_level_normal_container).findViewById(R.id.image).setTag(R.id.imageview_identity, false);

        new ImageViewHolder(findViewById(R.id.person_photo)).fillWith(new PersonImageViewModel(personalData.person, false));
        // Guests get no photo on the open and normal cards; their privacy panel is hidden below
        // anyway.
        if (personalData != null && !personalData.isGuestAccount()) {
            new ImageViewHolder(findViewById(R.id.privacy_level_open_container).findViewById(R.id.image))
                    .fillWith(new PersonImageViewModel(personalData.person, false));
            new ImageViewHolder(findViewById(R.id.privacy_level_normal_container).findViewById(R.id.image))
                    .fillWith(new PersonImageViewModel(personalData.person, false));
        }

        findViewById(R.id.personal_data_info).setVisibility(personalData.isGuestAccount() ? View.GONE : View.VISIBLE);

        ((TextView) findViewById(R.id.first_name)).setText(personalData.person.firstName);
        // The name, birth-date and gender inputs are editable only for guests, which matches the
        // guest checks in bindTextWatchers.
        findViewById(R.id.first_name).setEnabled(personalData.isGuestAccount());
        ((TextView) findViewById(R.id.last_name)).setText(personalData.person.lastName);
        findViewById(R.id.last_name).setEnabled(personalData.isGuestAccount());
        ((TextView) findViewById(R.id.infix)).setText(personalData.person.infix);
        findViewById(R.id.infix).setEnabled(personalData.isGuestAccount());
        ((TextView) findViewById(R.id.initials)).setText(personalData.person.initials);
        findViewById(R.id.initials).setEnabled(personalData.isGuestAccount());

        ((TextView) findViewById(R.id.street_name)).setText(personalData.address.streetName);

        ((TextView) findViewById(R.id.house_number)).setText(personalData.address.addressNumber == null
                ? null : String.valueOf(personalData.address.addressNumber));
        ((TextView) findViewById(R.id.number_appendix)).setText(personalData.address.addressNumberAppendix);
        ((TextView) findViewById(R.id.zipcode)).setText(personalData.address.zipCode);
        ((TextView) findViewById(R.id.city)).setText(personalData.address.city);
        findViewById(R.id.privacy_panel).setVisibility(personalData.isGuestAccount() ? View.GONE : View.VISIBLE);

        findViewById(R.id.year).setEnabled(personalData.isGuestAccount());
        findViewById(R.id.month).setEnabled(personalData.isGuestAccount());
        findViewById(R.id.day).setEnabled(personalData.isGuestAccount());
        findViewById(R.id.gender_spinner).setEnabled(personalData.isGuestAccount());

        selectGenderInSpinner();

        String dateOfBirth = personalData.dateOfBirth;
        // The date is split on "-" and the day is cut at the first space, so "YYYY-MM-DD hh:mm:ss"
        // yields year "YYYY", month "MM" and day "DD". For guests, setting these texts fires the
        // date watcher, which stores the same date again.
        if (!TextUtils.isEmpty(dateOfBirth)) {
            ((TextView) findViewById(R.id.year)).setText(dateOfBirth.split("-")[0]);
            ((TextView) findViewById(R.id.month)).setText(dateOfBirth.split("-")[1]);
            ((TextView) findViewById(R.id.day)).setText(dateOfBirth.split("-")[2].split(" ")[0]);
        }

        ((Spinner) findViewById(R.id.country_spinner)).setAdapter(new CountryCodeAdapter());
        // The spinner is selected only when the model's country code is in the list; a negative
        // index leaves the default selection.
        final int indexOf = countryCodes.indexOf(personalData.address.countryCode);
        if (indexOf >= 0) {
            ((Spinner) findViewById(R.id.country_spinner)).setSelection(indexOf);
        }

        ((Spinner) findViewById(R.id.country_spinner)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position indexes countryCodeList, the same list CountryCodeAdapter
                // displays.
                personalData.address.countryCode = countryCodes.countryCodeList.get(i).countryCode;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        ((TextView) findViewById(R.id.email)).setText(personalData.communication.email);
        ((TextView) findViewById(R.id.phone)).setText(personalData.communication.telephone);
        ((TextView) findViewById(R.id.mobile)).setText(personalData.communication.mobile);

        // The info links on the warnings are attached only when one of these two Config checks
        // holds.
        if (Config.isVoetbalnlApp() || Config.isWedstrijdzakenApp()) {
            findViewById(R.id.communication_data_warning).setOnClickListener(this::openCommunicationDataInfo);
            findViewById(R.id.address_data_warning).setOnClickListener(this::openAddressDataInfo);
        }

        // A link movement method and colour make the links inside the checkbox labels tappable.
        // The checked states come from optIn and are read back in save under the same condition.
        if (Config.isVoetbalnlApp() && personalData.optIn != null) {
            ((TextView) findViewById(R.id.newsletter)).setMovementMethod(CustomLinkMovementMethod.newInstance(requireContext()));
            ((TextView) findViewById(R.id.newsletter)).setLinkTextColor(getResources().getColor(R.color.primary));
            ((CheckBox) findViewById(R.id.newsletter)).setChecked(personalData.optIn.soccerNewsletter);

            ((TextView) findViewById(R.id.enable_soccer_partner_mail)).setMovementMethod(CustomLinkMovementMethod.newInstance(requireContext()));
            ((TextView) findViewById(R.id.enable_soccer_partner_mail)).setLinkTextColor(getResources().getColor(R.color.primary));
            ((CheckBox) findViewById(R.id.enable_soccer_partner_mail)).setChecked(personalData.optIn.soccerPartnerMailing);
        }
        updatePartnerMailVisibility();

        // Editability of address and contact details comes from memberChangeAllowed. This runs
        // before the minor branch, so disableFields can override it.
        setAddressFieldsEnabled(personalData.memberChangeAllowed);

        if (!personalData.isGuestAccount()) {
            updatePrivacyViews();
        }

        // A minor viewing their own data sees the warning and gets the whole form locked. A child
        // strategy for a minor stays editable.
        if (personalData.minor && strategy instanceof UserPersonalDataStrategy) {
            findViewById(R.id.minor_warning).setVisibility(View.VISIBLE);
            disableFields();
        } else {
            findViewById(R.id.minor_warning).setVisibility(View.GONE);
        }
    }

    /**
     * An inner class, so it reads the fragment's current countryCodes. It reports a count of 0
     * while the codes or their list are null, and position i maps to countryCodeList entry i for
     * both display and selection.
     */
    public class CountryCodeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return countryCodes != null && countryCodes.countryCodeList != null ?
                    countryCodes.countryCodeList.size() :
                    0;
        }

        @Override
        public Object getItem(int i) {
            return countryCodes.countryCodeList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.simple_spinner_item_normal, viewGroup, false);
            }
            ((TextView) convertView.findViewById(android.R.id.text1))
                    .setText(countryCodes.countryCodeList.get(i).country);
            return convertView;
        }

        @Override
        public View getDropDownView(int i, View convertView, ViewGroup viewGroup) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(android.R.layout.simple_list_item_1, viewGroup, false);
            }
            ((TextView) convertView.findViewById(android.R.id.text1))
                    .setTextColor(getResources().getColor(R.color.text_primary));
            ((TextView) convertView.findViewById(android.R.id.text1))
                    .setText(countryCodes.countryCodeList.get(i).country);
            return convertView;
        }
    }
}
