/*
 * Logs each OkHttp call as a replayable curl command before it is sent, and as a status, header
 * and optional body summary after it returns. intercept builds the request text with curl, times
 * chain.proceed, and passes the response to responseLog. All output goes through log to the
 * platform logger at INFO. Response bodies are read by buffering the whole source and decoding a
 * clone of that buffer, so the caller can still consume the body afterwards. logBody is fixed at
 * construction and controls only whether responseLog adds the body.
 */
package com.priverix.sportlinked.networking

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okhttp3.internal.platform.Platform

import okio.Buffer
import okio.GzipSource

class CurlHttpLoggingInterceptor @JvmOverloads constructor(val logBody: Boolean = false) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The curl line is logged before proceeding, so it appears even when the call then fails.
        log(curl(request))
        val startNs = System.nanoTime()
        val response: Response
        response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            // The failure is logged and rethrown unchanged, so callers still see the original
            // exception; no response line is logged in that case.
            log("--> HTTP Failed: $e")
            throw e
        }
        // The elapsed time covers everything chain.proceed does for this request.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        log(responseLog(response, request.url, tookMs, logBody))
        return response
    }

    fun log(message: String) {
        Platform.get().log(message, Platform.INFO, null)
    }

    companion object {
        private fun hasEncodedBody(headers: Headers): Boolean {
            val contentEncoding = headers["Content-Encoding"] ?: return false
            // Returns false when the header is missing, identity or gzip, since those bodies can
            // be shown as text; any other encoding, for example br, counts as encoded and its body
            // is left out.
            return !(contentEncoding.equals("identity", ignoreCase = true) || contentEncoding.equals("gzip", ignoreCase = true))
        }

        private fun bodyToString(request: RequestBody): String? {
            return try {
                val buffer = Buffer()
                // Serialises the body into memory; a write failure yields null, which curl treats
                // as no body.
                request.writeTo(buffer)
                buffer.readUtf8()
            } catch (e: IOException) {
                null
            }
        }

        @JvmStatic
        fun curl(request: Request): String {
            val curlStr: String
            val url = request.url
            val method = request.method.toString()
            val requestHeaders = request.headers
            val allHeaders = StringBuilder()
            for ((key, value) in requestHeaders) {
                // Authorization values are masked so tokens do not end up in logs; every header
                // becomes one -H option ended by a shell line continuation.
                allHeaders.append(" -H '").append(key).append(": ").append(if (key.equals("Authorization", ignoreCase = true)) "██" else value).append("' \\\n")
            }
            val body: String?
            val requestBody: RequestBody? = request.body
            if (requestBody != null) {
                body = bodyToString(requestBody)
                val contentType = requestBody.contentType()
                // The body's Content-Type is added only when the headers do not already name it,
                // so it is not given twice.
                if (contentType != null && !requestHeaders.names().contains("Content-Type")) allHeaders.append(" -H Content-Type: '$contentType'")
            } else {
                body = null
            }
            val curlBuilder = StringBuilder()
            curlBuilder.append("curl")
            curlBuilder.append("  -X ")
            curlBuilder.append(method)
            curlBuilder.append(" \\\n")
            curlBuilder.append(allHeaders.toString())
            // Empty and unreadable bodies produce no -d option. Example: a POST with one Accept
            // header gives curl  -X POST, then -H 'Accept: ...', then -d '{...}', then the quoted
            // URL, each on its own line.
            if (body != null && body != "") {
                curlBuilder.append(" -d '").append(body).append("' \\\n")
            }
            curlStr = curlBuilder.append(" '").append(url).append("'").toString()
            return curlStr
        }

        fun getBodyAsString(response: Response): String {
            // Bodies in encodings other than identity or gzip are not decoded.
            if (hasEncodedBody(response.headers)) {
                return "NO BODY"
            }
            val source = response.body
            try {
                // Pulls the entire body into the source's buffer, so a large body is held in
                // memory in full.
                source!!.source().request(Long.MAX_VALUE)
                var copyResponseBuffer = source.source().buffer
                val contentType = source.contentType()
                // Falls back to UTF-8 when the content type names no charset.
                val charset = contentType!!.charset() ?: StandardCharsets.UTF_8
                if ("gzip".equals(response.headers["Content-Encoding"], ignoreCase = true)) {
                    // Inflates from a clone so the buffered gzip bytes stay unchanged for the real
                    // consumer; the local variable is then pointed at a fresh buffer holding the
                    // inflated bytes.
                    GzipSource(copyResponseBuffer.clone()).use { gzippedResponseBody ->
                        copyResponseBuffer = Buffer()
                        copyResponseBuffer.writeAll(gzippedResponseBody)
                    }
                }
                // Reads a clone, because reading consumes bytes and the original buffer still
                // backs the response body.
                return copyResponseBuffer.clone().readString(charset)
            } catch (e: Exception) {
                // Any failure while buffering, inflating or decoding yields this fixed text
                // instead of propagating.
                return "Error formatting HTTP Response"
            }
        }

        @JvmStatic
        fun responseLog(response: Response, url: HttpUrl?, tookMS: Long, logBody: Boolean): String {
            val responseHeaderBuilder = StringBuilder()
            val responseHeaders = response.headers
            for ((key, value) in responseHeaders) {
                responseHeaderBuilder.append(key).append(": ").append(value).append(" \n")
            }
            val responseLogBuilder = StringBuilder()
            responseLogBuilder.append("--> ").append(response.code).append(" ").append(response.message).append(" ").append(url).append(", (").append(tookMS).append("ms)").append("\n").append(responseHeaderBuilder.toString())
            // The body is added only when requested and when the response can carry one; otherwise
            // just the end marker is written.
            if (logBody && response.promisesBody()) {
                if (hasEncodedBody(response.headers)) {
                    responseLogBuilder.append("<-- END HTTP (encoded body omitted)")
                } else {
                    val source = response.body
                    try {
                        source!!.source().request(Long.MAX_VALUE)
                        var copyResponseBuffer = source.source().buffer
                        val contentType = source.contentType()
                        var gzippedLength: Long? = null
                        val charset = contentType!!.charset() ?: StandardCharsets.UTF_8
                        if ("gzip".equals(responseHeaders["Content-Encoding"], ignoreCase = true)) {
                            // Size before inflation, kept to report both sizes. Example: 300
                            // gzipped bytes inflating to 1200 end with <-- END HTTP (1200-byte,
                            // 300-gzipped-byte body).
                            gzippedLength = copyResponseBuffer.size
                            GzipSource(copyResponseBuffer.clone()).use { gzippedResponseBody ->
                                copyResponseBuffer = Buffer()
                                copyResponseBuffer.writeAll(gzippedResponseBody)
                            }
                        }
                        responseLogBuilder.append(copyResponseBuffer.clone().readString(charset)).append("\n")
                        if (gzippedLength != null) {
                            responseLogBuilder.append("<-- END HTTP (" + copyResponseBuffer.size + "-byte, " + gzippedLength + "-gzipped-byte body)")
                        } else {
                            responseLogBuilder.append("<-- END HTTP (" + copyResponseBuffer.size + "-byte body)")
                        }
                    } catch (e: Exception) {
                        // The failure goes into the log text rather than being thrown, so an
                        // unreadable body does not fail the call.
                        responseLogBuilder.append("Error formatting HTTP Response")
                    }
                }
            } else {
                responseLogBuilder.append("<-- END HTTP")
            }
            return responseLogBuilder.toString()
        }
    }
}
