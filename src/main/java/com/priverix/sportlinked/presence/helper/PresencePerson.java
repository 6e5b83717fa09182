/*
 * Contract for an object that supplies its presence and reports whether it is a manager.
 */
package com.priverix.sportlinked.presence.helper;

import com.priverix.sportlinked.presence.logic.Presence;

public interface PresencePerson {
    Presence getPresence();
    boolean isManager();
}
