/*
 * Binds a goal-scorer row with an editable goal count. The person fields come from the parent
 * holder, then the optional function text and the goals field are set. A text watcher is attached
 * separately and kept on the holder so getTextWatcher can return it.
 */
package com.priverix.sportlinked.match.viewholder;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.logic.MatchGoalScorer;
import com.priverix.sportlinked.match.viewmodel.MatchGoalScorerViewModel;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.util.ui.RecyclerViewTextWatcher;

public class MatchGoalScorerViewHolder extends PersonViewHolder<MatchGoalScorerViewModel> {

    /**
     * Declared as a raw type; getTextWatcher returns it as
     * RecyclerViewTextWatcher<MatchGoalScorer>.
     */
    public RecyclerViewTextWatcher textWatcher;

    public MatchGoalScorerViewHolder(ViewGroup parent) {
        super(R.layout.list_item_detail, parent, R.layout.actions_assign_goal);
    }

    /**
     * Each call adds one more listener to editText and replaces only the stored reference, so
     * earlier watchers stay attached to the field.
     */
    public void setRecyclerViewTextWatcher(EditText editText, RecyclerViewTextWatcher<MatchGoalScorer> textWatcher) {
        this.textWatcher = textWatcher;
        editText.addTextChangedListener(this.textWatcher);
    }

    @Override
    public void fillWith(MatchGoalScorerViewModel viewModel) {
        super.fillWith(viewModel);

        // Function
        if (itemView.findViewById(R.id.function) != null) {
            itemView.findViewById(R.id.function).setVisibility(viewModel.getFunctionVisibility());
            ((TextView) itemView.findViewById(R.id.function)).setText(viewModel.getFunctionText());
        }

        ((TextView) itemView.findViewById(R.id.goals_edit)).setText(viewModel.getGoalsText());
    }

    public RecyclerViewTextWatcher<MatchGoalScorer> getTextWatcher() {
        return this.textWatcher;
    }

}
