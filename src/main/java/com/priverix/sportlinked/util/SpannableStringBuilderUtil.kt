/*
 * Builds styled display text. Each function wraps the whole input in a SpannableStringBuilder and
 * applies spans over its full length: primary colour plus bold for the current user, secondary
 * colour alone for secondary text, and alert colour plus bold for warnings. Colours are resolved
 * through the given Context each time a function is called.
 */
package com.priverix.sportlinked.util

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

import com.priverix.sportlinked.R

object SpannableStringBuilderUtil {
    fun getCurrentUserString(context: Context, inputText: String): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(inputText)
        // The range 0 to inputText.length covers every character, so for "Team" the span is 0..4.
        // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted later at either end does not take the
        // style.
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.primary)),
            0,
            inputText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Bold is a separate StyleSpan over the same range, so it applies together with the colour
        // span.
        spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                inputText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        return spannableString
    }

    fun getSecondaryString(context: Context, inputText: String): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(inputText)
        // This function applies only a colour span, with no bold.
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.text_secondary)),
            0,
            inputText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    fun getWarningString(context: Context, inputText: String): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(inputText)
        // Same two spans as getCurrentUserString, but with the alert colour.
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.alert)),
            0,
            inputText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            inputText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
