package ru.mivitra.torronor.dialer.dialroutes

import io.reactivex.Maybe
import java.util.concurrent.ConcurrentHashMap
import ru.mivitra.torronor.dialer.api.DialRoutes
import ru.mivitra.torronor.dialer.api.DialRoutesVerifier

class MemCachingDialRoutesVerifier(
        private val local: DialRoutesVerifier,
        private val remote: DialRoutesVerifier
) : DialRoutesVerifier {

    private val latestStatusesCache = ConcurrentHashMap<String, DialRoutes>()

    // Looks up the in-memory cache first, then the local verifier, then the remote one;
    // any found result is cached under both the raw and the normalized number.
    override fun verify(number: String, normalizedNumber: String): Maybe<DialRoutes> {
        return Maybe.fromCallable<DialRoutes> {
            // The raw number is checked first; a hit under either key skips both verifiers.
            latestStatusesCache[number]
                    ?: latestStatusesCache[normalizedNumber]
        }.switchIfEmpty(Maybe.defer { local.verify(number, normalizedNumber) })
                .switchIfEmpty(Maybe.defer { remote.verify(number, normalizedNumber) })
                .doOnSuccess { routes ->
                    latestStatusesCache[number] = routes
                    // Caching under both keys lets a later call with another raw form of the same
                    // normalized number hit. Empty results are never cached, so they are retried.
                    latestStatusesCache[normalizedNumber] = routes
                }
    }
}
