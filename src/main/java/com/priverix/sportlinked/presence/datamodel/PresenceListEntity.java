/*
 * Serializable type with no fields or behavior of its own.
 */
package com.priverix.sportlinked.presence.datamodel;

import java.io.Serializable;

public class PresenceListEntity implements Serializable {
}
