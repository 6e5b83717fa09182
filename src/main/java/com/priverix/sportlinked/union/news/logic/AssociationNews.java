/*
 * Client-side model of association news: a list of news items plus a permissions object holding a
 * single edit flag, both passed straight to the entity superclasses.
 */
package com.priverix.sportlinked.union.news.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.union.news.datamodel.AssociationNewsEntity;

import java.util.List;

public class AssociationNews extends AssociationNewsEntity {
  public AssociationNews(@NonNull Permissions permissions, @NonNull List<AssociationNewsItem> associationNewsItemList) {
    super(permissions, associationNewsItemList);
  }

  public static class Permissions extends PermissionsEntity {
    public Permissions(@NonNull Boolean editAllowed) {
      super(editAllowed);
    }
  }
}
