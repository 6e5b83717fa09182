/*
 * Shows an about screen in one of two modes, chosen by a "terms" argument: terms and privacy
 * links, or help, feedback and rating links. The flag is stored in setArguments and read by
 * getDynamicTitle and initUIAfterToolbar, so it takes effect only if set before those run. Help,
 * feedback, privacy and terms links open an in-app web view, while rating opens a store link for
 * this build's application id.
 */
package com.priverix.sportlinked.about;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.priverix.sportlinked.BuildConfig;
import com.priverix.sportlinked.R;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;
import com.priverix.sportlinked.util.fragments.InternalWebViewFragment;

public class AboutFragment extends BaseToolbarFragment {

    // shows the terms and privacy section instead of help and feedback
    public boolean termsMode;

    @Override
    public int getTitle() {
        return R.string.about;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_about;
    }

    @Override
    public String getDynamicTitle() {
        // In terms mode the title is replaced by the terms-and-privacy string; otherwise the base
        // class decides.
        if (termsMode) return getString(R.string.about_terms_and_privacy);
        return super.getDynamicTitle();
    }

    @Override
    public void initUIAfterToolbar() {
        // Exactly one of the two sections is visible, yet listeners are attached to buttons in
        // both, so switching mode needs no rewiring.
        findViewById(R.id.terms_and_privacy).setVisibility(termsMode ? View.VISIBLE : View.GONE);
        findViewById(R.id.help_and_feedback).setVisibility(termsMode ? View.GONE : View.VISIBLE);
        findViewById(R.id.feedback).setOnClickListener(this::openFeedback);
        findViewById(R.id.rate).setOnClickListener(this::openRateApp);
        findViewById(R.id.help).setOnClickListener(this::openHelp);
        findViewById(R.id.privacy_info).setOnClickListener(this::openPrivacyInformation);
        findViewById(R.id.terms_info).setOnClickListener(this::openTermsInformation);
        // Uses the installed package's versionName rather than BuildConfig.VERSION_NAME; if the
        // lookup fails, the label keeps whatever the layout gives it.
        try {
            ((TextView) findViewById(R.id.version)).setText(getString(R.string.version, requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // don't show version
        }
    }

    @Override
    public void setArguments(Bundle init, boolean create) {
        super.setArguments(init, create);
        // A missing "terms" key defaults to false, meaning help-and-feedback mode; init is
        // dereferenced, so it must not be null.
        termsMode = init.getBoolean("terms", false);
    }

    public final void openHelp(View view) {
        openFragment(InternalWebViewFragment.newInstance(getString(R.string.url_help), null));
    }

    private void openFeedback(View view) {
        openFragment(InternalWebViewFragment.newInstance(getString(R.string.url_feedback), null));
    }

    private void openRateApp(View view) {
        try {
            // Any failure to start the activity, such as no app handling the market URI, is
            // swallowed, so the tap simply does nothing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)));
        } catch (Exception e) {
            // link could not be opened, ignore
        }
    }

    public final void openPrivacyInformation(View view) {
        openFragment(InternalWebViewFragment.newInstance(getString(R.string.url_privacy_information), null));
    }

    public final void openTermsInformation(View view) {
        openFragment(InternalWebViewFragment.newInstance(getString(R.string.url_terms_information), null));
    }

}
