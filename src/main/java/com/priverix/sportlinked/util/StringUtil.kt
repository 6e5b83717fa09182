/*
 * Lowercases each space-separated word and capitalizes its first letter, so "hELLO wORLD" becomes
 * "Hello World". Null input gives null.
 */
@file:JvmName("StringUtil")

package com.priverix.sportlinked.util

import java.util.Locale

fun String?.capitalizeWords(): String? = this?.split(" ")?.joinToString(" "){ it.words() }
private fun String.words(): CharSequence = this.lowercase(Locale.ROOT).capitalize(Locale.ROOT)
