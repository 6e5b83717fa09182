/*
 * Backs a search screen whose button hides the keyboard and requests the user from UserService.
 * The request runs off the main thread. The result goes, on the main thread, to a UserLoadObserver
 * that dismisses the progress dialog prepared here and opens the match form.
 */
package com.priverix.sportlinked.backend;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchMatchFragment extends BaseToolbarFragment {

    @Override
    public void initUIAfterToolbar() {
        // Each click runs searchUser with the clicked button as its view.
        findViewById(R.id.search).setOnClickListener(this::searchUser);
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_search_match;
    }

    @Override
    public int getTitle() {
        return R.string.backend_search;
    }

    private void searchUser(View v) {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The clicked button's window token identifies the window whose soft keyboard is hidden.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        ProgressDialog dialog = new ProgressDialog(getContext());
        // The dialog cannot be cancelled by the user, so it is closed only through
        // UserLoadObserver.
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.loading));

        // The request is subscribed on the io scheduler and observed on the main thread, because
        // the observer reads views and opens a fragment.
        HttpApiCallerFactory
                .entity(getContext(), true)
                .create(UserService.class)
                .getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.autoDisposeConverter())
                .subscribe(new UserLoadObserver(this, dialog));
    }
}
