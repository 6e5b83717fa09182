/*
 * When the observed request succeeds, it replaces the registration flow with PostLoginActivity. It
 * starts that activity in a new, cleared task, with deep-link data taken from the hosting
 * activity, then finishes the hosting activity.
 */
package com.priverix.sportlinked.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.setup.PostLoginActivity;
import com.priverix.sportlinked.setup.RegistrationActivity;
import com.priverix.sportlinked.user.logic.UserPersonalData;

public class PostLoginObserver extends BaseObserver {

    private final PersonalDataFragment fragment;
    private final Activity activity;

    public PostLoginObserver(PersonalDataFragment fragment, Activity activity) {
        super();

        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onDone(Object o) {
        openPostLogin((UserPersonalData) o);
    }

    public void openPostLogin(UserPersonalData userPersonalData) {
        // The activity must be a RegistrationActivity, or the cast below throws
        // ClassCastException. setDeepLinkData receives the intent before the intent is started.
        Intent intent = new Intent(activity, PostLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // start the activity in a new task, clear the current task
        ((RegistrationActivity) activity).setDeepLinkData(intent);

        fragment.startActivity(intent);
        activity.finish();
    }

    @Override
    public Context getContextForObserver() {
        return null;
    }
}
