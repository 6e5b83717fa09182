/*
 * Builds a person's program from twelve item lists held by the superclass, merges them into one
 * time-ordered list, and filters that list by switches saved in SharedPreferences. getFilters
 * decides which filter toggles to offer. Each toggle carries a preference key and a counter
 * callback. applyFilters reads the same keys and drops items of kinds that are switched off.
 * fullProgram builds the merged list once, caches it in fullProgramItems and marks secretary
 * matches along the way. fullProgramCount reads that cache directly, so fullProgram must have run
 * before the full-program counter is asked for a count.
 */
package com.priverix.sportlinked.user.logic;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.club.volunteer.logic.ClubVolunteerTask;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.match.logic.Match;
import com.priverix.sportlinked.official.logic.OfficialBlackOutDay;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.program.logic.ProgramItemClubEvent;
import com.priverix.sportlinked.program.logic.ProgramItemClubTournament;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.program.logic.ProgramItemMatchSportlinkClub;
import com.priverix.sportlinked.user.datamodel.UserProgramEntity;
import com.priverix.sportlinked.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class UserProgram extends UserProgramEntity {
    public static final String USERPROGRAM_UPDATED = "USERPROGRAM_UPDATED";
    /**
     * Cache of the merged, sorted program. It is null until fullProgram first runs, and after that
     * fullProgram returns this same list instance.
     */
    public List<ProgramItem> fullProgramItems;

    /**
     * Supplies a count for a filter entry when asked. getFilters passes method references, so most
     * counts read the item lists at the moment count() is called.
     */
    public interface Counter {
        int count();
    }

    /**
     * Non-static inner class, so each instance keeps a reference to the UserProgram that built it,
     * which getUserProgram returns. For the full-program entry, key holds only the person's
     * preference prefix. For every other entry it holds the complete SharedPreferences key.
     */
    public class FilterConfig {
        public boolean fullProgram;
        public String key;
        public int textId;
        public Counter counter;
        public Person person;

        public FilterConfig(boolean pFullProgram, String pKey, int pTextId, Counter counter, Person person) {
            fullProgram = pFullProgram;
            key = pKey;
            textId = pTextId;
            this.counter = counter;
            this.person = person;
        }

        public UserProgram getUserProgram() {
            return UserProgram.this;
        }
    }

    public UserProgram(@NonNull List<ProgramItemMatchOfficial> programItemMatchOfficialList, @NonNull List<ProgramItemMatchSportlinkClubOfficial> programItemMatchSportlinkClubOfficialList, @NonNull List<ProgramItemMatch> programItemMatchSecretaryList, @NonNull List<ProgramItemMatchSportlinkClub> programItemMatchSportlinkClubSecretaryList, @NonNull List<ProgramItemMatchTeamPerson> programItemMatchTeamPersonList, @NonNull List<ProgramItemMatchSportlinkClub> programItemMatchSportlinkClubList, @NonNull List<ProgramItemOfficialBlackOutDay> programItemOfficialBlackOutDayList, @NonNull List<ProgramItemVolunteerTask> programItemVolunteerTaskList, @NonNull List<ProgramItemTraining> programItemTrainingList, @NonNull List<ProgramItemClubEvent> programItemClubEventList, @NonNull List<ProgramItemUnionActivity> programItemUnionActivityList, @NonNull List<ProgramItemClubTournamentParticipant> programItemClubTournamentParticipantList) {
        super(programItemMatchOfficialList, programItemMatchSportlinkClubOfficialList, programItemMatchSecretaryList, programItemMatchSportlinkClubSecretaryList, programItemMatchTeamPersonList, programItemMatchSportlinkClubList, programItemOfficialBlackOutDayList, programItemVolunteerTaskList, programItemTrainingList, programItemClubEventList, programItemUnionActivityList, programItemClubTournamentParticipantList);
    }

    public static class ProgramItemVolunteerTask extends UserProgramEntity.ProgramItemVolunteerTaskEntity {

        public ProgramItemVolunteerTask(@NonNull String timestamp, @NonNull String detailsKey, @NonNull String eventUID, @NonNull String endTimestamp, @NonNull ClubVolunteerTask clubVolunteerTask) {
            super(timestamp, detailsKey, eventUID, endTimestamp, clubVolunteerTask);
        }
    }

    public static class ProgramItemMatchOfficial extends UserProgramEntity.ProgramItemMatchOfficialEntity {

        public ProgramItemMatchOfficial(@NonNull String timestamp, @NonNull String detailsKey, @NonNull Match match, @NonNull String function) {
            super(timestamp, detailsKey, match, function);
        }
    }

    public static class ProgramItemMatchSportlinkClubOfficial extends UserProgramEntity.ProgramItemMatchSportlinkClubOfficialEntity {

        public ProgramItemMatchSportlinkClubOfficial(@NonNull String timestamp, @NonNull String detailsKey, @NonNull Match match, @NonNull String clubId, @NonNull String function) {
            super(timestamp, detailsKey, match, clubId, function);
        }
    }

    public static class ProgramItemClubTournamentParticipant extends UserProgramEntity.ProgramItemClubTournamentParticipantEntity {

        public ProgramItemClubTournamentParticipant(@NonNull String timestamp, @NonNull String detailsKey, @NonNull ClubTournament clubTournament, @NonNull String function) {
            super(timestamp, detailsKey, clubTournament, function);
        }
    }

    public static class ProgramItemUnionActivity extends UserProgramEntity.ProgramItemUnionActivityEntity {

        public ProgramItemUnionActivity(@NonNull String timestamp, @NonNull String detailsKey, @NonNull String endTimestamp, @NonNull String activityName, @NonNull String publicActivityId, @NonNull Boolean isManager) {
            super(timestamp, detailsKey, endTimestamp, activityName, publicActivityId, isManager);
        }
    }

    public static class ProgramItemOfficialBlackOutDay extends UserProgramEntity.ProgramItemOfficialBlackOutDayEntity {

        public ProgramItemOfficialBlackOutDay(@NonNull String timestamp, @NonNull String detailsKey, @NonNull OfficialBlackOutDay officialBlackOutDay) {
            super(timestamp, detailsKey, officialBlackOutDay);
        }
    }

    public static class ProgramItemTraining extends UserProgramEntity.ProgramItemTrainingEntity {

        public ProgramItemTraining(@NonNull String timestamp, @NonNull String detailsKey, @NonNull String clubId, @NonNull Integer trainingId, @NonNull String name, @NonNull String eventUID, @NonNull String endTimestamp, @NonNull String location, @NonNull Boolean isAllDay) {
            super(timestamp, detailsKey, clubId, trainingId, name, eventUID, endTimestamp, location, isAllDay);
        }
    }

    public static class ProgramItemMatchTeamPerson extends UserProgramEntity.ProgramItemMatchTeamPersonEntity {

        public ProgramItemMatchTeamPerson(@NonNull String timestamp, @NonNull String detailsKey, @NonNull Match match, @NonNull String function, @NonNull List<TeamTaskAssignment> teamTaskAssignmentList) {
            super(timestamp, detailsKey, match, function, teamTaskAssignmentList);
        }

        public static class TeamTaskAssignment extends UserProgramEntity.ProgramItemMatchTeamPersonEntity.TeamTaskAssignmentEntity {

            public TeamTaskAssignment(@NonNull String teamTaskId) {
                super(teamTaskId);
            }
        }
    }

    /**
     * Always adds the full-program entry first. After that it adds one entry per item kind, but
     * only when that kind has at least one item, and some kinds are further gated by app flavour
     * through Config. Example: a person whose program holds only two trainings, in an app where
     * isWedstrijdzakenApp is false, gets two entries: full program and training, the latter keyed
     * prefix + "programShowTraining".
     */
    public List<FilterConfig> getFilters(Person person) {
        // A null person gives an empty prefix, so keys become the bare names such as
        // "programShowOfficial".
        String key = person == null ? "" : person.getPreferencePrefix();
        final List<FilterConfig> items = new ArrayList<>();
        items.add(new FilterConfig(true, key, R.string.full_program, this::fullProgramCount, person));
        // This entry counts both team-person matches and club matches, because applyFilters hides
        // both kinds under the same programShowTeamPersonMatch key.
        if (programItemMatchTeamPersonList.size() + programItemMatchSportlinkClubList.size() > 0) {
            items.add(new FilterConfig(false, key + "programShowTeamPersonMatch", R.string.team_member_matches, this::teamPersonMatchCount, person));
        }
        if (programItemMatchOfficialList.size() + programItemMatchSportlinkClubOfficialList.size() > 0) {
            items.add(new FilterConfig(false, key + "programShowOfficial", R.string.show_official, this::officialCount, person));
        }
        // Secretary and union-activity entries are never offered when Config.isVoetbalnlApp() is
        // true, even if items of those kinds exist.
        if (!Config.isVoetbalnlApp()) {
            if (programItemMatchSecretaryList.size() + programItemMatchSportlinkClubSecretaryList.size() > 0) {
                items.add(new FilterConfig(false, key + "programShowMatchSecretary", R.string.match_secretary, this::secretaryCount, person));
            }
            if (programItemUnionActivityList.size() > 0) {
                items.add(new FilterConfig(false, key + "programShowUnionActivity", R.string.union_activities, this::unionActivityCount, person));
            }
        }
        if (programItemClubTournamentParticipantList.size() > 0) {
            items.add(new FilterConfig(false, key + "programShowClubTournament", R.string.club_tournaments, this::clubTournamentCount, person));
        }


        // Team tasks, volunteer tasks, club events and trainings are not offered as filters when
        // Config.isWedstrijdzakenApp() is true.
        if (!Config.isWedstrijdzakenApp()) {
            // The lambda below captures this filtered list, so the team-task count is fixed when
            // getFilters runs, unlike the other counters, which read the live lists.
            List<ProgramItemMatchTeamPerson> teamTaskItems = programItemMatchTeamPersonList.stream().filter(UserProgram::hasTeamTaskAssignments).collect(Collectors.toList());
            if (teamTaskItems.size() > 0) {
                items.add(new FilterConfig(false, key + "programShowTeamTasks", R.string.show_team_tasks, () -> countItems(teamTaskItems), person));
            }
            if (programItemVolunteerTaskList.size() > 0) {
                items.add(new FilterConfig(false, key + "programShowVolunteer", R.string.show_volunteer, this::volunteerTaskCount, person));
            }
            if (programItemClubEventList.size() > 0) {
                items.add(new FilterConfig(false, key + "programShowClubEvent", R.string.show_clubevent, this::clubEventCount, person));
            }
            if (programItemTrainingList.size() > 0) {
                items.add(new FilterConfig(false, key + "programShowTraining", R.string.training, this::trainingCount, person));
            }
        }
        // Blackout days are offered only outside the Voetbalnl app and only when at least one
        // exists.
        if (!Config.isVoetbalnlApp() && programItemOfficialBlackOutDayList.size() > 0) {
            items.add(new FilterConfig(false, key + "programShowOfficialBlackOut", R.string.official_blackout, this::officialBlackOutDayCount, person));
        }
        return items;
    }

    /**
     * Takes a raw List, so it accepts any element type; used by the team-task counter.
     */
    public static int countItems(List list) {
        return list.size();
    }

    public static boolean hasTeamTasks(ProgramItemMatchTeamPerson i) {
        return hasTeamTaskAssignments(i);
    }

    /**
     * Reads the cache without calling fullProgram, so this throws a NullPointerException if
     * fullProgram has not run yet.
     */
    public final int fullProgramCount() {
        return fullProgramItems.size();
    }

    /**
     * Like teamPersonMatchCount and secretaryCount below, this adds the plain-match list and the
     * club-match list for the same role.
     */
    public final int officialCount() {
        return programItemMatchOfficialList.size() + programItemMatchSportlinkClubOfficialList.size();
    }

    public final int teamPersonMatchCount() {
        return programItemMatchTeamPersonList.size() + programItemMatchSportlinkClubList.size();
    }

    public final int secretaryCount() {
        return programItemMatchSecretaryList.size() + programItemMatchSportlinkClubSecretaryList.size();
    }

    public final int unionActivityCount() {
        return programItemUnionActivityList.size();
    }

    public final int officialBlackOutDayCount() {
        return programItemOfficialBlackOutDayList.size();
    }

    public final int clubEventCount() {
        return programItemClubEventList.size();
    }

    public final int volunteerTaskCount() {
        return programItemVolunteerTaskList.size();
    }

    public final int clubTournamentCount() {
        return programItemClubTournamentParticipantList.size();
    }

    public final int trainingCount() {
        return programItemTrainingList.size();
    }

    /**
     * True when the item has at least one team task. The item's teamTaskAssignmentList must not be
     * null.
     */
    public static boolean hasTeamTaskAssignments(ProgramItemMatchTeamPerson i) {
        return i.teamTaskAssignmentList.size() > 0;
    }

    /**
     * key is the person prefix, the same value stored in the full-program FilterConfig. Every
     * switch defaults to true, so a kind with no stored preference stays visible. The result is a
     * new list in the same time order as fullProgram. Calling this also builds the cache if it
     * does not exist yet.
     */
    public List<ProgramItem> applyFilters(String key, SharedPreferences sharedPreferences) {
        boolean showTeamPersonMatch = sharedPreferences.getBoolean(key + "programShowTeamPersonMatch", true);
        boolean showMatchSecretary = sharedPreferences.getBoolean(key + "programShowMatchSecretary", true);
        boolean showOfficial = sharedPreferences.getBoolean(key + "programShowOfficial", true);
        boolean showVolunteer = sharedPreferences.getBoolean(key + "programShowVolunteer", true);
        boolean showTraining = sharedPreferences.getBoolean(key + "programShowTraining", true);
        boolean showOfficialBlackOutDay = sharedPreferences.getBoolean(key + "programShowOfficialBlackOut", true);
        boolean showClubEvent = sharedPreferences.getBoolean(key + "programShowClubEvent", true);
        boolean showUnionActivity = sharedPreferences.getBoolean(key + "programShowUnionActivity", true);
        boolean showClubTournament = sharedPreferences.getBoolean(key + "programShowClubTournament", true);
        boolean showTeamTasks = sharedPreferences.getBoolean(key + "programShowTeamTasks", true);

        List<ProgramItem> filteredProgramItems = new ArrayList<>();

        for (ProgramItem programItem : fullProgram()) {
            // Secretary items are recognised by the isSecretary flag, which fullProgram sets on
            // items of both secretary lists, not by the list they came from.
            if (!showMatchSecretary && programItem instanceof ProgramItemMatch && ((ProgramItemMatch) programItem).isSecretary) {
                continue;
            }
            if (!showOfficial && (programItem instanceof ProgramItemMatchOfficial || programItem instanceof ProgramItemMatchSportlinkClubOfficial)) {
                continue;
            }
            // hidden team member matches still show when they carry team tasks and team tasks are shown
            if (!showTeamPersonMatch && (programItem instanceof ProgramItemMatchTeamPerson || programItem instanceof ProgramItemMatchSportlinkClub)) {
                // Example: with team member matches hidden and team tasks shown, a
                // ProgramItemMatchTeamPerson with one task assignment is kept, one with none is
                // skipped, and a ProgramItemMatchSportlinkClub is always skipped.
                if (!(programItem instanceof ProgramItemMatchTeamPerson) || !showTeamTasks || ((ProgramItemMatchTeamPerson) programItem).teamTaskAssignmentList.isEmpty()) {
                    continue;
                }
            }
            if (!showVolunteer && programItem instanceof ProgramItemVolunteerTask) {
                continue;
            }
            if (!showTraining && programItem instanceof ProgramItemTraining) {
                continue;
            }
            if (!showOfficialBlackOutDay && programItem instanceof ProgramItemOfficialBlackOutDay) {
                continue;
            }
            if (!showClubEvent && programItem instanceof ProgramItemClubEvent) {
                continue;
            }
            if (!showUnionActivity && programItem instanceof ProgramItemUnionActivity) {
                continue;
            }
            // The test uses the base type ProgramItemClubTournament, so every subtype, including
            // tournament participants, is hidden by this switch.
            if (!showClubTournament && programItem instanceof ProgramItemClubTournament) {
                continue;
            }
            filteredProgramItems.add(programItem);
        }
        return filteredProgramItems;
    }

    /**
     * Synchronized so that concurrent first calls build the cache only once. Later calls return
     * the cached list as is, so later changes to the source lists are not reflected.
     */
    public synchronized List<ProgramItem> fullProgram() {
        if (fullProgramItems != null) return fullProgramItems;
        fullProgramItems = new ArrayList<>();
        fullProgramItems.addAll(programItemOfficialBlackOutDayList);
        fullProgramItems.addAll(programItemMatchOfficialList);
        fullProgramItems.addAll(programItemMatchSportlinkClubOfficialList);
        fullProgramItems.addAll(programItemClubEventList);
        fullProgramItems.addAll(programItemTrainingList);
        fullProgramItems.addAll(programItemVolunteerTaskList);
        // The secretary flag is set here, on the first build only; applyFilters' secretary check
        // depends on it.
        for (ProgramItemMatch item : programItemMatchSecretaryList) {
            item.isSecretary = true;
        }
        fullProgramItems.addAll(programItemMatchSecretaryList);
        for (ProgramItemMatchSportlinkClub item : programItemMatchSportlinkClubSecretaryList) {
            item.isSecretary = true;
        }
        fullProgramItems.addAll(programItemMatchSportlinkClubSecretaryList);
        fullProgramItems.addAll(programItemMatchSportlinkClubList);
        fullProgramItems.addAll(programItemMatchTeamPersonList);
        fullProgramItems.addAll(programItemUnionActivityList);
        fullProgramItems.addAll(programItemClubTournamentParticipantList);
        // Sorts in place. Collections.sort is stable, so items with equal timestamps keep the
        // insertion order above: blackout days first and tournament participants last.
        sort(fullProgramItems);
        return fullProgramItems;
    }

    public static void sort(List<ProgramItem> items) {
        Collections.sort(items, (ProgramItem first, ProgramItem second) -> compareByTimestamp(first, second));
    }

    /**
     * Converts both server timestamps to Unix values through DateUtil and compares them as longs,
     * giving ascending time order; an earlier first item yields a negative result.
     */
    public static int compareByTimestamp(ProgramItem first, ProgramItem second) {
        return Long.compare(DateUtil.toUnixTimestampFromServerTimestamp(first.timestamp), DateUtil.toUnixTimestampFromServerTimestamp(second.timestamp));
    }

    /**
     * Counts items in the full program that are ProgramItemMatch instances, subclasses included,
     * and whose inFuture() returns false. Builds the cache if it is not built yet.
     */
    public int getPastMatchItemsSize() {
        int result = 0;
        for (ProgramItem item : fullProgram()) {
            if (item instanceof ProgramItemMatch) {
                ProgramItemMatch itemMatch = (ProgramItemMatch) item;
                if (!itemMatch.inFuture()) {
                    ++result;
                }
            }
        }
        return result;
    }
}
