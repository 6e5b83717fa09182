/*
 * Loads the current user on first creation and shows a PersonalDataFragment, built around that
 * user, in the personal_data container. A photo preview fragment can take over the same container
 * and sits on the back stack, so pressing back returns to the personal data. The toolbar's
 * navigation icon closes the screen. Both the user request and the fragment changes run on the
 * main thread, because the result is delivered there before any fragment transaction starts.
 */
package com.priverix.sportlinked.setup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.databinding.ActivityRegistrationBinding;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.PersonalDataFragment;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Registration step: the user checks their personal data; saving it ("next") leads on to
 * PostLoginActivity through PostLoginObserver.
 */
public class RegistrationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityRegistrationBinding binding = ActivityRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The navigation icon only finishes this activity; it does not move up to any parent
        // screen.
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);

        // After a recreation the fragment manager restores the personal data screen itself.
        if (savedInstanceState == null) {
            // The user is fetched on the io scheduler and delivered on the main thread, because
            // showPersonalData works with the fragment manager.
            HttpApiCallerFactory.entity(this, true).create(UserService.class)
                    .getUser()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeConverter())
                    .subscribe(new BaseObserver<User>() {
                        @Override
                        public Context getContextForObserver() {
                            return RegistrationActivity.this;
                        }

                        @Override
                        public void onDone(User user) {
                            showPersonalData(user);
                        }
                    });
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * The user is wrapped in a UserPersonalDataStrategy and stored in the arguments with
     * PersonalDataStrategy as its type, so the fragment gets its data only through its arguments.
     */
    public final void showPersonalData(User user) {
        Fragment fragment = new PersonalDataFragment();
        Bundle args = new Bundle();
        args.putAll(ArgsUtil.asBundle(new PersonalDataFragment.UserPersonalDataStrategy(user), PersonalDataFragment.PersonalDataStrategy.class));
        fragment.setArguments(args);
        // commitAllowingStateLoss keeps a response that arrives after the state is saved from
        // throwing; a fragment added that late may not survive a recreation.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.personal_data, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * Shows the photo preview in place of the personal data; saving or leaving it returns there.
     */
    public void openImagePickerResult(Fragment fragment) {
        // Unlike showPersonalData, this transaction goes on the back stack, so popping it brings
        // back the replaced personal data fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.personal_data, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }
}
