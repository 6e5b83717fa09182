/*
 * Funnels edits, focus loss and keyboard actions from one text field into a single onUpdate
 * callback, passing along the data object currently bound to the watcher. In a recycled list the
 * same watcher can be rebound with updateDataObject, so later updates reach the new row's object.
 * Only the DONE action reports finished as true.
 */
package com.priverix.sportlinked.util.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public abstract class RecyclerViewTextWatcher<T> implements TextWatcher, View.OnFocusChangeListener, TextView.OnEditorActionListener {

    public T dataObject;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onUpdate(s.toString(), dataObject, false);
    }

    public T getDataObject() {
        return dataObject;
    }

    public void updateDataObject(T dataObject) {
        this.dataObject = dataObject;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // Focus loss resends the full text even if afterTextChanged already did, so onUpdate
            // must tolerate repeated values. v must be a TextView or the cast throws.
            onUpdate(((TextView) v).getText().toString(), dataObject, false);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_PREVIOUS ||
                actionId == EditorInfo.IME_ACTION_NEXT) {
            onUpdate(v.getText().toString(), dataObject, actionId == EditorInfo.IME_ACTION_DONE);
            // Returning true consumes the action, so NEXT and PREVIOUS do not move focus by
            // default. Other actions return false and keep their default handling.
            return true;
        }
        return false;
    }

    public abstract void onUpdate(String newValue, T dataObject, boolean finished);
}
