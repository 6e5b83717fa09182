/*
 * Logic-layer wrapper for feature switches: a list of Feature entries, each a name with an enabled
 * flag, stored by the entity classes.
 */
package com.priverix.sportlinked.user.logic;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.user.datamodel.FeaturesEntity;

import java.util.List;

public class Features extends FeaturesEntity
{
    public Features(@NonNull List<Feature> featureList)
    {
        super(featureList);
    }

    public static class Feature extends FeatureEntity
    {
        /**
         * Arguments go unchanged to FeatureEntity.
         */
        public Feature(@NonNull String name, @NonNull Boolean isEnabled)
        {
            super(name, isEnabled);
        }
    }
}
