/*
 * Sends the app's usage events and user properties to Firebase Analytics through static methods.
 * initialize must run first: it stores the single FirebaseAnalytics instance in a static field,
 * and the methods that log or set a property use that field without a null check, so calling them
 * earlier throws NullPointerException. Most log methods put a new Bundle in the shared eventBundle
 * field, fill it from their arguments and a few fixed labels, then call logEvent. The setAccount
 * methods set user properties instead. Favoritable-based methods dispatch by runtime type to the
 * per-kind methods, and formatScreenName and formatPoolName build strings that several events
 * share.
 */
package com.priverix.sportlinked.analytics;

import android.content.Context;
import android.os.Bundle;

import com.priverix.sportlinked.club.ClubEventDetailsFragment;
import com.priverix.sportlinked.club.ClubEventPresenceListFragment;
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.facility.logic.Facility;
import com.priverix.sportlinked.favorites.helper.Favoritable;
import com.priverix.sportlinked.match.MatchPresenceListFragment;
import com.priverix.sportlinked.match.MatchTransportListFragment;
import com.priverix.sportlinked.person.datamodel.PersonEntity;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.pool.datamodel.PoolEntity;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.program.MatchDetailsMyTeamFragment;
import com.priverix.sportlinked.program.MatchDetailsTransportFragment;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.training.TrainingDetailsFragment;
import com.priverix.sportlinked.training.TrainingPresenceListFragment;
import com.priverix.sportlinked.user.favorite.logic.Favorites;
import com.priverix.sportlinked.user.logic.UserPersonalData;
import com.priverix.sportlinked.user.volunteer.logic.UserVolunteerTaskAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class AnalyticsLogger {
    /**
     * Null until initialize runs; every logging and user-property call dereferences it directly.
     */
    public static FirebaseAnalytics firebaseAnalytics;
    /**
     * Scratch bundle shared by the methods below; most of them assign a new Bundle here first and
     * then fill it for the logEvent call that follows.
     */
    public static Bundle eventBundle;

    /**
     * Link URLs already logged as newsfeed_display in this process; entries are only ever added,
     * so each distinct URL is logged once per process lifetime.
     */
    public static ArrayList<String> loggedNewsFeedContents = new ArrayList();

    /**
     * Prefixes the class name when present: className "U10" and poolName "Poule B" give "U10 -
     * Poule B", while a null or empty className gives just the poolName; a null pool throws
     * NullPointerException.
     */
    public static String formatPoolName(Pool pool) {
        return (pool.className != null && !pool.className.equals("")) ? pool.className + " - " + pool.poolName : pool.poolName;
    }

    /**
     * Joins the titles with " > " and upper-cases the result, e.g. ("Teams", "Programma") gives
     * "TEAMS > PROGRAMMA" and a null or empty tab title gives "TEAMS". A null screenTitle is
     * concatenated as "null" and becomes "NULL"; toUpperCase without a locale uses the device's
     * default locale.
     */
    public static String formatScreenName(String screenTitle, String viewPagerTitle) {
        viewPagerTitle = viewPagerTitle != null && !viewPagerTitle.equals("") ? " > " + viewPagerTitle : "";
        return (screenTitle + viewPagerTitle).toUpperCase();
    }

    /**
     * Shares the add_activity event name with the facility, person and team variants; only
     * ITEM_CATEGORY tells the four kinds apart.
     */
    public static void logAddClubActivity(Club clubItem) {
        eventBundle = new Bundle();
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Vereniging");
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, clubItem.clubId);
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, clubItem.clubName);
        firebaseAnalytics.logEvent("add_activity", eventBundle);
    }

    /**
     * Success events carry an empty bundle; the event name alone identifies which kind was added.
     */
    public static void logAddClubSuccess() {
        eventBundle = new Bundle();
        firebaseAnalytics.logEvent("add_club", eventBundle);
    }

    public static void logAddFacilityActivity(Facility facilityItem) {
        eventBundle = new Bundle();
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Accommodatie");
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, facilityItem.facilityId);
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, facilityItem.facilityName);
        firebaseAnalytics.logEvent("add_activity", eventBundle);
    }

    public static void logAddAccommodationSuccess() {
        eventBundle = new Bundle();
        firebaseAnalytics.logEvent("add_accommodation", eventBundle);
    }

    /**
     * ITEM_NAME is the full name from getFullName(false) rather than a single name field.
     */
    public static void logAddPersonActivity(Person personItem) {
        eventBundle = new Bundle();
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Persoon");
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, personItem.personId);
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, personItem.getFullName(false));
        firebaseAnalytics.logEvent("add_activity", eventBundle);
    }

    public static void logAddPersonSuccess() {
        eventBundle = new Bundle();
        firebaseAnalytics.logEvent("add_person", eventBundle);
    }

    /**
     * ITEM_ID for teams comes from publicTeamId.
     */
    public static void logAddTeamActivity(Team teamItem) {
        eventBundle = new Bundle();
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Team");
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_ID, teamItem.publicTeamId);
        eventBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, teamItem.teamName);
        firebaseAnalytics.logEvent("add_activity", eventBundle);
    }

    /**
     * Only the first call creates and enables the instance, so later calls with another Context
     * keep the first one. This must run before any method that logs or sets a user property.
     */
    public static void initialize(Context context) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        }
    }

    public static void logAddTeamSuccess() {
        eventBundle = new Bundle();
        firebaseAnalytics.logEvent("add_team", eventBundle);
    }

    /**
     * Logs the same bundle twice: once under push_notification_selection, which counts both
     * directions, and once under the direction-specific event; logPushNotificationSelected mirrors
     * this.
     */
    public static void logPushNotificationDeselected(String pushType) {
        eventBundle = new Bundle();
        eventBundle.putString("push_notification_type", pushType);
        firebaseAnalytics.logEvent("push_notification_selection", eventBundle);
        firebaseAnalytics.logEvent("push_notification_deselected", eventBundle);
    }

    public static void logPushNotificationSelected(String pushType) {
        eventBundle = new Bundle();
        eventBundle.putString("push_notification_type", pushType);
        firebaseAnalytics.logEvent("push_notification_selection", eventBundle);
        firebaseAnalytics.logEvent("push_notification_selected", eventBundle);
    }

    public static void logAccountLoginSuccess() {
        eventBundle = new Bundle();
        firebaseAnalytics.logEvent("account_login", eventBundle);
    }

    public static void logAccountLogoutActivity() {
        eventBundle = new Bundle();
        eventBundle.putString("account_action", "Account uitgelogd");
        firebaseAnalytics.logEvent("account_activity", eventBundle);
    }

    public static void logAccountLogoutSuccess() {
        eventBundle = new Bundle();
        firebaseAnalytics.logEvent("account_logout", eventBundle);
    }

    /**
     * Logs account_mutations with no parameters and leaves eventBundle as it was.
     */
    public static void logAccountMutation() {
        firebaseAnalytics.logEvent("account_mutations", null);
    }

    public static void logAccountRegistrationSuccess() {
        eventBundle = new Bundle();
        firebaseAnalytics.logEvent("account_registration", eventBundle);
    }

    /**
     * Checks the runtime type in the order Team, Club, Person, Facility, and the first match wins;
     * null or any other Favoritable logs nothing. logAddFavoriteSuccess uses the same order.
     */
    public static void logAddFavoriteActivity(Favoritable favoritable) {
        if (favoritable instanceof Team) {
            logAddTeamActivity((Team) favoritable);
        } else if (favoritable instanceof Club) {
            logAddClubActivity((Club) favoritable);
        } else if (favoritable instanceof Person) {
            logAddPersonActivity((Person) favoritable);
        } else if (favoritable instanceof Facility) {
            logAddFacilityActivity((Facility) favoritable);
        }
    }

    public static void logAddFavoriteSuccess(Favoritable favoritable) {
        if (favoritable instanceof Team) {
            logAddTeamSuccess();
        } else if (favoritable instanceof Club) {
            logAddClubSuccess();
        } else if (favoritable instanceof Person) {
            logAddPersonSuccess();
        } else if (favoritable instanceof Facility) {
            logAddAccommodationSuccess();
        }
    }

    /**
     * Picks the event name by comparing fragmentTag with the simple class names of the detail and
     * presence-list fragments; a null fragmentTag throws NullPointerException. Club events carry
     * activity_name, while matches, trainings and transport carry match_id. Every call also logs
     * the bundle as availability_activity_total, so a tag equal to TrainingDetailsFragment's
     * simple name yields availability_training followed by availability_activity_total.
     */
    public static void logAvailability(String fragmentTag, String clubEventName, String availabilityStatus, String matchId) {
        eventBundle = new Bundle();
        String eventName;
        eventBundle.putString("availability_status", availabilityStatus);

        if (fragmentTag.equals(ClubEventDetailsFragment.class.getSimpleName()) || fragmentTag.equals(ClubEventPresenceListFragment.class.getSimpleName())) {
            eventName = "availability_club_activity";
            eventBundle.putString("activity_name", clubEventName);
        } else if (fragmentTag.equals(MatchDetailsMyTeamFragment.class.getSimpleName()) || fragmentTag.equals(MatchPresenceListFragment.class.getSimpleName())) {
            eventName = "availability_match";
            eventBundle.putString("match_id", matchId);
        } else if (fragmentTag.equals(TrainingDetailsFragment.class.getSimpleName()) || fragmentTag.equals(TrainingPresenceListFragment.class.getSimpleName())) {
            eventName = "availability_training";
            eventBundle.putString("match_id", matchId);
        } else if (fragmentTag.equals(MatchDetailsTransportFragment.class.getSimpleName())) {
            eventName = "availability_vervoer";
            eventBundle.putString("match_id", matchId);
        } else {
            eventName = "availability_activity_total";
            // Tags that match no branch fall back to the total event; from the transport list, a
            // transport team-task event is also logged through logAvailabilityTeamTask.
            if (fragmentTag.equals(MatchTransportListFragment.class.getSimpleName()))
                logAvailabilityTeamTask("TRANSPORT", availabilityStatus, matchId);
        }

        eventBundle.putString("availability_status", availabilityStatus);
        firebaseAnalytics.logEvent(eventName, eventBundle);
        firebaseAnalytics.logEvent("availability_activity_total", eventBundle);
    }

    /**
     * Builds the event name from the lower-cased task name, so "TRANSPORT" gives
     * availability_transport. A null status is sent as "FALSE", and a null taskName throws
     * NullPointerException; the bundle is also logged as availability_activity_total.
     */
    public static void logAvailabilityTeamTask(String taskName, String taskStatus, String matchId) {
        String eventName = "availability_" + taskName.toLowerCase();
        eventBundle = new Bundle();
        eventBundle.putString("availability_status", taskStatus == null ? "FALSE" : taskStatus);
        eventBundle.putString("match_id", matchId);
        firebaseAnalytics.logEvent(eventName, eventBundle);
        firebaseAnalytics.logEvent("availability_activity_total", eventBundle);
    }

    /**
     * Uses Firebase's standard SHARE event, with the shared content under item_id.
     */
    public static void logContentShare(String content) {
        eventBundle = new Bundle();
        eventBundle.putString("item_id", content);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, eventBundle);
    }

    public static void logCookieConsentFormError() {
        eventBundle = new Bundle();
        firebaseAnalytics.logEvent("cookie_consent_form_error", eventBundle);
    }

    public static void logCookieConsentSetupError() {
        eventBundle = new Bundle();
        firebaseAnalytics.logEvent("cookie_consent_setup_error", eventBundle);
    }

    public static void logCookieConsentSuccess() {
        eventBundle = new Bundle();
        firebaseAnalytics.logEvent("cookie_consent_success", eventBundle);
    }

    /**
     * The caller's fragmentTag becomes the event name itself, and the button text goes under the
     * "gebeurtenis" key.
     */
    public static void logDeactivateAutoPlannerButtonClicks(String fragmentTag, String buttonText) {
        eventBundle = new Bundle();
        eventBundle.putString("gebeurtenis", buttonText);
        firebaseAnalytics.logEvent(fragmentTag, eventBundle);
    }

    public static void logError(String errorDescription) {
        eventBundle = new Bundle();
        eventBundle.putString("error_message", errorDescription);
        firebaseAnalytics.logEvent("error_activity", eventBundle);
    }

    public static void logLoginAccountActivity() {
        eventBundle = new Bundle();
        eventBundle.putString("account_action", "Account ingelogd");
        firebaseAnalytics.logEvent("account_activity", eventBundle);
    }

    /**
     * itemId goes to content_type and the link to content; clicks are logged every time, unlike
     * displays.
     */
    public static void logNewsFeedCardClick(String itemId, String linkUrl) {
        eventBundle = new Bundle();
        eventBundle.putString("content_type", itemId);
        eventBundle.putString("content", linkUrl);
        firebaseAnalytics.logEvent("newsfeed_clickouts", eventBundle);
    }

    // Log the content of a newsfeed card only the first time it is shown
    public static void logNewsFeedCardShow(String itemId, String linkUrl) {
        // Deduplicates by linkUrl alone, so two cards with different itemIds but the same link log
        // one display; contains scans every URL seen so far.
        if (loggedNewsFeedContents.contains(linkUrl))
            return;

        loggedNewsFeedContents.add(linkUrl);
        eventBundle = new Bundle();
        eventBundle.putString("content_type", itemId);
        eventBundle.putString("content", linkUrl);
        firebaseAnalytics.logEvent("newsfeed_display", eventBundle);
    }

    /**
     * A null screen is reported as AnalyticsScreenName.UNKNOWN; logNoResultServerError does the
     * same under its own event name.
     */
    public static void logNoResultNetworkError(AnalyticsScreenName analyticsScreenName) {
        eventBundle = new Bundle();
        eventBundle.putString(
                "screen_name",
                analyticsScreenName == null ? AnalyticsScreenName.UNKNOWN.name() : analyticsScreenName.name()
        );
        firebaseAnalytics.logEvent("noresult_connection_error", eventBundle);
    }

    public static void logNoResultServerError(AnalyticsScreenName analyticsScreenName) {
        eventBundle = new Bundle();
        eventBundle.putString(
                "screen_name",
                analyticsScreenName == null ? AnalyticsScreenName.UNKNOWN.name() : analyticsScreenName.name()
        );

        firebaseAnalytics.logEvent("noresult_server_error", eventBundle);
    }

    /**
     * Only the facility name is sent, as location; a null facility throws NullPointerException.
     */
    public static void logOpenNavigationApp(Facility facility) {
        eventBundle = new Bundle();
        eventBundle.putString("location", facility.facilityName);
        firebaseAnalytics.logEvent("map_clickout", eventBundle);
    }

    public static void logPasswordResetAccountActivity() {
        eventBundle = new Bundle();
        eventBundle.putString("account_action", "Wachtwoord hersteld");
        firebaseAnalytics.logEvent("account_activity", eventBundle);
    }

    public static void logPasswordResetSuccess() {
        eventBundle = new Bundle();
        firebaseAnalytics.logEvent("account_reset", eventBundle);
    }

    /**
     * Routes to the selected or deselected variant, and each of these logs two events.
     */
    public static void logPushNotificationChange(String pushType, boolean isEnabled) {
        if (isEnabled) {
            logPushNotificationSelected(pushType);
        } else {
            logPushNotificationDeselected(pushType);
        }
    }

    public static void logRegistrationAccountActivity() {
        eventBundle = new Bundle();
        eventBundle.putString("account_action", "Account Registration");
        firebaseAnalytics.logEvent("account_activity", eventBundle);
    }

    public static void logRemoveAccountActivity() {
        eventBundle = new Bundle();
        eventBundle.putString("account_action", "Account verwijderd");
        firebaseAnalytics.logEvent("account_activity", eventBundle);
    }

    public static void logRemoveAccountSuccess() {
        eventBundle = new Bundle();
        firebaseAnalytics.logEvent("account_removed", eventBundle);
    }

    /**
     * SCREEN_NAME holds the formatted title path, e.g. "CLUB > NIEUWS", and SCREEN_CLASS holds the
     * fragment tag, both on Firebase's standard screen_view event.
     */
    public static void logScreenView(String fragmentTag, String fragmentTitle, String tabTitle) {
        eventBundle = new Bundle();
        eventBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, formatScreenName(fragmentTitle, tabTitle));
        eventBundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragmentTag);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, eventBundle);
    }

    /**
     * Records the search kind, the term, the clicked position and both extra filters.
     * search_result is the clicked item's display name, chosen by runtime type, and is left out
     * when favoritable is null or another type; a null favoriteType throws NullPointerException.
     */
    public static void logSearchResultClick(Favorites.FavoriteType favoriteType, String userInput, String filter1, String filter2, int resultPosition, Favoritable favoritable) {
        eventBundle = new Bundle();
        eventBundle.putString("search_type", favoriteType.name());
        eventBundle.putString("search_term", userInput);
        eventBundle.putInt("search_step", resultPosition);
        eventBundle.putString("search_extra_filter1", filter1);
        eventBundle.putString("search_extra_filter2", filter2);

        if (favoritable instanceof Person) {
            eventBundle.putString("search_result", ((Person) favoritable).getFullName(false));
        } else if (favoritable instanceof Team) {
            eventBundle.putString("search_result", ((Team) favoritable).teamName);
        } else if (favoritable instanceof Club) {
            eventBundle.putString("search_result", ((Club) favoritable).clubName);
        } else if (favoritable instanceof Facility) {
            eventBundle.putString("search_result", ((Facility) favoritable).facilityName);
        }

        firebaseAnalytics.logEvent("search", eventBundle);
    }

    public static void logSessionExpired() {
        eventBundle = new Bundle();
        firebaseAnalytics.logEvent("account_session_expired", eventBundle);
    }

    public static void logSwitchAccountActivity() {
        eventBundle = new Bundle();
        eventBundle.putString("account_action", "Persoon kiezen");
        firebaseAnalytics.logEvent("account_activity", eventBundle);
    }

    public static void logSwitchAccountSuccess() {
        eventBundle = new Bundle();
        firebaseAnalytics.logEvent("account_switch", eventBundle);
    }

    public static void logTaskSwap(String activityName, String activityId) {
        eventBundle = new Bundle();
        eventBundle.putString("activity_name", activityName);
        eventBundle.putString("activity_id", activityId);
        firebaseAnalytics.logEvent("task_swap", eventBundle);
    }

    /**
     * The available flag picks task_selection or task_deselection; both events carry only
     * task_name.
     */
    public static void logTaskUpdate(UserVolunteerTaskAvailability.TaskAvailability taskAvailability) {
        eventBundle = new Bundle();
        eventBundle.putString("task_name", taskAvailability.name);
        if (taskAvailability.available) {
            firebaseAnalytics.logEvent("task_selection", eventBundle);
        } else {
            firebaseAnalytics.logEvent("task_deselection", eventBundle);
        }
    }

    public static void logUploadingMedia(String mediaName) {
        eventBundle = new Bundle();
        eventBundle.putString("uploads", mediaName);
        firebaseAnalytics.logEvent("media_upload", eventBundle);
    }

    public static void logUsingPeriodFilter(String fragmentTitle, String viewPagerTitle, String periodTitle) {
        eventBundle = new Bundle();
        eventBundle.putString("filter_screen_name", formatScreenName(fragmentTitle, viewPagerTitle));
        eventBundle.putString("filter_title", "Seizoen");
        eventBundle.putString("filter_selection", periodTitle);
        firebaseAnalytics.logEvent("filter_activity", eventBundle);
    }

    /**
     * Pools in NATIONAL_TEAMS competitions get the "Seizoen" title and all others get
     * "Competition"; the selection text comes from formatPoolName.
     */
    public static void logUsingPoolFilter(String fragmentTitle, String viewPagerTitle, Pool selectedPool) {
        eventBundle = new Bundle();
        eventBundle.putString("filter_screen_name", formatScreenName(fragmentTitle, viewPagerTitle));
        eventBundle.putString("filter_title", selectedPool.competitionKind == PoolEntity.CompetitionKind.NATIONAL_TEAMS ? "Seizoen" : "Competition");
        eventBundle.putString("filter_selection", formatPoolName(selectedPool));
        firebaseAnalytics.logEvent("filter_activity", eventBundle);
    }

    /**
     * The new toggle state is sent as a fixed label: "Aan" for true and "Uit" for false.
     */
    public static void logUsingToggles(String fragmentTitle, String viewPagerTitle, String toggleTitle, boolean onOrOff) {
        eventBundle = new Bundle();
        eventBundle.putString("toggle_screen_name", formatScreenName(fragmentTitle, viewPagerTitle));
        eventBundle.putString("toggle_title", toggleTitle);
        eventBundle.putString("toggle_new_state", onOrOff ? "Aan" : "Uit");
        firebaseAnalytics.logEvent("toggle_activity", eventBundle);
    }

    public static void logVotingForPlayerOfMatch(String matchId, String playerId) {
        eventBundle = new Bundle();
        eventBundle.putString("match_id", matchId);
        eventBundle.putString("player_id", playerId);
        firebaseAnalytics.logEvent("vote_player", eventBundle);
    }

    /**
     * Buckets the age by checking upper bounds in rising order: 15 gives "<16", 17 gives "16-17",
     * 18 gives "18-24", 64 gives "55-64" and 65 or more gives "65+". Zero and negative ages would
     * land in "<16", but setAccountProperties only calls this for ages above 0.
     */
    public static void setAccountAge(int personAge) {
        if (personAge < 16) {
            firebaseAnalytics.setUserProperty("age_category", "<16");
        } else if (personAge <= 17) {
            firebaseAnalytics.setUserProperty("age_category", "16-17");
        } else if (personAge <= 24) {
            firebaseAnalytics.setUserProperty("age_category", "18-24");
        } else if (personAge <= 34) {
            firebaseAnalytics.setUserProperty("age_category", "25-34");
        } else if (personAge <= 44) {
            firebaseAnalytics.setUserProperty("age_category", "35-44");
        } else if (personAge <= 54) {
            firebaseAnalytics.setUserProperty("age_category", "45-54");
        } else if (personAge <= 64) {
            firebaseAnalytics.setUserProperty("age_category", "55-64");
        } else {
            firebaseAnalytics.setUserProperty("age_category", "65+");
        }
    }

    /**
     * Only the three listed genders set the property; null or any other value leaves the earlier
     * gender property unchanged.
     */
    public static void setAccountGender(PersonEntity.Gender personGender) {
        if (personGender == PersonEntity.Gender.Female) {
            firebaseAnalytics.setUserProperty("gender", "Vrouw");
        } else if (personGender == PersonEntity.Gender.Male) {
            firebaseAnalytics.setUserProperty("gender", "Man");
        } else if (personGender == PersonEntity.Gender.Unknown) {
            firebaseAnalytics.setUserProperty("gender", "Unknown");
        }
    }

    /**
     * User properties are strings, so the count is sent as decimal text, e.g. 3 becomes "3".
     */
    public static void setAccountNumberOfTeamFavorites(int numberOfTeamFavorites) {
        firebaseAnalytics.setUserProperty("team_favorites_amount", String.valueOf(numberOfTeamFavorites));
    }

    /**
     * Any level without a case is sent as "nil", while a null level throws NullPointerException
     * from the switch.
     */
    public static void setAccountPrivacy(PersonEntity.PrivacyLevel privacyLevel) {
        String privacyLevelString;
        switch (privacyLevel) {
            case NORMAL:
                privacyLevelString = "Normaal";
                break;
            case LIMITED:
                privacyLevelString = "Beperkt";
                break;
            case PRIVATE:
                privacyLevelString = "Afgeschermd";
                break;
            default:
                privacyLevelString = "nil";
                break;
        }
        firebaseAnalytics.setUserProperty("profile_visibility", privacyLevelString);
    }

    /**
     * Sets privacy, relation type, age and gender in that order. Age is set only when getAge
     * returns more than 0, and an exception from an earlier setter stops the later ones.
     */
    public static void setAccountProperties(UserPersonalData userPersonalData) {
        setAccountPrivacy(userPersonalData.person.privacyLevel);
        setAccountRelationType(userPersonalData.person.relationType);
        int userAge = userPersonalData.getAge();
        if (userAge > 0) {
            setAccountAge(userAge);
        }
        setAccountGender(userPersonalData.person.gender);
    }

    /**
     * A relation type without a case throws IncompatibleClassChangeError and a null one throws
     * NullPointerException; in both cases member_status is not set.
     */
    public static void setAccountRelationType(PersonEntity.RelationType relationType) {
        String accountTypeNameString;
        switch (relationType) {
            case GUEST:
                accountTypeNameString = "Gast";
                break;
            case CLUBMEMBER:
                accountTypeNameString = "Clublid";
                break;
            case CLUBRELATION:
                accountTypeNameString = "Clubrelatie";
                break;
            case KERNELMEMBER:
                accountTypeNameString = "Bondsaccount";
                break;
            case CLUBMEMBER_ASPIRANT:
                accountTypeNameString = "Aspirant clublid";
                break;
            case KERNELMEMBER_ASPIRANT:
                accountTypeNameString = "Aspirant Bondsaccount";
                break;
            default:
                throw new IncompatibleClassChangeError();
        }
        firebaseAnalytics.setUserProperty("member_status", accountTypeNameString);
    }
}
