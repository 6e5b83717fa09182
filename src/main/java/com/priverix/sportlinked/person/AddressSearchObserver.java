/*
 * Fills the street and city inputs of a PersonalDataFragment from the address lookup result that
 * this observer receives. It also dismisses the progress dialog it was given, and it logs any
 * failure while updating the views instead of throwing it.
 */
package com.priverix.sportlinked.person;

import android.content.Context;
import android.widget.EditText;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.address.logic.SearchAddress;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import java.util.logging.Level;

public class AddressSearchObserver extends BaseObserver {

    private final ProgressDialog dialog;
    private final PersonalDataFragment fragment;

    public AddressSearchObserver(PersonalDataFragment fragment, ProgressDialog dialog) {
        super();

        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public Context getContextForObserver() {
        return fragment.getContext();
    }

    @Override
    public void onBeforeCallback() {
        dialog.dismiss();
    }

    @Override
    public void onDone(Object o) {
        fillAddressFields((SearchAddress) o);
    }

    public void fillAddressFields(SearchAddress searchAddress) {
        try {
            // An invalid address leaves both fields as the user typed them. A null result, or a
            // view that is missing or is not an EditText, throws inside the try and is logged at
            // SEVERE.
            if (searchAddress.validAddress) {
                ((EditText) fragment.findViewById(R.id.street_name)).setText(searchAddress.streetName);
                ((EditText) fragment.findViewById(R.id.city)).setText(searchAddress.city);
            }
        } catch (Exception e) {
            fragment.LOGGER.log(Level.SEVERE, "Failed to update view", e);
        }
    }
}
