/*
 * Copies a Spanned into a new SpannableString and swaps each span of the given type for one made
 * by a caller-supplied converter. The start, end and flags of each replaced span are kept.
 */
package com.priverix.sportlinked.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public class RichTextUtils {

    public interface SpanConverter<A extends CharacterStyle, B extends CharacterStyle> {
        B convert(A span, Spanned spanned, String spanAttributeKey);
    }

    @SuppressWarnings("unchecked")
    public static <A extends CharacterStyle, B extends CharacterStyle> Spannable replaceAll(Spanned originalSpanned, String spanAttributeKey, Class<A> type, SpanConverter<A, B> converter) {
        Spannable spanned = new SpannableString(originalSpanned);
        // The spans are collected into an array up front, so removing and adding spans inside the
        // loop does not change what is iterated.
        CharacterStyle[] spans = spanned.getSpans(0, spanned.length(), type);
        for (CharacterStyle span : spans) {
            int start = spanned.getSpanStart(span);
            int end = spanned.getSpanEnd(span);
            int flags = spanned.getSpanFlags(span);
            spanned.removeSpan(span);
            // The converter is handed the original text, not the copy being edited.
            spanned.setSpan(converter.convert((A) span, originalSpanned, spanAttributeKey), start, end, flags);
        }
        return spanned;
    }

}
