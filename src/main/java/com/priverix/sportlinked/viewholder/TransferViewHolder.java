/*
 * Renders one transfer as a card with three parties: the old club, the new club and the union.
 * Each party has a logo, a name, a secondary line, a status icon and a tap target that opens a
 * dialog with its status text and remarks. setStatusIcon and getStatusText compare status enums by
 * their name() strings, so both rely on the constant names APPROVED, CONFIRM, CLARIFY, REVOKED and
 * DENIED. fillWith also shows the sport, dates, sticky flag and dispensations, and hides
 * transfer_details once all three parties are approved.
 */
package com.priverix.sportlinked.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.user.datamodel.UserTransfersEntity;
import com.priverix.sportlinked.user.logic.UserTransfers;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

public class TransferViewHolder extends RecyclerView.ViewHolder {

    public TransferViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_transfer, parent, false));
    }

    /**
     * Fills the shared detail format with the from-side status text and remarks. A null remark
     * shows "-", while an empty one is passed through as it is.
     */
    public final void showFromClubDetails(UserTransfers.Transfer transfer, View view) {
        AlertDialog alertDialog = new AlertDialog.Builder(itemView.getContext())
                .setTitle(transfer.from.clubName)
                .setMessage(itemView.getContext().getString(R.string.transfer_detail_format, getStatusText(itemView.getContext(), transfer.fromStatusId.name()), transfer.fromRemarks == null ? "-" : transfer.fromRemarks))
                .setPositiveButton(R.string.ok, null)
                .create();
        alertDialog.show();
    }

    /**
     * Mirrors the from-side dialog, using the to-side club, status and remarks with the same "-"
     * fallback for null remarks.
     */
    public final void showToClubDetails(UserTransfers.Transfer transfer, View view) {
        AlertDialog alertDialog = new AlertDialog.Builder(itemView.getContext())
                .setTitle(transfer.to.clubName)
                .setMessage(itemView.getContext().getString(R.string.transfer_detail_format, getStatusText(itemView.getContext(), transfer.toStatusId.name()), transfer.toRemarks == null ? "-" : transfer.toRemarks))
                .setPositiveButton(R.string.ok, null)
                .create();
        alertDialog.show();
    }

    /**
     * The union has no club object, so the dialog title is the default union id from Util.
     */
    public final void showUnionDetails(UserTransfers.Transfer transfer, View view) {
        AlertDialog alertDialog = new AlertDialog.Builder(itemView.getContext())
                .setTitle(Util.getDefaultUnionId())
                .setMessage(itemView.getContext().getString(R.string.transfer_detail_format, getStatusText(itemView.getContext(), transfer.unionStatusId.name()), transfer.unionRemarks == null ? "-" : transfer.unionRemarks))
                .setPositiveButton(R.string.ok, null)
                .create();
        alertDialog.show();
    }

    /**
     * APPROVED gets a check on the valid circle, and CONFIRM or CLARIFY a question mark on orange.
     * Every other name, including REVOKED and DENIED, gets a cross on red.
     */
    public final void setStatusIcon(ImageView imageView, String status) {
        imageView.setImageResource(status.equals("APPROVED") ? R.drawable.check_large_light : (status.equals("CONFIRM") || status.equals("CLARIFY") ? R.drawable.question_large_light : R.drawable.cross_large_light));
        imageView.setBackgroundResource(status.equals("APPROVED") ? R.drawable.circle_valid : (status.equals("CONFIRM") || status.equals("CLARIFY") ? R.drawable.circle_orange : R.drawable.circle_red));
    }

    /**
     * Maps the five known status names to localized strings.
     */
    public final String getStatusText(Context context, String status) {
        if ("APPROVED".equals(status)) {
            return context.getString(R.string.transfer_approved);
        }
        else if ("CONFIRM".equals(status)) {
            return context.getString(R.string.transfer_confirm);
        }
        else if ("REVOKED".equals(status)) {
            return context.getString(R.string.transfer_revoked);
        }
        else if ("DENIED".equals(status)) {
            return context.getString(R.string.transfer_denied);
        }
        else if ("CLARIFY".equals(status)) {
            return context.getString(R.string.transfer_clarify);
        }
        // Any other name yields an empty string, which then fills the status slot of the detail
        // message.
        return "";
    }

    /**
     * All ids are used without null checks, and transfer.from, transfer.to and the three status
     * fields are dereferenced, so each must be non-null.
     */
    public void fillWith(UserTransfers.Transfer transfer, boolean isLocal) {
        ((TextView)itemView.findViewById(R.id.sport_id)).setText(transfer.sportDescription);
        ((TextView)itemView.findViewById(R.id.date)).setText(DateUtil.createClientDateString(transfer.startDate, "d MMMM yyyy"));
        new ImageViewHolder(itemView.findViewById(R.id.from_club_logo)).fillWith(new ClubLogoViewModel(transfer.from, isLocal));
        ((TextView)itemView.findViewById(R.id.from_club_name)).setText(transfer.from.clubName);
        TextView fromClubCity = itemView.findViewById(R.id.from_club_city);
        fromClubCity.setText(transfer.from.city);
        // A non-empty remark replaces the city in the secondary line. For example, city "X" with
        // remark "pending" shows "pending"; a null or empty remark keeps the city.
        if (!TextUtils.isEmpty(transfer.fromRemarks)) {
            fromClubCity.setText(transfer.fromRemarks);
        }
        itemView.findViewById(R.id.from_container).setOnClickListener(view -> showFromClubDetails(transfer, view));
        // Visibility is judged from the final text, so the line hides only when both the city and
        // the remark are empty.
        fromClubCity.setVisibility(TextUtils.isEmpty(fromClubCity.getText().toString()) ? View.GONE : View.VISIBLE);
        setStatusIcon(itemView.findViewById(R.id.from_status), transfer.fromStatusId.name());
        new ImageViewHolder(itemView.findViewById(R.id.to_club_logo)).fillWith(new ClubLogoViewModel(transfer.to, isLocal));
        ((TextView)itemView.findViewById(R.id.to_club_name)).setText(transfer.to.clubName);
        TextView toClubCity = itemView.findViewById(R.id.to_club_city);
        toClubCity.setText(transfer.to.city);
        if (!TextUtils.isEmpty(transfer.toRemarks)) {
            toClubCity.setText(transfer.toRemarks);
        }
        itemView.findViewById(R.id.to_container).setOnClickListener(view -> showToClubDetails(transfer, view));
        toClubCity.setVisibility(TextUtils.isEmpty(toClubCity.getText().toString()) ? View.GONE : View.VISIBLE);
        setStatusIcon(itemView.findViewById(R.id.to_status), transfer.toStatusId.name());
        ((ImageView)itemView.findViewById(R.id.union_logo)).setImageResource(Util.getLogoForUnion());
        ((TextView)itemView.findViewById(R.id.union_name)).setText(Util.getDefaultUnionId());
        ((TextView)itemView.findViewById(R.id.union_remarks)).setText(transfer.unionRemarks);
        ((TextView)itemView.findViewById(R.id.union_remarks)).setVisibility(TextUtils.isEmpty(transfer.unionRemarks) ? View.GONE : View.VISIBLE);
        // The union remarks line above has no city fallback and is shown only when unionRemarks is
        // non-empty.
        itemView.findViewById(R.id.union_container).setOnClickListener(view -> showUnionDetails(transfer, view));
        setStatusIcon(itemView.findViewById(R.id.union_status), transfer.unionStatusId.name());
        ((TextView)itemView.findViewById(R.id.create_date)).setText(DateUtil.createClientDateString(transfer.createDate, "d MMMM yyyy"));
        ((TextView)itemView.findViewById(R.id.sticky_transfer)).setText(transfer.sticky ? R.string.yes : R.string.no);
        // The container hides when dispensations is null or empty, but its text is still set in
        // either case.
        itemView.findViewById(R.id.dispensations_container).setVisibility(TextUtils.isEmpty(transfer.dispensations) ? View.GONE : View.VISIBLE);
        ((TextView)itemView.findViewById(R.id.dispensations)).setText(transfer.dispensations);
        // Example: from and to APPROVED but union CONFIRM makes ready false, so transfer_details
        // stays visible.
        boolean ready = (transfer.fromStatusId == UserTransfersEntity.TransferEntity.FromStatusId.APPROVED
                && transfer.toStatusId == UserTransfersEntity.TransferEntity.ToStatusId.APPROVED
                && transfer.unionStatusId == UserTransfersEntity.TransferEntity.UnionStatusId.APPROVED);
        // Visibility is set in both directions, so a reused card does not keep the previous
        // transfer's state.
        itemView.findViewById(R.id.transfer_details).setVisibility(ready ? View.GONE : View.VISIBLE);
    }
}
