/*
 * Treats unknown-host and connection failures as having no internet; a null Throwable gives false.
 */
@file:JvmName("ThrowableExtension")

package com.priverix.sportlinked.util

import java.net.ConnectException
import java.net.UnknownHostException

fun Throwable?.isNoInternetException() = this is UnknownHostException || this is ConnectException
