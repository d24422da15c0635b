/*
 * Keeps one global count of upload slots, capped at 8 and shared by every uploader.
 * waitFreeUploadQueue claims the queue by taking the first slot only when the count is 0, and
 * waitASlot takes another slot whenever fewer than 8 are held; freeSlot returns slots and
 * freeQueue resets the count to 0. Both waits are cold Completables that poll every millisecond
 * under the object lock on an io thread, so each subscription makes a fresh attempt.
 */
package ru.mivitra.cmp.filemanager.core

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.Pair

import timber.log.Timber

object UploadMonitor {
    val messageFiles: MutableMap<Pair<Long, Long>, Disposable> = mutableMapOf()
    val chatAvatars: MutableMap<Pair<Long, Long>, Disposable> = mutableMapOf()
    val profileAvatars: MutableMap<Pair<String, Long>, Disposable> = mutableMapOf()

    private const val maxConcurrentUploads = 8
    private var concurrentUploads = 0

    fun freeSlot(count: Int = 1) {
        synchronized(this) {
            if (concurrentUploads > 0) {
                // The count is clamped at 0, so frees arriving after freeQueue cannot push it
                // negative.
                concurrentUploads -= count
            }
            if (concurrentUploads < 0) {
                concurrentUploads = 0
            }
            Timber.tag("PLIB/FILEMAN/SDL").i("One upload slot freed ($concurrentUploads/$maxConcurrentUploads)")
        }
    }

    fun freeQueue() {
        synchronized(this) {
            Timber.tag("PLIB/FILEMAN/SDL").i("Upload queue freed")
            concurrentUploads = 0
        }
    }

    val waitASlot: Completable = Completable.fromAction {
        try {
            Timber.tag("PLIB/FILEMAN/SDL").d("Queued for a free upload slot")
            var waitMore = true
            while (waitMore) {
                // The sleep comes before each check, so even an immediately free slot costs at
                // least 1 ms.
                Thread.sleep(1)
                synchronized(this) {
                    if (concurrentUploads < maxConcurrentUploads) {
                        ++concurrentUploads
                        waitMore = false
                        Timber.tag("PLIB/FILEMAN/SDL").w("One upload slot reserved ($concurrentUploads/$maxConcurrentUploads)")
                    }
                }
            }
        } catch (e: Exception) {
            // do nothing
        }
    }.subscribeOn(Schedulers.io())

    val waitFreeUploadQueue: Completable = Completable.fromAction {
        Timber.tag("PLIB/FILEMAN/SDL").d("Queued for empty upload queue")
        var waitMore = true
        while (waitMore) {
            Thread.sleep(1)
            synchronized(this) {
                if (concurrentUploads == 0) {
                    ++concurrentUploads
                    waitMore = false
                    Timber.tag("PLIB/FILEMAN/SDL").w("Upload queue captured")
                }
            }
        }
    }.subscribeOn(Schedulers.io())
}
