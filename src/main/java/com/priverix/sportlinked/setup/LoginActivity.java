/*
 * Drives sign-in and what follows it. Each button starts a request through HttpApiCallerFactory
 * that shows a progress dialog, closes it in onBeforeCallback, and is disposed with the activity
 * through autoDisposeConverter. A successful login stores the token, then openNextScreen fetches
 * the user and opens either GuestActivity or PostLoginActivity. A 4xx from the token endpoint
 * shows a failure dialog and records the attempt. Creating an account chains two requests and then
 * runs the same login.
 */
package com.priverix.sportlinked.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.Token;
import com.priverix.sportlinked.networking.TokenUtil;
import com.priverix.sportlinked.registration.logic.Account;
import com.priverix.sportlinked.registration.logic.AddApplication;
import com.priverix.sportlinked.registration.logic.FailedLogin;
import com.priverix.sportlinked.registration.logic.RequestNewPassword;
import com.priverix.sportlinked.registration.service.AccountService;
import com.priverix.sportlinked.registration.service.AddApplicationService;
import com.priverix.sportlinked.registration.service.FailedLoginService;
import com.priverix.sportlinked.registration.service.RequestNewPasswordService;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.BaseActivity;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;
import retrofit2.Retrofit;

/**
 * Logs in with username and password (OAuth password grant), requests a new password or creates
 * an account. The switch-account row of the settings comes back here with the extras "username"
 * and "auto_login" while the token is kept, and goes straight on to choosing the linked person.
 */
public class LoginActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        findViewById(R.id.login).setOnClickListener(this::onLoginClicked);
        findViewById(R.id.forgot_password).setOnClickListener(this::onForgotPasswordClicked);
        findViewById(R.id.create_account).setOnClickListener(this::onCreateAccountClicked);

        // Prefills the username field when the extra is given; the password is left empty.
        if (getIntent().getStringExtra("username") != null) {
            ((EditText) findViewById(R.id.username)).setText(getIntent().getStringExtra("username"));
        }
        // Skips the form only when SplashScreen.hasToken also holds; without a token the form
        // stays, even with auto_login set.
        if (getIntent().getBooleanExtra("auto_login", false) && SplashScreen.hasToken(this)) {
            openPostLogin();
        }
    }

    /**
     * Trimmed, so a field holding only spaces counts as empty, and spaces around the password are
     * dropped too.
     */
    private String readField(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    /**
     * Moves the focus to the first empty field; true when both are filled.
     */
    private boolean checkFilled(String username, String password) {
        // The username is checked first, so with both fields empty the focus goes to the username.
        if (username.isEmpty()) {
            findViewById(R.id.username).requestFocus();
            return false;
        }
        if (password.isEmpty()) {
            findViewById(R.id.password).requestFocus();
            return false;
        }
        return true;
    }

    private void onLoginClicked(View view) {
        // Fields are read again for the call, so the values sent are the trimmed ones that were
        // just checked.
        if (checkFilled(readField(R.id.username), readField(R.id.password))) {
            login(readField(R.id.username), readField(R.id.password));
        }
    }

    public final void login(String username, String password) {
        ProgressDialog progressDialog = showProgress();
        // Password grant with the client id and secret from TokenUtil, sent through the oauth
        // caller rather than the entity callers.
        HttpApiCallerFactory.oauth(this).create(TokenService.class)
                .login("password", username, password, TokenUtil.getClientId(), TokenUtil.getClientSecret())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<Token>() {
                    @Override
                    public Context getContextForObserver() {
                        return LoginActivity.this;
                    }

                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onDone(Token token) {
                        // The token is saved before openNextScreen, so the user request is only
                        // made after it is stored.
                        TokenUtil.update(LoginActivity.this, token);
                        openNextScreen();
                    }

                    // A refusal by the token endpoint (4xx) is shown here instead of the general
                    // network alert.
                    @Override
                    public boolean onOtherError(Throwable error) {
                        // Example: a 401 falls in 400–499, runs onLoginRefused and returns false;
                        // a 503, or an error that is not an HttpException, returns true.
                        if (error instanceof HttpException && ((HttpException) error).code() >= 400 && ((HttpException) error).code() < 500) {
                            onLoginRefused(username, password);
                            return false;
                        }
                        return true;
                    }
                });
    }

    /**
     * The failure dialog appears at once, without waiting for the attempt to be recorded.
     */
    public final void onLoginRefused(String username, String password) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.login_failed)
                .setPositiveButton(R.string.ok, null)
                .show();

        // Records the refused attempt with the username and password through the public entity
        // caller.
        HttpApiCallerFactory.publicEntity(this).create(FailedLoginService.class)
                .insertFailedLogin(new FailedLogin(username, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<FailedLogin>() {
                    @Override
                    public Context getContextForObserver() {
                        return LoginActivity.this;
                    }

                    @Override
                    public boolean showAlertDialog() {
                        return false;
                    }

                    @Override
                    public void onDone(FailedLogin failedLogin) {
                    }
                });
    }

    private void onForgotPasswordClicked(View view) {
        String username = readField(R.id.username);
        // Only the username is needed; when it is empty, the field gets focus and no request is
        // sent.
        if (username.isEmpty()) {
            findViewById(R.id.username).requestFocus();
            return;
        }
        ProgressDialog progressDialog = showProgress();
        HttpApiCallerFactory.publicEntity(this).create(RequestNewPasswordService.class)
                .insertRequestNewPassword(new RequestNewPassword(username))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<RequestNewPassword>() {
                    @Override
                    public Context getContextForObserver() {
                        return LoginActivity.this;
                    }

                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onDone(RequestNewPassword requestNewPassword) {
                        // The user stays on this screen after the confirmation.
                        new AlertDialog.Builder(LoginActivity.this)
                                .setMessage(R.string.new_password_requested)
                                .setPositiveButton(R.string.ok, null)
                                .show();
                    }
                });
    }

    /**
     * Creates the account with the typed username and password, adds this app to it, then logs
     * in with it.
     */
    private void onCreateAccountClicked(View view) {
        String username = readField(R.id.username);
        String password = readField(R.id.password);
        if (!checkFilled(username, password)) {
            return;
        }
        ProgressDialog progressDialog = showProgress();
        // One caller serves both account requests.
        Retrofit caller = HttpApiCallerFactory.publicEntity(this);
        // flatMap sends AddApplication only after the account insert succeeds; if either call
        // fails, the observer's error handling runs and login is never reached.
        caller.create(AccountService.class)
                .insertAccount(new Account(username, password))
                .flatMap(account -> caller.create(AddApplicationService.class).insertAddApplication(new AddApplication(username, password)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<AddApplication>() {
                    @Override
                    public Context getContextForObserver() {
                        return LoginActivity.this;
                    }

                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onDone(AddApplication addApplication) {
                        // Reuses the typed credentials; login shows its own progress dialog, since
                        // this one was already closed.
                        login(username, password);
                    }
                });
    }

    /**
     * An account without persons to link continues as guest; every other goes to the step after
     * login.
     */
    public final void openNextScreen() {
        HttpApiCallerFactory.entity(this, false).create(UserService.class)
                .getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<User>() {
                    @Override
                    public Context getContextForObserver() {
                        return LoginActivity.this;
                    }

                    @Override
                    public void onDone(User user) {
                        // Both branches copy the deep link data onto their intent.
                        if (user.shouldForwardToGuest()) {
                            // Unlike openPostLogin, this branch neither clears the task nor
                            // finishes this activity.
                            Intent intent = new Intent(LoginActivity.this, GuestActivity.class);
                            setDeepLinkData(intent);
                            startActivity(intent);
                        } else {
                            openPostLogin();
                        }
                    }
                });
    }

    public final void openPostLogin() {
        Intent intent = new Intent(this, PostLoginActivity.class);
        // Clearing the task together with finish() leaves no way back to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Passes on whether the switch-account flow opened this screen; it is false when the extra
        // is absent.
        intent.putExtra("auto_login", getIntent().getBooleanExtra("auto_login", false));
        setDeepLinkData(intent);
        startActivity(intent);
        finish();
    }
}
