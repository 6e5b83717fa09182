/*
 * Holds a total amount with its payment list and splits payments into consecutive runs by month
 * name for display.
 */
package com.priverix.sportlinked.official.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.official.datamodel.OfficialPaymentsEntity;
import com.priverix.sportlinked.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class OfficialPayments extends OfficialPaymentsEntity {
    public OfficialPayments(@NonNull Integer totalAmount, @NonNull List<OfficialPayment> paymentList) {
        super(totalAmount, paymentList);
    }

    /**
     * Walks the list in its given order and starts a new group whenever the month name differs
     * from the previous payment's, so the input must already be sorted by time. Payments dated
     * March, March, April, March give three groups. The same month of different years merges if
     * adjacent. Empty input gives an empty list.
     */
    public static List<List<OfficialPayment>> groupPerMonth(List<OfficialPayment> officialPayments) {
        final List<List<OfficialPayment>> result = new ArrayList<>();

        String currentTitle = null;
        for (OfficialPayment x : officialPayments) {
            String title = DateUtil.createClientTimestampString(x.timestamp, "MMMM");
            if (!title.equals(currentTitle)) {
                result.add(new ArrayList<>());
                currentTitle = title;
            }
            result.get(result.size() - 1).add(x);
        }
        return result;
    }
}
