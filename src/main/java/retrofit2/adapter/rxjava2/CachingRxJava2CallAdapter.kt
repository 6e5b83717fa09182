/*
 * Deduplicates RxJava2 Retrofit calls that share a caching key. The first adapt for a non-blank
 * key wraps the delegate's reactive type in cache() and stores it in a map shared by every adapter
 * instance. Later adapts for that key return the stored source, so subscribers share one request
 * and its replayed result. Once the source terminates it removes its key, so the next adapt starts
 * a fresh request.
 */
package retrofit2.adapter.rxjava2

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Type
import java.util.logging.Logger
import okhttp3.Request
import retrofit2.Call
import retrofit2.CallAdapter

class CachingRxJava2CallAdapter(
    private val delegate: CallAdapter<Any, Any>,
    private val cachingKey: (request: Request) -> String?
) : CallAdapter<Any, Any> {

    companion object {
        private val logger = Logger.getLogger(javaClass.name)
        /**
         * Lives in the companion, so all adapters see the same entries; each read and write locks
         * on this map.
         */
        private val cache = mutableMapOf<String?, Any>()
    }

    @Synchronized
    override fun adapt(call: Call<Any>): Any {
        synchronized(cache) {
        val request = call.request()
        val key = cachingKey(request)
        if (cache.containsKey(key)) {
            logger.info("Piggybacking on existing call with key $key")
        }
        // Null, empty or whitespace-only keys such as " " take the else branch and are never
        // stored.
        return if (key != null && key.isNotBlank()) {
            var obj = cache[key]
            if (obj == null) {
                val adaptedCall = delegate.adapt(call)
                // Share one cached source per key and drop it from the map once it terminates
                obj = when (adaptedCall) {
                    is Completable -> adaptedCall.cache().doAfterTerminate { evictKey(key) }
                    is Maybe<*> -> adaptedCall.cache().doAfterTerminate { evictKey(key) }
                    is Single<*> -> adaptedCall.cache().doAfterTerminate { evictKey(key) }
                    is Flowable<*> -> adaptedCall.cache().doAfterTerminate { evictKey(key) }
                    is Observable<*> -> adaptedCall.cache().doAfterTerminate { evictKey(key) }
                    else -> error("Unexpected return type: ${adaptedCall::class.java.simpleName}")
                }
                cache[key] = obj
                obj
            } else obj
        } else {
            delegate.adapt(call)
        }
        }
    }

    @Synchronized
    fun evictKey(key: String?) {
        synchronized(cache) {
            cache.remove(key)
        }
    }

    override fun responseType(): Type = delegate.responseType()
}
