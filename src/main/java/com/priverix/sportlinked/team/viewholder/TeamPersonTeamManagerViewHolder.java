/*
 * Binds one team member row for the team manager screen. The base classes fill the name, function
 * and shirt number first. This class then adds manager-only details and an alert when the staff
 * function is missing. Tapping the shirt number area focuses the number field and opens the soft
 * keyboard. The row layout and the action layout are fixed by the constructor, so every lookup
 * below without a null check relies on those layouts holding that view.
 */
package com.priverix.sportlinked.team.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.team.viewmodel.TeamManagerTeamPersonViewModel;

public class TeamPersonTeamManagerViewHolder extends TeamPersonViewHolder<TeamManagerTeamPersonViewModel> {

    public TeamPersonTeamManagerViewHolder(ViewGroup parent) {
        // Inflates the person row together with the team manager actions layout. fillWith expects
        // the combined views to include shirt_number_edit, shirt_number_container, image_alert and
        // function.
        super(R.layout.list_item_detail_person, parent, R.layout.actions_teammanager);
    }

    @Override
    public void fillWith(TeamManagerTeamPersonViewModel teamManagerTeamPersonViewModel) {
        // Runs first so the steps below can override the base text and visibility. The function
        // text set there stays unless the alert branch replaces it.
        super.fillWith(teamManagerTeamPersonViewModel);

        TextView numberEdit = itemView.findViewById(R.id.shirt_number_edit);
        LinearLayout numberContainer = itemView.findViewById(R.id.shirt_number_container);
        // A new listener is set on each bind, replacing the one from the row's previous model.
        numberContainer.setOnClickListener(view -> {
            showKeyboard(numberEdit, view);
        });

        // Colors are applied only when the flag is set; otherwise this method leaves the field's
        // current colors as they are.
        if (teamManagerTeamPersonViewModel.customShirtNumberColorEnabled) {
            numberEdit.setBackgroundResource(teamManagerTeamPersonViewModel.shirtNumberBackgroundColor);
            numberEdit.setTextColor(teamManagerTeamPersonViewModel.shirtNumberTextColor);
            numberEdit.setHintTextColor(teamManagerTeamPersonViewModel.shirtNumberHintTextColor);
        }

        // Optional views are bound only when the layout has them.
        if (itemView.findViewById(R.id.on_dwf) != null) {
            itemView.findViewById(R.id.on_dwf_container).setVisibility(teamManagerTeamPersonViewModel.onMatchFormVisibility);
            ((TextView)itemView.findViewById(R.id.on_dwf)).setText(teamManagerTeamPersonViewModel.onDWF);
        }

        if (itemView.findViewById(R.id.personid) != null) {
            itemView.findViewById(R.id.personid).setVisibility(View.VISIBLE);
            ((TextView)itemView.findViewById(R.id.personid)).setText(teamManagerTeamPersonViewModel.personId);
        }

        if (itemView.findViewById(R.id.ageclass) != null) {
            itemView.findViewById(R.id.ageclass).setVisibility(View.VISIBLE);
            ((TextView)itemView.findViewById(R.id.ageclass)).setText(teamManagerTeamPersonViewModel.ageClass);
        }

        // The captain marker and players pass are hidden in this row whatever the model holds.
        if (itemView.findViewById(R.id.is_captain) != null) {
            itemView.findViewById(R.id.is_captain).setVisibility(View.GONE);
        }

        if (itemView.findViewById(R.id.playerspass) != null) {
            itemView.findViewById(R.id.playerspass).setVisibility(View.GONE);
        }

        if (itemView.findViewById(R.id.birthdate) != null) {
            itemView.findViewById(R.id.birthdate).setVisibility(teamManagerTeamPersonViewModel.dateOfBirthVisibility);
            ((TextView)itemView.findViewById(R.id.birthdate)).setText(teamManagerTeamPersonViewModel.dateOfBirth);
        }

        ImageView imageAlert = (ImageView)itemView.findViewById(R.id.image_alert);
        TextView function = itemView.findViewById(R.id.function);
        // A missing staff function replaces the function text with a prompt in the alert color and
        // forces it visible. Otherwise the base text and visibility are kept and only the text
        // color is reset.
        if (teamManagerTeamPersonViewModel.isStaffFunctionDescriptionNotAvailable) {
            imageAlert.setVisibility(View.VISIBLE);
            imageAlert.setImageResource(R.drawable.ic_roundalert_filled);
            function.setVisibility(View.VISIBLE);
            function.setText(itemView.getContext().getString(R.string.choose_function_for_person));
            function.setTextColor(ResourcesCompat.getColor(itemView.getResources(), R.color.alert, null));
        } else {
            imageAlert.setVisibility(View.GONE);
            function.setTextColor(ResourcesCompat.getColor(itemView.getResources(), R.color.text_secondary, null));
        }
    }

    private void showKeyboard(TextView editText, View containerView) {
        // Focus comes first so the soft keyboard is tied to this field; flag 0 asks for it with no
        // extra options.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager)itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
