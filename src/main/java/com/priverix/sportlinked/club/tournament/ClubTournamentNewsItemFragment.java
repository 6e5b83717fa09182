/*
 * Edits one tournament news item, either new or existing, and sends it to the server. The
 * arguments supply the item, the tournament and the perspective. Text watchers and the sticky
 * checkbox write each change straight into item. A picked photo is stored in item.uploadImage as
 * Base64-encoded JPEG and shown at once. Saving hides the keyboard, then inserts or updates
 * depending on item.isInsert(). On success, both paths clear the cached news list under the same
 * domain, person id and tournament id the list fragment requests, show a confirmation and pop this
 * screen off the back stack.
 */
package com.priverix.sportlinked.club.tournament;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentNewsItem;
import com.priverix.sportlinked.club.tournament.service.ClubTournamentNewsItemService;
import com.priverix.sportlinked.club.tournament.service.ClubTournamentNewsService;
import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.ImagePicker;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;
import com.priverix.sportlinked.util.viewmodel.BinaryStoreImageViewModel;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;

public class ClubTournamentNewsItemFragment extends BaseToolbarFragment {

    /**
     * Bound to the media image's click in initUIAfterToolbar.
     */
    private void openImagePicker(View v) {
        // The request code must match the case handled in onActivityResult.
        ImagePicker.startImagePicker(this, ImagePicker.REQUEST_PICK_PHOTO);
    }

    /**
     * A draft edited in place by every listener below; the whole object is the request body on
     * save.
     */
    private ClubTournamentNewsItem item;
    /**
     * Used, with tournament, only after a successful save to build the cache key of the news list.
     */
    private UserChildPerspective perspective;
    private ClubTournament tournament;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_newsitem;
    }

    @Override
    public int getTitle() {
        return R.string.newsitem_screen_title;
    }

    @Override
    public void setArguments(Bundle args, boolean unused) {
        super.setArguments(args, unused);
        tournament = ArgsUtil.fromArgs(args, ClubTournament.class);
        // item must be present, because initUIAfterToolbar reads its fields straight away.
        item = ArgsUtil.fromArgs(args, ClubTournamentNewsItem.class);
        perspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
    }

    @Override
    public void initUIAfterToolbar() {
        ((TextView) findViewById(R.id.title)).setText(item.title);
        ((TextView) findViewById(R.id.title)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each field is set with setText before its watcher is added, so filling the form
                // doesn't write back; each later edit, including clearing, stores the full text,
                // so an emptied field holds "" rather than null.
                item.title = s.toString();
            }
        });

        ((TextView) findViewById(R.id.text)).setText(item.text);
        ((TextView) findViewById(R.id.text)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.text = s.toString();
            }
        });
        ((TextView) findViewById(R.id.url)).setText(item.url);
        ((TextView) findViewById(R.id.url)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A cleared url is stored as "", which the list fragment's TextUtils.isEmpty check
                // treats as no link.
                item.url = s.toString();
            }
        });
        ((CheckBox) findViewById(R.id.sticky)).setChecked(item.sticky);
        ((CheckBox) findViewById(R.id.sticky)).setOnCheckedChangeListener(this::onStickyChanged);

        findViewById(R.id.save).setOnClickListener(this::onSaveClicked);

        // Shows the item's stored image, with the cross drawable as the view model's default
        // bitmap.
        new ImageViewHolder(findViewById(R.id.media)).fillWith(new BinaryStoreImageViewModel() {
            @Override
            public boolean isScrolling() {
                return false;
            }

            @Override
            public Bitmap getDefaultImage(Context context) {
                return BitmapFactory.decodeResource(getResources(), R.drawable.cross_negative_color);
            }

            @Override
            public Integer getWidth() {
                return null;
            }

            @Override
            public Integer getHeight() {
                return null;
            }

            @Override
            public Image getImage() {
                return item.image;
            }
        });

        findViewById(R.id.media).setOnClickListener(this::openImagePicker);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the photo request code is handled; every other code falls through the switch
        // untouched.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case ImagePicker.REQUEST_PICK_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK reaches here, so a cancelled picker leaves uploadImage
                    // unchanged; so does a picked file that can't be decoded.
                    Bitmap bitmap = ImagePicker.getImageFromResult(getContext(), resultCode, data);
                    if (bitmap == null) {
                        break;
                    }

                    ByteArrayOutputStream bs = new ByteArrayOutputStream();
                    // JPEG at quality 85 on the 0–100 scale; Base64.DEFAULT wraps its output with
                    // line breaks.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bs);
                    item.uploadImage = Base64.encodeToString(bs.toByteArray(), Base64.DEFAULT);

                    ((ImageView) findViewById(R.id.media)).setImageBitmap(bitmap);
                }
                break;
        }
    }

    private void onStickyChanged(CompoundButton button, boolean checked) {
        // Keeps item.sticky in step with the checkbox, which was first set from the item.
        item.sticky = checked;
    }

    private void onSaveClicked(View v) {
        try {
            // Any failure here, such as a null context, is caught and ignored so that saving still
            // goes ahead.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Throwable e) {
            // Failing to hide the keyboard is ignored
        }

        // isInsert chooses between the insert and update calls; both send the whole edited item.
        if (item.isInsert()) {
            insertItem();
        } else {
            updateItem();
        }
    }

    private void updateItem() {
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();

        HttpApiCallerFactory.entity(getContext(), true)
                .create(ClubTournamentNewsItemService.class)
                .updateClubTournamentNewsItem(item.publicNewsItemId, item)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<ClubTournamentNewsItem>() {
                    @Override
                    public Context getContextForObserver() {
                        return getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onDone(ClubTournamentNewsItem clubTournamentNewsItem) {
                        // These arguments match the list fragment's getClubTournamentNews call, so
                        // the next cached load of that list won't return the news from before this
                        // save.
                        HttpApiCallerFactory.clearCache(
                                ConfigurationFactory.entity(getContext()),
                                ClubTournamentNewsService.class,
                                perspective.getDomain(),
                                perspective.getPersonId(),
                                tournament.publicTournamentId);
                        AlertUtil.showText(getContext(), R.string.published_success, Style.CONFIRM);
                        // Leaves the editor right after the confirmation, going back to the screen
                        // that opened it.
                        getFragmentManager().popBackStackImmediate();
                    }
                });
    }

    private void insertItem() {
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();

        HttpApiCallerFactory.entity(getContext(), true)
                .create(ClubTournamentNewsItemService.class)
                .insertClubTournamentNewsItem(item.publicNewsItemId, item)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<ClubTournamentNewsItem>() {
                    @Override
                    public Context getContextForObserver() {
                        return getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onDone(ClubTournamentNewsItem clubTournamentNewsItem) {
                        // Same cache clearing as after an update, so a newly inserted item shows
                        // when the list reloads from cache.
                        HttpApiCallerFactory.clearCache(
                                ConfigurationFactory.entity(getContext()),
                                ClubTournamentNewsService.class,
                                perspective.getDomain(),
                                perspective.getPersonId(),
                                tournament.publicTournamentId);
                        AlertUtil.showText(getContext(), R.string.published_success, Style.CONFIRM);
                        getFragmentManager().popBackStackImmediate();
                    }
                });
    }
}
