/*
 * Notification item for the user's home content, built on UserNotificationEntity, and the
 * HideableHomeItem behaviour for it. getTimestamp and the hidden flag serve that interface. Sticky
 * items report the largest possible timestamp; others report their parsed created time. Two
 * notifications are equal when their type and details key match. handleNotification sends the type
 * string out as a local broadcast action. Any code reacting to a notification must therefore
 * listen for one of the type constants below.
 */
package com.priverix.sportlinked.user.homecontent.logic;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priverix.sportlinked.home.helper.HideableHomeItem;
import com.priverix.sportlinked.user.homecontent.datamodel.UserNotificationEntity;
import com.priverix.sportlinked.util.DateUtil;

import java.util.List;

public class UserNotification extends UserNotificationEntity implements HideableHomeItem
{
    /**
     * Each constant is a possible value of type. handleNotification uses type as the Intent
     * action, so a receiver must register an IntentFilter with exactly this string to get the
     * broadcast.
     */
    public static final String NOTIFICATION_TYPE_MATCH_UPDATED         = "UPDATEMATCH";
    public static final String NOTIFICATION_TYPE_SPORLINKCLUBMATCH_UPDATED = "UPDATESPORTLINKCLUBMATCH";
    public static final String NOTIFICATION_TYPE_UPDATE_APPROVAL       = "UPDATEAPPROVAL";
    public static final String NOTIFICATION_TYPE_CLUB_MESSAGE          = "CLUB";
    public static final String NOTIFICATION_TYPE_TEAM_APPROVAL         = "TEAMAPPROVAL";
    public static final String NOTIFICATION_TYPE_TRANSFER              = "TRANSFER";
    public static final String NOTIFICATION_TYPE_QUESTIONNAIRE              = "QUESTIONNAIRE";
    public static final String NOTIFICATION_TYPE_QUESTIONNAIRE_REMINDER     = "QUESTIONNAIRE_REMINDER";
    public static final String NOTIFICATION_TYPE_MATCH_FINALIZED            = "FINALIZE";
    public static final String NOTIFICATION_TYPE_OFFICIAL_ASSIGNMENT        = "OFFICIAL_ASSIGNMENT";

    public static final String NOTIFICATION_TYPE_MATCH_TRANSPORT_TEAMMANAGER_NO_DRIVE                  = "MATCH_TRANSPORT_TEAMMANAGER_NO_DRIVE";
    public static final String NOTIFICATION_TYPE_MATCH_TRANSPORT_PERSON_DRIVE                          = "MATCH_TRANSPORT_PERSON_DRIVE";
    public static final String NOTIFICATION_TYPE_MATCH_LIVE_UPDATE             = "MATCH_LIVE_UPDATE";

    public static final String NOTIFICATION_TYPE_VOLUNTEER_CHANGE       = "VOLUNTEER_CHANGE";
    public static final String NOTIFICATION_TYPE_VOLUNTEER_DELETE       = "VOLUNTEER_DELETE";

    public static final String NOTIFICATION_TYPE_MAN_OF_THE_MATCH_REQUEST_TO_VOTE     = "MOTM_RTV";
    public static final String NOTIFICATION_TYPE_MAN_OF_THE_MATCH_VOTED               = "MOTM_VOTED";
    public static final String NOTIFICATION_TYPE_MAN_OF_THE_MATCH_WINNER              = "MOTM_WINNER";

    public static final String NOTIFICATION_TYPE_PROGRAMITEM_CLUBEVENT         = "PROGRAMITEM_CLUBEVENT";
    public static final String NOTIFICATION_TYPE_PROGRAMITEM_MATCH             = "PROGRAMITEM_MATCH";
    public static final String NOTIFICATION_TYPE_PROGRAMITEM_TRAINING          = "PROGRAMITEM_TRAINING";
    public static final String NOTIFICATION_TYPE_PROGRAMITEM_VOLUNTEERTASK     = "PROGRAMITEM_VOLUNTEERTASK";

    /**
     * Kept only in memory on this object. It starts false, only hide() sets it, and nothing here
     * clears it again.
     */
    public boolean hidden = false;

    public UserNotification(@NonNull String type,
                            @NonNull String created,
                            @NonNull String expires,
                            @NonNull String detailsKey,
                            @NonNull Boolean sticky,
                            @NonNull Boolean primary,
                            @NonNull List<SubjectPersons> subjectPersonsList)
    {
        super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList);
    }

    /**
     * Only type and detailsKey take part. Notifications that differ in created, expires, sticky,
     * primary or subject persons still compare equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        // The exact class must match, so an instance of a subclass never equals a plain
        // UserNotification, even with the same type and key.
        if (o == null || getClass() != o.getClass())
            return false;

        UserNotification that = (UserNotification) o;

        // Two user notifications are identical if they have the same type and the same details key.
        if (!type.equals(that.type))
            return false;
        if (!detailsKey.equals(that.detailsKey))
            return false;

        return true;
    }

    @Override
    public long getTimestamp()
    {
        // Long.MAX_VALUE is larger than any parsed timestamp, so a sticky item always lands at the
        // far end of any timestamp ordering, whatever its created date.
        if (sticky)
        {
            return Long.MAX_VALUE;
        }
        // created holds the server's timestamp string, and DateUtil converts it to a Unix
        // timestamp for comparison with other home items.
        return DateUtil.toUnixTimestampFromServerTimestamp(created);
    }

    @Override
    public boolean isHidden()
    {
        return this.hidden;
    }

    @Override
    public void hide()
    {
        // One-way: once called, isHidden stays true for this object.
        this.hidden = true;
    }

    /**
     * The Intent carries only the type as its action and no extras, so receivers learn which kind
     * of notification fired but not its details key. LocalBroadcastManager delivers it only to
     * receivers registered within this app's process.
     */
    public void handleNotification(Context context)
    {
        Intent intent = new Intent(type);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Logic-layer types that pass their arguments straight to the matching entity constructors;
     * SubjectPersons is the element type the UserNotification constructor takes.
     */
    public static class Author extends AuthorEntity
    {
        public Author(@NonNull String name)
        {
            super(name);
        }
    }

    public static class ActionInfo extends ActionInfoEntity
    {
    }

    public static class SubjectPersons extends SubjectPersonsEntity
    {
        public SubjectPersons(@NonNull String name)
        {
            super(name);
        }
    }


}
