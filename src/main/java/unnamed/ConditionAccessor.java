package unnamed;

import com.pelrivan.PrerequisiteFlagCondition;
import com.pelrivan.SegmentCondition;
import com.pelrivan.UserCondition;

/**
 * Exposes the prerequisite-flag, segment and user conditions held by one implementation.
 */
public interface ConditionAccessor {
    PrerequisiteFlagCondition getPrerequisiteFlagCondition();

    SegmentCondition getSegmentCondition();

    UserCondition getUserCondition();
}
