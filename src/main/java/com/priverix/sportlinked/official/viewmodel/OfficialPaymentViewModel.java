/*
 * Builds the display model for one official payment: a status color, an optional total, a list of
 * detail rows, and the title, date and description copied from the payment. A pending payment gets
 * no amount and a single status row; any other status gets the formatted total and one row per
 * sub-payment.
 */
package com.priverix.sportlinked.official.viewmodel;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.official.datamodel.OfficialPaymentEntity;
import com.priverix.sportlinked.official.logic.OfficialPayment;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.MoneyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("Convert2Diamond")
public class OfficialPaymentViewModel implements Serializable {

	public List<OfficialPaymentDetailViewModel> paymentDetailViewModels = new ArrayList<OfficialPaymentDetailViewModel>();
	public int indicatorColor;
	public String amount;
	public String title;
	public String dateString;
	public String description;

	public OfficialPaymentViewModel(OfficialPayment payment) {
		if (payment.status == OfficialPaymentEntity.Status.PENDING) {
			indicatorColor = R.color.alert;
			// The pending row holds the status description with a null amount, and the top-level
			// amount also stays null.
			paymentDetailViewModels.add(new OfficialPaymentDetailViewModel(payment.statusDescription, null));
		} else {
			indicatorColor = R.color.valid;
			amount = MoneyUtil.createClientMoneyString(payment.totalAmount);
			for (OfficialPayment.SubPayment subPayment : payment.subPaymentList) {
				paymentDetailViewModels.add(new OfficialPaymentDetailViewModel(subPayment.description, MoneyUtil.createClientMoneyString(subPayment.amount)));
			}
		}
		title = payment.title;
		// The pattern gives the full weekday name, the day of the month and the full month name,
		// with no year.
		dateString = DateUtil.createClientTimestampString(payment.timestamp, "EEEE d MMMM");
		description = payment.description;
	}

	public static class OfficialPaymentDetailViewModel implements Serializable {
		public String title;
		public String amount;

		public OfficialPaymentDetailViewModel(String title, String amount) {
			this.title = title;
			this.amount = amount;
		}
	}
}
