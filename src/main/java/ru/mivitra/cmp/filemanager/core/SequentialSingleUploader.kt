/*
 * Uploads one BinaryResource from a local file in fragments and reports progress as a stream of
 * that same resource. start opens the file at the saved dstSize offset and runs uploadBinary on
 * the io scheduler, forwarding its events to the PublishSubject it returns. uploadBinary first
 * captures the shared UploadMonitor queue, then repeats read-and-upload rounds until
 * binary.synced, saving each round's dstSize through the repo. A round sends one fragment, or
 * sends several at once when some bytes are already sent, more than 30,000 remain and
 * UploadMonitor grants extra slots.
 */
package ru.mivitra.cmp.filemanager.core

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.TimeUnit

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.mivitra.cmp.filemanager.core.models.BinaryResource
import ru.mivitra.cmp.filemanager.core.models.ChatMessageFile
import ru.mivitra.cmp.filemanager.data.repo.BinaryRepo
import ru.mivitra.cmp.filemanager.data.repo.BinaryRepoFactory
import ru.mivitra.cmp.plib.api.binary.BinaryFragment

import timber.log.Timber

class SequentialSingleUploader(
    private val binary: BinaryResource,
    private val sourceFile: File
) : KoinComponent {
    private lateinit var raf: RandomAccessFile

    private val binaryRepoFactory: BinaryRepoFactory by inject()
    /**
     * Every fragment holds at most 30,000 bytes; the parallel branch allocates a fresh buffer per
     * fragment, while buffer below is reused by every sequential round.
     */
    private val bufferSize: Int = 30_000
    private val maxFragmentSize = bufferSize
    private val buffer = ByteArray(bufferSize)
    private val repo: BinaryRepo<BinaryResource> = binaryRepoFactory.provideRepo(binary)

    /**
     * Extra slots taken from UploadMonitor in the latest parallel round; reset to 0 when each such
     * round begins.
     */
    var extSlotsReserved: Int = 0

    private val progressSubjectForUi: PublishSubject<BinaryResource> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    fun start(): Observable<BinaryResource> {
        binary.srcSize = sourceFile.length()
        Timber.tag("UPLOAD_START").d("SingleUploader.start(): binary $binary")
        raf = RandomAccessFile(binary.originalFilePath, "r")
        if (!binary.originalFilePath.isNullOrBlank()) {
            raf.close()
            raf = RandomAccessFile(binary.originalFilePath, "r")
            // The file pointer must start at dstSize so a resumed upload reads only unsent bytes;
            // every later read advances it.
            raf.seek(binary.dstSize)
        }
        // The queue captured in uploadBinary is released on both error and completion, so another
        // uploader waiting on waitFreeUploadQueue can proceed.
        uploadBinary()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = { t: Throwable ->
                    progressSubjectForUi.onErrorIfObserved(t)
                    raf.close()
                    UploadMonitor.freeQueue()
                },
                onComplete = {
                    progressSubjectForUi.onCompleteIfObserved()
                    UploadMonitor.freeQueue()
                },
                onNext = { binary: BinaryResource ->
                    progressSubjectForUi.onNextIfObserved(binary)
                }
            ).addTo(disposables)

        return progressSubjectForUi
    }

    fun uploadBinary(): Observable<BinaryResource> {
        // waitFreeUploadQueue emits no item, so defaultIfEmpty turns its completion into one
        // trigger and the chain below runs once, after the queue is captured.
        return UploadMonitor.waitFreeUploadQueue
            .toObservable<BinaryResource>()
            .defaultIfEmpty(binary)
            .flatMap {
                if (binary is ChatMessageFile) {
                    Timber.tag("PLIB/FILEMAN").v("binary is ChatMessageFile (filename=\"${binary.filename}\")")
                }

                return@flatMap Observable.fromCallable {
                    return@fromCallable binary.nextFragment(buffer, maxFragmentSize, 0)
                }
                    .flatMapSingle { superFragment: BinaryFragment ->
                        return@flatMapSingle uploadNextFragment(superFragment)
                    }
                    .doOnNext {
                        onFragmentUploaded(it)
                    }
                    .repeatUntil {
                        binary.synced
                    }
                    .doOnComplete {
                        onUploadComplete()
                    }
                    .map {
                        return@map binary
                    }
            }
    }

    private fun onUploadComplete() {
        Timber.tag("PLIB/FILEMAN").d("Uploading is complete.")
        raf.close()
    }

    internal fun onFragmentUploaded(frag: BinaryFragment) {
        // frag.size is taken as the total bytes sent so far, not one fragment's length; the
        // parallel branch of uploadNextFragment sets it to the cumulative dstSize.
        binary.dstSize = frag.size.toLong()
        repo.updateTask(binary)
        Timber.tag("PLIB/FILEMAN").d("Uploaded total ${frag.size} bytes, ${binary.transferProgress}")
    }

    internal fun uploadNextFragment(superFragment: BinaryFragment): Single<BinaryFragment> {
        Timber.tag("PLIB/FILEMAN").d("next frag to load from offset ${superFragment.offset}, of size ${superFragment.size}")
        if (superFragment is BinaryFragment.MessageFile)
            Timber.tag("PLIB/FILEMAN").d("superFragment is MessageFile ${superFragment.filename}")

        // The first fragment is always sent alone, reading superFragment.size bytes from the
        // current file position.
        if (binary.dstSize == 0L) {
            raf.read(superFragment.data, 0, superFragment.size)
            return repo.uploadFragment(superFragment)
        }

        val totalBytesLeft = binary.srcSize - binary.dstSize
        if (totalBytesLeft <= maxFragmentSize) {
            raf.read(superFragment.data, 0, superFragment.size)
            return repo.uploadFragment(superFragment)
        }

        // Upload the rest in parallel fragments while extra upload slots can be reserved
        val uploadCompletables = mutableListOf<Completable>()
        // Example: srcSize 100,000 and dstSize 30,000 leave 70,000; with slots free the loop reads
        // 30,000, 30,000 and 10,000, raising dstSize to 100,000.
        var totalBytesToUpload = totalBytesLeft.toInt()

        extSlotsReserved = 0
        var canUploadMore = true
        while (totalBytesToUpload > 0 && canUploadMore) {
            val fragmentSize = if (totalBytesToUpload > maxFragmentSize)
                maxFragmentSize
            else totalBytesToUpload
            val buffer = ByteArray(bufferSize)
            raf.read(buffer, 0, fragmentSize)
            // Nothing is sent here; uploads start when the merge below is subscribed, and each
            // returns one UploadMonitor slot when it ends in any way.
            val uploadCompletable = repo.uploadFragment(
                binary.nextFragment(buffer, fragmentSize, 0)
            ).doFinally {
                UploadMonitor.freeSlot()
            }.ignoreElement()
            uploadCompletables += uploadCompletable
            // dstSize advances as soon as bytes are read, not when their upload finishes; its
            // final value becomes superFragment.size.
            binary.dstSize += fragmentSize
            totalBytesToUpload -= fragmentSize

            // Blocks this thread up to 100 ms for another slot; a timeout yields false and ends
            // the loop, leaving the remaining bytes for the next round.
            canUploadMore = UploadMonitor.waitASlot
                .timeout(100, TimeUnit.MILLISECONDS)
                .toSingleDefault(true)
                .onErrorReturnItem(false)
                .blockingGet()

            if (canUploadMore) {
                ++extSlotsReserved
                Timber.tag("PLIB/FILEMAN/SDL").e("Added 1 more free slot: $extSlotsReserved")
            } else {
                Timber.tag("PLIB/FILEMAN/SDL").e("No more free slots: $extSlotsReserved")
            }
        }

        // The Single emits this cumulative size only after every merged upload completes; any
        // upload error fails it instead.
        superFragment.size = binary.dstSize.toInt()
        return Completable.merge(uploadCompletables).toSingleDefault(superFragment)
    }
}
