/*
 * Folds ComboStatus events into a map from msisdn to UserStatus that holds only contacts currently
 * marked online and having a known user status. Online flags and user statuses are cached
 * separately per msisdn. Each event updates them, then adds or removes its contact in the emitted
 * map, which is the cache object itself. A drop-all event clears all caches, and emissions are
 * throttled to at most one per 500 ms.
 */
package ru.mivitra.torronor.lib.android.status.observer.domain

import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.cmp.plib.api.status.UserStatus
import ru.mivitra.torronor.lib.android.status.api.ComboStatus

class ComboToUserObservableTransformer {

    private val latestStatusesCache = ConcurrentHashMap<String, UserStatus>()

    private val userStatusCache = mutableMapOf<String, UserStatus>()

    private val onlineContactsCache = mutableSetOf<String>()

    fun invoke() = transformToUserStatusMap

    private val transformToUserStatusMap = ObservableTransformer<ComboStatus, Map<String, UserStatus>> { statuses ->

        statuses.map {
            when {
                it.isDropAllStatusesOff() -> {
                    latestStatusesCache.clear()
                    userStatusCache.clear()
                    onlineContactsCache.clear()

                    return@map UserStatusCacheWrapper(latestStatusesCache)
                }
                else -> {
                    // The online msisdn wins, so a user status in the same event is filed under
                    // that key.
                    val contact = it.onlineStatus?.msisdn ?: it.userStatus?.msisdn ?: return@map UserStatusCacheWrapper(null)

                    onlineContactsCache.update(it.onlineStatus)

                    it.userStatus?.let { userStatus -> userStatusCache[contact] = userStatus }

                    val isOnline = onlineContactsCache.contains(contact)
                    val status = userStatusCache[contact]

                    // Example: an online event for A with no cached user status removes A, a later
                    // user-status event for A adds it, and an offline event for A removes it
                    // again.
                    when {
                        isOnline && status != null -> latestStatusesCache[contact] = status
                        else -> latestStatusesCache.remove(contact)
                    }

                    return@map UserStatusCacheWrapper(latestStatusesCache)
                }
            }
        }
            .filter { it.cache != null }
            .map { it.cache }
            .throttleLatest(500, TimeUnit.MILLISECONDS, Schedulers.newThread())
    }

    /**
     * Adds the status's msisdn when it is online and removes it otherwise. A null status leaves
     * the set unchanged.
     */
    private fun MutableSet<String>.update(onlineStatus: OnlineStatus?) {
        onlineStatus ?: return

        when {
            onlineStatus.online -> add(onlineStatus.msisdn)
            else -> remove(onlineStatus.msisdn)
        }
    }

    internal data class UserStatusCacheWrapper(val cache: Map<String, UserStatus>?)
}
