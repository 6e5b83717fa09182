/*
 * Gson-mapped news feed of an association: the JSON keys Permissions and AssociationNewsItem fill
 * the permission object and the item list, and the whole object is Serializable.
 */
package com.priverix.sportlinked.union.news.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.union.news.logic.AssociationNews;
import com.priverix.sportlinked.union.news.logic.AssociationNewsItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AssociationNewsEntity implements Serializable {
	@SerializedName("Permissions")
	@NonNull public AssociationNews.Permissions permissions;

	/**
	 * The key is singular, yet it holds the whole item array.
	 */
	@SerializedName("AssociationNewsItem")
	@NonNull public List<AssociationNewsItem> associationNewsItemList;

	public AssociationNewsEntity(@NonNull AssociationNews.Permissions permissions, @NonNull List<AssociationNewsItem> associationNewsItemList) {
		this.permissions = permissions;
		this.associationNewsItemList = associationNewsItemList;
	}

	public static class PermissionsEntity implements Serializable {
		@SerializedName("EditAllowed")
		@NonNull public Boolean editAllowed;

		public PermissionsEntity(@NonNull Boolean editAllowed) {
			this.editAllowed = editAllowed;
		}
	}
}
