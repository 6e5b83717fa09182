package com.priverix.sportlinked.viewholder.viewmodel;

import androidx.annotation.StringRes;

import com.priverix.sportlinked.R;

/**
 * Text of an add row; the plain "Add" unless a list asks for its own text.
 */
public class AddViewModel {
    @StringRes
    private final int textId;

    public AddViewModel() {
        this(R.string.add);
    }

    /**
     * textId must be a string resource id. Whoever shows the row resolves it.
     */
    public AddViewModel(@StringRes int textId) {
        this.textId = textId;
    }

    @StringRes
    public int getTextId() {
        return textId;
    }
}
