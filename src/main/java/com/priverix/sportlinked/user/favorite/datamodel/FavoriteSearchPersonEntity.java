/*
 * Serializable Gson shape for a person search: the query string and matching persons, plus
 * optional BirthYear and Initial strings. The constructor sets only the query and the list.
 */
package com.priverix.sportlinked.user.favorite.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.person.logic.Person;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FavoriteSearchPersonEntity implements Serializable {

    @SerializedName("Query")
    @NonNull
    public String query;

    /**
     * The constructor leaves birthYear and initial null, so they get values only from Gson or from
     * direct assignment.
     */
    @SerializedName("BirthYear")
    @Nullable
    public String birthYear;

    @SerializedName("Initial")
    @Nullable
    public String initial;

    @SerializedName("Person")
    @NonNull
    public List<Person> personList;

    public FavoriteSearchPersonEntity(@NonNull String query, @NonNull List<Person> personList) {
        super();
        this.query = query;
        this.personList = personList;
    }
}
