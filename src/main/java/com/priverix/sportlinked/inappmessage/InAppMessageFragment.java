/*
 * Composes an in-app message to a group of people about one program item. setArguments builds the
 * message from the program item and the addressee list. The first initUIAfterToolbar sends it
 * through updateInAppMessage, and the returned message replaces the field and drives the alert
 * icon, the horizontal addressee list and the count header. Sending copies the text and push
 * choice into the message, clears validate, posts it with insertInAppMessage and pops the back
 * stack on success. Both calls show a progress dialog that cannot be cancelled and is dismissed in
 * onBeforeCallback.
 */
package com.priverix.sportlinked.inappmessage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.inappmessage.datamodel.InAppMessageEntity;
import com.priverix.sportlinked.inappmessage.logic.InAppMessage;
import com.priverix.sportlinked.inappmessage.service.InAppMessageService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.program.logic.ProgramItemClubEvent;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.user.logic.UserProgram;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.BaseTextWatcher;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InAppMessageFragment extends BaseToolbarFragment {

    /**
     * Starts true so that only the first initUIAfterToolbar triggers loadMessage; once it is set
     * to false, a rebuilt view does not load again.
     */
    public boolean dataLoaded = true;

    public InAppMessage message;

    /**
     * The alert is shown only when at least one addressee is invalid, and the list and the header
     * show valid addressees only. This relies on the adapter that initUIAfterToolbar sets on the
     * list.
     */
    private void updateUI() {
        findViewById(R.id.alert).setVisibility(message.invalidAddressees().size() > 0 ? View.VISIBLE : View.GONE);
        ((InAppMessageFragment.AddresseeAdapter) ((RecyclerView) findViewById(R.id.to)).getAdapter()).notifySectionsChanged();
        ((TextView) findViewById(R.id.to_header).findViewById(R.id.header)).setText(getString(R.string.to_header, String.valueOf(message.validAddressees().size())));
    }

    private void onSendClick(View view) {
        submitMessage();
    }

    private void onAlertClick(View view) {
        showInvalidAddressees();
    }

    @Override
    public int getTitle() {
        return R.string.send_in_app_message;
    }

    /**
     * Sends the message built in setArguments to the server. The response replaces the whole
     * message, so its split into valid and invalid addressees is what updateUI then displays.
     */
    public final void loadMessage() {
        FragmentActivity activity = getActivity();

        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage(getString(R.string.loading));
        progress.setCancelable(false);
        progress.show();

        HttpApiCallerFactory.entity(getContext(), true)
                .create(InAppMessageService.class)
                .updateInAppMessage(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<InAppMessage>() {
                    @Override
                    public void onDone(final InAppMessage message) {
                        InAppMessageFragment.this.message = message;
                        updateUI();
                    }

                    @Override
                    public void onBeforeCallback() {
                        // Closing the dialog here comes before the base handling of the callback.
                        progress.dismiss();
                        super.onBeforeCallback();
                    }

                    @Override
                    public Context getContextForObserver() {
                        return InAppMessageFragment.this.getContext();
                    }
                });
    }

    @Override
    public void initUIAfterToolbar() {
        // Results are delivered on the main thread, which is running this method, so onDone cannot
        // run before the adapter below is set.
        if (dataLoaded) {
            loadMessage();
            dataLoaded = false;
        }

        ((RecyclerView) findViewById(R.id.to)).setHasFixedSize(true);
        ((RecyclerView) findViewById(R.id.to)).setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        ((RecyclerView) findViewById(R.id.to)).setAdapter(new InAppMessageFragment.AddresseeAdapter());
        ((RecyclerView) findViewById(R.id.to)).getAdapter().notifyDataSetChanged();
        ((EditText) findViewById(R.id.in_app_message)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});

        findViewById(R.id.send_in_app_message).setOnClickListener(view -> InAppMessageFragment.this.onSendClick(view));
        findViewById(R.id.alert).setOnClickListener(view -> InAppMessageFragment.this.onAlertClick(view));
        ((TextView) findViewById(R.id.to_header).findViewById(R.id.header)).setText(getString(R.string.to_header, String.valueOf(message.validAddressees().size())));
        ((TextView) findViewById(R.id.message_header)).setText(getString(R.string.message_header, String.valueOf(((EditText) findViewById(R.id.in_app_message)).getText().length()), String.valueOf(140)));

        ((EditText) findViewById(R.id.in_app_message)).addTextChangedListener(new BaseTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                ((TextView) findViewById(R.id.message_header)).setText(getString(R.string.message_header, String.valueOf(s.length()), String.valueOf(140)));
            }
        });
    }

    /**
     * Lists each invalid addressee on its own line starting with "- ". With two invalid people,
     * the count "2" and two lines of names fill the dialog text.
     */
    public final void showInvalidAddresseesDialog(Activity activity) {
        StringBuilder builder = new StringBuilder();

        for (InAppMessage.Addressee addressee : message.invalidAddressees()) {
            builder.append("\n- ").append(addressee.getFullName(false));
        }

        new AlertDialog.Builder(activity)
                .setTitle(getString(R.string.not_received_in_app_message_title))
                .setMessage(getString(R.string.not_received_in_app_message, String.valueOf(message.invalidAddressees().size()), builder.toString()))
                .setPositiveButton(R.string.ok, null)
                .create()
                .show();
    }

    public final void showInvalidAddressees() {

        Activity activity = getActivity();
        // Posts the dialog to the UI thread, so this method can be called from any thread as long
        // as the fragment still has an activity.
        activity.runOnUiThread(() -> showInvalidAddresseesDialog(activity));
    }

    @Override
    public void setArguments(Bundle args, boolean isNew) {
        super.setArguments(args, isNew);
        // The class of the program item picks the message type and description: a match gives
        // "Home - Away" from its team names, a volunteer task, training or club event gives its
        // name, and any other type leaves both null.
        ProgramItem programItem = ArgsUtil.fromArgs(args, ProgramItem.class);

        InAppMessageEntity.InAppMessageType messageType = null;
        String programItemDescription = null;

        if (programItem instanceof ProgramItemMatch) {
            messageType = InAppMessageEntity.InAppMessageType.PROGRAMITEM_MATCH;
            ProgramItemMatch match = (ProgramItemMatch) programItem;
            programItemDescription = match.match.homeTeam.teamName + " - " + match.match.awayTeam.teamName;
        } else if (programItem instanceof UserProgram.ProgramItemVolunteerTask) {
            messageType = InAppMessageEntity.InAppMessageType.PROGRAMITEM_VOLUNTEERTASK;
            UserProgram.ProgramItemVolunteerTask volunteerTask = (UserProgram.ProgramItemVolunteerTask) programItem;
            programItemDescription = volunteerTask.clubVolunteerTask.name;
        } else if (programItem instanceof UserProgram.ProgramItemTraining) {
            messageType = InAppMessageEntity.InAppMessageType.PROGRAMITEM_TRAINING;
            UserProgram.ProgramItemTraining training = (UserProgram.ProgramItemTraining) programItem;
            programItemDescription = training.name;
        } else if (programItem instanceof ProgramItemClubEvent) {
            messageType = InAppMessageEntity.InAppMessageType.PROGRAMITEM_CLUBEVENT;
            programItemDescription = ((ProgramItemClubEvent) programItem).name;
        }

        // Starts with empty text, no push and no addressees; the people are added one by one
        // below.
        this.message = new InAppMessage(true, programItemDescription, messageType, "",
                false, new ArrayList<>(), programItem);

        // The "addressees" argument must hold an ArrayList of Person; if it is missing, the loop
        // fails on null.
        ArrayList<Person> addressees = (ArrayList<Person>) args.getSerializable("addressees");

        for (Person addressee : addressees) {
            message.addPerson(addressee);
        }

    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_inappmessage;
    }

    /**
     * Empty text only shows an alert and nothing is sent. Otherwise the text and the push checkbox
     * are copied into the message, and validate is cleared before the insert call.
     */
    public final void submitMessage() {
        FragmentActivity activity = getActivity();

        String text = ((EditText) findViewById(R.id.in_app_message)).getText().toString();

        if (TextUtils.isEmpty(text)) {
            AlertUtil.showText(activity, R.string.in_app_message_empty, Style.ALERT);
            return;
        }

        this.message.message = text;
        this.message.withPush = ((CheckBox) findViewById(R.id.with_push_notification)).isChecked();
        this.message.validate = false;

        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage(getString(R.string.submitting));
        progress.setCancelable(false);
        progress.show();

        HttpApiCallerFactory.entity(getContext(), true)
                .create(InAppMessageService.class)
                .insertInAppMessage(this.message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<InAppMessage>() {
                    @Override
                    public void onDone(final InAppMessage message) {
                        // A successful send closes this screen by popping it off the fragment back
                        // stack.
                        InAppMessageFragment.this.getFragmentManager().popBackStack();
                    }

                    @Override
                    public Context getContextForObserver() {
                        return InAppMessageFragment.this.getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        progress.dismiss();
                        super.onBeforeCallback();
                    }
                });
    }

    /**
     * Shows the current valid addressees as person items in the horizontal list.
     */
    public class AddresseeAdapter extends AdvancedRecyclerViewAdapter {

        public AddresseeAdapter() {
            super(false);
        }

        /**
         * Rebuilds the sections from scratch on each call, with one section taken from the
         * message's valid addressees at that moment.
         */
        public void notifySectionsChanged() {
            List<AdapterSection> sections = new ArrayList();
            sections.add(new AdapterSection(InAppMessageFragment.this.message.validAddressees()));
            setSections(sections);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, Object object) {
            bindPerson((PersonViewHolder) viewHolder, (InAppMessage.Addressee) object);
        }

        public void bindPerson(PersonViewHolder holder, InAppMessage.Addressee person) {
            // The view model also receives whether the list is scrolling right now.
            holder.fillWith(new PersonViewModel(person, isScrolling()));
        }

        @Override
        public PersonViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new PersonViewHolder(R.layout.list_item_favoritesbar_person, parent, -1);
        }
    }
}
