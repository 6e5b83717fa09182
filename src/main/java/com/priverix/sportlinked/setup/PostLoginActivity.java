package com.priverix.sportlinked.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.priverix.sportlinked.databinding.ActivitySplashscreenBinding;
import com.priverix.sportlinked.featuretoggle.FeatureToggleHelper;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

/**
 * The step after login, guest choice or registration: a user with persons to link who has not
 * linked one yet (or who came to switch, extra "auto_login") chooses one; everyone else goes to the
 * main screen. The user's features are loaded first; without them each toggle answers its default.
 */
public class PostLoginActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashscreenBinding.inflate(getLayoutInflater()).getRoot());

        // The same caller loads the features and then the user.
        Retrofit entity = HttpApiCallerFactory.entity(this, false);
        // The user is requested only after the features are loaded, so the next screen starts with
        // its toggles set.
        FeatureToggleHelper.loadFeatures(entity)
                .andThen(entity.create(UserService.class).getUser())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<User>() {
                    @Override
                    public Context getContextForObserver() {
                        return PostLoginActivity.this;
                    }

                    @Override
                    public void onDone(User user) {
                        openNextScreen(user);
                    }
                });
    }

    /**
     * Decides between ChooseLinkActivity and the main screen, then ends this task.
     */
    public final void openNextScreen(User user) {
        // For example, a person already linked without auto_login leads to the main screen even
        // when other persons could be linked. A null personId with shouldForwardToRegister true
        // leads to ChooseLinkActivity.
        boolean chooseLink = (user.personId == null || getIntent().getBooleanExtra("auto_login", false))
                && (user.shouldForwardToChooseLink() || user.shouldForwardToRegister());
        Intent intent = new Intent(this, chooseLink ? ChooseLinkActivity.class : NavigationActivity.class);
        // The cleared task removes this splash-like screen and the login from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        setDeepLinkData(intent);
        startActivity(intent);
        finish();
    }
}
