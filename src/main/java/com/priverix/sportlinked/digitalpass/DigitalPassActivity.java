/*
 * Loads the signed-in user, expands that user into child perspectives of account type Person, and
 * requests one digital pass for each perspective. Each pass becomes one or more PassItem pages,
 * and all of them are gathered into one list and sorted by the perspective's sortOrder. The sorted
 * list is stored in the passes field and shown in a ViewPager2 of DigitalPassFragment pages. Five
 * fixed dots under the pager track the selected page. updateUI must run only after passes is
 * assigned, because the adapter reads that field directly.
 */
package com.priverix.sportlinked.digitalpass;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.featuretoggle.FeatureToggle;
import com.priverix.sportlinked.matchform.MatchFormStyleFragment;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.user.datamodel.UserEntity;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.UserDigitalPass;
import com.priverix.sportlinked.user.service.UserDigitalPassService;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DigitalPassActivity extends BaseActivity implements MatchFormStyleFragment {

    /**
     * Null until the load started in onCreate finishes, and assigned once per load in onDone. The
     * adapter built in updateUI reads this field on every call instead of keeping its own copy.
     */
    public List<PassItem> passes;

    /**
     * Only page selection is handled, moving the active dot. This callback is registered in
     * updateUI once the adapter exists.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int i, float v, int i1) { }

        @Override
        public void onPageSelected(int i) {
            updateDots(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) { }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_digital_pass);

        // flatMap runs the per-perspective pass requests concurrently, so their lists can arrive
        // in any order. collect merges them into one list, adding each perspective's items as one
        // block, which is why the list is sorted afterwards.
        HttpApiCallerFactory.entity(this, true).create(UserService.class)
                .getUser()
                .flatMapObservable(user -> UserChildPerspective.getUserChildPerspectives(user, UserEntity.AccountType.Person))
                .flatMap(perspective -> loadDigitalPass(perspective))
                .collect(
                        () -> new ArrayList<PassItem>(),
                        (list, items) -> list.addAll(items)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<List<PassItem>>() {
                    @Override
                    public void onDone(List<PassItem> data) {
                        // Sorts ascending by sortOrder: sortOrder values of 2 and 0 give 2 - 0 =
                        // 2, so the first item moves after the second. Items of the same
                        // perspective compare equal, and Collections.sort is stable, so each block
                        // keeps its order of plain card, access card, then licenses.
                        Collections.sort(data, (pass, pass2) ->
                                PassItem.getPerspective(pass).sortOrder - PassItem.getPerspective(pass2).sortOrder);
                        // Assigned before updateUI because the adapter reads this field.
                        DigitalPassActivity.this.passes = data;
                        updateUI();
                    }

                    @Override
                    public Context getContextForObserver() {
                        return DigitalPassActivity.this;
                    }
                });
    }

    @NonNull
    public final Observable<List<PassItem>> loadDigitalPass(UserChildPerspective perspective) {
        return HttpApiCallerFactory.entity(this, false)
                .create(UserDigitalPassService.class)
                .getUserDigitalPass(perspective.getPersonId(), false)
                .toObservable()
                .map(pass -> {
                    List<PassItem> passItems = new ArrayList<>();
                    passItems.add(new PassItem(perspective, pass, false, null));
                    if (pass.accessCard) {
                        passItems.add(new PassItem(perspective, pass, true, null));
                    }
                    // License pages are added only while the toggle is disabled. An empty
                    // trainerLicenseList adds nothing.
                    if (!FeatureToggle.MY_TRAINER_LICENSES.isEnabled()) {
                        for (UserDigitalPass.TrainerLicense trainerLicense : pass.trainerLicenseList) {
                            passItems.add(new PassItem(perspective, pass, false, trainerLicense));
                        }
                    }
                    return passItems;
                });
    }

    private void updateUI() {
        ((ViewPager2) findViewById(R.id.pager)).setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return passes.size();
            }

            @Override
            public Fragment createFragment(int position) {
                // Packs the item for DigitalPassFragment.setArguments: the license (written only
                // when the item has one), the pass, the accessCard flag, and the perspective's
                // person.
                Bundle args = new Bundle();
                PassItem passItem = passes.get(position);
                if (PassItem.getTrainerLicense(passItem) != null) {
                    args.putAll(ArgsUtil.asBundle(PassItem.getTrainerLicense(passItem), UserDigitalPass.TrainerLicense.class));
                }
                args.putAll(ArgsUtil.asBundle(PassItem.getPass(passItem), UserDigitalPass.class));
                args.putBoolean("accessCard", PassItem.getAccessCard(passItem));
                args.putAll(ArgsUtil.asBundle(PassItem.getPerspective(passItem).getPerson(), Person.class));
                DigitalPassFragment fragment = new DigitalPassFragment();
                fragment.setArguments(args);
                return fragment;
            }
        });
        ((ViewPager2) findViewById(R.id.pager)).registerOnPageChangeCallback(pageChangeListener);
        ((ViewPager2) findViewById(R.id.pager)).setCurrentItem(0);
        // Sets the dots for page 0 directly, so they are correct as soon as the pager is filled.
        updateDots(0);
    }

    /**
     * Handles at most five pages. A dot is active when activePosition equals its index minus one,
     * and no dot is active from the sixth page on. All dots are hidden when there are fewer than
     * two items, and the fifth dot needs more than four. Example: three items at position 2 show
     * dots 1 to 3 with dot 3 active, and dots 4 and 5 are gone.
     */
    public final void updateDots(int activePosition) {
        ((ImageView) findViewById(R.id.dot_1)).setImageResource(activePosition == 0 ? R.drawable.circle_active : R.drawable.circle_inactive);
        ((ImageView) findViewById(R.id.dot_2)).setImageResource(activePosition == 1 ? R.drawable.circle_active : R.drawable.circle_inactive);
        ((ImageView) findViewById(R.id.dot_3)).setImageResource(activePosition == 2 ? R.drawable.circle_active : R.drawable.circle_inactive);
        ((ImageView) findViewById(R.id.dot_4)).setImageResource(activePosition == 3 ? R.drawable.circle_active : R.drawable.circle_inactive);
        ((ImageView) findViewById(R.id.dot_5)).setImageResource(activePosition == 4 ? R.drawable.circle_active : R.drawable.circle_inactive);

        findViewById(R.id.dot_1).setVisibility(((ViewPager2) findViewById(R.id.pager)).getAdapter().getItemCount() > 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.dot_2).setVisibility(((ViewPager2) findViewById(R.id.pager)).getAdapter().getItemCount() > 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.dot_3).setVisibility(((ViewPager2) findViewById(R.id.pager)).getAdapter().getItemCount() > 2 ? View.VISIBLE : View.GONE);
        findViewById(R.id.dot_4).setVisibility(((ViewPager2) findViewById(R.id.pager)).getAdapter().getItemCount() > 3 ? View.VISIBLE : View.GONE);
        findViewById(R.id.dot_5).setVisibility(((ViewPager2) findViewById(R.id.pager)).getAdapter().getItemCount() > 4 ? View.VISIBLE : View.GONE);
    }

    /**
     * One pager page. A non-null trainerLicense marks a license card, and accessCard set marks the
     * access-card view of the same pass. perspective supplies both sortOrder and the person shown.
     */
    public static class PassItem {

        public final UserChildPerspective perspective;
        public final UserDigitalPass pass;
        public final UserDigitalPass.TrainerLicense trainerLicense;
        /**
         * Boxed, but set from literals in loadDigitalPass, so it is never null there. putBoolean
         * unboxes it.
         */
        public final Boolean accessCard;

        public PassItem(UserChildPerspective perspective, UserDigitalPass pass, Boolean accessCard, UserDigitalPass.TrainerLicense trainerLicense) {
            this.perspective = perspective;
            this.pass = pass;
            this.accessCard = accessCard;
            this.trainerLicense = trainerLicense;
        }

        /**
         * The static accessors read the given item's fields and are equivalent to reading those
         * fields directly.
         */
        public static UserDigitalPass.TrainerLicense getTrainerLicense(PassItem passItem) {
            return passItem.trainerLicense;
        }

        public static UserChildPerspective getPerspective(PassItem passItem) {
            return passItem.perspective;
        }

        public static UserDigitalPass getPass(PassItem passItem) {
            return passItem.pass;
        }

        public static Boolean getAccessCard(PassItem passItem) {
            return passItem.accessCard;
        }
    }

}
