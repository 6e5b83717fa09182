/*
 * Models what a user's home screen shows, layered on persisted entity classes: sync time, news,
 * sentiment images, grouped notifications and optional competition data. getNotifications flattens
 * the grouped notification lists into one list sorted by creation time. Several notification
 * subtypes override handleNotification in one of two ways. Some clear cached HTTP responses
 * through HttpApiCallerFactory for the user, teams, clubs or pool a match touched. Others prune
 * superseded notifications from the home content currently held by the HomeViewModel singleton.
 * Competition helpers decide whether match or season-change data exists, and two home items report
 * a fixed timestamp of zero.
 */
package com.priverix.sportlinked.user.homecontent.logic;

import android.content.Context;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.club.service.ClubProgramService;
import com.priverix.sportlinked.club.service.ClubWinStatisticsPerSportService;
import com.priverix.sportlinked.home.helper.HomeItem;
import com.priverix.sportlinked.home.viewmodel.HomeViewModel;
import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.match.logic.MatchResult;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.news.logic.NewsItem;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.pool.logic.PoolStandingTeam;
import com.priverix.sportlinked.pool.service.PoolCompetitionDataService;
import com.priverix.sportlinked.questionnaire.logic.Questionnaire;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.service.TeamCompetitionDataService;
import com.priverix.sportlinked.team.service.TeamMatchEventStatisticsService;
import com.priverix.sportlinked.team.service.TeamProgramService;
import com.priverix.sportlinked.team.service.TeamWinStatisticsService;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.homecontent.datamodel.UserHomeContentEntity;
import com.priverix.sportlinked.user.service.UserCompetitionDataService;
import com.priverix.sportlinked.user.service.UserProgramService;
import com.priverix.sportlinked.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adds behaviour on top of UserHomeContentEntity, which holds the fields read here (notifications,
 * homeCompetitionData); the class itself declares no state of its own.
 */
public class UserHomeContent extends UserHomeContentEntity {

    /**
     * Used when content arrives with real values; the no-argument constructor at the end builds an
     * empty placeholder instead.
     */
    public UserHomeContent(@NonNull String lastSynced, @NonNull List<NewsItem> newsItemList, @NonNull List<Image> sentimentImageList, @NonNull Notifications notifications) {
        super(lastSynced, newsItemList, sentimentImageList, notifications);
    }

    /**
     * Builds a new list on each call from all 22 grouped lists, so callers can sort or trim the
     * result without touching the grouped lists, though the notification objects in it are shared.
     * Synchronized on this instance, so concurrent calls on the same content do not interleave;
     * with every grouped list empty the result is empty.
     */
    public synchronized List<UserNotification> getNotifications() {
        List<UserNotification> list = new ArrayList<>();
        list.addAll(notifications.matchTransportPersonDriveNotificationList);
        list.addAll(notifications.matchTransportTeamManagerNoDriveNotificationList);
        list.addAll(notifications.clubNotificationList);
        list.addAll(notifications.finalizeMatchNotificationList);
        list.addAll(notifications.finalizeSportlinkClubMatchNotificationList);
        list.addAll(notifications.manOfTheMatchRequestToVoteNotificationList);
        list.addAll(notifications.manOfTheMatchVotedNotificationList);
        list.addAll(notifications.manOfTheMatchWinnerNotificationList);
        list.addAll(notifications.matchChangeNotificationList);
        list.addAll(notifications.sportlinkClubMatchChangeNotificationList);
        list.addAll(notifications.officialAssignmentNotificationList);
        list.addAll(notifications.programItemClubEventNotificationList);
        list.addAll(notifications.programItemMatchNotificationList);
        list.addAll(notifications.programItemTrainingNotificationList);
        list.addAll(notifications.programItemVolunteerTaskNotificationList);
        list.addAll(notifications.questionnaireNotificationList);
        list.addAll(notifications.questionnaireReminderNotificationList);
        list.addAll(notifications.questionnaireThankYouNotificationList);
        list.addAll(notifications.transferNotificationList);
        list.addAll(notifications.volunteerChangeNotificationList);
        list.addAll(notifications.volunteerDeleteNotificationList);
        list.addAll(notifications.userNotificationList);
        // Sorts ascending, oldest created first. Collections.sort is stable, so notifications with
        // equal created values keep the order of the addAll calls above; for example, a transport
        // notification and a club notification with the same timestamp stay transport first.
        Collections.sort(list, (lhs, rhs) -> compareByCreated(lhs, rhs));

        return list;
    }

    /**
     * Converts each server timestamp string to a unix long and compares those; Long.compare gives
     * negative, zero or positive without the overflow that subtracting two longs could cause.
     * Example: created values converting to 1000 and 2000 give a negative result, so the first one
     * sorts earlier.
     */
    public static int compareByCreated(UserNotification lhs, UserNotification rhs) {
        return Long.compare(DateUtil.toUnixTimestampFromServerTimestamp(lhs.created), DateUtil.toUnixTimestampFromServerTimestamp(rhs.created));
    }

    /**
     * Typed holder for the grouped notification lists. Each nested class below stands for one
     * notification kind: a shared header of type, created, expires, detailsKey, sticky, primary
     * and subject persons, followed by kind-specific fields.
     */
    public static class Notifications extends NotificationsEntity {

        /**
         * Forwards 22 lists positionally, so the order must match the NotificationsEntity
         * constructor. The four program item lists share the type
         * List<UserNotificationProgramItem>, so the compiler cannot catch two of them being
         * swapped. This order differs from the merge order in getNotifications, which only affects
         * tie order after sorting.
         */
        public Notifications(@NonNull List<UserNotification> userNotificationList, @NonNull List<ManOfTheMatchRequestToVoteNotification> manOfTheMatchRequestToVoteNotificationList, @NonNull List<ManOfTheMatchVotedNotification> manOfTheMatchVotedNotificationList, @NonNull List<ManOfTheMatchWinnerNotification> manOfTheMatchWinnerNotificationList, @NonNull List<FinalizeMatchNotification> finalizeMatchNotificationList, @NonNull List<MatchChangeNotification> matchChangeNotificationList, @NonNull List<FinalizeSportlinkClubMatchNotification> finalizeSportlinkClubMatchNotificationList, @NonNull List<SportlinkClubMatchChangeNotification> sportlinkClubMatchChangeNotificationList, @NonNull List<MatchTransportTeamManagerNoDriveNotification> matchTransportTeamManagerNoDriveNotificationList, @NonNull List<MatchTransportPersonDriveNotification> matchTransportPersonDriveNotificationList, @NonNull List<VolunteerDeleteNotification> volunteerDeleteNotificationList, @NonNull List<VolunteerChangeNotification> volunteerChangeNotificationList, @NonNull List<ClubNotification> clubNotificationList, @NonNull List<OfficialAssignmentNotification> officialAssignmentNotificationList, @NonNull List<TransferNotification> transferNotificationList, @NonNull List<QuestionnaireNotification> questionnaireNotificationList, @NonNull List<QuestionnaireReminderNotification> questionnaireReminderNotificationList, @NonNull List<QuestionnaireThankYouNotification> questionnaireThankYouNotificationList, @NonNull List<UserNotificationProgramItem> programItemMatchNotificationList, @NonNull List<UserNotificationProgramItem> programItemTrainingNotificationList, @NonNull List<UserNotificationProgramItem> programItemVolunteerTaskNotificationList, @NonNull List<UserNotificationProgramItem> programItemClubEventNotificationList) {
            super(userNotificationList, manOfTheMatchRequestToVoteNotificationList, manOfTheMatchVotedNotificationList, manOfTheMatchWinnerNotificationList, finalizeMatchNotificationList, matchChangeNotificationList, finalizeSportlinkClubMatchNotificationList, sportlinkClubMatchChangeNotificationList, matchTransportTeamManagerNoDriveNotificationList, matchTransportPersonDriveNotificationList, volunteerDeleteNotificationList, volunteerChangeNotificationList, clubNotificationList, officialAssignmentNotificationList, transferNotificationList, questionnaireNotificationList, questionnaireReminderNotificationList, questionnaireThankYouNotificationList, programItemMatchNotificationList, programItemTrainingNotificationList, programItemVolunteerTaskNotificationList, programItemClubEventNotificationList);
        }

        /**
         * Has no handling of its own. Instances are removed from the home content by the voted and
         * winner handlers below when their detailsKey starts with the handled notification's key.
         */
        public static class ManOfTheMatchRequestToVoteNotification extends ManOfTheMatchRequestToVoteNotificationEntity {

            public ManOfTheMatchRequestToVoteNotification(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String publicMatchId, @NonNull String matchName, @NonNull Team team) {
                super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList, publicMatchId, matchName, team);
            }
        }

        /**
         * Handling a vote also clears the request-to-vote notifications whose key starts with this
         * notification's detailsKey.
         */
        public static class ManOfTheMatchVotedNotification extends ManOfTheMatchVotedNotificationEntity {

            public ManOfTheMatchVotedNotification(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String publicMatchId, @NonNull String matchName, @NonNull String fullNameOfVotedPerson, @NonNull Team team) {
                super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList, publicMatchId, matchName, fullNameOfVotedPerson, team);
            }

            @Override
            public void handleNotification(Context context) {
                // Base handling runs first here, before the pruning, unlike the questionnaire
                // handlers further down.
                super.handleNotification(context);

                // When the view model holds no content there is nothing to prune, and only the
                // base handling has run.
                if (HomeViewModel.getInstance(context).getHomeContent() != null) {
                    // The lists edited belong to the content held by the view model singleton,
                    // which need not be the UserHomeContent instance this notification was read
                    // from.
                    NotificationsEntity notifications = HomeViewModel.getInstance(context).getHomeContent().notifications;
                    List<ManOfTheMatchRequestToVoteNotification> manOfTheMatchRequestToVoteNotificationList = notifications.manOfTheMatchRequestToVoteNotificationList;

                    // Walks backwards so that removing index i only shifts elements already
                    // checked; a forward loop calling remove(i) would skip the element right after
                    // each removal.
                    for (int i = manOfTheMatchRequestToVoteNotificationList.size() - 1; i >= 0; i--) {
                        // Prefix match, not equality: with this detailsKey "abc", request keys
                        // "abc" and "abc-1" are removed while "xabc" stays.
                        if (manOfTheMatchRequestToVoteNotificationList.get(i).detailsKey.startsWith(detailsKey)) {
                            manOfTheMatchRequestToVoteNotificationList.remove(i);
                        }
                    }
                }
            }
        }

        /**
         * Handling a winner notification clears every request-to-vote and every voted notification
         * whose key starts with this detailsKey.
         */
        public static class ManOfTheMatchWinnerNotification extends ManOfTheMatchWinnerNotificationEntity {

            public ManOfTheMatchWinnerNotification(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String publicMatchId, @NonNull String matchName, @NonNull Team team, @NonNull List<Person> winnerList) {
                super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList, publicMatchId, matchName, team, winnerList);
            }

            @Override
            public void handleNotification(Context context) {
                super.handleNotification(context);

                if (HomeViewModel.getInstance(context).getHomeContent() != null) {
                    NotificationsEntity notifications = HomeViewModel.getInstance(context).getHomeContent().notifications;
                    List<ManOfTheMatchRequestToVoteNotification> manOfTheMatchRequestToVoteNotificationList = notifications.manOfTheMatchRequestToVoteNotificationList;
                    List<ManOfTheMatchVotedNotification> manOfTheMatchVotedNotificationList = notifications.manOfTheMatchVotedNotificationList;

                    // Same reverse walk and prefix rule as in the voted handler, applied to
                    // request-to-vote entries.
                    for (int i = manOfTheMatchRequestToVoteNotificationList.size() - 1; i >= 0; i--) {
                        if (manOfTheMatchRequestToVoteNotificationList.get(i).detailsKey.startsWith(detailsKey)) {
                            manOfTheMatchRequestToVoteNotificationList.remove(i);
                        }
                    }

                    // Second, independent pass over the voted list; neither list affects the
                    // other, so the two loops could run in either order.
                    for (int i = manOfTheMatchVotedNotificationList.size() - 1; i >= 0; i--) {
                        if (manOfTheMatchVotedNotificationList.get(i).detailsKey.startsWith(detailsKey)) {
                            manOfTheMatchVotedNotificationList.remove(i);
                        }
                    }

                }
            }
        }

        /**
         * Handling a finalized match clears every cached response that depends on the match's
         * teams, clubs, pool or the user, and then delegates to the base.
         */
        public static class FinalizeMatchNotification extends FinalizeMatchNotificationEntity {

            public FinalizeMatchNotification(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String from, @NonNull MatchResult matchResult) {
                super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList, from, matchResult);
            }

            @Override
            public void handleNotification(Context context) {
                // Clears the user program cache with no key, then per-team and per-club caches
                // keyed by ids from matchResult. matchResult, both teams and both clubs are
                // dereferenced without checks. If any of them is null, a NullPointerException ends
                // handling before super runs.
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), UserProgramService.class);
                // A pool match clears the pool's competition data by poolId. Only when there is no
                // pool are the two teams' own competition data caches cleared; for a pool match
                // those stay as they are.
                if (matchResult.pool != null) {
                    HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), PoolCompetitionDataService.class, this.matchResult.pool.poolId);
                } else {
                    HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), TeamCompetitionDataService.class, this.matchResult.homeTeam.publicTeamId);
                    HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), TeamCompetitionDataService.class, this.matchResult.awayTeam.publicTeamId);
                }
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), UserCompetitionDataService.class);
                // Program, match event statistics and win statistics caches are keyed per id. Each
                // therefore needs one call for the home side and one for the away side, with teams
                // keyed by publicTeamId and clubs by clubId.
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), TeamProgramService.class, this.matchResult.homeTeam.publicTeamId);
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), TeamProgramService.class, this.matchResult.awayTeam.publicTeamId);
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), ClubProgramService.class, matchResult.homeTeam.club.clubId);
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), ClubProgramService.class, matchResult.awayTeam.club.clubId);
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), TeamMatchEventStatisticsService.class, matchResult.homeTeam.publicTeamId);
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), TeamMatchEventStatisticsService.class, matchResult.awayTeam.publicTeamId);
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), TeamWinStatisticsService.class, matchResult.homeTeam.publicTeamId);
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), TeamWinStatisticsService.class, matchResult.awayTeam.publicTeamId);
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), ClubWinStatisticsPerSportService.class, matchResult.homeTeam.club.clubId);
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), ClubWinStatisticsPerSportService.class, matchResult.awayTeam.club.clubId);

                // Base handling runs only after every cache above has been cleared.
                super.handleNotification(context);
            }
        }

        /**
         * Same clearing as FinalizeMatchNotification but without the pool branch and the
         * statistics caches. It covers user program, team competition data, user competition data,
         * team program and club program.
         */
        public static class FinalizeSportlinkClubMatchNotification extends FinalizeSportlinkClubMatchNotificationEntity {

            public FinalizeSportlinkClubMatchNotification(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String from, @NonNull MatchResult matchResult) {
                super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList, from, matchResult);
            }

            @Override
            public void handleNotification(Context context) {
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), UserProgramService.class);
                // Team competition data for both teams is always cleared here; there is no pool
                // check in this kind.
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), TeamCompetitionDataService.class, this.matchResult.homeTeam.publicTeamId);
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), TeamCompetitionDataService.class, this.matchResult.awayTeam.publicTeamId);
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), UserCompetitionDataService.class);
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), TeamProgramService.class, this.matchResult.homeTeam.publicTeamId);
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), TeamProgramService.class, this.matchResult.awayTeam.publicTeamId);
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), ClubProgramService.class, matchResult.homeTeam.club.clubId);
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), ClubProgramService.class, matchResult.awayTeam.club.clubId);

                // As in the other finalize handler, super runs after all clearing.
                super.handleNotification(context);
            }
        }

        /**
         * A match change clears only the user's program cache before delegating; team, club and
         * competition caches are left alone.
         */
        public static class MatchChangeNotification extends MatchChangeNotificationEntity {

            public MatchChangeNotification(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String changeMessageId, @NonNull String matchName, @NonNull String publicMatchId) {
                super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList, changeMessageId, matchName, publicMatchId);
            }

            @Override
            public void handleNotification(Context context) {
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), UserProgramService.class);

                super.handleNotification(context);
            }
        }

        /**
         * Handled exactly like MatchChangeNotification: clear the user program cache, then
         * delegate.
         */
        public static class SportlinkClubMatchChangeNotification extends SportlinkClubMatchChangeNotificationEntity {

            public SportlinkClubMatchChangeNotification(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String changeMessageId, @NonNull String matchName, @NonNull String publicMatchId) {
                super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList, changeMessageId, matchName, publicMatchId);
            }

            @Override
            public void handleNotification(Context context) {
                HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(context), UserProgramService.class);

                super.handleNotification(context);
            }
        }

        /**
         * Like the other kinds below that declare only a constructor, it adds no behaviour to its
         * entity base and keeps whatever handling that base provides.
         */
        public static class MatchTransportPersonDriveNotification extends MatchTransportPersonDriveNotificationEntity {

            public MatchTransportPersonDriveNotification(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String publicMatchId, @NonNull String matchName, @NonNull String matchDateTime, @NonNull Team team) {
                super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList, publicMatchId, matchName, matchDateTime, team);
            }
        }

        public static class MatchTransportTeamManagerNoDriveNotification extends MatchTransportTeamManagerNoDriveNotificationEntity {

            public MatchTransportTeamManagerNoDriveNotification(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String publicMatchId, @NonNull String matchName, @NonNull String matchDateTime, @NonNull String personName, @NonNull Team team) {
                super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList, publicMatchId, matchName, matchDateTime, personName, team);
            }
        }

        public static class VolunteerDeleteNotification extends VolunteerDeleteNotificationEntity {

            public VolunteerDeleteNotification(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String volunteerTaskId, @NonNull String dateFrom, @NonNull String taskName, @NonNull Club club) {
                super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList, volunteerTaskId, dateFrom, taskName, club);
            }
        }

        public static class VolunteerChangeNotification extends VolunteerChangeNotificationEntity {

            public VolunteerChangeNotification(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String volunteerTaskId, @NonNull String dateFrom, @NonNull String taskName, @NonNull Status status, @NonNull String fullName, @NonNull Club club) {
                super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList, volunteerTaskId, dateFrom, taskName, status, fullName, club);
            }
        }

        /**
         * Only kind here with custom equality; see the comment on equals for which fields take
         * part.
         */
        public static class ClubNotification extends ClubNotificationEntity {

            public ClubNotification(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull Club club) {
                super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList, club);
            }


            /**
             * Two club notifications are equal when type, created and detailsKey match, so expires,
             * sticky and primary are ignored. hashCode is not overridden in this class.
             */
            @Override
            public boolean equals(Object obj) {
                // The same reference is equal without comparing any fields.
                if (this == obj)
                    return true;
                // Uses getClass rather than instanceof, so an instance of a subclass never equals
                // a plain ClubNotification, even with identical fields.
                if (obj == null || getClass() != obj.getClass())
                    return false;
                ClubNotification notification = (ClubNotification) obj;
                // Throws NullPointerException if this instance's type, created or detailsKey is
                // null, since equals is called on them directly.
                return type.equals(notification.type) &&
                        created.equals(notification.created) &&
                        detailsKey.equals(notification.detailsKey);
            }

        }

        public static class OfficialAssignmentNotification extends OfficialAssignmentNotificationEntity {

            public OfficialAssignmentNotification(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String textId, @NonNull String calendarDate, @NonNull String homeTeamName, @NonNull String awayTeamName, @NonNull String publicMatchId, @NonNull Boolean isAssignment) {
                super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList, textId, calendarDate, homeTeamName, awayTeamName, publicMatchId, isAssignment);
            }
        }

        public static class TransferNotification extends TransferNotificationEntity {

            public TransferNotification(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String textId, @NonNull String args, @NonNull Club transferTo, @NonNull Club transferFrom) {
                super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList, textId, args, transferTo, transferFrom);
            }
        }

        /**
         * Entries of this list are removed by the reminder and thank-you handlers when their
         * detailsKey equals the handled key exactly.
         */
        public static class QuestionnaireNotification extends QuestionnaireNotificationEntity {

            public QuestionnaireNotification(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull Questionnaire questionnaire) {
                super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList, questionnaire);
            }
        }

        /**
         * Handling a reminder drops the questionnaire notification with the same key, then
         * delegates.
         */
        public static class QuestionnaireReminderNotification extends QuestionnaireReminderNotificationEntity {

            public QuestionnaireReminderNotification(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull Questionnaire questionnaire) {
                super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList, questionnaire);
            }

            @Override
            public void handleNotification(Context context) {
                // Without content in the view model, nothing is pruned and only the base handling
                // runs.
                if (HomeViewModel.getInstance(context).getHomeContent() != null) {
                    List<QuestionnaireNotification> questionnaireNotificationList = HomeViewModel.getInstance(context).getHomeContent().notifications.questionnaireNotificationList;

                    // Reverse index walk as elsewhere, so removals never skip an element. This
                    // uses equals: for key "abc", an entry "abc-1" stays, unlike under the prefix
                    // rule of the man-of-the-match handlers.
                    for (int i = questionnaireNotificationList.size() - 1; i >= 0; i--) {
                        if (questionnaireNotificationList.get(i).detailsKey.equals(this.detailsKey)) {
                            questionnaireNotificationList.remove(i);
                        }
                    }
                }

                // Here pruning happens before the base handling, the reverse of the
                // man-of-the-match handlers.
                super.handleNotification(context);
            }
        }

        /**
         * Handling a thank-you drops both the questionnaire notification and any reminders with
         * exactly the same key.
         */
        public static class QuestionnaireThankYouNotification extends QuestionnaireThankYouNotificationEntity {

            public QuestionnaireThankYouNotification(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull Questionnaire questionnaire) {
                super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList, questionnaire);
            }

            @Override
            public void handleNotification(Context context) {
                if (HomeViewModel.getInstance(context).getHomeContent() != null) {
                    // Fetched once, so both passes below edit the lists of the same content
                    // object.
                    NotificationsEntity notifications = HomeViewModel.getInstance(context).getHomeContent().notifications;
                    List<QuestionnaireNotification> questionnaireNotificationList = notifications.questionnaireNotificationList;

                    for (int i = questionnaireNotificationList.size() - 1; i >= 0; i--) {
                        if (questionnaireNotificationList.get(i).detailsKey.equals(this.detailsKey)) {
                            questionnaireNotificationList.remove(i);
                        }
                    }

                    // Reminders are pruned by the same exact-key rule and reverse walk as the
                    // questionnaire list above.
                    List<QuestionnaireReminderNotification> questionnaireReminderNotificationList = notifications.questionnaireReminderNotificationList;

                    for (int i = questionnaireReminderNotificationList.size() - 1; i >= 0; i--) {
                        if (questionnaireReminderNotificationList.get(i).detailsKey.equals(this.detailsKey)) {
                            questionnaireReminderNotificationList.remove(i);
                        }
                    }
                }
                // super runs whether or not the view model held content.
                super.handleNotification(context);
            }
        }
    }

    /**
     * True only when data exists and has a previous or a next match; the season-change flag alone
     * does not count. Example: no matches with showSeasonChangeMessage true gives false here but
     * true in hasHomeCompetitionData.
     */
    public boolean shouldShowHomeCompetitionData() {
        return homeCompetitionData != null && (homeCompetitionData.previousMatch != null || homeCompetitionData.nextMatch != null);
    }

    /**
     * Wider than shouldShowHomeCompetitionData: it is also true when the only thing present is the
     * season change message flag.
     */
    public boolean hasHomeCompetitionData() {
        return homeCompetitionData != null && (homeCompetitionData.previousMatch != null || homeCompetitionData.nextMatch != null || homeCompetitionData.showSeasonChangeMessage);
    }

    /**
     * Home list item for competition data. The three perspective fields are not set by the
     * constructor and stay null until a caller assigns them.
     */
    public static class HomeCompetitionData extends HomeCompetitionDataEntity implements HomeItem {

        /**
         * Public and mutable, one perspective each for the previous match, the next match and the
         * standing snippet.
         */
        public UserChildPerspective previousMatchUserChildPerspective;
        public UserChildPerspective nextMatchUserChildPerspective;
        public UserChildPerspective standingSnippetUserChildPerspective;

        /**
         * Only the season message flag and the selected tab come through the constructor; the
         * match fields read by the helpers above are not set here.
         */
        public HomeCompetitionData(@NonNull Boolean showSeasonChangeMessage, @NonNull Integer selectTab) {
            super(showSeasonChangeMessage, selectTab);
        }

        @Override
        public long getTimestamp() {
            // A constant 0 rather than a time, so this item carries no ordering information of its
            // own.
            return 0L;
        }

        /**
         * Holds the pool standing teams shown as a snippet on the home screen.
         */
        public static class StandingSnippet extends StandingSnippetEntity {

            public StandingSnippet(@NonNull List<PoolStandingTeam> poolStandingTeamList) {
                super(poolStandingTeamList);
            }

            public boolean isEmpty() {
                // True when no teams are listed. It calls isEmpty on the list directly, so the
                // list must not be null.
                return poolStandingTeamList.isEmpty();
            }

        }
    }

    /**
     * Stateless home item for the season change message; like HomeCompetitionData, it reports
     * timestamp 0.
     */
    public static class SeasonChangeHomeItem implements HomeItem {

        @Override
        public long getTimestamp() {
            return 0L;
        }
    }

    /**
     * Empty placeholder content with no news, no sentiment images and 22 empty notification lists,
     * so getNotifications on it returns an empty list.
     */
    public UserHomeContent() {
        // lastSynced is built from Long.MAX_VALUE rather than from a real sync time. Each list is
        // a separate new ArrayList, so adding to one never shows up in another.
        super(DateUtil.createServerTimestampString(Long.MAX_VALUE), new ArrayList<>(), new ArrayList<>(), new Notifications(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>()));
    }
}
