package com.priverix.sportlinked.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.priverix.sportlinked.databinding.ActivitySplashscreenBinding;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.networking.TokenUtil;
import com.priverix.sportlinked.util.BaseActivity;

/**
 * Launcher, and target of every restart, push notification and app link: without a stored token
 * it leads to login, with one to the main screen, handing on the push or deep link data.
 */
public class SplashScreen extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashscreenBinding.inflate(getLayoutInflater()).getRoot());

        Intent intent = new Intent(this, hasToken(this) ? NavigationActivity.class : LoginActivity.class);
        // A new task, so no screen of an earlier session stays behind the next one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        setDeepLinkData(intent);
        startActivity(intent);
        finish();
    }

    public static boolean hasToken(Context context) {
        try {
            TokenUtil.getToken(context);
            return true;
        } catch (TokenUtil.NoValidTokenException e) {
            return false;
        }
    }
}
