/*
 * Guest landing screen whose next button moves on into setup, while the toolbar navigation and the
 * home item both just close it.
 */
package com.priverix.sportlinked.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.util.BaseActivity;
import com.priverix.sportlinked.util.Util;

public class GuestActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guest);

        findViewById(R.id.next).setOnClickListener(this::openNextScreen);
        Util.setToolbarTitle(this, (Toolbar) findViewById(R.id.toolbar), R.string.guest_title);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(this::onBackClicked);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void openNextScreen(View view) {
        Intent intent;

        // When isVoetbalnlApp is true, registration is pushed on top, so back returns here.
        // Otherwise PostLoginActivity starts as a new task with the back stack cleared. Either way
        // the deep-link data is passed along.
        if (Config.isVoetbalnlApp()) {
            intent = new Intent(GuestActivity.this, RegistrationActivity.class);
        } else {
            intent = new Intent(GuestActivity.this, PostLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        setDeepLinkData(intent);
        startActivity(intent);
    }
}
