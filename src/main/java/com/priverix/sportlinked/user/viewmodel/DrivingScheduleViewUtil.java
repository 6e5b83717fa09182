/*
 * Static helpers that turn a match's drivers into display text and flags. Driver first names are
 * joined by commas, and the names of the user and the user's children are shown bold in the
 * primary text color. When more drivers are required, an alert-colored bold message follows the
 * names. isCurrentUserOrChild matches people by personId and is shared by the text builder and
 * isEarMarkVisible.
 */
package com.priverix.sportlinked.user.viewmodel;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.person.logic.Person;

import java.util.List;

public class DrivingScheduleViewUtil {

    @NonNull
    public static SpannableStringBuilder getSpannableStringBuilder(Context context, Person person, List<Person> drivers, List<Person> children,
                                                                   Integer requiredNumberOfDrivers) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if(drivers != null && !drivers.isEmpty()) {
            for (Person driver : drivers) {
                boolean isUserOrChild = isCurrentUserOrChild(person, driver, children);
                String firstName = driver.firstName;
                // A driver without a first name adds neither a name nor a separator.
                if(firstName == null) continue;
                spannableStringBuilder.append(firstName);
                if(isUserOrChild) {
                    // The span starts at the builder length minus the name length, so it covers
                    // only the name just appended.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_primary)), spannableStringBuilder.length() - driver.firstName.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), spannableStringBuilder.length() - driver.firstName.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // After the last driver a separator is only needed when an error message follows
                if (drivers.get(drivers.size() - 1).personId.equals(driver.personId)) {
                    // The last entry is found by comparing its personId with the list's final
                    // element. For example, drivers Anna and Ben with 2 required give "Anna, Ben,
                    // " followed by the message.
                    if(requiredNumberOfDrivers != null && requiredNumberOfDrivers >= 1) spannableStringBuilder.append(", ");
                } else {
                    spannableStringBuilder.append(", ");
                }
            }
        }

        // A count of 1 picks the fixed message, 2 or more picks the message formatted with the
        // count, and 0 or a negative count appends nothing and leaves errorMessage null.
        if(requiredNumberOfDrivers != null) {
            CharSequence errorMessage = null;
            if (requiredNumberOfDrivers == 1) {
                errorMessage = context.getString(R.string.driving_schedule_less_than_1_required_drivers_error_message);
                spannableStringBuilder.append(errorMessage, new ForegroundColorSpan(context.getResources().getColor(R.color.alert)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (requiredNumberOfDrivers >= 1) {
                errorMessage = String.format(context.getString(R.string.driving_schedule_more_than_1_and_less_than_required_drivers_error_message), "" + requiredNumberOfDrivers);
                spannableStringBuilder.append(errorMessage, new ForegroundColorSpan(context.getResources().getColor(R.color.alert)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (errorMessage != null) {
                // The appended message already carries the alert color, and this adds bold over
                // the same trailing range, measured back from the end by the message length.
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), spannableStringBuilder.length() - errorMessage.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }


        return spannableStringBuilder;
    }

    public static boolean isCurrentUserOrChild(Person person, Person driver, List<Person> children) {
        // Matches by personId against the person, then against any child. A null or empty children
        // list leaves only the person check.
        return (person != null && person.personId.equals(driver.personId)) || (children != null && !children.isEmpty() && children.stream().anyMatch(c -> c.personId.equals(driver.personId)));
    }

    public static boolean isEarMarkVisible(Person person, List<Person> drivers, List<Person> children) {

        // drivers must be non-null. It returns true as soon as one driver is the user or one of
        // the user's children.
        if(drivers.isEmpty()) return false;

        for (Person driver : drivers) {
            if(isCurrentUserOrChild(person, driver, children)) return true;
        }

        return false;
    }

    public static boolean isMissingDriver(Integer requiredNumberOfDrivers) {
        // True for any positive count, the same cases in which the text builder appends a message.
        return requiredNumberOfDrivers != null && requiredNumberOfDrivers > 0;
    }
}
