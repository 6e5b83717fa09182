package com.priverix.sportlinked.util

import android.os.Build
import android.os.Bundle
import java.io.Serializable

/**
 * Reads a Serializable argument of the given class; null when the key is absent or holds another
 * class.
 */
fun <T : Serializable> Bundle.getSerializableCompat(key: String, clazz: Class<T>): T? =
    readSerializable(this, key, clazz)

/**
 * The same helper for callers that import it from this object: as an extension, or with the
 * bundle as first argument.
 */
object BundleExtension {

    // As a member of the object, this extension would have the same JVM signature as the
    // three-argument function below, so it needs its own name.
    @JvmName("getSerializableCompatExtension")
    fun <T : Serializable> Bundle.getSerializableCompat(key: String, clazz: Class<T>): T? =
        readSerializable(this, key, clazz)

    fun <T : Serializable> getSerializableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
        readSerializable(bundle, key, clazz)
}

// The typed getSerializable exists from Android 13 on; older versions read untyped and check.
private fun <T : Serializable> readSerializable(bundle: Bundle, key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getSerializable(key, clazz)
    } else {
        // The untyped read is deprecated from Android 13 on; the isInstance check gives the same
        // null-on-mismatch result as the typed call.
        @Suppress("DEPRECATION")
        bundle.getSerializable(key)?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }
    }
