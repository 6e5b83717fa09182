/*
 * Six-point rating row with its own layout. It extends each five-point array with a sixth entry: a
 * grey drawable, a sixth click and rating view, and the rating_na label. RatingQuestionViewHolder
 * loops over the click-id count and indexes the other arrays at the same position, so all four
 * arrays here must keep equal length and order. Tapping the sixth button stores the value "6".
 */
package com.priverix.sportlinked.questionnaire.viewholder;

import android.view.ViewGroup;

import com.priverix.sportlinked.R;

public class RatingNAQuestionViewHolder extends RatingQuestionViewHolder {

    public RatingNAQuestionViewHolder(ViewGroup parent) {
        super(parent, R.layout.question_rating_na);
    }

    @Override
    public int[] getRatingDrawables() {
        // The entry at index i colors button i+1 when it is the chosen answer; index 5 is the grey
        // not-applicable state.
        return new int[] {
                R.drawable.circle_red,
        R.drawable.circle_orange,
        R.drawable.circle_yellow,
        R.drawable.circle_valid,
        R.drawable.circle_green_dark,
        R.drawable.circle_grey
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
        R.id.click_6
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
        R.id.rating_6
        };
    }

    @Override
    public int[] getRatingLabels() {
        return new int[] {
                R.string.rating_1,
        R.string.rating_2,
        R.string.rating_3,
        R.string.rating_4,
        R.string.rating_5,
        R.string.rating_na
        };
    }

}
