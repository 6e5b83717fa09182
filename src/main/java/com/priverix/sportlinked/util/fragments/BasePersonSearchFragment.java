/*
 * Person search that adds initial and birth-year filters to `BaseSearchFragment`. `searchImpl`
 * reads only the filter fields that are visible, upper-cases the initial and passes hidden filters
 * as null to the subclass's `searchPersonImpl`. A text watcher keeps the initial to one character
 * while `filtersEnabled` is true.
 */
package com.priverix.sportlinked.util.fragments;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.BaseTextWatcher;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.Single;

import java.util.List;

public abstract class BasePersonSearchFragment<DM extends Person, VM extends PersonViewModel, VH extends PersonViewHolder<VM>> extends BaseSearchFragment<DM, VM, VH> {

	@Override
	public void initUIAfterSearch() {
		((EditText) findViewById(R.id.query)).setHint(R.string.search);

        ((EditText) findViewById(R.id.initial)).addTextChangedListener(new BaseTextWatcher() {

			// Last accepted value, captured when the watcher is created.
			String previousText = ((EditText) findViewById(R.id.initial)).getText().toString();

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Over one character is reverted, e.g. "J" then "a" gives "Ja", which is reset to
				// "J". The reset fires this method again with length 1, which stores "J" again.
				if(filtersEnabled() && ((EditText) findViewById(R.id.initial)).getText().length() > 1){
					((EditText) findViewById(R.id.initial)).setText(previousText);
					AlertUtil.showText(getActivity(), R.string.only_first_initial, Style.INFO);
				} else {
					previousText = s.toString();
				}
			}

		});
	}

	@Override
	public final Single<List<DM>> searchImpl(Activity activity, String query) {

		// Hidden fields give null, while a visible empty field gives an empty string, so the
		// subclass can tell an absent filter from an unfilled one.
		String birthYear = findViewById(R.id.birthyear).getVisibility() == View.VISIBLE ? ((TextView) findViewById(R.id.birthyear)).getText().toString() : null;
		String initial = findViewById(R.id.initial).getVisibility() == View.VISIBLE ? ((TextView) findViewById(R.id.initial)).getText().toString().toUpperCase() : null;

		return searchPersonImpl(activity, query, initial, birthYear);
	}

	public abstract Single<List<DM>> searchPersonImpl(final Activity activity, String query, String initial, String birthYear);

}
