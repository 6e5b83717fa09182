/*
 * Wraps another call adapter factory. For methods annotated with GET, it swaps the RxJava2 adapter
 * for a CachingRxJava2CallAdapter keyed by the supplied function, unless the method also carries
 * DisableRxCache. Other methods get the delegate's adapter unchanged, or null when that adapter is
 * not an RxJava2CallAdapter.
 */
package retrofit2.adapter.rxjava2

import java.lang.reflect.Type
import okhttp3.Request
import retrofit2.CallAdapter
import retrofit2.CallAdapter.Factory
import retrofit2.Retrofit
import retrofit2.http.GET

class CachingRxJava2CallAdapterFactory(
    private val delegate: Factory,
    private val cachingKey: (request: Request) -> String
) : Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val adapter = delegate[returnType, annotations, retrofit]
        // When the delegate's adapter is not an RxJava2CallAdapter, this is null and the factory
        // declines the method.
        val callAdapter = adapter as? RxJava2CallAdapter<Any>
        // The inner loop rescans every annotation, so DisableRxCache takes effect whether it
        // appears before or after GET.
        annotations.forEach { annotation -> if (annotation is GET) {
            annotations.forEach { anno -> if (anno is DisableRxCache) {
                return callAdapter
            }}
            return if (callAdapter != null) CachingRxJava2CallAdapter(callAdapter, cachingKey) else null
        }}
        return callAdapter
    }

    companion object {
        @JvmStatic
        fun create(cachingKey: (request: Request) -> String): Factory =
            CachingRxJava2CallAdapterFactory(RxJava2CallAdapterFactory.create(), cachingKey)
    }
}
