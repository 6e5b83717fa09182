/*
 * Binds a person row with player's-pass data. The layout is chosen by the caller, so fillWith
 * writes each optional field only when the layout contains its view. It also sets up shirt-number
 * editing, with the whole cell opening the keyboard.
 */
package com.priverix.sportlinked.team.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.team.viewmodel.TeamPersonPlayerPassViewModel;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

public class TeamPersonPlayerPassViewHolder extends TeamPersonViewHolder<TeamPersonPlayerPassViewModel> {

    public TeamPersonPlayerPassViewHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    // Focuses the given field and opens the soft keyboard for it
    private void showKeyboardFor(TextView cellView, View parentView) {
        cellView.requestFocus();
        InputMethodManager imm = (InputMethodManager) itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(cellView, 0);
    }

    @Override
    public void fillWith(TeamPersonPlayerPassViewModel model) {
        super.fillWith(model);

        // The shirt-number block runs only when the edit field exists. The container is then
        // assumed to exist as well.
        if (itemView.findViewById(R.id.shirt_number_edit) != null) {
            TextView editText = itemView.findViewById(R.id.shirt_number_edit);
            LinearLayout cellView = itemView.findViewById(R.id.shirt_number_container);
            cellView.setEnabled(model.enabled);
            editText.setEnabled(model.enabled);
            // Tapping the cell focuses the edit field; the listener is replaced on each bind.
            cellView.setOnClickListener(v -> showKeyboardFor(editText, v));
            if (model.customShirtNumberColorEnabled) {
                editText.setBackgroundResource(model.shirtNumberBackgroundImageId);
                editText.setTextColor(model.shirtNumberTextColor);
                editText.setHintTextColor(model.shirtNumberHintTextColor);
            }
        }
        if (itemView.findViewById(R.id.is_captain) != null) {
            itemView.findViewById(R.id.is_captain).setVisibility(model.captainVisibility);
        }
        if (itemView.findViewById(R.id.birthdate) != null) {
            ((TextView) itemView.findViewById(R.id.birthdate)).setText(model.dateOfBirth);
        }
        // The person id gets both its visibility and its text.
        if (itemView.findViewById(R.id.personid) != null) {
            itemView.findViewById(R.id.personid).setVisibility(model.personIdVisibility);
            ((TextView) itemView.findViewById(R.id.personid)).setText(model.personId);
        }
        if (itemView.findViewById(R.id.ageclass) != null) {
            ((TextView) itemView.findViewById(R.id.ageclass)).setText(model.ageClass);
        }
        if (itemView.findViewById(R.id.playerspass) != null) {
            ((TextView) itemView.findViewById(R.id.playerspass)).setText(model.playersPass);
        }
        if (itemView.findViewById(R.id.club_logo) != null) {
            // A new ImageViewHolder wraps the club logo view on each bind; none is kept as a
            // field.
            new ImageViewHolder(itemView.findViewById(R.id.club_logo)).fillWith(model.clubLogoViewModel);
        }
        if (itemView.findViewById(R.id.substitute) != null) {
            itemView.findViewById(R.id.substitute).setVisibility(model.substituteVisibility);
            ((TextView) itemView.findViewById(R.id.substitute)).setText(model.substitute);
        }
    }
}
