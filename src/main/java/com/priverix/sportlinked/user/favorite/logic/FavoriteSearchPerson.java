/*
 * Logic-layer person search result adding nothing to its entity. The constructor passes the query
 * and person list through, leaving birthYear and initial unset.
 */
package com.priverix.sportlinked.user.favorite.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.user.favorite.datamodel.FavoriteSearchPersonEntity;

import java.util.List;

public class FavoriteSearchPerson extends FavoriteSearchPersonEntity {
    public FavoriteSearchPerson(@NonNull String query, @NonNull List<Person> personList) {
        super(query, personList);
    }
}
