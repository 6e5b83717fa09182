/*
 * Binds one person row of the match form and shows that person's match presence. fillWith first
 * lets the TeamPersonViewHolder base bind the model. It then sets up the optional shirt-number,
 * captain, birth-date and player's-pass views, writes the full name, and shows the staff-function
 * alert or its normal colour. It finishes by calling updatePresenceStatus with the model's status.
 * Views the layout may lack are looked up and skipped when absent.
 */
package com.priverix.sportlinked.team.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.datamodel.MatchPresenceStateEntity;
import com.priverix.sportlinked.team.viewmodel.MatchFormTeamPersonViewModel;
import com.priverix.sportlinked.util.ui.CircleImageView;

public class MatchFormTeamPersonViewHolder extends TeamPersonViewHolder<MatchFormTeamPersonViewModel> {
    public MatchFormTeamPersonViewHolder(ViewGroup parent) {
        super(R.layout.list_item_detail_person, parent, R.layout.actions_dwf);
    }

    // Focuses the given field and opens the soft keyboard for it
    public final void showKeyboardFor(TextView cellView, View parentView) {
        cellView.requestFocus();
        InputMethodManager imm = (InputMethodManager) itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(cellView, 0);
    }

    /**
     * A null status hides both the tick icon and status_row and leaves the icon and label as they
     * were. Any non-null status shows both, and the switch picks the drawable, background circle
     * and label. For example, RESERVE gives the reserve icon on the alert circle with the reserve
     * text.
     */
    public final void updatePresenceStatus(MatchPresenceStateEntity.Status status) {
        CircleImageView statusDetailIconView = itemView.findViewById(R.id.circleImageViewTick);
        statusDetailIconView.setVisibility(status != null ? View.VISIBLE : View.GONE);
        itemView.findViewById(R.id.status_row).setVisibility(status != null ? View.VISIBLE : View.GONE);
        TextView statusDetailTextView = itemView.findViewById(R.id.text_status);

        if (status != null) {
            switch (status) {
                case PRESENT:
                    statusDetailIconView.setImageResource(R.drawable.presence_present_light);
                    // Each of the three states tints the icon white; only the drawable, the
                    // background circle and the label differ between them.
                    statusDetailIconView.setImageTintList(AppCompatResources.getColorStateList(itemView.getContext(), R.color.white));
                    statusDetailIconView.setBackgroundResource(R.drawable.circle_valid);
                    statusDetailTextView.setText(R.string.match_presence_present);
                    break;
                case RESERVE:
                    statusDetailIconView.setImageResource(R.drawable.presence_reserve_light);
                    statusDetailIconView.setImageTintList(AppCompatResources.getColorStateList(itemView.getContext(), R.color.white));
                    statusDetailIconView.setBackgroundResource(R.drawable.circle_alert);
                    statusDetailTextView.setText(R.string.match_presence_reserve);
                    break;
                case ABSENT:
                    statusDetailIconView.setImageResource(R.drawable.presence_absent_light);
                    statusDetailIconView.setImageTintList(AppCompatResources.getColorStateList(itemView.getContext(), R.color.white));
                    statusDetailIconView.setBackgroundResource(R.drawable.circle_invalid);
                    statusDetailTextView.setText(R.string.match_presence_absent);
                    break;
            }
        }
    }

    @Override
    public void fillWith(MatchFormTeamPersonViewModel model) {
        super.fillWith(model);
        // The shirt-number block runs only when the layout contains the edit field.
        if (itemView.findViewById(R.id.shirt_number_edit) != null) {
            TextView editText = itemView.findViewById(R.id.shirt_number_edit);
            // The container is looked up without a null check, so it must exist whenever
            // shirt_number_edit does.
            LinearLayout cellView = itemView.findViewById(R.id.shirt_number_container);
            cellView.setEnabled(model.enabled);
            editText.setEnabled(model.enabled);
            // Tapping anywhere in the cell focuses the edit field. The listener is set again on
            // each bind, so it always refers to this row's current editText.
            cellView.setOnClickListener(v -> showKeyboardFor(editText, v));
            // Custom shirt colours are written only when enabled. With the flag off, the
            // background and text colours are not touched here.
            if (model.customShirtNumberColorEnabled) {
                editText.setBackgroundResource(model.shirtNumberBackgroundImageId);
                editText.setTextColor(model.shirtNumberTextColor);
                editText.setHintTextColor(model.shirtNumberHintTextColor);
            }
        }
        ((TextView) itemView.findViewById(R.id.first_name)).setText(String.format("%s %s", model.firstName, model.lastName));
        // first_name holds both names joined by one space, so last_name is hidden. String.format
        // prints a null part as "null".
        itemView.findViewById(R.id.last_name).setVisibility(View.GONE);
        if (itemView.findViewById(R.id.is_captain) != null) {
            itemView.findViewById(R.id.is_captain).setVisibility(model.captainVisibility);
        }
        if (itemView.findViewById(R.id.birthdate) != null) {
            itemView.findViewById(R.id.birthdate).setVisibility(model.dateOfBirthVisibility);
            ((TextView) itemView.findViewById(R.id.birthdate)).setText(model.dateOfBirth);
        }
        if (itemView.findViewById(R.id.playerspass) != null) {
            ((TextView) itemView.findViewById(R.id.playerspass)).setText(model.playersPass);
        }
        ImageView imageAlert = itemView.findViewById(R.id.image_alert);
        TextView functionTextView = itemView.findViewById(R.id.function);
        // A person without a staff function gets the alert icon and a visible prompt, written in
        // the alert colour.
        if (model.isStaffFunctionDescriptionNotAvailable) {
            imageAlert.setVisibility(View.VISIBLE);
            functionTextView.setVisibility(View.VISIBLE);
            functionTextView.setText(itemView.getContext().getString(R.string.choose_function_for_person));
            functionTextView.setTextColor(ResourcesCompat.getColor(itemView.getResources(), R.color.alert, null));
        } else {
            // Here only the alert icon is hidden and the colour is reset to secondary, so a reused
            // row does not keep the alert colour. The function text and its visibility are not
            // changed in this branch.
            imageAlert.setVisibility(View.GONE);
            functionTextView.setTextColor(ResourcesCompat.getColor(itemView.getResources(), R.color.text_secondary, null));
        }
        // Presence is applied last, and a null status hides the presence views.
        updatePresenceStatus(model.status);
    }
}
