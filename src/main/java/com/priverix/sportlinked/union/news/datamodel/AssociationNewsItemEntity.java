/*
 * Association news item that adds nothing to NewsItem except Serializable; its constructor passes
 * all six values, including the attribute list, unchanged to NewsItem.
 */
package com.priverix.sportlinked.union.news.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.news.logic.NewsItem;

import java.io.Serializable;
import java.util.List;

public class AssociationNewsItemEntity extends NewsItem implements Serializable {
	public AssociationNewsItemEntity(
			@NonNull String publicNewsItemId,
			@NonNull String title,
			@NonNull String timestamp,
			@NonNull String expire,
			@NonNull Boolean sticky,
			@NonNull List<Attribute> attributeList
	) {
		super(publicNewsItemId, title, timestamp, expire, sticky, attributeList);
	}
}
