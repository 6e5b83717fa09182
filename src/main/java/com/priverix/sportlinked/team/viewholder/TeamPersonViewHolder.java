/*
 * Generic person row for team members. On top of the person binding it adds the function text,
 * shirt number visibility and shirt number text, each only when the layout has the view. It also
 * wires an editable field to a text watcher and keeps focus navigation on that field. The soft
 * keyboard is hidden once the field loses focus.
 */
package com.priverix.sportlinked.team.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.team.logic.TeamPerson;
import com.priverix.sportlinked.team.viewmodel.TeamPersonViewModel;
import com.priverix.sportlinked.util.ui.RecyclerViewTextWatcher;

public class TeamPersonViewHolder<T extends TeamPersonViewModel> extends PersonViewHolder<T> {
    /**
     * Holds the last watcher attached through setRecyclerViewTextWatcher; it is null until that
     * method is called.
     */
    public RecyclerViewTextWatcher textWatcher;

    public TeamPersonViewHolder(int layoutId, ViewGroup parent) {
        // Passes -1 as the action layout id.
        this(layoutId, parent, -1);
    }

    public TeamPersonViewHolder(int layoutId, ViewGroup parent, int actionLayoutId) {
        super(layoutId, parent, actionLayoutId);
    }

    public TeamPersonViewHolder(ViewGroup parent, int actionsLayoutId, boolean showTeamPerson) {
        super(parent, showTeamPerson, actionsLayoutId);
    }

    @Override
    public void fillWith(T model) {
        super.fillWith(model);
        if (itemView.findViewById(R.id.function) != null) {
            itemView.findViewById(R.id.function).setVisibility(model.functionVisibility);
            ((TextView)itemView.findViewById(R.id.function)).setText(model.functionText);
        }

        if (itemView.findViewById(R.id.shirt_number_container) != null) {
            itemView.findViewById(R.id.shirt_number_container).setVisibility(model.shirtNumberVisibility);
        }

        if (itemView.findViewById(R.id.shirt_number_edit) != null) {
            ((TextView) itemView.findViewById(R.id.shirt_number_edit)).setText(model.shirtNumberText);
        }

    }

    /**
     * Each call adds another listener to the field; an earlier watcher on the same field stays
     * attached.
     */
    public void setRecyclerViewTextWatcher(EditText editText, RecyclerViewTextWatcher<TeamPerson> textWatcher) {
        this.textWatcher = textWatcher;
        editText.addTextChangedListener(textWatcher);
        // Pointing every focus direction at the field's own id makes directional or next focus
        // resolve to this same field instead of moving to another view.
        editText.setNextFocusDownId(editText.getId());
        editText.setNextFocusForwardId(editText.getId());
        editText.setNextFocusUpId(editText.getId());
        editText.setNextFocusRightId(editText.getId());
        editText.setNextFocusLeftId(editText.getId());
        // Replaces any earlier focus listener on this field.
        editText.setOnFocusChangeListener((view, hasFocus) -> hideKeyboard(view, hasFocus));
    }

    public final void hideKeyboard(View view, boolean hasFocus) {
        // Acts only on focus loss; gaining focus leaves the keyboard as it is.
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager)itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public RecyclerViewTextWatcher<TeamPerson> getTextWatcher() {
        return textWatcher;
    }
}
