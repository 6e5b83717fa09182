/*
 * Gives read access to the three kinds of ConfigCat condition, with one getter for each kind.
 */
package unnamed;

import com.configcat.PrerequisiteFlagCondition;
import com.configcat.SegmentCondition;
import com.configcat.UserCondition;

public interface ConditionAccessor {
    PrerequisiteFlagCondition getPrerequisiteFlagCondition();

    SegmentCondition getSegmentCondition();

    UserCondition getUserCondition();
}
