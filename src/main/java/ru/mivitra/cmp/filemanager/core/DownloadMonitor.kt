/*
 * Caps concurrent downloads at 16 with a counter guarded by slotLock. A caller subscribes to
 * waitASlot to reserve a slot and calls freeSlot when its download ends, so the count stays
 * matched. The three maps hold Disposables for in-flight downloads, keyed by pairs of ids. The
 * maps are plain mutable maps outside slotLock.
 */
package ru.mivitra.cmp.filemanager.core

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.Pair
import timber.log.Timber

object DownloadMonitor {

    private var concurrentDownloads = 0
    private const val maxConcurrentDownloads = 16

    // Guards concurrentDownloads
    private val slotLock = Any()

    /**
     * Each key is a pair of Long ids that maps to the Disposable of that download.
     */
    val messageFiles = mutableMapOf<
            Pair<Long, Long>,
            Disposable
            >()

    val chatAvatars = mutableMapOf<
            Pair<Long, Long>,
            Disposable
            >()

    /**
     * Unlike the other two maps, the first part of the key here is a String.
     */
    val profileAvatars = mutableMapOf<
            Pair<String, Long>,
            Disposable
            >()

    /**
     * Stop singular downloads exceeding limit
     */
    val waitASlot: Completable = Completable.fromAction {
        // waitASlot is a single shared Completable, but each subscription runs this action again
        // and reserves its own slot.
        try {
            Timber.tag(MOD_TAG_DL).d("Queued for a free download slot")
            var wait = true
            while (wait) {
                // The sleep comes before the check, so even with free slots each reservation waits
                // at least 1 ms. With all 16 slots taken, it keeps polling every millisecond.
                Thread.sleep(1)
                synchronized(slotLock) {
                    if (concurrentDownloads < maxConcurrentDownloads) {
                        concurrentDownloads++
                        Timber.tag(MOD_TAG_DL).w(
                            "One download slot reserved (${concurrentDownloads}/${maxConcurrentDownloads})"
                        )
                        wait = false
                    }
                }
            }
        } catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
            // An interrupted wait ends silently
        }
    }
        .subscribeOn(Schedulers.io())


    /**
     * Subtracts count and clamps the result at zero. For example, with 2 slots held, freeSlot(3)
     * leaves 0, not -1. At 0 the call does nothing and logs nothing.
     */
    fun freeSlot(count: Int = 1) {
        synchronized(slotLock) {
            if (concurrentDownloads > 0) {
                concurrentDownloads -= count
                if (concurrentDownloads < 0) concurrentDownloads = 0
                Timber.tag(MOD_TAG_DL).i(
                    "One download slot freed (${concurrentDownloads}/${maxConcurrentDownloads})"
                )
            }
        }
    }

}
