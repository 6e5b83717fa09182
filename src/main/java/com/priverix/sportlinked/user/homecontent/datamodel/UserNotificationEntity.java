/*
 * Gson-mapped record of one home-screen notification, with each field bound to its JSON key. The
 * constructor fills the required fields, and the optional ones stay null until deserialization or
 * direct assignment sets them. Created and Expires stay as raw strings and are not parsed here.
 */
package com.priverix.sportlinked.user.homecontent.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.user.homecontent.logic.UserNotification;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class UserNotificationEntity implements Serializable
{
   @SerializedName("Type")
   @NonNull
   public String type;

   @SerializedName("Created")
   @NonNull
   public String created;

   @SerializedName("Expires")
   @NonNull
   public String expires;

   @SerializedName("DetailsKey")
   @NonNull
   public String detailsKey;

   /**
    * This is a boxed Boolean, so a missing key leaves it null rather than false.
    */
   @SerializedName("Sticky")
   @NonNull
   public Boolean sticky;

   @SerializedName("Primary")
   @NonNull
   public Boolean primary;

   /**
    * This list and the author and actionInfo fields use the nested types of UserNotification, not
    * the entity classes declared below.
    */
   @SerializedName("SubjectPersons")
   @NonNull
   public List<UserNotification.SubjectPersons> subjectPersonsList;

   @SerializedName("Icon")
   @Nullable
   public String icon;

   @SerializedName("Title")
   @Nullable
   public String title;

   @SerializedName("Description")
   @Nullable
   public String description;

   @SerializedName("SponsorImage")
   @Nullable
   public Image sponsorImage;

   @SerializedName("Author")
   @Nullable
   public UserNotification.Author author;

   @SerializedName("ActionInfo")
   @Nullable
   public UserNotification.ActionInfo actionInfo;

   /**
    * These nested entities mirror the action, author and subject-person JSON shapes. Their
    * constructors set only the required name, where there is one.
    */
   public static class ActionInfoEntity implements Serializable
   {
      @SerializedName("Label")
      @Nullable
      public String label;

      @SerializedName("Link")
      @Nullable
      public String link;

      @SerializedName("Icon")
      @Nullable
      public String icon;
   }

   public static class AuthorEntity implements Serializable
   {
      @SerializedName("Name")
      @NonNull
      public String name;

      @SerializedName("Image")
      @Nullable
      public Image image;

      public AuthorEntity(@NonNull String name)
      {
         this.name = name;
      }
   }

   public static class SubjectPersonsEntity implements Serializable
   {
      @SerializedName("Name")
      @NonNull
      public String name;

      @SerializedName("Photo")
      @Nullable
      public Image photo;

      @SerializedName("Subtitle")
      @Nullable
      public String subtitle;

      public SubjectPersonsEntity(@NonNull String name)
      {
         this.name = name;
      }
   }

   /**
    * This sets only the required fields. Icon, title, description, sponsor image, author and
    * action info remain null.
    */
   public UserNotificationEntity(@NonNull String type, @NonNull String created, @NonNull String expires, @NonNull String detailsKey, @NonNull Boolean sticky, @NonNull Boolean primary, @NonNull List<UserNotification.SubjectPersons> subjectPersonsList)
   {
      this.type = type;
      this.created = created;
      this.expires = expires;
      this.detailsKey = detailsKey;
      this.sticky = sticky;
      this.primary = primary;
      this.subjectPersonsList = subjectPersonsList;
   }
}
