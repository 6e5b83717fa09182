/*
 * Ranks pools by match date: pools with neither date come first, then pools are ordered by next
 * match date, then by previous match date, and at each step a missing date goes after a present
 * one.
 */
package com.priverix.sportlinked.pool.logic

object PoolAssignmentsComparator : Comparator<Pool> {
    override fun compare(pool1: Pool, pool2: Pool): Int {
        val firstPoolNextMatchDate = pool1.nextMatchDate
        val firstPoolPreviousMatchDate = pool1.previousMatchDate
        val secondPoolNextMatchDate = pool2.nextMatchDate
        val secondPoolPreviousMatchDate = pool2.previousMatchDate

        // pools without any match date go first
        if (firstPoolNextMatchDate == null && firstPoolPreviousMatchDate == null)
            return if (secondPoolNextMatchDate == null && secondPoolPreviousMatchDate == null) 0 else -1
        else if (secondPoolNextMatchDate == null && secondPoolPreviousMatchDate == null) return 1

        // Equal next dates include both being null, and in that case both previous dates are
        // present because the all-null case has already returned, so the previous dates decide the
        // order, ascending.
        return if (firstPoolNextMatchDate == secondPoolNextMatchDate) {
            if (firstPoolPreviousMatchDate != null)
                if (secondPoolPreviousMatchDate == null) -1
                else firstPoolPreviousMatchDate.compareTo(secondPoolPreviousMatchDate)
            else if (secondPoolPreviousMatchDate == null) 0
            else 1
        } else {
            // When the next dates differ, a present next date comes before a missing one, and two
            // present dates are compared ascending.
            if (firstPoolNextMatchDate != null)
                if (secondPoolNextMatchDate == null) -1
                else firstPoolNextMatchDate.compareTo(secondPoolNextMatchDate)
            else 1
        }
    }
}
