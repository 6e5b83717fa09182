/*
 * Handles the result of the search request by opening MatchFormFragment. Its arguments combine a
 * perspective built from the loaded user with the match id typed on the search screen.
 */
package com.priverix.sportlinked.backend;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.matchform.MatchFormFragment;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.ui.ProgressDialog;

public class UserLoadObserver extends BaseObserver {
    public final SearchMatchFragment fragment;
    public final ProgressDialog dialog;

    public UserLoadObserver(SearchMatchFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public void openMatchForm(User user) {
        Fragment nextFragment = new MatchFormFragment();

        Bundle bundle = new Bundle();
        // The perspective pairs 0 with the user and is converted by ArgsUtil into a bundle. That
        // bundle is merged into the arguments.
        bundle.putAll(ArgsUtil.asBundle(new UserChildPerspective(0, user), UserChildPerspective.class));
        // The match id is read from the search field when the result arrives, not when the request
        // was made, and is upper-cased; for example, "ab12" is passed as "AB12".
        bundle.putString("publicMatchId", ((EditText) fragment.findViewById(R.id.matchid)).getText().toString().toUpperCase());
        bundle.putBoolean("is_secretary", false);

        nextFragment.setArguments(bundle);

        fragment.openFragment(nextFragment);
    }

    @Override
    public Context getContextForObserver() {
        return fragment.getContext();
    }

    @Override
    public void onBeforeCallback() {
        // Dismisses the dialog that SearchMatchFragment created for this request.
        dialog.dismiss();
    }

    @Override
    public void onDone(Object user) {
        // The result arrives untyped and is cast to User; a result of any other type throws
        // ClassCastException here.
        openMatchForm((User) user);
    }
}
