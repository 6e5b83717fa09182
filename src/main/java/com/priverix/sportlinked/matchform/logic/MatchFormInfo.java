/*
 * Holds the match form's reference data and answers lookups over it: the match details, the team
 * person functions, and the inherited lists of formations, periods, charge codes and discipline
 * statuses. It serves as the score info that MatchEvents relies on, supplying the team per side,
 * the extra-time and penalty flags, and period lookup by id. Every lookup is a linear scan in list
 * order, so the first match wins on duplicates. A group of period helpers filters periods by type
 * and maps a minute of play to a period using the competition's duration, match parts and extra
 * time.
 */
package com.priverix.sportlinked.matchform.logic;

import android.content.Context;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.match.datamodel.MatchPeriodEntity;
import com.priverix.sportlinked.match.logic.MatchEvents;
import com.priverix.sportlinked.match.logic.MatchFormation;
import com.priverix.sportlinked.match.logic.MatchPeriod;
import com.priverix.sportlinked.matchform.datamodel.MatchFormInfoEntity;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.team.datamodel.TeamPersonFunctionEntity;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class MatchFormInfo extends MatchFormInfoEntity implements MatchEvents.MatchFormScoreInfo {
    public static final String MATCH_FINALIZED = "MATCH_FINALIZED";

    public static class ChargeCode extends ChargeCodeEntity {
        public static class Option extends OptionEntity {
            public Option(@NonNull String chargeCodeId, @NonNull String chargeCode, @NonNull String chargeCodeDescription) {
                super(chargeCodeId, chargeCode, chargeCodeDescription);
            }
        }

        public ChargeCode(@NonNull Integer typeOfEvent, @NonNull List<ChargeCode.Option> optionList) {
            super(typeOfEvent, optionList);
        }
    }

    public static class Details extends DetailsEntity {
        public static class ClassAttributes extends ClassAttributesEntity {
            public ClassAttributes(@NonNull EventTimeResolution eventTimeResolution, @NonNull Boolean allowsPenaltyTakers,
                                   @NonNull Boolean mandatoryGoalTakers, @NonNull MandatoryRegistrations mandatoryRegistrations,
                                   @NonNull Boolean mandatoryGenderBalance, @NonNull Boolean mandatoryShirtNumbers,
                                   @NonNull Boolean mandatoryBasePlayerFunction, @NonNull Boolean mandatoryTeamLeader,
                                   @NonNull Boolean mandatoryIdentification, @NonNull Boolean assumePlayersPassPresent,
                                   @NonNull Boolean allowsBasePlayers, @NonNull Integer maxOlderPlayerCount,
                                   @NonNull Integer minPlayerCount, @NonNull Integer maxPlayerCount,
                                   @NonNull Integer maxBasePlayerCount, @NonNull Integer minBasePlayerCount,
                                   @NonNull Boolean optionalCaptain, @NonNull Boolean optionalOfficial,
                                   @NonNull Boolean clubRefereeAllowed) {
                super(eventTimeResolution, allowsPenaltyTakers, mandatoryGoalTakers, mandatoryRegistrations,
                      mandatoryGenderBalance, mandatoryShirtNumbers, mandatoryBasePlayerFunction, mandatoryTeamLeader,
                      mandatoryIdentification, assumePlayersPassPresent, allowsBasePlayers, maxOlderPlayerCount,
                      minPlayerCount, maxPlayerCount, maxBasePlayerCount, minBasePlayerCount,
                      optionalCaptain, optionalOfficial, clubRefereeAllowed);
            }
        }

        public static class CompetitionDetails extends CompetitionDetailsEntity {
            public CompetitionDetails(@NonNull Integer duration, @NonNull Integer matchParts, @NonNull String sportId) {
                super(duration, matchParts, sportId);
            }
        }

        public static class DisciplineStatus extends DisciplineStatusEntity {
            public DisciplineStatus(@NonNull String code, @NonNull String description, @NonNull Boolean matchStarted) {
                super(code, description, matchStarted);
            }
        }

        public Details(@NonNull Boolean isProfessional, @NonNull Boolean homeTrainerLicenseMandatory, @NonNull Boolean awayTrainerLicenseMandatory,
                       @NonNull Boolean homePlayAuthorizationEnabled, @NonNull Boolean awayPlayAuthorizationEnabled,
                       @NonNull String startTime, @NonNull ClassAttributes classAttributes,
                       @NonNull CompetitionDetails competitionDetails, @NonNull Team homeTeam, @NonNull Team awayTeam,
                       @NonNull Pool pool, @NonNull List<DisciplineStatus> disciplineStatusList) {
            super(isProfessional, homeTrainerLicenseMandatory, awayTrainerLicenseMandatory, homePlayAuthorizationEnabled, awayPlayAuthorizationEnabled, startTime,
                  classAttributes, competitionDetails, homeTeam, awayTeam, pool, disciplineStatusList);
        }
    }

    /**
     * Delegates to safeFunctionDescription, so callers such as the staff sort never see a null
     * description.
     */
    public static String functionDescriptionOf(TeamPersonFunction teamPersonFunction) {
        return safeFunctionDescription(teamPersonFunction);
    }

    /**
     * A missing functionDescription becomes an empty string, so it sorts before any non-empty
     * description. The argument itself must not be null.
     */
    public static String safeFunctionDescription(TeamPersonFunction teamPersonFunction) {
        return teamPersonFunction.functionDescription!=null?teamPersonFunction.functionDescription:"";
    }

    public MatchFormInfo(@NonNull String publicMatchId, @NonNull Details details, @NonNull List<TeamPersonFunction> teamPersonFunctionList) {
        super(publicMatchId, details, teamPersonFunctionList);
    }

    @Override
    public Team getTeam(boolean homeTeam) {
        // Chooses the side from the details, not from teamPersonFunctionList.
        return homeTeam ? details.homeTeam : details.awayTeam;
    }

    /**
     * Returns the first formation whose id equals formationId. If none matches, it falls back to
     * the first formation in the list, so an empty list throws instead of returning null. A null
     * formationId never matches, because equals is called on each formation's own id.
     */
    public MatchFormation getFormation(String formationId) {
        for (MatchFormation f : matchFormationList)
            if (f.formationId.equals(formationId))
                return f;
        return matchFormationList.get(0);
    }

    @Override
    public boolean hasExtraTime() {
        // Extra time counts only when it is set and positive, so null and zero both mean none.
        // getPeriodFromTime uses this to decide whether to walk extra-time periods.
        return details.competitionDetails.extraTime != null
                && details.competitionDetails.extraTime > 0;
    }

    @Override
    public boolean hasPenaltyTime() {
        return details.classAttributes.allowsPenaltyTakers;
    }

    /**
     * Returns the options of the first charge-code group whose typeOfEvent equals the event type's
     * code. It returns null, not an empty list, when no group exists for that type.
     */
    public List<ChargeCode.Option> getChargeCodes(MatchEventType type) {
        for (ChargeCode c : chargeCodeList)
            if (c.typeOfEvent == type.getSportlinkCode())
                return c.optionList;
        return null;
    }

    /**
     * All three save files must exist in the app's files directory: "<publicMatchId>-events.save"
     * and one "<publicMatchId>-team-<publicTeamId>.save" for each side. A single missing file
     * gives false.
     */
    public boolean saveFilesExist(Context context) {
        return new File(context.getFilesDir(), publicMatchId + "-events.save").exists() &&
                new File(context.getFilesDir(), publicMatchId + "-team-" + details.homeTeam.publicTeamId + ".save").exists() &&
                new File(context.getFilesDir(), publicMatchId + "-team-" + details.awayTeam.publicTeamId + ".save").exists();
    }

    public void load(Context context) {
        new File(context.getFilesDir(), publicMatchId + "-events.save");
    }

    /**
     * Keeps players only, in list order, by matching the default player role.
     */
    public List<TeamPersonFunction> getPlayerTeamPersonFunctions() {
        List<TeamPersonFunction> people = new ArrayList<>();
        for (TeamPersonFunction tpf : teamPersonFunctionList)
            if (tpf.roleId == TeamPersonFunctionEntity.RoleId.PLAYER_DEFAULT)
                people.add(tpf);
        return people;
    }

    /**
     * Staff is every function whose role is not the default player role. The result is sorted by
     * function description with null treated as "". Because the stream is ordered and its sort is
     * stable, equal descriptions keep their list order.
     */
    public List<TeamPersonFunction> getStaffTeamPersonFunctionsSorted() {
        List<TeamPersonFunction> people = new ArrayList<>();
        for (TeamPersonFunction tpf : teamPersonFunctionList)
            if (tpf.roleId != TeamPersonFunctionEntity.RoleId.PLAYER_DEFAULT)
                people.add(tpf);
        return people.stream().sorted(Comparator.comparing((TeamPersonFunction tpf) -> functionDescriptionOf(tpf))
        ).collect(Collectors.toList());
    }

    /**
     * Objects.equals lets a null functionId match an entry whose functionId is null.
     */
    public TeamPersonFunction getTeamPersonFunction(String functionId) {
        for (TeamPersonFunction tpf : teamPersonFunctionList)
            if (Objects.equals(tpf.functionId, functionId))
                return tpf;
        return null;
    }

    /**
     * Returns 0 for a "FINAL" status or when nothing matches. Otherwise it counts only the
     * discipline statuses whose matchStarted equals the homeTeam argument, starting at 2 for the
     * first counted one, and returns the count at the entry whose code equals score. Example:
     * entries A(true), B(false), C(true), homeTeam true, score "C": A gives 2 with no match, B is
     * skipped, C gives 3, so 3 is returned.
     */
    public int statusIndex(boolean homeTeam, String status, String score) {
        if (status.equals("FINAL"))
            return 0;
        int index = 1;
        for (Details.DisciplineStatus s : details.disciplineStatusList)
            if (s.matchStarted == homeTeam) {
                index++;
                if (s.code.equals(score))
                    return index;
            }
        return 0;
    }

    /**
     * Returns -1 when the id is absent, while periodIndex returns 0 in that case; pick the one
     * whose not-found value the caller expects.
     */
    public int getPeriodIndex(Integer periodId) {
        for (int i = 0; i < matchPeriodList.size(); i++)
            if (matchPeriodList.get(i).periodId.equals(periodId))
                return i;
        return -1;
    }

    /**
     * Keeps only play periods that are neither extra time nor penalty time, in list order.
     */
    public List<MatchPeriod> getRegularPeriods() {
        List<MatchPeriod> list = new ArrayList<>();
        for (MatchPeriod p : matchPeriodList)
            if (p.isPlayPeriod && !p.isExtraTime && !p.isPenaltyTime)
                list.add(p);
        return list;
    }

    @Override
    public MatchPeriod findPeriod(Integer periodId) {
        // Returns null at once for a null id. Otherwise it returns the first period whose id
        // equals it.
        if (periodId == null)
            return null;
        for (MatchPeriod p : matchPeriodList)
            if (p.periodId.equals(periodId))
                return p;
        return null;
    }

    /**
     * A period passes only if it is a play period; extra-time and penalty periods pass only when
     * their flag is set. For example, (false, false) gives the same set as getRegularPeriods.
     */
    public final List<MatchPeriod> filterPeriods(List<MatchPeriod> periods, boolean useExtraTime, boolean usePenalty) {
        List<MatchPeriod> list = new ArrayList<>();
        for (MatchPeriod p : periods)
            if (p.isPlayPeriod && (!p.isExtraTime || useExtraTime) && (!p.isPenaltyTime || usePenalty))
                list.add(p);
        return list;
    }

    /**
     * Maps a 1-based minute of play to a period. Each regular period is duration / matchParts
     * minutes long (integer division, so matchParts must be non-zero). Each extra-time period is
     * half of extraTime, or 0 when extraTime is null. Example: duration 90, matchParts 2,
     * extraTime 30 gives 45 and 15. Minute 50 becomes 5 after the first period and falls in the
     * second. Minute 100 becomes 10 after both and falls in the first extra period. A minute below
     * 1 or past the last period gives null.
     */
    public MatchPeriod getPeriodFromTime(List<MatchPeriod> periods, int time) {
        if (time < 1)
            return null;
        int minuteCount = details.competitionDetails.duration / details.competitionDetails.matchParts;
        int extraCount = details.competitionDetails.extraTime == null ? 0 : details.competitionDetails.extraTime / 2;
        // walk through the regular periods first, then through the extra time periods
        List<MatchPeriod> regularPeriods = filterPeriods(periods, false, false);
        // time is reduced by one period length at each step, so later checks compare the remaining
        // minutes against the next period.
        for (MatchPeriod p : regularPeriods) {
            if (time <= minuteCount)
                return p;
            time -= minuteCount;
        }
        if (hasExtraTime()) {
            // This filtered list also contains the regular periods. The inner loop skips them by
            // reference identity, which works because both lists hold the same objects taken from
            // periods.
            for (MatchPeriod p : filterPeriods(periods, true, false)) {
                boolean found = false;
                for (MatchPeriod r : regularPeriods) {
                    if (r == p) {
                        found = true;
                        break;
                    }
                }
                if (found)
                    continue;
                if (time <= extraCount)
                    return p;
                time -= extraCount;
            }
        }
        return null;
    }

    /**
     * Unlike getPeriodIndex, an unknown id gives 0, the first period's index, so callers cannot
     * tell an absent id from the first period.
     */
    public int periodIndex(Integer periodId) {
        for (int i = 0; i < matchPeriodList.size(); i++)
            if (matchPeriodList.get(i).periodId.equals(periodId))
                return i;
        return 0;
    }

    /**
     * Scans the periods in order. It returns true only if period's id is reached before periodId,
     * false if periodId is reached first or both ids are the same. Example: order 1, 2, 3,
     * periodId 3, period with id 2 gives true; periodId 1 gives false. If periodId is absent but
     * period is present, the result is true.
     */
    public boolean periodIdAfterPeriod(Integer periodId, MatchPeriod period) {
        for (MatchPeriod p : matchPeriodList) {
            if (p.periodId.equals(periodId))
                return false;
            if (period.periodId.equals(p.periodId))
                return true;
        }
        return false;
    }

    public List<MatchPeriod> matchPeriodList(boolean regular, boolean interval) {
        List<MatchPeriod> periods = new ArrayList<>();
        for (MatchPeriod p : matchPeriodList) {
            // By Java precedence this reads (regular && not a play period) || (!interval &&
            // hidden). regular drops non-play periods, and a false interval drops hidden periods.
            if (regular && !p.isPlayPeriod || (!interval && p.hide))
                continue;
            periods.add(p);
        }
        return periods;
    }


    /**
     * Checks the home list first, so a person on both lists is reported as home. The result is the
     * team's public id, or null if the person is on neither list.
     */
    public String teamForPerson(String personId, List<MatchFormTeamPerson> homeTeamPersonList, List<MatchFormTeamPerson> awayTeamPersonList) {
        for (MatchFormTeamPerson person : homeTeamPersonList)
            if (person.personId.equals(personId))
                return details.homeTeam.publicTeamId;
        for (MatchFormTeamPerson person : awayTeamPersonList)
            if (person.personId.equals(personId))
                return details.awayTeam.publicTeamId;
        return null;
    }

    /**
     * Searches the options of every charge-code group regardless of event type and returns the
     * first option with that id. A null id returns null without scanning.
     */
    public ChargeCode.Option findChargeCodeOption(String chargeCodeId) {
        if (chargeCodeId == null)
            return null;
        for (ChargeCode code : chargeCodeList)
            for (ChargeCode.Option option : code.optionList)
                if (option.chargeCodeId.equals(chargeCodeId))
                    return option;
        return null;
    }
}
