/*
 * Preview screen for a person's photo: save uploads the chosen image data for the person read from
 * the fragment arguments. On success it clears the HTTP cache, sends a local broadcast about the
 * upload and leaves the screen. A non-cancelable progress dialog covers the request, and the
 * anonymous observer dismisses it. The request runs on the io scheduler and its result is handled
 * on the main thread.
 */
package com.priverix.sportlinked.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.image.BasePreviewFragment;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.person.logic.PersonPhoto;
import com.priverix.sportlinked.person.service.PersonPhotoService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PersonPhotoPreviewFragment extends BasePreviewFragment {
    public Person person;

    /**
     * Broadcast action sent after a successful upload. The intent also carries the person's id
     * under the extra "personid", so local receivers can tell which person changed.
     */
    public static final String UPLOADED_PHOTO_NOTIFICATION_KEY = "com.priverix.uploadedPhoto";

    @Override
    public void setArguments(Bundle arguments, boolean newUniverse) {
        super.setArguments(arguments, newUniverse);

        // person must be set here before save runs, since save reads person.personId.
        person = ArgsUtil.fromArgs(arguments, Person.class);
    }

    @Override
    public int getTitle() {
        return R.string.person_photo_preview;
    }

    @Override
    public void save(String imageData) {
        Activity activity = getActivity();

        ProgressDialog dialog = new ProgressDialog(activity);
        // Not cancelable, so the user cannot close the dialog while the upload is pending; only
        // the observer's onBeforeCallback dismisses it.
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.saving));
        dialog.show();

        PersonPhoto photo = new PersonPhoto(person.personId, imageData);
        HttpApiCallerFactory.entity(activity, false)
                .create(PersonPhotoService.class)
                .insertPersonPhoto(photo)
                .doOnSuccess(personPhoto -> delay(personPhoto))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver() {

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }

                    @Override
                    public void onBeforeCallback() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDone(Object o) {
                        onPhotoSaved((PersonPhoto) o);
                    }

                    public void onPhotoSaved(PersonPhoto personPhoto) {
                        // The HttpApiCallerFactory cache for the entity configuration is cleared
                        // before other screens are notified of the upload.
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(PersonPhotoPreviewFragment.this.getContext()));

                        Intent notification = new Intent(UPLOADED_PHOTO_NOTIFICATION_KEY);
                        notification.putExtra("personid", person.personId);
                        // requireContext and requireActivity throw IllegalStateException if the
                        // fragment is no longer attached when the result arrives.
                        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(notification);

                        requireActivity().onBackPressed();
                    }
                });
    }

    private static void delay(PersonPhoto photo) throws InterruptedException {
        Thread.sleep(10_000L);
    }

}
