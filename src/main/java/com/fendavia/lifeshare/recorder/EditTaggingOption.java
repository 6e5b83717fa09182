/*
 * TaggingOption extended with a public Fragment reference; nothing else is added.
 */
package com.fendavia.lifeshare.recorder;

import androidx.fragment.app.Fragment;

import com.fendavia.lifeshare.core.model.domain.TaggingOption;

public class EditTaggingOption extends TaggingOption {

    public Fragment fragment;

    public EditTaggingOption() {
        super();
    }

}
