/*
 * For one match, named categories each hold key/value info entries, alongside a class extra
 * attributes object. The nested types only forward their arguments to entity constructors.
 */
package com.priverix.sportlinked.match.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.match.datamodel.MatchInfoEntity;

import java.util.List;

public class MatchInfo extends MatchInfoEntity {

	public MatchInfo(@NonNull String publicMatchId, @NonNull List<Category> categoryList, @NonNull ClassExtraAttributes classExtraAttributes) {
		super(publicMatchId, categoryList, classExtraAttributes);
	}

	public static class Category extends CategoryEntity {
		public Category(@NonNull String name, @NonNull List<Info> infoList) {
			super(name, infoList);
		}

		public static class Info extends InfoEntity {
			public Info(@NonNull String key, @NonNull String value) {
				super(key, value);
			}
		}
	}

	/**
	 * Adds nothing to its entity and has only the default constructor.
	 */
	public static class ClassExtraAttributes extends ClassExtraAttributesEntity {}
}
