/*
 * Stores one Serializable in a Bundle under its class name plus an optional suffix and reads it
 * back by the same pair, so writer and reader must use the same class and suffix.
 */
package com.priverix.sportlinked.util;

import android.os.Bundle;

import java.io.Serializable;

public class ArgsUtil {
    public static Bundle asBundle(Serializable value, Class clazz) {
        return asBundle(value, clazz, "");
    }

    public static Bundle asBundle(Serializable value, Class clazz, String key) {
        Bundle args = new Bundle();
        // A null value leaves the bundle empty, and fromArgs then returns null.
        if (value != null) {
            args.putSerializable(clazz.getName() + key, value);
        }
        return args;
    }

    public static <T> T fromArgs(Bundle args, Class<T> clazz) {
        return fromArgs(args, clazz, "");
    }

    public static <T> T fromArgs(Bundle args, Class<T> clazz, String key) {
        return (T)args.getSerializable(clazz.getName() + key);
    }
}
