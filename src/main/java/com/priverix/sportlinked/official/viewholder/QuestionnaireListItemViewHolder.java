/*
 * Binds a questionnaire to a list row with a title, an optional subtitle, a description and a
 * colored indicator.
 */
package com.priverix.sportlinked.official.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.official.viewmodel.QuestionnaireViewModel;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

public class QuestionnaireListItemViewHolder extends ViewHolder<QuestionnaireViewModel> {
    public QuestionnaireListItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.list_item_questionnaire);
    }

    @Override
    public void fillWith(QuestionnaireViewModel item) {
        TextView titleView = itemView.findViewById(R.id.title);
        titleView.setText(item.title);

        TextView subtitleView = itemView.findViewById(R.id.subtitle);
        subtitleView.setText(item.subtitle);
        // An empty subtitle hides the view entirely so that it takes no space. The subtitle must
        // not be null, since isEmpty is called on it.
        subtitleView.setVisibility(item.subtitle.isEmpty() ? View.GONE : View.VISIBLE);

        TextView descriptionView = itemView.findViewById(R.id.description);
        descriptionView.setText(item.description);

        // indicatorColor is a color resource id, resolved to an actual color through the row's
        // context.
        itemView.findViewById(R.id.indicator).setBackgroundColor(itemView.getContext().getResources().getColor(item.indicatorColor));
    }
}
