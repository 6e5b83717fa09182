/*
 * Builds a PresenceEntity from a required non-null locked flag, passed unchanged to the entity
 * constructor.
 */
package com.priverix.sportlinked.presence.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.presence.datamodel.PresenceEntity;

public class Presence extends PresenceEntity {


    public Presence(@NonNull Boolean locked) {
        super(locked);
    }
}
