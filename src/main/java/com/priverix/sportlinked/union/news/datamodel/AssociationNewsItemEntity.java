package com.priverix.sportlinked.union.news.datamodel;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.news.logic.NewsItem;

import java.io.Serializable;
import java.util.List;

/**
 * Adds no fields; it only exposes NewsItem's constructor for association news.
 */
public class AssociationNewsItemEntity extends NewsItem implements Serializable {
	public AssociationNewsItemEntity(
			@NonNull String identifier,
			@NonNull String title,
			@NonNull String summary,
			@NonNull String createTime,
			@NonNull Boolean frontpage,
			@NonNull List<Attribute> attributeList
	) {
		super(identifier, title, summary, createTime, frontpage, attributeList);
	}
}
