/*
 * Folds a stream of ComboStatus events into a map from msisdn to the latest combined status, where
 * each entry joins the last user status and the last online status seen for that msisdn. Each
 * accepted event updates the shared caches and then emits the latest-status map object itself
 * rather than a snapshot, throttled to at most one emission per 500 ms. A drop-all event clears
 * every cache first.
 */
package ru.mivitra.torronor.lib.android.status.observer.domain

import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.cmp.plib.api.status.UserStatus
import ru.mivitra.torronor.lib.android.status.api.ComboStatus

class ComboObservableTransformer {

    private val latestStatusesCache = ConcurrentHashMap<String, ComboStatus>()

    /**
     * Keep the last part of each kind per msisdn, so an event that carries only one part is
     * completed from the other cached part.
     */
    private val userStatusCache = mutableMapOf<String, UserStatus>()

    private val onlineContactsCache = mutableMapOf<String, OnlineStatus>()

    fun invoke() = transformToComboStatusMap

    fun startWith() = latestStatusesCache

    private val transformToComboStatusMap = ObservableTransformer<ComboStatus, Map<String, ComboStatus>> { statuses ->

        statuses.map {
            when {
                it.isDropAllStatusesOff() -> {
                    latestStatusesCache.clear()
                    userStatusCache.clear()
                    onlineContactsCache.clear()

                    return@map ComboStatusCacheWrapper(latestStatusesCache)
                }
                else -> {
                    // The online msisdn wins over the user msisdn. An event with neither yields a
                    // null wrapper, which the filter below removes, so that event emits nothing.
                    val contact = it.onlineStatus?.msisdn ?: it.userStatus?.msisdn ?: return@map ComboStatusCacheWrapper(null)

                    it.onlineStatus?.let { onlineStatus -> onlineContactsCache[contact] = onlineStatus }
                    it.userStatus?.let { userStatus -> userStatusCache[contact] = userStatus }

                    val userStatus = userStatusCache[contact]
                    val onlineStatus = onlineContactsCache[contact]

                    // Example: an earlier event gave user status U for A, and a new event brings
                    // only online status O for A, so A maps to this event with both O and U.
                    latestStatusesCache[contact] = it.copy(
                        onlineStatus = onlineStatus,
                        userStatus = userStatus
                    )

                    return@map ComboStatusCacheWrapper(latestStatusesCache)
                }
            }
        }
            .filter { it.cache != null }
            .map { it.cache }
            .throttleLatest(500, TimeUnit.MILLISECONDS, Schedulers.newThread())
    }

    /**
     * Carries a possibly null map inside a non-null item, because RxJava 2 operators do not accept
     * null values.
     */
    internal data class ComboStatusCacheWrapper(val cache: Map<String, ComboStatus>?)
}
