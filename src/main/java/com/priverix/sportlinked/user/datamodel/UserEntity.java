/*
 * Gson-mapped profile of the signed-in user. The constructor requires the account type, public id,
 * username, permissions, the person and club person lists and the children. Club, person id,
 * domain, language and the two minimum SDK versions are optional and stay null until set. Nested
 * types carry the permissions and the children lists.
 */
package com.priverix.sportlinked.user.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.club.logic.ClubPerson;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.user.logic.User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserEntity implements Serializable {

    /**
     * Gson maps the enum by constant name, so the JSON text must match a constant exactly; an
     * unknown name is read as null despite the annotation.
     */
    @SerializedName("AccountType")
    @NonNull
    public AccountType accountType;
    @SerializedName("PublicUserId")
    @NonNull
    public String publicUserId;
    @SerializedName("Username")
    @NonNull
    public String username;
    @SerializedName("Permissions")
    @NonNull
    public User.Permissions permissions;
    @SerializedName("Person")
    @NonNull
    public List<Person> personList;
    @SerializedName("ClubPerson")
    @NonNull
    public List<ClubPerson> clubPersonList;
    @SerializedName("UserChildren")
    @NonNull
    public User.UserChildren userChildren;
    @SerializedName("PersonId")
    @Nullable
    public String personId;
    @SerializedName("Club")
    @Nullable
    public Club club;
    @SerializedName("Domain")
    @Nullable
    public String domain;
    @SerializedName("Language")
    @Nullable
    public String language;
    /**
     * The Android minimum is an Integer while the iOS minimum is a Double, so only the iOS value
     * can hold a fractional version.
     */
    @SerializedName("MinimumSDKVersionAndroid")
    @Nullable
    public Integer minimumSDKVersionAndroid;
    @SerializedName("MinimumSDKVersionIOS")
    @Nullable
    public Double minimumSDKVersionIOS;

    public UserEntity(@NonNull AccountType accountType, @NonNull String publicUserId, @NonNull String username, @NonNull User.Permissions permissions, @NonNull List<Person> personList, @NonNull List<ClubPerson> clubPersonList, @NonNull User.UserChildren userChildren) {
        this.accountType = accountType;
        this.publicUserId = publicUserId;
        this.username = username;
        this.permissions = permissions;
        this.personList = personList;
        this.clubPersonList = clubPersonList;
        this.userChildren = userChildren;
    }

    /**
     * Constant names double as JSON values, so renaming one changes the text the server must send.
     */
    public enum AccountType {
        Person,
        ClubPerson,
        Club,
        Guest;
    }

    /**
     * Two required permission flags, read from HasMatchFormSupport and CanEditAssociationNews.
     */
    public static class PermissionsEntity implements Serializable {

        @SerializedName("HasMatchFormSupport")
        @NonNull
        public Boolean hasMatchFormSupport;
        @SerializedName("CanEditAssociationNews")
        @NonNull
        public Boolean canEditAssociationNews;

        public PermissionsEntity(@NonNull Boolean hasMatchFormSupport, @NonNull Boolean canEditAssociationNews) {
            this.hasMatchFormSupport = hasMatchFormSupport;
            this.canEditAssociationNews = canEditAssociationNews;
        }
    }

    /**
     * Children use the same Person and ClubPerson keys and list types as the user's own lists, so
     * both shapes read alike.
     */
    public static class UserChildrenEntity implements Serializable {

        @SerializedName("Person")
        @NonNull
        public List<Person> personList;
        @SerializedName("ClubPerson")
        @NonNull
        public List<ClubPerson> clubPersonList;

        public UserChildrenEntity(@NonNull List<Person> personList, @NonNull List<ClubPerson> clubPersonList) {
            this.personList = personList;
            this.clubPersonList = clubPersonList;
        }
    }

}
