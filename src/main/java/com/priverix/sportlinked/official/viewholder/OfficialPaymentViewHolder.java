/*
 * Binds a payment to a list row: title, description, date, amount and a colored indicator,
 * followed by one nested detail row per payment detail. The nested rows are inflated by hand into
 * the details container and filled by the static inner holder, which sets only title and amount.
 */
package com.priverix.sportlinked.official.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.official.viewmodel.OfficialPaymentViewModel;
import com.priverix.sportlinked.util.viewholder.ViewHolder;

public class OfficialPaymentViewHolder extends ViewHolder<OfficialPaymentViewModel> {
    public OfficialPaymentViewHolder(ViewGroup parent) {
        super(parent, R.layout.list_item_official_payment);
    }

    @Override
    public void fillWith(OfficialPaymentViewModel item) {
        TextView titleView = itemView.findViewById(R.id.title);
        titleView.setText(item.title);

        TextView descriptionView = itemView.findViewById(R.id.description);
        descriptionView.setText(item.description);

        TextView dateView = itemView.findViewById(R.id.date);
        dateView.setText(item.dateString);

        TextView amountView = itemView.findViewById(R.id.amount);
        amountView.setText(item.amount);

        // indicatorColor is a color resource id, resolved through the context's resources before
        // it is applied.
        itemView.findViewById(R.id.indicator).setBackgroundColor(itemView.getContext().getResources().getColor(item.indicatorColor));

        ((ViewGroup) itemView.findViewById(R.id.details)).removeAllViews();
        // The container is emptied just before this loop, so a recycled row shows only this item's
        // details. With an empty detail list the container stays empty.
        for (OfficialPaymentViewModel.OfficialPaymentDetailViewModel paymentDetailViewModel : item.paymentDetailViewModels) {
            // Inflating with attachToRoot false uses the container only for layout parameters. The
            // view is added explicitly after it has been filled.
            OfficialPaymentDetailViewHolder officialPaymentDetailViewHolder = new OfficialPaymentDetailViewHolder(LayoutInflater.from(itemView.getContext()).inflate(R.layout.list_item_official_payment_detail, (ViewGroup) itemView.findViewById(R.id.details), false));
            officialPaymentDetailViewHolder.fillWith(paymentDetailViewModel);

            ((ViewGroup) itemView.findViewById(R.id.details)).addView(officialPaymentDetailViewHolder.itemView);
        }
    }

    public static class OfficialPaymentDetailViewHolder extends ViewHolder<OfficialPaymentViewModel.OfficialPaymentDetailViewModel> {
        public OfficialPaymentDetailViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillWith(OfficialPaymentViewModel.OfficialPaymentDetailViewModel item) {
            TextView titleView = itemView.findViewById(R.id.title);
            titleView.setText(item.title);

            TextView amountView = itemView.findViewById(R.id.amount);
            amountView.setText(item.amount);
        }
    }
}
