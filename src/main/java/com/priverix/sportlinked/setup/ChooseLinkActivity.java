/*
 * Lets a signed-in user pick which person their account is linked to. onCreate loads the user,
 * stores it in the user field and fills the list from its link options. Tapping a row runs
 * linkPerson, which writes the person's id and domain into that same user, posts it back, waits,
 * clears cached user data and opens RegistrationActivity. The user field is shared state: it is
 * null until the first load finishes, and both the adapter and linkPerson read it.
 */
package com.priverix.sportlinked.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.logic.ClubPerson;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.BaseActivity;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChooseLinkActivity extends BaseActivity {
    public User user;

    /**
     * These static wrappers forward to instance members; the adapter and the observers call them
     * instead of calling those members directly.
     */
    public static void refreshUI(ChooseLinkActivity activity) {
        activity.updateUI();
    }

    public static User getUser(ChooseLinkActivity activity) {
        return activity.user;
    }

    public static void setUser(ChooseLinkActivity activity, User user) {
        activity.user = user;
    }

    public static void onPersonSelected(ChooseLinkActivity activity, Person person) {
        activity.linkPerson(person);
    }

    public class PersonLinkAdapter extends AdvancedRecyclerViewAdapter {

        public PersonLinkAdapter() {
            super(false);
        }

        /**
         * Rebuilds the list as a single section of the user's link options. It reads the user
         * field, so it must run only after that field is set, as the load callback does.
         */
        public void notifySectionsChanged() {
            List<AdapterSection> sectionList = new ArrayList<>();
            sectionList.add(new AdapterSection(ChooseLinkActivity.getUser(ChooseLinkActivity.this).getLinkOptions()));
            setSections(sectionList);
        }

        @Override
        public PersonViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new PersonViewHolder<>(parent, false);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object element) {
            // Each element is cast to Person, so the sections must hold only Person objects or
            // binding throws ClassCastException.
            PersonViewHolder personHolder = (PersonViewHolder) viewHolder;
            Person person = (Person) element;

            bindPersonHolder(personHolder, person);
        }

        public void bindPersonHolder(PersonViewHolder personHolder, Person person) {
            personHolder.fillWith(new PersonViewModel(person, false));
            personHolder.itemView.setOnClickListener(view -> onPersonClicked(person, view));

            if (Config.isWedstrijdzakenApp()) {
                personHolder.itemView.findViewById(R.id.detail_row).setVisibility(View.GONE);
            }

            // The function line shows the value of Util.getDefaultUnionId for every row, not a
            // per-person value.
            TextView functionDescription = personHolder.itemView.findViewById(R.id.function);
            functionDescription.setText(Util.getDefaultUnionId());
        }

        private void onPersonClicked(Person person, View v) {
            ChooseLinkActivity.onPersonSelected(ChooseLinkActivity.this, person);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_link);
        Util.setToolbarTitle(this, (Toolbar) findViewById(R.id.toolbar), R.string.choose_person_allcaps);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(this::onNavigationClicked);

        // The non-cancelable dialog blocks the screen until the observer's onBeforeCallback
        // dismisses it.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.register_progress));
        progressDialog.show();

        // The adapter must exist before the request, since updateUI casts getAdapter() and calls
        // into it when the user arrives.
        initRecyclerView();

        HttpApiCallerFactory.entity(this, true).create(UserService.class)
                .getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<User>() {

                    @Override
                    public Context getContextForObserver() {
                        return ChooseLinkActivity.this;
                    }

                    @Override
                    public void onDone(User user) {
                        // The user is stored first because the refresh reads it to build the list.
                        ChooseLinkActivity.setUser(ChooseLinkActivity.this, user);
                        ChooseLinkActivity.refreshUI(ChooseLinkActivity.this);
                    }

                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                    }

                });
    }

    private void onNavigationClicked(View view) {
        finish();
    }

    /**
     * Depends on initRecyclerView having set a PersonLinkAdapter; a null or different adapter
     * would fail here.
     */
    private void updateUI() {
        ((PersonLinkAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
    }

    private void initRecyclerView() {
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new PersonLinkAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(this));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

    /**
     * Called from a row tap. It changes the shared user in place before sending it, so user must
     * already be loaded or this throws NullPointerException.
     */
    public final void linkPerson(Person person) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Club persons are linked by internal id and club: personInternalId 42 becomes personId
        // "42", with domain set to the clubId. Any other person uses its personId and sets domain
        // to null, so no earlier club link remains.
        if (person instanceof ClubPerson) {
            user.personId = String.valueOf(((ClubPerson) person).personInternalId);
            user.domain = ((ClubPerson) person).clubId;
        } else {
            user.personId = person.personId;
            user.domain = null;
        }

        // doOnSuccess sits above observeOn, so the pause runs on the io thread after the update
        // succeeds. It delays onDone by 4.5 seconds while the dialog stays up, and an interrupted
        // sleep reaches the observer as an error.
        HttpApiCallerFactory.entity(this, true).create(UserService.class)
                .updateUser(user)
                .doOnSuccess(ChooseLinkActivity::pauseBeforeContinue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<User>() {

                    @Override
                    public Context getContextForObserver() {
                        return ChooseLinkActivity.this;
                    }

                    @Override
                    public void onDone(User user) {
                        // Drops cached UserService responses for the entity configuration, then
                        // opens registration with the deep-link data attached.
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(ChooseLinkActivity.this), UserService.class);
                        Intent intent = new Intent(ChooseLinkActivity.this, RegistrationActivity.class);
                        setDeepLinkData(intent);
                        startActivity(intent);
                    }

                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                    }

                });
    }

    // Waits a fixed time after the user update before continuing
    public static void pauseBeforeContinue(User user) throws InterruptedException {
        // Blocks the calling thread for 4500 ms; when used from linkPerson, that is the io thread.
        Thread.sleep(4500);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item closes the screen just as the toolbar navigation click does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
