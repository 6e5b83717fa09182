/*
 * Holds the home-screen payload as plain field containers that Gson fills from the JSON keys named
 * in @SerializedName: a sync marker, optional competition data, news items, sentiment images and a
 * block of notification lists. The outer class types two of its fields with the logic-layer
 * HomeCompetitionData and Notifications classes. The nested *Entity classes mirror those shapes
 * field by field under their own JSON keys. Each notification entity extends UserNotification,
 * passes seven shared header values to its superclass constructor, and then sets the fields for
 * one notification kind. No method here validates, parses or transforms data; only constructors
 * are declared.
 */
package com.priverix.sportlinked.user.homecontent.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.match.logic.MatchResult;
import com.priverix.sportlinked.news.logic.NewsItem;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.pool.logic.PoolStandingTeam;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.program.logic.ProgramItemMatchSportlinkClub;
import com.priverix.sportlinked.questionnaire.logic.Questionnaire;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.user.homecontent.logic.UserHomeContent;
import com.priverix.sportlinked.user.homecontent.logic.UserNotification;
import com.priverix.sportlinked.user.homecontent.logic.UserNotificationProgramItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserHomeContentEntity implements Serializable {
	/**
	 * This is the raw string from LastSynced; nothing in this file parses or compares it.
	 */
	@SerializedName(value = "LastSynced")
	@NonNull
	public String lastSynced;
	/**
	 * This is the only nullable top-level field and the only one the constructor leaves out. After
	 * construction it is null until assigned directly or filled from HomeCompetitionData. It is
	 * typed with the logic-layer class, not with the nested HomeCompetitionDataEntity below.
	 */
	@SerializedName(value = "HomeCompetitionData")
	@Nullable
	public UserHomeContent.HomeCompetitionData homeCompetitionData;
	/**
	 * The key is singular while the field is a list, so Gson expects a JSON array under NewsItem.
	 * Renaming the Java field leaves the wire format unchanged, but editing the annotation string
	 * changes which key is read.
	 */
	@SerializedName(value = "NewsItem")
	@NonNull
	public List<NewsItem> newsItemList;
	/**
	 * An empty array yields an empty list, which is distinct from a missing key. A missing key
	 * leaves null.
	 */
	@SerializedName(value = "SentimentImage")
	@NonNull
	public List<Image> sentimentImageList;
	/**
	 * This field is typed as the logic-layer Notifications rather than NotificationsEntity. Gson
	 * therefore reads the Notifications object using that class's own field mappings.
	 */
	@SerializedName(value = "Notifications")
	@NonNull
	public UserHomeContent.Notifications notifications;

	/**
	 * Stores the caller's references as given, with no copy and no null check. A list the caller
	 * later changes is seen here too. homeCompetitionData stays null.
	 */
	public UserHomeContentEntity(@NonNull String lastSynced, @NonNull List<NewsItem> newsItemList, @NonNull List<Image> sentimentImageList, @NonNull UserHomeContent.Notifications notifications) {
		this.lastSynced = lastSynced;
		this.newsItemList = newsItemList;
		this.sentimentImageList = sentimentImageList;
		this.notifications = notifications;
	}

	/**
	 * Two required values are set by the constructor. The four optional parts stay null unless
	 * written afterwards or present in the JSON. Java serialization writes every non-transient
	 * field, so any field type added here must itself be serializable, or writing throws
	 * NotSerializableException.
	 */
	public static class HomeCompetitionDataEntity implements Serializable {
		@SerializedName(value = "ShowSeasonChangeMessage")
		@NonNull
		public Boolean showSeasonChangeMessage;
		/**
		 * This is a boxed Integer. If SelectTab is missing, Gson leaves it null, and any unboxing
		 * to int then throws NullPointerException.
		 */
		@SerializedName(value = "SelectTab")
		@NonNull
		public Integer selectTab;
		/**
		 * There are two separate nullable slots for the next match, one per program item type.
		 * Nothing here ties them together, so both, one or neither may be set.
		 */
		@SerializedName(value = "NextMatch")
		@Nullable
		public ProgramItemMatch nextMatch;
		@SerializedName(value = "NextMatchSportlinkClub")
		@Nullable
		public ProgramItemMatchSportlinkClub nextMatchSportlinkClub;
		/**
		 * Only the result of the previous match is held; no link to nextMatch is kept.
		 */
		@SerializedName(value = "PreviousMatch")
		@Nullable
		public MatchResult previousMatch;
		/**
		 * Typed with the logic-layer StandingSnippet, not the StandingSnippetEntity declared just
		 * below.
		 */
		@SerializedName(value = "StandingSnippet")
		@Nullable
		public UserHomeContent.HomeCompetitionData.StandingSnippet standingSnippet;

		/**
		 * For example, new HomeCompetitionDataEntity(true, 0) gives showSeasonChangeMessage true
		 * and selectTab 0. nextMatch, nextMatchSportlinkClub, previousMatch and standingSnippet
		 * all stay null.
		 */
		public HomeCompetitionDataEntity(@NonNull Boolean showSeasonChangeMessage, @NonNull Integer selectTab) {
			this.showSeasonChangeMessage = showSeasonChangeMessage;
			this.selectTab = selectTab;
		}

		/**
		 * Wraps one list of standing rows under the PoolStandingTeam key. An empty list here is a
		 * valid value, distinct from a null standingSnippet one level up.
		 */
		public static class StandingSnippetEntity implements Serializable {
			@SerializedName(value = "PoolStandingTeam")
			@NonNull
			public List<PoolStandingTeam> poolStandingTeamList;

			/**
			 * Keeps the caller's list reference unchanged, so rows added to it later appear in the
			 * snippet.
			 */
			public StandingSnippetEntity(@NonNull List<PoolStandingTeam> poolStandingTeamList) {
				this.poolStandingTeamList = poolStandingTeamList;
			}
		}
	}

	/**
	 * Holds one list per notification kind, each under its own JSON key. Gson's default handling
	 * picks the element class from the declared generic type. An entry's concrete class is
	 * therefore fixed by the key it arrives under, not by any value inside it.
	 */
	public static class NotificationsEntity implements Serializable {
		/**
		 * Declared with the base type UserNotification rather than a subclass, so entries carry
		 * only what that class maps.
		 */
		@SerializedName(value = "UserNotification")
		@NonNull
		public List<UserNotification> userNotificationList;
		/**
		 * The lists from here to the questionnaire ones use element types nested in
		 * UserHomeContent.Notifications, not the *Entity classes in this file.
		 */
		@SerializedName(value = "ManOfTheMatchRequestToVoteNotification")
		@NonNull
		public List<UserHomeContent.Notifications.ManOfTheMatchRequestToVoteNotification> manOfTheMatchRequestToVoteNotificationList;
		@SerializedName(value = "ManOfTheMatchVotedNotification")
		@NonNull
		public List<UserHomeContent.Notifications.ManOfTheMatchVotedNotification> manOfTheMatchVotedNotificationList;
		@SerializedName(value = "ManOfTheMatchWinnerNotification")
		@NonNull
		public List<UserHomeContent.Notifications.ManOfTheMatchWinnerNotification> manOfTheMatchWinnerNotificationList;
		@SerializedName(value = "FinalizeMatchNotification")
		@NonNull
		public List<UserHomeContent.Notifications.FinalizeMatchNotification> finalizeMatchNotificationList;
		@SerializedName(value = "MatchChangeNotification")
		@NonNull
		public List<UserHomeContent.Notifications.MatchChangeNotification> matchChangeNotificationList;
		@SerializedName(value = "FinalizeSportlinkClubMatchNotification")
		@NonNull
		public List<UserHomeContent.Notifications.FinalizeSportlinkClubMatchNotification> finalizeSportlinkClubMatchNotificationList;
		@SerializedName(value = "SportlinkClubMatchChangeNotification")
		@NonNull
		public List<UserHomeContent.Notifications.SportlinkClubMatchChangeNotification> sportlinkClubMatchChangeNotificationList;
		@SerializedName(value = "MatchTransportTeamManagerNoDriveNotification")
		@NonNull
		public List<UserHomeContent.Notifications.MatchTransportTeamManagerNoDriveNotification> matchTransportTeamManagerNoDriveNotificationList;
		@SerializedName(value = "MatchTransportPersonDriveNotification")
		@NonNull
		public List<UserHomeContent.Notifications.MatchTransportPersonDriveNotification> matchTransportPersonDriveNotificationList;
		@SerializedName(value = "VolunteerDeleteNotification")
		@NonNull
		public List<UserHomeContent.Notifications.VolunteerDeleteNotification> volunteerDeleteNotificationList;
		@SerializedName(value = "VolunteerChangeNotification")
		@NonNull
		public List<UserHomeContent.Notifications.VolunteerChangeNotification> volunteerChangeNotificationList;
		@SerializedName(value = "ClubNotification")
		@NonNull
		public List<UserHomeContent.Notifications.ClubNotification> clubNotificationList;
		@SerializedName(value = "OfficialAssignmentNotification")
		@NonNull
		public List<UserHomeContent.Notifications.OfficialAssignmentNotification> officialAssignmentNotificationList;
		@SerializedName(value = "TransferNotification")
		@NonNull
		public List<UserHomeContent.Notifications.TransferNotification> transferNotificationList;
		@SerializedName(value = "QuestionnaireNotification")
		@NonNull
		public List<UserHomeContent.Notifications.QuestionnaireNotification> questionnaireNotificationList;
		@SerializedName(value = "QuestionnaireReminderNotification")
		@NonNull
		public List<UserHomeContent.Notifications.QuestionnaireReminderNotification> questionnaireReminderNotificationList;
		@SerializedName(value = "QuestionnaireThankYouNotification")
		@NonNull
		public List<UserHomeContent.Notifications.QuestionnaireThankYouNotification> questionnaireThankYouNotificationList;
		/**
		 * The four program-item lists share the element type UserNotificationProgramItem. Only the
		 * JSON key separates a match entry from a training, volunteer task or club event entry.
		 */
		@SerializedName(value = "ProgramItemMatchNotification")
		@NonNull
		public List<UserNotificationProgramItem> programItemMatchNotificationList;
		@SerializedName(value = "ProgramItemTrainingNotification")
		@NonNull
		public List<UserNotificationProgramItem> programItemTrainingNotificationList;
		@SerializedName(value = "ProgramItemVolunteerTaskNotification")
		@NonNull
		public List<UserNotificationProgramItem> programItemVolunteerTaskNotificationList;
		@SerializedName(value = "ProgramItemClubEventNotification")
		@NonNull
		public List<UserNotificationProgramItem> programItemClubEventNotificationList;

		/**
		 * Takes all 22 lists in field declaration order and stores each reference unchanged. The
		 * compiler catches most argument swaps because the generic types differ. The last four
		 * parameters all share List<UserNotificationProgramItem>, however. Swapping the training
		 * and club event lists, for instance, compiles and puts entries under the wrong field.
		 */
		public NotificationsEntity(@NonNull List<UserNotification> userNotificationList, @NonNull List<UserHomeContent.Notifications.ManOfTheMatchRequestToVoteNotification> manOfTheMatchRequestToVoteNotificationList, @NonNull List<UserHomeContent.Notifications.ManOfTheMatchVotedNotification> manOfTheMatchVotedNotificationList, @NonNull List<UserHomeContent.Notifications.ManOfTheMatchWinnerNotification> manOfTheMatchWinnerNotificationList, @NonNull List<UserHomeContent.Notifications.FinalizeMatchNotification> finalizeMatchNotificationList, @NonNull List<UserHomeContent.Notifications.MatchChangeNotification> matchChangeNotificationList, @NonNull List<UserHomeContent.Notifications.FinalizeSportlinkClubMatchNotification> finalizeSportlinkClubMatchNotificationList, @NonNull List<UserHomeContent.Notifications.SportlinkClubMatchChangeNotification> sportlinkClubMatchChangeNotificationList, @NonNull List<UserHomeContent.Notifications.MatchTransportTeamManagerNoDriveNotification> matchTransportTeamManagerNoDriveNotificationList, @NonNull List<UserHomeContent.Notifications.MatchTransportPersonDriveNotification> matchTransportPersonDriveNotificationList, @NonNull List<UserHomeContent.Notifications.VolunteerDeleteNotification> volunteerDeleteNotificationList, @NonNull List<UserHomeContent.Notifications.VolunteerChangeNotification> volunteerChangeNotificationList, @NonNull List<UserHomeContent.Notifications.ClubNotification> clubNotificationList, @NonNull List<UserHomeContent.Notifications.OfficialAssignmentNotification> officialAssignmentNotificationList, @NonNull List<UserHomeContent.Notifications.TransferNotification> transferNotificationList, @NonNull List<UserHomeContent.Notifications.QuestionnaireNotification> questionnaireNotificationList, @NonNull List<UserHomeContent.Notifications.QuestionnaireReminderNotification> questionnaireReminderNotificationList, @NonNull List<UserHomeContent.Notifications.QuestionnaireThankYouNotification> questionnaireThankYouNotificationList, @NonNull List<UserNotificationProgramItem> programItemMatchNotificationList, @NonNull List<UserNotificationProgramItem> programItemTrainingNotificationList, @NonNull List<UserNotificationProgramItem> programItemVolunteerTaskNotificationList, @NonNull List<UserNotificationProgramItem> programItemClubEventNotificationList) {
			this.userNotificationList = userNotificationList;
			this.manOfTheMatchRequestToVoteNotificationList = manOfTheMatchRequestToVoteNotificationList;
			this.manOfTheMatchVotedNotificationList = manOfTheMatchVotedNotificationList;
			this.manOfTheMatchWinnerNotificationList = manOfTheMatchWinnerNotificationList;
			this.finalizeMatchNotificationList = finalizeMatchNotificationList;
			this.matchChangeNotificationList = matchChangeNotificationList;
			this.finalizeSportlinkClubMatchNotificationList = finalizeSportlinkClubMatchNotificationList;
			this.sportlinkClubMatchChangeNotificationList = sportlinkClubMatchChangeNotificationList;
			this.matchTransportTeamManagerNoDriveNotificationList = matchTransportTeamManagerNoDriveNotificationList;
			this.matchTransportPersonDriveNotificationList = matchTransportPersonDriveNotificationList;
			this.volunteerDeleteNotificationList = volunteerDeleteNotificationList;
			this.volunteerChangeNotificationList = volunteerChangeNotificationList;
			this.clubNotificationList = clubNotificationList;
			this.officialAssignmentNotificationList = officialAssignmentNotificationList;
			this.transferNotificationList = transferNotificationList;
			this.questionnaireNotificationList = questionnaireNotificationList;
			this.questionnaireReminderNotificationList = questionnaireReminderNotificationList;
			this.questionnaireThankYouNotificationList = questionnaireThankYouNotificationList;
			this.programItemMatchNotificationList = programItemMatchNotificationList;
			this.programItemTrainingNotificationList = programItemTrainingNotificationList;
			this.programItemVolunteerTaskNotificationList = programItemVolunteerTaskNotificationList;
			this.programItemClubEventNotificationList = programItemClubEventNotificationList;
		}

		/**
		 * Every class from here on extends UserNotification. Each passes type, created, expires,
		 * detailsKey, sticky, primary and subjectPersonsList to super in that order, then sets its
		 * own fields. A new kind must keep that argument order, since several of those parameters
		 * share a type and a swap would still compile.
		 */
		public static class ManOfTheMatchRequestToVoteNotificationEntity extends UserNotification implements Serializable {
			@SerializedName(value = "PublicMatchId")
			@NonNull
			public String publicMatchId;
			@SerializedName(value = "MatchName")
			@NonNull
			public String matchName;
			/**
			 * A Team object rather than an identifier, so the whole team value travels with the
			 * notification.
			 */
			@SerializedName(value = "Team")
			@NonNull
			public Team team;

			/**
			 * Takes the seven shared values first, then publicMatchId, matchName and team.
			 */
			public ManOfTheMatchRequestToVoteNotificationEntity(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String publicMatchId, @NonNull String matchName, @NonNull Team team) {
				super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList);
				this.publicMatchId = publicMatchId;
				this.matchName = matchName;
				this.team = team;
			}


		}

		/**
		 * Same fields as the request-to-vote kind, plus fullNameOfVotedPerson. That name is held
		 * as a plain string, not as a Person.
		 */
		public static class ManOfTheMatchVotedNotificationEntity extends UserNotification implements Serializable {
			@SerializedName(value = "PublicMatchId")
			@NonNull
			public String publicMatchId;
			@SerializedName(value = "MatchName")
			@NonNull
			public String matchName;
			@SerializedName(value = "FullNameOfVotedPerson")
			@NonNull
			public String fullNameOfVotedPerson;
			@SerializedName(value = "Team")
			@NonNull
			public Team team;

			public ManOfTheMatchVotedNotificationEntity(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String publicMatchId, @NonNull String matchName, @NonNull String fullNameOfVotedPerson, @NonNull Team team) {
				super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList);
				this.publicMatchId = publicMatchId;
				this.matchName = matchName;
				this.fullNameOfVotedPerson = fullNameOfVotedPerson;
				this.team = team;
			}


		}

		/**
		 * Same match fields as the vote kinds, with a list of winners in place of a single voted
		 * name.
		 */
		public static class ManOfTheMatchWinnerNotificationEntity extends UserNotification implements Serializable {
			@SerializedName(value = "PublicMatchId")
			@NonNull
			public String publicMatchId;
			@SerializedName(value = "MatchName")
			@NonNull
			public String matchName;
			@SerializedName(value = "Team")
			@NonNull
			public Team team;
			/**
			 * A list of Person entries, so zero, one or several winners can come under the Winner
			 * key. An empty array gives an empty list, not null.
			 */
			@SerializedName(value = "Winner")
			@NonNull
			public List<Person> winnerList;

			public ManOfTheMatchWinnerNotificationEntity(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String publicMatchId, @NonNull String matchName, @NonNull Team team, @NonNull List<Person> winnerList) {
				super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList);
				this.publicMatchId = publicMatchId;
				this.matchName = matchName;
				this.team = team;
				this.winnerList = winnerList;
			}

		}

		/**
		 * Has the same fields and JSON keys as FinalizeSportlinkClubMatchNotificationEntity; only
		 * the class name tells them apart.
		 */
		public static class FinalizeMatchNotificationEntity extends UserNotification implements Serializable {
			@SerializedName(value = "From")
			@NonNull
			public String from;
			/**
			 * A full MatchResult object carried inside the notification, not just an identifier
			 * for one.
			 */
			@SerializedName(value = "MatchResult")
			@NonNull
			public MatchResult matchResult;

			public FinalizeMatchNotificationEntity(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String from, @NonNull MatchResult matchResult) {
				super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList);
				this.from = from;
				this.matchResult = matchResult;
			}

		}


		/**
		 * Has the same three fields as SportlinkClubMatchChangeNotificationEntity. changeMessageId
		 * is carried as a string and is not resolved to any text here.
		 */
		public static class MatchChangeNotificationEntity extends UserNotification implements Serializable {
			@SerializedName(value = "ChangeMessageId")
			@NonNull
			public String changeMessageId;
			@SerializedName(value = "MatchName")
			@NonNull
			public String matchName;
			@SerializedName(value = "PublicMatchId")
			@NonNull
			public String publicMatchId;

			public MatchChangeNotificationEntity(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String changeMessageId, @NonNull String matchName, @NonNull String publicMatchId) {
				super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList);
				this.changeMessageId = changeMessageId;
				this.matchName = matchName;
				this.publicMatchId = publicMatchId;
			}


		}

		/**
		 * Field for field a copy of FinalizeMatchNotificationEntity, so a change to one is not
		 * reflected in the other.
		 */
		public static class FinalizeSportlinkClubMatchNotificationEntity extends UserNotification implements Serializable {
			@SerializedName(value = "From")
			@NonNull
			public String from;
			@SerializedName(value = "MatchResult")
			@NonNull
			public MatchResult matchResult;

			public FinalizeSportlinkClubMatchNotificationEntity(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String from, @NonNull MatchResult matchResult) {
				super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList);
				this.from = from;
				this.matchResult = matchResult;
			}


		}

		/**
		 * Matches MatchChangeNotificationEntity in fields and keys; keep the two in step by hand
		 * if the payload changes.
		 */
		public static class SportlinkClubMatchChangeNotificationEntity extends UserNotification implements Serializable {
			@SerializedName(value = "ChangeMessageId")
			@NonNull
			public String changeMessageId;
			@SerializedName(value = "MatchName")
			@NonNull
			public String matchName;
			@SerializedName(value = "PublicMatchId")
			@NonNull
			public String publicMatchId;

			public SportlinkClubMatchChangeNotificationEntity(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String changeMessageId, @NonNull String matchName, @NonNull String publicMatchId) {
				super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList);
				this.changeMessageId = changeMessageId;
				this.matchName = matchName;
				this.publicMatchId = publicMatchId;
			}


		}

		/**
		 * matchDateTime stays an unparsed string. personName is a plain string alongside the Team,
		 * not a Person object.
		 */
		public static class MatchTransportTeamManagerNoDriveNotificationEntity extends UserNotification implements Serializable {
			@SerializedName(value = "PublicMatchId")
			@NonNull
			public String publicMatchId;
			@SerializedName(value = "MatchName")
			@NonNull
			public String matchName;
			@SerializedName(value = "MatchDateTime")
			@NonNull
			public String matchDateTime;
			@SerializedName(value = "PersonName")
			@NonNull
			public String personName;
			@SerializedName(value = "Team")
			@NonNull
			public Team team;

			/**
			 * After the seven shared values, the five own values are four strings followed by the
			 * Team. Swapping matchName, matchDateTime and personName would compile without error.
			 */
			public MatchTransportTeamManagerNoDriveNotificationEntity(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String publicMatchId, @NonNull String matchName, @NonNull String matchDateTime, @NonNull String personName, @NonNull Team team) {
				super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList);
				this.publicMatchId = publicMatchId;
				this.matchName = matchName;
				this.matchDateTime = matchDateTime;
				this.personName = personName;
				this.team = team;
			}


		}

		/**
		 * Like the team-manager variant without personName: four own fields instead of five.
		 */
		public static class MatchTransportPersonDriveNotificationEntity extends UserNotification implements Serializable {
			@SerializedName(value = "PublicMatchId")
			@NonNull
			public String publicMatchId;
			@SerializedName(value = "MatchName")
			@NonNull
			public String matchName;
			@SerializedName(value = "MatchDateTime")
			@NonNull
			public String matchDateTime;
			@SerializedName(value = "Team")
			@NonNull
			public Team team;

			public MatchTransportPersonDriveNotificationEntity(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String publicMatchId, @NonNull String matchName, @NonNull String matchDateTime, @NonNull Team team) {
				super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList);
				this.publicMatchId = publicMatchId;
				this.matchName = matchName;
				this.matchDateTime = matchDateTime;
				this.team = team;
			}


		}

		/**
		 * Identifies the task by volunteerTaskId, with dateFrom and taskName kept as raw strings
		 * plus a Club object.
		 */
		public static class VolunteerDeleteNotificationEntity extends UserNotification implements Serializable {
			@SerializedName(value = "VolunteerTaskId")
			@NonNull
			public String volunteerTaskId;
			@SerializedName(value = "DateFrom")
			@NonNull
			public String dateFrom;
			@SerializedName(value = "TaskName")
			@NonNull
			public String taskName;
			@SerializedName(value = "Club")
			@NonNull
			public Club club;

			public VolunteerDeleteNotificationEntity(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String volunteerTaskId, @NonNull String dateFrom, @NonNull String taskName, @NonNull Club club) {
				super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList);
				this.volunteerTaskId = volunteerTaskId;
				this.dateFrom = dateFrom;
				this.taskName = taskName;
				this.club = club;
			}


		}

		/**
		 * Extends the delete variant's fields with a status and the person's fullName.
		 */
		public static class VolunteerChangeNotificationEntity extends UserNotification implements Serializable {
			@SerializedName(value = "VolunteerTaskId")
			@NonNull
			public String volunteerTaskId;
			@SerializedName(value = "DateFrom")
			@NonNull
			public String dateFrom;
			@SerializedName(value = "TaskName")
			@NonNull
			public String taskName;
			/**
			 * Read from the Status key and mapped by Gson to one of the enum constants below by
			 * exact name.
			 */
			@SerializedName(value = "Status")
			@NonNull
			public Status status;
			@SerializedName(value = "FullName")
			@NonNull
			public String fullName;
			@SerializedName(value = "Club")
			@NonNull
			public Club club;

			/**
			 * Takes thirteen arguments: the seven shared values, then task id, date, task name,
			 * status, full name and club.
			 */
			public VolunteerChangeNotificationEntity(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String volunteerTaskId, @NonNull String dateFrom, @NonNull String taskName, @NonNull Status status, @NonNull String fullName, @NonNull Club club) {
				super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList);
				this.volunteerTaskId = volunteerTaskId;
				this.dateFrom = dateFrom;
				this.taskName = taskName;
				this.status = status;
				this.fullName = fullName;
				this.club = club;
			}


			/**
			 * Gson matches constants by their declared names. The JSON value must be one of the
			 * lowercase words withdraw, subscribed or assigned, and any other string is read as
			 * null. Renaming a constant changes which text is accepted.
			 */
			public enum Status {withdraw, subscribed, assigned}
		}

		/**
		 * This is the only notification entity with nullable fields. link and message are not
		 * constructor parameters, so a constructed instance has both null until they are written
		 * or filled from Link and Message.
		 */
		public static class ClubNotificationEntity extends UserNotification implements Serializable {
			@SerializedName(value = "Link")
			@Nullable
			public String link;
			@SerializedName(value = "Message")
			@Nullable
			public String message;
			@SerializedName(value = "Club")
			@NonNull
			public Club club;

			/**
			 * Sets only club beyond the shared values; callers that need link or message assign
			 * them afterwards.
			 */
			public ClubNotificationEntity(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull Club club) {
				super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList);
				this.club = club;
			}


		}

		/**
		 * Holds both team names as plain strings plus publicMatchId. calendarDate is kept
		 * unparsed.
		 */
		public static class OfficialAssignmentNotificationEntity extends UserNotification implements Serializable {
			@SerializedName(value = "TextId")
			@NonNull
			public String textId;
			@SerializedName(value = "CalendarDate")
			@NonNull
			public String calendarDate;
			@SerializedName(value = "HomeTeamName")
			@NonNull
			public String homeTeamName;
			@SerializedName(value = "AwayTeamName")
			@NonNull
			public String awayTeamName;
			@SerializedName(value = "PublicMatchId")
			@NonNull
			public String publicMatchId;
			/**
			 * A boxed Boolean under IsAssignment. A missing key leaves it null, and using it in an
			 * if condition would throw NullPointerException on unboxing.
			 */
			@SerializedName(value = "IsAssignment")
			@NonNull
			public Boolean isAssignment;

			/**
			 * Five of the six own parameters are strings in the order textId, calendarDate,
			 * homeTeamName, awayTeamName, publicMatchId. A swap among them compiles.
			 */
			public OfficialAssignmentNotificationEntity(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String textId, @NonNull String calendarDate, @NonNull String homeTeamName, @NonNull String awayTeamName, @NonNull String publicMatchId, @NonNull Boolean isAssignment) {
				super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList);
				this.textId = textId;
				this.calendarDate = calendarDate;
				this.homeTeamName = homeTeamName;
				this.awayTeamName = awayTeamName;
				this.publicMatchId = publicMatchId;
				this.isAssignment = isAssignment;
			}
		}

		/**
		 * Holds two Club fields of the same type. The constructor takes transferTo before
		 * transferFrom, so passing them in from-to order compiles but stores them reversed.
		 */
		public static class TransferNotificationEntity extends UserNotification implements Serializable {
			@SerializedName(value = "TextId")
			@NonNull
			public String textId;
			/**
			 * A single string under Args, not a list; nothing here splits or formats it.
			 */
			@SerializedName(value = "Args")
			@NonNull
			public String args;
			@SerializedName(value = "TransferTo")
			@NonNull
			public Club transferTo;
			@SerializedName(value = "TransferFrom")
			@NonNull
			public Club transferFrom;

			public TransferNotificationEntity(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull String textId, @NonNull String args, @NonNull Club transferTo, @NonNull Club transferFrom) {
				super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList);
				this.textId = textId;
				this.args = args;
				this.transferTo = transferTo;
				this.transferFrom = transferFrom;
			}
		}


		/**
		 * QuestionnaireNotificationEntity, QuestionnaireReminderNotificationEntity and
		 * QuestionnaireThankYouNotificationEntity each hold one Questionnaire under the same key.
		 * Only the class marks which kind a notification is.
		 */
		public static class QuestionnaireNotificationEntity extends UserNotification implements Serializable {
			@SerializedName(value = "Questionnaire")
			@NonNull
			public Questionnaire questionnaire;

			public QuestionnaireNotificationEntity(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull Questionnaire questionnaire) {
				super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList);
				this.questionnaire = questionnaire;
			}

		}

		/**
		 * Identical in shape to QuestionnaireNotificationEntity; only the class differs.
		 */
		public static class QuestionnaireReminderNotificationEntity extends UserNotification implements Serializable {
			@SerializedName(value = "Questionnaire")
			@NonNull
			public Questionnaire questionnaire;

			public QuestionnaireReminderNotificationEntity(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull Questionnaire questionnaire) {
				super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList);
				this.questionnaire = questionnaire;
			}
		}

		/**
		 * Also identical in shape. A field added to one questionnaire kind is not shared with the
		 * other two.
		 */
		public static class QuestionnaireThankYouNotificationEntity extends UserNotification implements Serializable {
			@SerializedName(value = "Questionnaire")
			@NonNull
			public Questionnaire questionnaire;

			public QuestionnaireThankYouNotificationEntity(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<SubjectPersons> subjectPersonsList, @NonNull Questionnaire questionnaire) {
				super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList);
				this.questionnaire = questionnaire;
			}
		}
	}
}
