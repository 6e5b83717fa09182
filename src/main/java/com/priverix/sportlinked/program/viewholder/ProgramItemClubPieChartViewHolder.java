/*
 * Binds a program row that carries a pie chart. The base binding sets the time and the click
 * listener, then the icon, text and location are set, and the chart area is handed to an inner
 * short-circuit holder over the same itemView. That holder sets the function line, a loading
 * indicator and the chart's visibility. When a chart drawable is present, it also sets the
 * drawable with an icon inset inside it.
 */
package com.priverix.sportlinked.program.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.program.viewmodel.ProgramItemClubPieChartViewModel;
import com.priverix.sportlinked.util.viewholder.ShortCircuitViewHolder;

public class ProgramItemClubPieChartViewHolder<T extends ProgramItemClubPieChartViewModel> extends ProgramItemViewHolder<T>
{
    /**
     * This holder is built once per outer holder over the same itemView, and it reaches the outer
     * views through the outer instance.
     */
    public final ShortCircuitViewHolder shortCircuitHolder = new ShortCircuitViewHolder(itemView)
    {
        public void fillPieChart(ProgramItemClubPieChartViewModel.ClubPieChartViewModel data)
        {
            ProgramItemClubPieChartViewHolder.this.itemView.findViewById(R.id.function_container).setVisibility(data.functionVisibility);
            ((TextView) ProgramItemClubPieChartViewHolder.this.itemView.findViewById(R.id.function)).setText(data.function);
            ProgramItemClubPieChartViewHolder.this.itemView.findViewById(R.id.loading).setVisibility(data.progressVisibility);
            ProgramItemClubPieChartViewHolder.this.itemView.findViewById(R.id.piechart).setVisibility(data.pieChartVisibility);
            // Without a chart drawable, the previous background, icon and padding stay on the
            // view. With one, the drawable's own padding value insets the icon equally on all four
            // sides.
            if (data.pieChart != null)
            {
                ProgramItemClubPieChartViewHolder.this.itemView.findViewById(R.id.piechart).setBackgroundDrawable(data.pieChart);
                ((ImageView) ProgramItemClubPieChartViewHolder.this.itemView.findViewById(R.id.piechart)).setImageResource(data.icon);
                ProgramItemClubPieChartViewHolder.this.itemView.findViewById(R.id.piechart).setPadding(data.pieChart.getPaddingForImage(), data.pieChart.getPaddingForImage(), data.pieChart.getPaddingForImage(), data.pieChart.getPaddingForImage());
            }
        }

        @Override
        public void fillWith(Object data)
        {
            // The cast requires the object given here to be a ClubPieChartViewModel, and the outer
            // fillWith passes the whole item model.
            fillPieChart((ProgramItemClubPieChartViewModel.ClubPieChartViewModel) data);
        }
    };

    public ProgramItemClubPieChartViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.list_item_program_piechart);
    }

    @Override
    public void fillWith(T data)
    {
        super.fillWith(data);
        ((ImageView) itemView.findViewById(R.id.icon)).setImageResource(data.iconId);
        ((TextView) itemView.findViewById(R.id.text)).setText(data.text);
        ((TextView) itemView.findViewById(R.id.location)).setText(data.location);

        shortCircuitHolder.fillWith(data);
    }
}
