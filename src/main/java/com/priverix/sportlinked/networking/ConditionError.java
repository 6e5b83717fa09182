/*
 * Static helpers for a JSON object of condition errors, whose keys serve as error codes and whose
 * values are joined into display text. They test for exact or prefix key matches, check whether
 * every key is a warning, and format the values.
 */
package com.priverix.sportlinked.networking;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConditionError {

    public static final String CODE_QUESTIONNAIRE_COMPLETED = "QUESTIONNAIRE_COMPLETED";

    /**
     * True only if one of the codes is an exact key; with no codes given it returns false.
     */
    public static boolean contains(JSONObject errors, String... errorCodes) {
        for (String code : errorCodes) {
            if (errors.has(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if any key starts with any of the given codes, false otherwise.
     */
    public static boolean containsStartsWith(JSONObject errors, String...errorCodes) {
        // Codes form the outer loop, so the keys are iterated again for each code until a prefix
        // matches.
        for (String code : errorCodes) {
            Iterator<String> iterator = errors.keys();
            while(iterator.hasNext()) {
                String currentElement = iterator.next();
                if(currentElement.startsWith(code)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when every key starts with WARNING, and also for an object with no keys.
     */
    public static boolean onlyWarningConditionErrors(JSONObject errors) {
        Iterator<String> iterator = errors.keys();
        while(iterator.hasNext()) {
            String currentElement = iterator.next();
            if(!currentElement.startsWith("WARNING")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Values joined by single newlines, with no prefix.
     */
    public static String toString(JSONObject object) throws JSONException {
        return joinValues(object, "", "\n");
    }

    /**
     * Joins the values, each after the prefix, in key iteration order; getString throws for
     * missing or non-string-convertible values.
     */
    public static String joinValues(JSONObject object, String prefix, String divider) throws JSONException {
        List<String> result = new ArrayList<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            result.add(prefix + object.getString(key));
        }
        // An object with no keys produces an empty list, which joins to an empty string.
        return TextUtils.join(divider, result);
    }

    /**
     * Each value gets a bullet and the values are separated by blank lines. For example, {A:"x",
     * B:"y"} gives "• x", a blank line, then "• y", in key iteration order.
     */
    public static String toUserFriendlyMessage(JSONObject object) throws JSONException {
        return joinValues(object, "\u2022 ", "\n\n");
    }
}
