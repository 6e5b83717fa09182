/*
 * Generic person row for a match official. After the person row fills its fields, it sets the
 * function text and the visibilities from the view model, and fills the secondary id and
 * visited-official text only when the layout has those views. showCommunicationButtons is a
 * separate step that shows the email, mobile and telephone icons and wires each to a static helper
 * that hands the stored address or number to Util.
 */
package com.priverix.sportlinked.official.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.official.viewmodel.MatchOfficialViewModel;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.util.Util;

public class OfficialViewHolder<T extends MatchOfficialViewModel> extends PersonViewHolder<T> {

    public OfficialViewHolder(int layoutResourceId, ViewGroup parent, int actionsResource) {
        super(layoutResourceId, parent, actionsResource);
    }

    public OfficialViewHolder(ViewGroup parent, boolean centerAlign) {
        super(parent, centerAlign);
    }

    @Override
    public void fillWith(T item) {
        super.fillWith(item);

        TextView functionView = itemView.findViewById(R.id.function);
        functionView.setText(item.function);

        itemView.findViewById(R.id.last_name).setVisibility(item.lastNameVisibility);

        itemView.findViewById(R.id.function).setVisibility(item.functionVisibility);

        // Not every layout used with this holder has these views, so each optional view is looked
        // up first and skipped when absent.
        if (itemView.findViewById(R.id.secondary) != null) {
            itemView.findViewById(R.id.secondary).setVisibility(item.personIdVisibility);

            TextView personIdView = itemView.findViewById(R.id.secondary);
            personIdView.setText(item.personId);
        }

        if (itemView.findViewById(R.id.text_visited_official) != null) {
            itemView.findViewById(R.id.text_visited_official).setVisibility(item.visitedOfficialVisibility);

            TextView visitedOfficialView = itemView.findViewById(R.id.text_visited_official);
            visitedOfficialView.setText(item.visitedOfficialName);
        }
    }

    public void showCommunicationButtons(Activity activity, MatchOfficialViewModel item) {
        // The whole communication block is hidden only when none of the three icons is VISIBLE.
        // INVISIBLE counts as not visible, so a row with all three INVISIBLE gets a GONE block.
        itemView.findViewById(R.id.include_actions_communication).setVisibility(item.emailVisibility != View.VISIBLE && item.mobileVisibility != View.VISIBLE && item.telephoneVisibility != View.VISIBLE ? View.GONE : View.VISIBLE);

        itemView.findViewById(R.id.image_email).setVisibility(item.emailVisibility);
        itemView.findViewById(R.id.image_mobile).setVisibility(item.mobileVisibility);
        itemView.findViewById(R.id.image_telephone).setVisibility(item.telephoneVisibility);

        // The listeners capture the activity and item passed here, so calling this again on a
        // rebound row replaces them with the new item's contact data.
        itemView.findViewById(R.id.image_email).setOnClickListener(view -> composeEmailTo(activity, item, view));
        itemView.findViewById(R.id.image_mobile).setOnClickListener(view -> dialMobileNumber(activity, item, view));
        itemView.findViewById(R.id.image_telephone).setOnClickListener(view -> dialTelephoneNumber(activity, item, view));
    }

    public static void composeEmailTo(Activity activity, MatchOfficialViewModel item, View view) {
        Util.composeEmail(activity, item.email);
    }

    public static void dialMobileNumber(Activity activity, MatchOfficialViewModel item, View view) {
        Util.dialPhoneNumber(activity, item.mobile);
    }

    public static void dialTelephoneNumber(Activity activity, MatchOfficialViewModel item, View view) {
        Util.dialPhoneNumber(activity, item.telephone);
    }
}
