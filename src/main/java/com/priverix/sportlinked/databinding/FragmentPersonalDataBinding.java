/*
 * Binds the fragment_personal_data layout to forty public final view fields plus its LinearLayout
 * root. The fields cover text inputs, two spinners, two check boxes, warning and info texts, a
 * CircleImageView, four privacy-level container and selector pairs, a save button and a
 * SwipeRefreshLayout. Instances come from the inflate overloads, which inflate the layout and pass
 * the root to bind, or from bind on a view already inflated from it. bind resolves every field by
 * id in a fixed order. It either returns a binding holding all forty views or throws a
 * NullPointerException naming the first id it could not find. The class keeps no state beyond
 * these references.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.ui.CircleImageView;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentPersonalDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the reference is held. Showing, hiding or filling this text is left to the code that owns
   * the binding, since nothing here touches view state.
   */
  @NonNull
  public final TextView addressDataWarning;

  /**
   * Looked up like any other child, so the layout must keep a LinearLayout with this id or bind
   * throws.
   */
  @NonNull
  public final LinearLayout bugfixedFocusCaptureOnLogin;

  /**
   * A Material TextInputEditText. The field is never null once bind has returned, but the binding
   * reads and writes none of its text.
   */
  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextView communicationDataWarning;

  /**
   * The binding attaches no adapter or selection to this spinner, so its entries come from the
   * layout or from the caller.
   */
  @NonNull
  public final AppCompatSpinner countrySpinner;

  /**
   * Day, month and year are three separate text inputs here. The binding neither joins nor checks
   * them, so any rule about a valid date lives where their text is read.
   */
  @NonNull
  public final TextInputEditText day;

  @NonNull
  public final TextInputEditText email;

  /**
   * The binding sets no checked state on this box or on the newsletter box. Both start as the
   * layout declares them.
   */
  @NonNull
  public final CheckBox enableSoccerPartnerMail;

  @NonNull
  public final TextInputEditText firstName;

  /**
   * Like the country spinner, this receives no adapter here. Code that sets a selection by
   * position must first give it entries.
   */
  @NonNull
  public final AppCompatSpinner genderSpinner;

  @NonNull
  public final TextInputEditText houseNumber;

  @NonNull
  public final TextInputEditText infix;

  @NonNull
  public final TextInputEditText initials;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextView minorWarning;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final TextInputEditText month;

  @NonNull
  public final CheckBox newsletter;

  @NonNull
  public final TextInputEditText numberAppendix;

  @NonNull
  public final LinearLayout optIn;

  /**
   * Typed as the project's CircleImageView, so the view with this id must be that class or a
   * subclass. A plain ImageView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView personPhoto;

  @NonNull
  public final TextView personalDataInfo;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final LinearLayout photoContainer;

  @NonNull
  public final TextView photoWarning;

  @NonNull
  public final TextView privacyInfo;

  /**
   * Each of the four privacy levels is bound as a LinearLayout container plus a separate ImageView
   * selector. Nothing here links a selector to its container or keeps only one level marked; that
   * rule belongs to the caller.
   */
  @NonNull
  public final LinearLayout privacyLevelLimitedContainer;

  @NonNull
  public final ImageView privacyLevelLimitedSelector;

  @NonNull
  public final LinearLayout privacyLevelNormalContainer;

  @NonNull
  public final ImageView privacyLevelNormalSelector;

  @NonNull
  public final LinearLayout privacyLevelOpenContainer;

  @NonNull
  public final ImageView privacyLevelOpenSelector;

  @NonNull
  public final LinearLayout privacyLevelPrivateContainer;

  @NonNull
  public final ImageView privacyLevelPrivateSelector;

  /**
   * Bound independently of the eight privacy-level views, even though they likely sit inside it.
   * bind checks each id against the whole root, not against this panel.
   */
  @NonNull
  public final LinearLayout privacyPanel;

  /**
   * Shares the id name save with the button in the prevention edit binding. Each binding resolves
   * R.id.save only within its own root, so the two never mix.
   */
  @NonNull
  public final Button save;

  @NonNull
  public final TextInputEditText streetName;

  /**
   * A child of the root, not the root itself. getRoot still returns the outer LinearLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextInputEditText year;

  @NonNull
  public final TextInputEditText zipcode;

  /**
   * Parameters follow the order of the fields. Many neighbours share a type, for example the
   * TextInputEditText run from houseNumber to lastName, so a caller building this directly can
   * swap two of them without a compile error.
   */
  public FragmentPersonalDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressDataWarning, @NonNull LinearLayout bugfixedFocusCaptureOnLogin,
      @NonNull TextInputEditText city, @NonNull TextView communicationDataWarning,
      @NonNull AppCompatSpinner countrySpinner, @NonNull TextInputEditText day,
      @NonNull TextInputEditText email, @NonNull CheckBox enableSoccerPartnerMail,
      @NonNull TextInputEditText firstName, @NonNull AppCompatSpinner genderSpinner,
      @NonNull TextInputEditText houseNumber, @NonNull TextInputEditText infix,
      @NonNull TextInputEditText initials, @NonNull TextInputEditText lastName,
      @NonNull TextView minorWarning, @NonNull TextInputEditText mobile,
      @NonNull TextInputEditText month, @NonNull CheckBox newsletter,
      @NonNull TextInputEditText numberAppendix, @NonNull LinearLayout optIn,
      @NonNull CircleImageView personPhoto, @NonNull TextView personalDataInfo,
      @NonNull TextInputEditText phone, @NonNull LinearLayout photoContainer,
      @NonNull TextView photoWarning, @NonNull TextView privacyInfo,
      @NonNull LinearLayout privacyLevelLimitedContainer,
      @NonNull ImageView privacyLevelLimitedSelector,
      @NonNull LinearLayout privacyLevelNormalContainer,
      @NonNull ImageView privacyLevelNormalSelector,
      @NonNull LinearLayout privacyLevelOpenContainer, @NonNull ImageView privacyLevelOpenSelector,
      @NonNull LinearLayout privacyLevelPrivateContainer,
      @NonNull ImageView privacyLevelPrivateSelector, @NonNull LinearLayout privacyPanel,
      @NonNull Button save, @NonNull TextInputEditText streetName,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextInputEditText year,
      @NonNull TextInputEditText zipcode) {
    this.rootView = rootView;
    this.addressDataWarning = addressDataWarning;
    this.bugfixedFocusCaptureOnLogin = bugfixedFocusCaptureOnLogin;
    this.city = city;
    this.communicationDataWarning = communicationDataWarning;
    this.countrySpinner = countrySpinner;
    this.day = day;
    this.email = email;
    this.enableSoccerPartnerMail = enableSoccerPartnerMail;
    this.firstName = firstName;
    this.genderSpinner = genderSpinner;
    this.houseNumber = houseNumber;
    this.infix = infix;
    this.initials = initials;
    this.lastName = lastName;
    this.minorWarning = minorWarning;
    this.mobile = mobile;
    this.month = month;
    this.newsletter = newsletter;
    this.numberAppendix = numberAppendix;
    this.optIn = optIn;
    this.personPhoto = personPhoto;
    this.personalDataInfo = personalDataInfo;
    this.phone = phone;
    this.photoContainer = photoContainer;
    this.photoWarning = photoWarning;
    this.privacyInfo = privacyInfo;
    this.privacyLevelLimitedContainer = privacyLevelLimitedContainer;
    this.privacyLevelLimitedSelector = privacyLevelLimitedSelector;
    this.privacyLevelNormalContainer = privacyLevelNormalContainer;
    this.privacyLevelNormalSelector = privacyLevelNormalSelector;
    this.privacyLevelOpenContainer = privacyLevelOpenContainer;
    this.privacyLevelOpenSelector = privacyLevelOpenSelector;
    this.privacyLevelPrivateContainer = privacyLevelPrivateContainer;
    this.privacyLevelPrivateSelector = privacyLevelPrivateSelector;
    this.privacyPanel = privacyPanel;
    this.save = save;
    this.streetName = streetName;
    this.swipeContainer = swipeContainer;
    this.year = year;
    this.zipcode = zipcode;
  }

  /**
   * Returns the outer LinearLayout that wraps every bound view, including swipeContainer. It is
   * the view to hand to a host as this layout's content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false for the inflater, and the view is attached manually
    // below. This keeps the returned root equal to the layout's own root whether or not it is
    // attached.
    View root = inflater.inflate(R.layout.fragment_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, and id is updated before each one. When several
    // views are missing, only the first in this order is reported; once it is restored, the next
    // missing one surfaces.
    missingId: {
      id = R.id.address_data_warning;
      // If rootView is not a ViewGroup, findChildViewById returns null at once, so this first id
      // is reported as missing even though the problem is the root.
      TextView addressDataWarning = ViewBindings.findChildViewById(rootView, id);
      if (addressDataWarning == null) {
        break missingId;
      }

      id = R.id.bugfixed_focus_capture_on_login;
      LinearLayout bugfixedFocusCaptureOnLogin = ViewBindings.findChildViewById(rootView, id);
      if (bugfixedFocusCaptureOnLogin == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.communication_data_warning;
      TextView communicationDataWarning = ViewBindings.findChildViewById(rootView, id);
      if (communicationDataWarning == null) {
        break missingId;
      }

      id = R.id.country_spinner;
      AppCompatSpinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.day;
      TextInputEditText day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.enable_soccer_partner_mail;
      CheckBox enableSoccerPartnerMail = ViewBindings.findChildViewById(rootView, id);
      if (enableSoccerPartnerMail == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.gender_spinner;
      AppCompatSpinner genderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (genderSpinner == null) {
        break missingId;
      }

      id = R.id.house_number;
      TextInputEditText houseNumber = ViewBindings.findChildViewById(rootView, id);
      if (houseNumber == null) {
        break missingId;
      }

      id = R.id.infix;
      TextInputEditText infix = ViewBindings.findChildViewById(rootView, id);
      if (infix == null) {
        break missingId;
      }

      id = R.id.initials;
      TextInputEditText initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.minor_warning;
      TextView minorWarning = ViewBindings.findChildViewById(rootView, id);
      if (minorWarning == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextInputEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.month;
      TextInputEditText month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.newsletter;
      CheckBox newsletter = ViewBindings.findChildViewById(rootView, id);
      if (newsletter == null) {
        break missingId;
      }

      id = R.id.number_appendix;
      TextInputEditText numberAppendix = ViewBindings.findChildViewById(rootView, id);
      if (numberAppendix == null) {
        break missingId;
      }

      id = R.id.opt_in;
      LinearLayout optIn = ViewBindings.findChildViewById(rootView, id);
      if (optIn == null) {
        break missingId;
      }

      id = R.id.person_photo;
      // Placed between the optIn and personalDataInfo lookups. A class mismatch here stops bind
      // before any later view is checked.
      CircleImageView personPhoto = ViewBindings.findChildViewById(rootView, id);
      if (personPhoto == null) {
        break missingId;
      }

      id = R.id.personal_data_info;
      TextView personalDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (personalDataInfo == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.photo_container;
      LinearLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.photo_warning;
      TextView photoWarning = ViewBindings.findChildViewById(rootView, id);
      if (photoWarning == null) {
        break missingId;
      }

      id = R.id.privacy_info;
      TextView privacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (privacyInfo == null) {
        break missingId;
      }

      id = R.id.privacy_level_limited_container;
      // The four container lookups alternate with their selectors. A missing selector is reported
      // before the next level's container is ever looked for.
      LinearLayout privacyLevelLimitedContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyLevelLimitedContainer == null) {
        break missingId;
      }

      id = R.id.privacy_level_limited_selector;
      ImageView privacyLevelLimitedSelector = ViewBindings.findChildViewById(rootView, id);
      if (privacyLevelLimitedSelector == null) {
        break missingId;
      }

      id = R.id.privacy_level_normal_container;
      LinearLayout privacyLevelNormalContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyLevelNormalContainer == null) {
        break missingId;
      }

      id = R.id.privacy_level_normal_selector;
      ImageView privacyLevelNormalSelector = ViewBindings.findChildViewById(rootView, id);
      if (privacyLevelNormalSelector == null) {
        break missingId;
      }

      id = R.id.privacy_level_open_container;
      LinearLayout privacyLevelOpenContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyLevelOpenContainer == null) {
        break missingId;
      }

      id = R.id.privacy_level_open_selector;
      ImageView privacyLevelOpenSelector = ViewBindings.findChildViewById(rootView, id);
      if (privacyLevelOpenSelector == null) {
        break missingId;
      }

      id = R.id.privacy_level_private_container;
      LinearLayout privacyLevelPrivateContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyLevelPrivateContainer == null) {
        break missingId;
      }

      id = R.id.privacy_level_private_selector;
      ImageView privacyLevelPrivateSelector = ViewBindings.findChildViewById(rootView, id);
      if (privacyLevelPrivateSelector == null) {
        break missingId;
      }

      id = R.id.privacy_panel;
      LinearLayout privacyPanel = ViewBindings.findChildViewById(rootView, id);
      if (privacyPanel == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.street_name;
      TextInputEditText streetName = ViewBindings.findChildViewById(rootView, id);
      if (streetName == null) {
        break missingId;
      }

      // Unlike the underscore-style names around it, this id is spelled swipeContainer. The layout
      // must declare it with exactly that spelling for the lookup to match.
      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.year;
      TextInputEditText year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.zipcode;
      TextInputEditText zipcode = ViewBindings.findChildViewById(rootView, id);
      if (zipcode == null) {
        break missingId;
      }

      // The root is cast only after all forty lookups succeed. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than with the missing-view message.
      return new FragmentPersonalDataBinding((LinearLayout) rootView, addressDataWarning,
          bugfixedFocusCaptureOnLogin, city, communicationDataWarning, countrySpinner, day, email,
          enableSoccerPartnerMail, firstName, genderSpinner, houseNumber, infix, initials, lastName,
          minorWarning, mobile, month, newsletter, numberAppendix, optIn, personPhoto,
          personalDataInfo, phone, photoContainer, photoWarning, privacyInfo,
          privacyLevelLimitedContainer, privacyLevelLimitedSelector, privacyLevelNormalContainer,
          privacyLevelNormalSelector, privacyLevelOpenContainer, privacyLevelOpenSelector,
          privacyLevelPrivateContainer, privacyLevelPrivateSelector, privacyPanel, save, streetName,
          swipeContainer, year, zipcode);
    }
    // getResourceName turns the saved id into a readable name. A missing zipcode input, for
    // example, is reported as com.priverix.sportlinked:id/zipcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
