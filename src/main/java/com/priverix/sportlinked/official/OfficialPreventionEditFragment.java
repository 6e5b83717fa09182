/*
 * Edits one prevention of an official: a team prevention, whose end date is picked in a dialog, or
 * a club prevention, with a home-only switch. setArguments reads both the single prevention and
 * the whole preventions object, then swaps in the matching list element so edits land on the
 * object that is uploaded. Save sends the whole preventions object, and delete first removes the
 * entry from both lists and then saves. On success the optional listener is called, the back stack
 * is popped and a confirmation is shown.
 */
package com.priverix.sportlinked.official;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.official.logic.OfficialPreventions;
import com.priverix.sportlinked.official.service.OfficialPreventionsService;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.BaseSlideFragment;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class OfficialPreventionEditFragment extends BaseSlideFragment
{
    /**
     * After setArguments this is, when found, the same instance held in one of preventions' lists,
     * so writes to it are included in the upload.
     */
    public OfficialPreventions.OfficialPrevention prevention;
    public OfficialPreventions preventions;
    /**
     * Optional; called before the back stack is popped.
     */
    @Nullable
    public SaveListener listener;

    @LayoutRes
    @Override
    public int getRootLayout() {
        return R.layout.fragment_official_prevention_edit;
    }

    @Override
    public int getTitle() {
        return R.string.official_prevention;
    }

    /**
     * Only the branch matching the prevention's type wires its extra control; any other type gets
     * just the save and delete handlers.
     */
    @Override
    public void initUIAfterSlide() {
        findViewById(R.id.save).setOnClickListener(this::onSaveClicked);
        findViewById(R.id.delete).setOnClickListener(this::onDeleteClicked);

        if (prevention instanceof OfficialPreventions.TeamPrevention) {
            ((TextView)findViewById(R.id.title)).setText(((OfficialPreventions.TeamPrevention) prevention).teamName);
            findViewById(R.id.club_details).setVisibility(View.GONE);
            findViewById(R.id.team_details).setVisibility(View.VISIBLE);
            findViewById(R.id.team_details).setOnClickListener(this::onDateClicked);
        } else if (prevention instanceof OfficialPreventions.ClubPrevention) {
            ((TextView)findViewById(R.id.title)).setText(((OfficialPreventions.ClubPrevention) prevention).clubName);
            findViewById(R.id.club_details).setVisibility(View.VISIBLE);
            findViewById(R.id.team_details).setVisibility(View.GONE);
            ((SwitchCompat)findViewById(R.id.toggle)).setOnCheckedChangeListener(this::onHomeOnlyChanged);
        }

        updateUI();
    }

    @Override
    public void setArguments(Bundle args, boolean restore) {
        super.setArguments(args, restore);
        prevention = ArgsUtil.fromArgs(args, OfficialPreventions.OfficialPrevention.class);
        preventions = ArgsUtil.fromArgs(args, OfficialPreventions.class);
        // indexOf matches by equals, so the separately read copy is replaced with the list's own
        // element. The club list is checked last, so if both lists held a match the club element
        // would win.
        int index = preventions.teamPreventionList.indexOf(prevention);
        if (index >= 0) prevention = preventions.teamPreventionList.get(index);
        index = preventions.clubPreventionList.indexOf(prevention);
        if (index >= 0) prevention = preventions.clubPreventionList.get(index);
    }

    /**
     * A null endDate shows the "prevented forever" text; otherwise the date is formatted with the
     * "d MMMM yyyy" pattern.
     */
    private void updateUI() {
        if (prevention instanceof OfficialPreventions.TeamPrevention) {
            if (((OfficialPreventions.TeamPrevention) prevention).endDate == null) {
                ((TextView)findViewById(R.id.date_to_text)).setText(R.string.official_prevention_prevented_forever);
            } else {
                ((TextView)findViewById(R.id.date_to_text)).setText(DateUtil.createClientDateString(((OfficialPreventions.TeamPrevention) prevention).endDate, "d MMMM yyyy"));
            }
        }

        if (prevention instanceof OfficialPreventions.ClubPrevention) {
            ((SwitchCompat)findViewById(R.id.toggle)).setChecked(((OfficialPreventions.ClubPrevention) prevention).homeOnly);
        }
    }

    private void onSaveClicked(View view) {
        saveChanges();
    }

    public final void onDeleteClicked(View view) {
        removePrevention();
    }

    /**
     * The entry sits in only one list, so the remove on the other list changes nothing; both use
     * equals matching.
     */
    public final void removePrevention() {
        preventions.teamPreventionList.remove(prevention);
        preventions.clubPreventionList.remove(prevention);
        saveChanges();
    }

    /**
     * Uploads the whole preventions object with forceRefresh true, whether the user edited,
     * deleted or changed nothing.
     */
    private void saveChanges() {
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.saving));
        progressDialog.setCancelable(false);
        progressDialog.show();
        HttpApiCallerFactory.entity(getContext(), true)
                .create(OfficialPreventionsService.class)
                .updateOfficialPreventions(null, preventions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<OfficialPreventions>() {
                    @Override
                    public void onDone(OfficialPreventions officialPayments) {
                        if (listener != null) listener.onSave();
                        // The context is read before the pop, since popBackStackImmediate removes
                        // this fragment at once and its context may no longer be reachable
                        // afterwards.
                        Context context = getContext();
                        ((AppCompatActivity)context).getSupportFragmentManager().popBackStackImmediate();
                        AlertUtil.showText(context, R.string.published_success, Style.CONFIRM);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Only wired for team preventions, which is what makes the cast below hold. Cancel leaves
     * endDate unchanged.
     */
    private void onDateClicked(View view) {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_date, null, false);
        DatePicker picker = layout.findViewById(R.id.datepicker);
        setPickerDate(picker, ((OfficialPreventions.TeamPrevention) prevention).endDate);

        new AlertDialog.Builder(getContext())
                .setView(layout)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> onDateSet(picker, dialogInterface, i))
                .create().show();
    }

    /**
     * Only year, month and day are set, so the stored timestamp keeps the current time of day.
     * DatePicker and Calendar both count months from 0, so the month passes through unchanged.
     */
    public final void onDateSet(DatePicker picker, DialogInterface dialogInterface, int i) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, picker.getYear());
        c.set(Calendar.MONTH, picker.getMonth());
        c.set(Calendar.DAY_OF_MONTH, picker.getDayOfMonth());
        ((OfficialPreventions.TeamPrevention) prevention).endDate = DateUtil.createServerTimestampString(c.getTimeInMillis());
        updateUI();
    }

    /**
     * Changes only the in-memory object; nothing is sent until save is pressed.
     */
    public final void onHomeOnlyChanged(CompoundButton compoundButton, boolean checked) {
        ((OfficialPreventions.ClubPrevention) prevention).homeOnly = checked;
    }

    /**
     * Converts the server timestamp to milliseconds, then splits it into local calendar fields for
     * the picker.
     */
    public final void setPickerDate(DatePicker picker, String serverTimestamp) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(DateUtil.toUnixTimestamp(serverTimestamp));
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Lets the opener react to a successful save or delete.
     */
    public interface SaveListener {
        void onSave();
    }
}
