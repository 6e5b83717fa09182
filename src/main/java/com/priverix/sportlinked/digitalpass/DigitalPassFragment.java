/*
 * Renders one digital pass card from the bundle DigitalPassActivity builds. setArguments decodes
 * the license, pass, person and access-card flag into fields, and initUI then fills the views from
 * those fields, so the arguments must be set first. The card has a front and a back, and tapping
 * the flip container animates between them. The access-card variant shows the season description
 * and card type, hides the label, and uses the pass background color. A license card shows the
 * license description, plus the UEFA logo when Config.isKNVB() holds.
 */
package com.priverix.sportlinked.digitalpass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.matchform.MatchFormStyleFragment;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.person.viewmodel.PersonImageViewModel;
import com.priverix.sportlinked.user.logic.UserDigitalPass;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.fragments.BaseFragment;
import com.priverix.sportlinked.util.ui.FlipAnimation;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

public class DigitalPassFragment extends BaseFragment implements MatchFormStyleFragment {

    /**
     * Null when the bundle carried no license, which selects the plain pass label in initUI.
     */
    public UserDigitalPass.TrainerLicense trainerLicense;
    public UserDigitalPass digitalPass;
    public Person person;
    public boolean accessCard;

    public DigitalPassFragment() {
    }

    /**
     * Always passes front then back. flipCards reverses the animation when the front is not
     * visible, so one handler serves both directions.
     */
    private void onFlipClick(View v) {
        flipCards(findViewById(R.id.front), findViewById(R.id.back));
    }

    @Override
    public void initUI() {
        ((ImageView) findViewById(R.id.union_image)).setImageResource(Util.getLogoForUnion());

        ImageViewHolder imageHolder = new ImageViewHolder(findViewById(R.id.image));
        imageHolder.fillWith(new PersonImageViewModel(person, false));

        findViewById(R.id.loading).setVisibility(View.GONE);
        findViewById(R.id.sportlink_image).setVisibility(View.VISIBLE);

        // The front starts visible and the back hidden. flipCards uses the front's visibility to
        // choose the flip direction.
        findViewById(R.id.front).setVisibility(View.VISIBLE);
        findViewById(R.id.back).setVisibility(View.GONE);
        findViewById(R.id.flip_container).setOnClickListener(v -> onFlipClick(v));
        if (Config.isKNVB()) {
            findViewById(R.id.birthdate).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.birthdate)).setText(
                    DateUtil.createClientDateString(digitalPass.dateOfBirth, "d MMMM yyyy"));
        }
        // The season description appears only on access cards with non-empty text. Otherwise it
        // stays hidden even when a description exists.
        if (accessCard && !TextUtils.isEmpty(digitalPass.seasonDescription)) {
            ((TextView)findViewById(R.id.season_description)).setText(digitalPass.seasonDescription);
            ((TextView)findViewById(R.id.season_description)).setVisibility(View.VISIBLE);
        } else {
            ((TextView)findViewById(R.id.season_description)).setVisibility(View.GONE);
        }
        findViewById(R.id.personid).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.personid)).setText(person.personId);
        ((TextView) findViewById(R.id.first_name)).setText(person.getFirstName(true));
        ((TextView) findViewById(R.id.last_name)).setText(person.getLastName(true));
        ((TextView) findViewById(R.id.ageclass)).setText(person.ageClassName);

        // The UEFA logo needs both the KNVB config and a license.
        findViewById(R.id.uefa_logo).setVisibility(Config.isKNVB() && trainerLicense != null ? View.VISIBLE : View.GONE);
        // A license card shows the full license description, and any other card shows the trimmed
        // pass label. The label is then hidden for access cards whichever text it holds.
        if (trainerLicense == null) {
            ((TextView) findViewById(R.id.label)).setText(digitalPass.digitalPassLabel.trim());
        } else {
            ((TextView) findViewById(R.id.label)).setText(trainerLicense.getFullLicenseDescription());
        }
        findViewById(R.id.label).setVisibility(accessCard ? View.GONE : View.VISIBLE);

        if (Config.isKNVB()) {
            ((TextView) findViewById(R.id.card_type_front)).setTextSize(1, 18F);
        }
        findViewById(R.id.card_type_front).setVisibility(accessCard ? View.VISIBLE : View.GONE);

        // Both faces get the same color, so flipping never changes the card's background.
        findViewById(R.id.front).setBackgroundColor(getResources().getColor(accessCard ? R.color.digital_pass_background : R.color.white));
        findViewById(R.id.back).setBackgroundColor(getResources().getColor(accessCard ? R.color.digital_pass_background : R.color.white));
    }

    @Override
    public int getRootLayout() {
        return R.layout.list_item_digital_pass;
    }


    /**
     * Plays a flip from card1 to card2 on their shared parent. When card2 is already showing, a
     * reversed flip over the same views runs instead. clearAnimation stops any running flip, so
     * repeated taps restart it rather than stacking.
     */
    public final void flipCards(View card1, View card2) {
        ViewGroup container = (ViewGroup) card1.getParent();
        FlipAnimation anim = new FlipAnimation(card1, card2);
        if (card1.getVisibility() != View.VISIBLE) {
            anim.reverse();
        }
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        container.clearAnimation();
        container.startAnimation(anim);
    }

    @Override
    public void setArguments(Bundle args, boolean force) {
        // The superclass runs first, then the fields initUI depends on are decoded. accessCard
        // falls back to false when the key is absent.
        super.setArguments(args, force);
        trainerLicense = ArgsUtil.fromArgs(args, UserDigitalPass.TrainerLicense.class);
        digitalPass = ArgsUtil.fromArgs(args, UserDigitalPass.class);
        person = ArgsUtil.fromArgs(args, Person.class);
        accessCard = args.getBoolean("accessCard", false);
    }

}
