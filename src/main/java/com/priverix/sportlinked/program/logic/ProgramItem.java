package com.priverix.sportlinked.program.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.util.DateUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a program (match, event, training, ...), ordered by its start timestamp; detailsKey
 * identifies the entry.
 */
public abstract class ProgramItem implements Serializable, Comparable<ProgramItem> {

    /**
     * Anything that stands for a program item in a list, such as an adapter row.
     */
    public interface HasProgramItem {
        ProgramItem getProgramItem();
    }

    /**
     * Server-format timestamp; compareTo and the day grouping parse it through DateUtil.
     */
    @SerializedName("Timestamp")
    @NonNull
    public String timestamp;

    @SerializedName("DetailsKey")
    @NonNull
    public String detailsKey;

    public ProgramItem(@NonNull String timestamp, @NonNull String detailsKey) {
        this.timestamp = timestamp;
        this.detailsKey = detailsKey;
    }

    @Override
    public int compareTo(ProgramItem other) {
        // Compares parsed instants, not strings. Equal instants give 0, and List.sort is stable,
        // so ties keep their input order.
        return Long.compare(DateUtil.toUnixTimestampFromServerTimestamp(timestamp), DateUtil.toUnixTimestampFromServerTimestamp(other.timestamp));
    }

    public static List<List<HasProgramItem>> groupPerDay(List<? extends ProgramItem> programItems) {
        List<HasProgramItem> items = new ArrayList<>();
        for (ProgramItem programItem : programItems) {
            // Each item is wrapped in a lambda so both entry points share one grouping path.
            items.add(() -> programItem);
        }
        return groupPerDayHasProgramItem(items);
    }

    /**
     * Sorts a copy by start time and splits it into one list per day; the input is left as it is.
     */
    public static List<List<HasProgramItem>> groupPerDayHasProgramItem(List<? extends HasProgramItem> items) {
        List<HasProgramItem> sorted = new ArrayList<>(items);
        sorted.sort((lhs, rhs) -> lhs.getProgramItem().compareTo(rhs.getProgramItem()));

        List<List<HasProgramItem>> days = new ArrayList<>();
        for (HasProgramItem item : sorted) {
            // Each item is compared only with the first item of the last day. Because the list is
            // sorted, that finds each day boundary. For example, 10:00 and 18:00 on one day and
            // 09:00 the next give [[10:00, 18:00], [09:00]]. Empty input gives an empty list, and
            // no day list is ever empty.
            if (days.isEmpty() || !DateUtil.isSameDay(days.get(days.size() - 1).get(0).getProgramItem().timestamp, item.getProgramItem().timestamp)) {
                days.add(new ArrayList<>());
            }
            days.get(days.size() - 1).add(item);
        }
        return days;
    }
}
