/*
 * Notification variant for program items that adds a sender label, a message and structured sender
 * details on top of the common UserNotification fields. The constructor hands the shared fields to
 * the parent and then sets these three. FromDetailsEntity describes the sender by an account type
 * string, with either a club or a person possibly attached.
 */
package com.priverix.sportlinked.user.homecontent.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.user.homecontent.logic.UserNotification;
import com.priverix.sportlinked.user.homecontent.logic.UserNotificationProgramItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class UserNotificationProgramItemEntity extends UserNotification implements Serializable
{
   /**
    * This is typed with the FromDetails class of UserNotificationProgramItem, not with the
    * FromDetailsEntity declared below.
    */
   @SerializedName("FromDetails")
   @NonNull
   public UserNotificationProgramItem.FromDetails fromDetails;

   @SerializedName("From")
   @NonNull
   public String from;

   @SerializedName("Message")
   @NonNull
   public String message;

   public static class FromDetailsEntity implements Serializable
   {
      @SerializedName("AccountType")
      @NonNull
      public String accountType;

      @SerializedName("Club")
      @Nullable
      public Club club;

      @SerializedName("Person")
      @Nullable
      public Person person;

      /**
       * Only the account type is required, and club and person are filled by deserialization when
       * present.
       */
      public FromDetailsEntity(@NonNull String accountType) {
         this.accountType = accountType;
      }
   }

   public UserNotificationProgramItemEntity(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<UserNotification.SubjectPersons> subjectPersonsList, @NonNull String message, @NonNull String from, @NonNull UserNotificationProgramItem.FromDetails fromDetails)
   {
      // The common fields must go to the parent constructor first, because Java requires the super
      // call before this class sets its own fields.
      super(type, created, expires, detailsKey, sticky, primary, subjectPersonsList);
      this.message = message;
      this.from = from;
      this.fromDetails = fromDetails;
   }
}
