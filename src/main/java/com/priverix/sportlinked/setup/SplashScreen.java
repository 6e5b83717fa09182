package com.priverix.sportlinked.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.priverix.sportlinked.databinding.ActivitySplashscreenBinding;
import com.priverix.sportlinked.featuretoggle.FeatureToggleHelper;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.TokenUtil;
import com.priverix.sportlinked.util.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Launcher, and target of every restart, push notification and app link: without a stored token
 * it leads to login, with one to the main screen, handing on the push or deep link data. The
 * user's features are loaded first, as after login; without them each toggle answers its default.
 */
public class SplashScreen extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashscreenBinding.inflate(getLayoutInflater()).getRoot());

        // Without a token no features are loaded; the login path loads them in PostLoginActivity.
        if (!hasToken(this)) {
            openNextScreen(LoginActivity.class);
            return;
        }
        // The main screen opens only when loading the features completes.
        FeatureToggleHelper.loadFeatures(HttpApiCallerFactory.entity(this, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(() -> openNextScreen(NavigationActivity.class));
    }

    private void openNextScreen(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        // A new task, so no screen of an earlier session stays behind the next one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Push or deep link data is passed on to the next screen.
        setDeepLinkData(intent);
        startActivity(intent);
        finish();
    }

    /**
     * Only reports whether getToken throws NoValidTokenException; the token itself is discarded.
     */
    public static boolean hasToken(Context context) {
        try {
            TokenUtil.getToken(context);
            return true;
        } catch (TokenUtil.NoValidTokenException e) {
            return false;
        }
    }
}
