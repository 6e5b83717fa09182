/*
 * Contract for Channel and Story: followed-by-me flag and follower count.
 */
package com.fendavia.lifeshare.core.model;

public interface Followable {
    boolean isFollowedByMe();
    int getFollowersCount();
}
