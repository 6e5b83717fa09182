/*
 * Binds the fragment_match_events_status layout, whose LinearLayout root holds header rows for
 * status, time, details and remarks together with the inputs under them. These include time
 * displays with edit icons, duration and discipline-time fields, spinners, check boxes, fair-play
 * containers, a problems table, a summary container and a final approve button. inflate creates
 * the hierarchy and always hands it to bind. bind resolves all thirty-four required views by id in
 * alphabetical order of their id names, then either builds the binding or throws, naming the first
 * missing id. Code using the binding reads these final fields instead of searching the hierarchy
 * again.
 */
package com.priverix.sportlinked.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverix.sportlinked.R;

public final class FragmentMatchEventsStatusBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot; bind casts the bound view to LinearLayout, so a
     * different root type throws ClassCastException.
     */
    public final LinearLayout root;

    /**
     * The actual duration is entered as two separate inputs, hours and minutes, held next to their
     * container; nothing in this class combines them into one value.
     */
    @NonNull
    public final LinearLayout actualDurationContainer;

    @NonNull
    public final EditText actualDurationHours;

    @NonNull
    public final EditText actualDurationMinutes;

    @NonNull
    public final LinearLayout detailsHeader;

    /**
     * Discipline time uses a period spinner plus separate time and seconds inputs, with a
     * separator label between them. Like every field here these are plain widget references, so
     * parsing and combining fall to the code that reads them.
     */
    @NonNull
    public final Spinner disciplinePeriod;

    @NonNull
    public final TextView disciplineSeparator;

    @NonNull
    public final EditText disciplineTime;

    @NonNull
    public final LinearLayout disciplineTimeContainer;

    @NonNull
    public final EditText disciplineTimeSeconds;

    /**
     * The edit icons for the end and start times are ImageViews, not buttons; this class sets no
     * listeners, so any click behavior has to be added by the code using the binding.
     */
    @NonNull
    public final ImageView editEndTime;

    @NonNull
    public final ImageView editStartTime;

    /**
     * The end-match-after spinner has its own container reference, as do the duration, discipline
     * time, end time and start time groups.
     */
    @NonNull
    public final Spinner endMatchAfter;

    @NonNull
    public final LinearLayout endMatchAfterContainer;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final LinearLayout endTimeContainer;

    /**
     * Three fair-play containers (away, card and home) are bound as plain LinearLayouts; their
     * contents are not bound here and must be reached through them.
     */
    @NonNull
    public final LinearLayout fairplayAway;

    @NonNull
    public final LinearLayout fairplayCard;

    @NonNull
    public final LinearLayout fairplayHome;

    @NonNull
    public final Button finalApprove;

    /**
     * officialTreatment and protest are typed as plain CheckBox, so any CheckBox subclass in the
     * layout fits; temporarySuspended below needs AppCompatCheckBox specifically.
     */
    @NonNull
    public final CheckBox officialTreatment;

    /**
     * problems is bound as a TableLayout; its rows are not individual fields, so code filling it
     * must add or find them through this table.
     */
    @NonNull
    public final TableLayout problems;

    @NonNull
    public final CheckBox protest;

    @NonNull
    public final EditText remarks;

    @NonNull
    public final LinearLayout remarksHeader;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final LinearLayout startTimeContainer;

    @NonNull
    public final TextView startTimePlanned;

    @NonNull
    public final LinearLayout startTimePlannedContainer;

    @NonNull
    public final LinearLayout statusHeader;

    @NonNull
    public final Spinner statusReason;

    /**
     * summaryContainer is a FrameLayout whose children are not bound, so code that fills it
     * reaches them only through this reference.
     */
    @NonNull
    public final FrameLayout summaryContainer;

    /**
     * Typed as AppCompatCheckBox, a subclass of CheckBox, so the layout must use that class or a
     * subclass for this id; a plain CheckBox there passes the lookup but fails the cast at
     * assignment in bind with ClassCastException.
     */
    @NonNull
    public final AppCompatCheckBox temporarySuspended;

    @NonNull
    public final EditText temporarySuspendedReason;

    @NonNull
    public final LinearLayout timeHeader;

    /**
     * Stores all thirty-four views without checks; the non-null promise on the fields holds only
     * for instances built through bind, which validates each view first.
     */
    public FragmentMatchEventsStatusBinding(LinearLayout rootView,
            LinearLayout actualDurationContainer, EditText actualDurationHours,
            EditText actualDurationMinutes, LinearLayout detailsHeader, Spinner disciplinePeriod,
            TextView disciplineSeparator, EditText disciplineTime,
            LinearLayout disciplineTimeContainer, EditText disciplineTimeSeconds,
            ImageView editEndTime, ImageView editStartTime, Spinner endMatchAfter,
            LinearLayout endMatchAfterContainer, TextView endTime, LinearLayout endTimeContainer,
            LinearLayout fairplayAway, LinearLayout fairplayCard, LinearLayout fairplayHome,
            Button finalApprove, CheckBox officialTreatment, TableLayout problems,
            CheckBox protest, EditText remarks, LinearLayout remarksHeader, TextView startTime,
            LinearLayout startTimeContainer, TextView startTimePlanned,
            LinearLayout startTimePlannedContainer, LinearLayout statusHeader, Spinner statusReason,
            FrameLayout summaryContainer, AppCompatCheckBox temporarySuspended,
            EditText temporarySuspendedReason, LinearLayout timeHeader) {
        this.root = rootView;
        this.actualDurationContainer = actualDurationContainer;
        this.actualDurationHours = actualDurationHours;
        this.actualDurationMinutes = actualDurationMinutes;
        this.detailsHeader = detailsHeader;
        this.disciplinePeriod = disciplinePeriod;
        this.disciplineSeparator = disciplineSeparator;
        this.disciplineTime = disciplineTime;
        this.disciplineTimeContainer = disciplineTimeContainer;
        this.disciplineTimeSeconds = disciplineTimeSeconds;
        this.editEndTime = editEndTime;
        this.editStartTime = editStartTime;
        this.endMatchAfter = endMatchAfter;
        this.endMatchAfterContainer = endMatchAfterContainer;
        this.endTime = endTime;
        this.endTimeContainer = endTimeContainer;
        this.fairplayAway = fairplayAway;
        this.fairplayCard = fairplayCard;
        this.fairplayHome = fairplayHome;
        this.finalApprove = finalApprove;
        this.officialTreatment = officialTreatment;
        this.problems = problems;
        this.protest = protest;
        this.remarks = remarks;
        this.remarksHeader = remarksHeader;
        this.startTime = startTime;
        this.startTimeContainer = startTimeContainer;
        this.startTimePlanned = startTimePlanned;
        this.startTimePlannedContainer = startTimePlannedContainer;
        this.statusHeader = statusHeader;
        this.statusReason = statusReason;
        this.summaryContainer = summaryContainer;
        this.temporarySuspended = temporarySuspended;
        this.temporarySuspendedReason = temporarySuspendedReason;
        this.timeHeader = timeHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMatchEventsStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout parameters and is left for the caller to
        // attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchEventsStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is honored by adding the view after inflation instead of passing it to
        // inflate; with a true flag the parent must not be null.
        View root = inflater.inflate(R.layout.fragment_match_events_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMatchEventsStatusBinding bind(@NonNull View rootView) {
        int id;
        // Each step first stores the id it is about to look up, so a null result breaks out of
        // this block with id naming the missing view, and later lookups never run. The ids are
        // checked in alphabetical order of their names, so with both remarks and edit_start_time
        // missing, the exception names edit_start_time.
        missingId: {
            // First lookup; if it fails, none of the other thirty-three views are searched.
            id = R.id.actual_duration_container;
            LinearLayout actualDurationContainer = ViewBindings.findChildViewById(rootView, id);
            if (actualDurationContainer == null) {
                break missingId;
            }

            id = R.id.actual_duration_hours;
            EditText actualDurationHours = ViewBindings.findChildViewById(rootView, id);
            if (actualDurationHours == null) {
                break missingId;
            }

            id = R.id.actual_duration_minutes;
            EditText actualDurationMinutes = ViewBindings.findChildViewById(rootView, id);
            if (actualDurationMinutes == null) {
                break missingId;
            }

            id = R.id.details_header;
            LinearLayout detailsHeader = ViewBindings.findChildViewById(rootView, id);
            if (detailsHeader == null) {
                break missingId;
            }

            id = R.id.discipline_period;
            Spinner disciplinePeriod = ViewBindings.findChildViewById(rootView, id);
            if (disciplinePeriod == null) {
                break missingId;
            }

            id = R.id.discipline_separator;
            TextView disciplineSeparator = ViewBindings.findChildViewById(rootView, id);
            if (disciplineSeparator == null) {
                break missingId;
            }

            // discipline_time is checked before discipline_time_container and
            // discipline_time_seconds because a name that is a prefix of another sorts first.
            id = R.id.discipline_time;
            EditText disciplineTime = ViewBindings.findChildViewById(rootView, id);
            if (disciplineTime == null) {
                break missingId;
            }

            id = R.id.discipline_time_container;
            LinearLayout disciplineTimeContainer = ViewBindings.findChildViewById(rootView, id);
            if (disciplineTimeContainer == null) {
                break missingId;
            }

            id = R.id.discipline_time_seconds;
            EditText disciplineTimeSeconds = ViewBindings.findChildViewById(rootView, id);
            if (disciplineTimeSeconds == null) {
                break missingId;
            }

            id = R.id.edit_end_time;
            ImageView editEndTime = ViewBindings.findChildViewById(rootView, id);
            if (editEndTime == null) {
                break missingId;
            }

            id = R.id.edit_start_time;
            ImageView editStartTime = ViewBindings.findChildViewById(rootView, id);
            if (editStartTime == null) {
                break missingId;
            }

            id = R.id.end_match_after;
            Spinner endMatchAfter = ViewBindings.findChildViewById(rootView, id);
            if (endMatchAfter == null) {
                break missingId;
            }

            id = R.id.end_match_after_container;
            LinearLayout endMatchAfterContainer = ViewBindings.findChildViewById(rootView, id);
            if (endMatchAfterContainer == null) {
                break missingId;
            }

            id = R.id.end_time;
            TextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.end_time_container;
            LinearLayout endTimeContainer = ViewBindings.findChildViewById(rootView, id);
            if (endTimeContainer == null) {
                break missingId;
            }

            id = R.id.fairplay_away;
            LinearLayout fairplayAway = ViewBindings.findChildViewById(rootView, id);
            if (fairplayAway == null) {
                break missingId;
            }

            id = R.id.fairplay_card;
            LinearLayout fairplayCard = ViewBindings.findChildViewById(rootView, id);
            if (fairplayCard == null) {
                break missingId;
            }

            id = R.id.fairplay_home;
            LinearLayout fairplayHome = ViewBindings.findChildViewById(rootView, id);
            if (fairplayHome == null) {
                break missingId;
            }

            id = R.id.final_approve;
            Button finalApprove = ViewBindings.findChildViewById(rootView, id);
            if (finalApprove == null) {
                break missingId;
            }

            id = R.id.official_treatment;
            CheckBox officialTreatment = ViewBindings.findChildViewById(rootView, id);
            if (officialTreatment == null) {
                break missingId;
            }

            // problems precedes protest because b sorts before t, which decides which one is
            // reported when both are absent.
            id = R.id.problems;
            TableLayout problems = ViewBindings.findChildViewById(rootView, id);
            if (problems == null) {
                break missingId;
            }

            id = R.id.protest;
            CheckBox protest = ViewBindings.findChildViewById(rootView, id);
            if (protest == null) {
                break missingId;
            }

            id = R.id.remarks;
            EditText remarks = ViewBindings.findChildViewById(rootView, id);
            if (remarks == null) {
                break missingId;
            }

            id = R.id.remarks_header;
            LinearLayout remarksHeader = ViewBindings.findChildViewById(rootView, id);
            if (remarksHeader == null) {
                break missingId;
            }

            // Start-time ids are checked after remarks because lookups follow id names, not
            // meaning; start_time_planned_container, the longest of these names, comes last of its
            // group.
            id = R.id.start_time;
            TextView startTime = ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.start_time_container;
            LinearLayout startTimeContainer = ViewBindings.findChildViewById(rootView, id);
            if (startTimeContainer == null) {
                break missingId;
            }

            id = R.id.start_time_planned;
            TextView startTimePlanned = ViewBindings.findChildViewById(rootView, id);
            if (startTimePlanned == null) {
                break missingId;
            }

            id = R.id.start_time_planned_container;
            LinearLayout startTimePlannedContainer = ViewBindings.findChildViewById(rootView, id);
            if (startTimePlannedContainer == null) {
                break missingId;
            }

            id = R.id.status_header;
            LinearLayout statusHeader = ViewBindings.findChildViewById(rootView, id);
            if (statusHeader == null) {
                break missingId;
            }

            id = R.id.status_reason;
            Spinner statusReason = ViewBindings.findChildViewById(rootView, id);
            if (statusReason == null) {
                break missingId;
            }

            id = R.id.summary_container;
            FrameLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
            if (summaryContainer == null) {
                break missingId;
            }

            id = R.id.temporary_suspended;
            // The generic lookup returns whatever view has this id, and the assignment casts it. A
            // view of another class throws ClassCastException here instead of reaching the null
            // check, so the missing-view message covers only absent ids.
            AppCompatCheckBox temporarySuspended = ViewBindings.findChildViewById(rootView, id);
            if (temporarySuspended == null) {
                break missingId;
            }

            id = R.id.temporary_suspended_reason;
            EditText temporarySuspendedReason = ViewBindings.findChildViewById(rootView, id);
            if (temporarySuspendedReason == null) {
                break missingId;
            }

            // Last lookup; passing it means all thirty-four required views were found.
            id = R.id.time_header;
            LinearLayout timeHeader = ViewBindings.findChildViewById(rootView, id);
            if (timeHeader == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the lookup order;
            // swapping two views of the same type would compile but bind the wrong widget.
            return new FragmentMatchEventsStatusBinding((LinearLayout) rootView,
                    actualDurationContainer, actualDurationHours, actualDurationMinutes,
                    detailsHeader, disciplinePeriod, disciplineSeparator, disciplineTime,
                    disciplineTimeContainer, disciplineTimeSeconds, editEndTime, editStartTime,
                    endMatchAfter, endMatchAfterContainer, endTime, endTimeContainer, fairplayAway,
                    fairplayCard, fairplayHome, finalApprove, officialTreatment, problems, protest,
                    remarks, remarksHeader, startTime, startTimeContainer, startTimePlanned,
                    startTimePlannedContainer, statusHeader, statusReason, summaryContainer,
                    temporarySuspended, temporarySuspendedReason, timeHeader);
        }
        // getResourceName gives the full resource name of the id left by the failed step, so the
        // exception text identifies the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
