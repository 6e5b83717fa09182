/*
 * Ten-point rating row with its own layout, where buttons 1 to 10 store the values "1" to "10".
 * Drawables and fallback labels come in pairs: positions 0–1 use the first color and rating_1, 2–3
 * the second, and so on up to positions 8–9. For example, choosing 7 (index 6) shows circle_valid
 * and, with no matching selection, the rating_4 text.
 */
package com.priverix.sportlinked.questionnaire.viewholder;

import android.view.ViewGroup;

import com.priverix.sportlinked.R;

public class RatingTenQuestionViewHolder extends RatingQuestionViewHolder {

    public RatingTenQuestionViewHolder(ViewGroup parent) {
        super(parent, R.layout.question_rating_ten);
    }

    @Override
    public int[] getRatingDrawables() {
        // Each color is listed twice so that two adjacent buttons share one of the five-point
        // colors.
        return new int[] {
                R.drawable.circle_red,
        R.drawable.circle_red,
        R.drawable.circle_orange,
        R.drawable.circle_orange,
        R.drawable.circle_yellow,
        R.drawable.circle_yellow,
        R.drawable.circle_valid,
        R.drawable.circle_valid,
        R.drawable.circle_green_dark,
        R.drawable.circle_green_dark
        };
    }

    @Override
    public int[] getClickIds() {
        return new int[] {
                R.id.click_1,
        R.id.click_2,
        R.id.click_3,
        R.id.click_4,
        R.id.click_5,
        R.id.click_6,
        R.id.click_7,
        R.id.click_8,
        R.id.click_9,
        R.id.click_10
        };
    }

    @Override
    public int[] getRatingIds() {
        return new int[] {
                R.id.rating_1,
        R.id.rating_2,
        R.id.rating_3,
        R.id.rating_4,
        R.id.rating_5,
        R.id.rating_6,
        R.id.rating_7,
        R.id.rating_8,
        R.id.rating_9,
        R.id.rating_10
        };
    }

    @Override
    public int[] getRatingLabels() {
        // Each label is repeated for two adjacent positions, which mirrors the paired drawables
        // above.
        return new int[] {
                R.string.rating_1,
        R.string.rating_1,
        R.string.rating_2,
        R.string.rating_2,
        R.string.rating_3,
        R.string.rating_3,
        R.string.rating_4,
        R.string.rating_4,
        R.string.rating_5,
        R.string.rating_5
        };
    }

}
