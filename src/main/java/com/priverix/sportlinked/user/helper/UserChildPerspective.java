/*
 * Represents one viewpoint the app can act from: either the signed-in user's own account or one of
 * that user's child persons, which may be plain persons or club persons. Each constructor fills
 * only one of user and person, and isUser treats a null person as the user case. The accessors
 * then branch on that case and on whether the person is a ClubPerson. The static factory builds
 * the perspectives in a fixed order and numbers them through sortOrder.
 */
package com.priverix.sportlinked.user.helper;

import androidx.fragment.app.Fragment;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.logic.ClubPerson;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.user.datamodel.UserEntity;
import com.priverix.sportlinked.user.logic.User;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserChildPerspective implements Serializable
{
   public User user;
   public Person person;
   @NonNull public int sortOrder;

   public UserChildPerspective(@NonNull int sortOrder, @NonNull User user)
   {
      this.sortOrder = sortOrder;
      this.user = user;
   }

   public UserChildPerspective(@NonNull int sortOrder, @NonNull Person person)
   {
      this.sortOrder = sortOrder;
      this.person = person;
   }

   @Nullable
   public User getUser()
   {
      return user;
   }

   /*
    * Returns null if the user perspective belongs to a guest account
    */
   @Nullable
   public Person getPerson()
   {
      // For a user perspective, a guest account yields null, and any other account type yields the
      // user's linked person.
      if(isUser())
      {
         if(user.accountType == UserEntity.AccountType.Guest)
         {
            return null;
         }

         return user.getLinkedPerson();
      }

      return person;
   }

   @Nullable
   public String getPersonId()
   {
      // A user perspective yields no id here. A club person uses its internal id turned into text,
      // and any other person uses its personId.
      if(isUser())
         return null;

      if(isClubPerson())
         return String.valueOf(((ClubPerson) person).personInternalId);
      else
         return person.personId;
   }

   @NonNull
   public String getPreferencePrefix()
   {
      // The user perspective uses an empty prefix, and a child uses its person's own prefix.
      return isUser() ? "" : person.getPreferencePrefix();
   }

   @Nullable
   public String getDomain()
   {
      // Only a club person has a domain, which is its club id.
      return isClubPerson() ? ((ClubPerson) person).clubId : null;
   }

   @Nullable
   public String getTitle(Fragment fragment)
   {
      if(isUser())
         return fragment.getString(R.string.personal_allcaps);
      else
         return person.getFirstName(true);
   }

   @NonNull
   public boolean isUser()
   {
      // The Person constructor given a null person would also count as a user perspective.
      return this.person == null;
   }

   public final boolean isClubPerson()
   {
      return this.person instanceof ClubPerson;
   }

   @Override
   public boolean equals(@Nullable Object obj)
   {
      // Two perspectives match when their resolved persons are equal. So a user perspective equals
      // a child perspective for that user's linked person.
      if(obj instanceof UserChildPerspective)
      {
         // check person match
         if(getPerson() != null && ((UserChildPerspective) obj).getPerson() != null)
         {
            return ((UserChildPerspective) obj).getPerson().equals(getPerson());
         }

         // or check user match
         return getPerson() == ((UserChildPerspective) obj).getPerson();
      }

      return super.equals(obj);
   }

   @NonNull
   public static Observable<UserChildPerspective> getUserChildPerspectives(final User user, UserEntity.AccountType... accountTypes)
   {
      final List<UserChildPerspective> userChildPerspectives = new ArrayList<>();
      int sortOrder = 0;
      // The user's own perspective comes first, and only if the user's account type is in the
      // filter. For example, passing only ClubPerson skips the user and numbers the club persons
      // from 0.
      if(Arrays.asList(accountTypes).contains(user.accountType))
      {
         userChildPerspectives.add(new UserChildPerspective(sortOrder++, user));
      }

      if(Arrays.asList(accountTypes).contains(UserEntity.AccountType.Person))
      {
         for(Person p : user.userChildren.personList)
         {
            userChildPerspectives.add(new UserChildPerspective(sortOrder++, p));
         }
      }
      if(Arrays.asList(accountTypes).contains(UserEntity.AccountType.ClubPerson))
      {
         for(Person p : user.userChildren.clubPersonList)
         {
            userChildPerspectives.add(new UserChildPerspective(sortOrder++, p));
         }
      }

      return Observable.fromIterable(new ArrayList<>(userChildPerspectives));
   }
}
