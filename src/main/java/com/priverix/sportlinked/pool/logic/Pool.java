/*
 * Represents a competition pool that can be sorted by its sort order, matched by pool id and
 * stored as a favorite. Three static factories build reserved pools whose ids and sort orders sit
 * at the very top of the int range, each labelled with localized text from the given Context.
 * Equality and favorite ids both rest on poolId, while ordering rests only on sortOrder, so pools
 * that compare as 0 need not be equal objects.
 */
package com.priverix.sportlinked.pool.logic;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.favorites.helper.Favoritable;
import com.priverix.sportlinked.pool.datamodel.PoolEntity;
import com.priverix.sportlinked.user.favorite.datamodel.FavoriteEntity;

public class Pool extends PoolEntity implements Comparable<Pool>, Favoritable {

    /**
     * Reserved ids sit one below another, so sorting by sortOrder places the unbound, club and
     * finalized pools in that order after any pool whose sortOrder is lower than Integer.MAX_VALUE
     * - 2.
     */
    public static final long UNBOUND_MATCHES_POOLID = Integer.MAX_VALUE - 2;
    public static final long SPORTLINKCLUB_MATCHES_POOLID = Integer.MAX_VALUE - 1;
    public static final long FINALIZED_MATCHES_POOLID = Integer.MAX_VALUE;

    public Pool(@NonNull CompetitionKind competitionKind, @NonNull String className,
                @NonNull Integer poolId, @NonNull String poolName,
                @NonNull Long sortOrder) {
        super(competitionKind, className, poolId, poolName, sortOrder);
    }

    public static Pool getUnboundMatchesPool(Context context) {
        // Passes the same value as both poolId and sortOrder, so the reserved id is also its sort
        // position; the localized text fills the className slot and the pool name is empty.
        return new Pool(CompetitionKind.DEFAULT_COMPETITION, context.getString(R.string.unbound_matches), Integer.MAX_VALUE - 2, "", UNBOUND_MATCHES_POOLID);
    }

    public static Pool getSportlinkClubMatchesPool(Context context) {
        return new Pool(CompetitionKind.DEFAULT_COMPETITION, context.getString(R.string.sportlinkclubmatch), Integer.MAX_VALUE - 1, "", SPORTLINKCLUB_MATCHES_POOLID);
    }

    public static Pool getFinalizedMatchesPool(Context context) {
        return new Pool(CompetitionKind.DEFAULT_COMPETITION, context.getString(R.string.official_matches), Integer.MAX_VALUE, "", FINALIZED_MATCHES_POOLID);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // Only poolId decides equality between two pools; any other kind of object falls back to
        // the parent's equals.
        if (object instanceof Pool) {
            return poolId.equals(((Pool) object).poolId);
        } else {
            return super.equals(object);
        }
    }

    public String getCompetitionKindName(Context context) {
        // A null kind and any kind not listed below both give the unknown-kind text.
        if (competitionKind == null) {
            return context.getString(R.string.unknown_competitionkind);
        }
        switch (competitionKind) {
            case FRIENDLY_COMPETITION:
                return context.getString(R.string.friendly);

            case TROPHY_COMPETITION:
                return context.getString(R.string.trophy);

            case POST_COMPETITION:
                return context.getString(R.string.post_competition);

            case DEFAULT_COMPETITION:
                return context.getString(R.string.competition);

            case YOUTH_COMPETITION:
                return context.getString(R.string.youth_competition);

            case EUROPEAN_COMPETITION:
                return context.getString(R.string.european_competition);

            case FOREIGN_COMPETITION:
                return context.getString(R.string.foreign_competition);

            default:
                return context.getString(R.string.unknown_competitionkind);
        }
    }

    @NonNull
    @Override
    public String getObjectId() {
        // For example, the unbound pool yields "2147483645".
        return String.valueOf(poolId);
    }

    @NonNull
    @Override
    public FavoriteEntity.ObjectType getObjectType() {
        return FavoriteEntity.ObjectType.POOL;
    }

    @Override
    public int compareTo(@NonNull Pool pool) {
        // If either sortOrder is null the pools compare as 0, whatever the other value is.
        if (sortOrder != null && pool.sortOrder != null) {
            if (sortOrder < pool.sortOrder) {
                return -1;
            } else if (sortOrder > pool.sortOrder) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }
}
