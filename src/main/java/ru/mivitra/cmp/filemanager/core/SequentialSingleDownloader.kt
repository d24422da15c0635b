/*
 * Downloads one binary resource fragment by fragment and appends the bytes to its local file.
 * start() checks the variant, opens the file and subscribes to loadBinary() on the IO scheduler,
 * then relays progress through a subject. loadBinary() waits for a DownloadMonitor slot, then
 * repeats loadNextFragment() and onFragmentLoaded() until the binary is synced, suspended or found
 * to have a replica. The first fragment sets the checksum and creates the file and cache record.
 * Later fragments may be split into parallel chunks that use extra monitor slots, which are freed
 * as the chunks are written.
 */
package ru.mivitra.cmp.filemanager.core

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.cmp.filemanager.api.BaseTorronorFile
import ru.mivitra.cmp.filemanager.api.FileManagerExceptions
import ru.mivitra.cmp.filemanager.core.models.BinaryResource
import ru.mivitra.cmp.filemanager.data.entities.Variant
import ru.mivitra.cmp.filemanager.data.repo.BinaryRepo
import ru.mivitra.cmp.filemanager.data.repo.BinaryRepoFactory
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.api.messages.ChatMessage
import ru.mivitra.torronor.shared.android.storage.FilemanagerStorageParams
import timber.log.Timber

class SequentialSingleDownloader(internal val binary: BinaryResource) : KoinComponent {
    private val binaryRepoFactory by inject<BinaryRepoFactory>()
    private val storageParams by inject<FilemanagerStorageParams>(named("default"))
    /**
     * Caps the size of one request: the single-request path asks for at most this many bytes, and
     * each parallel chunk is at most this size.
     */
    private val maxFragmentSize = 30000
    private val bufferSize = 30000
    private val buffer = ByteArray(bufferSize)
    private val bkend by inject<TorronorBackend.FileServiceLowLevel>()
    /**
     * Holds the chunk buffers of the parallel path, keyed by each chunk's offset within the
     * remaining bytes. onFragmentLoaded treats an empty map as the single-request path.
     */
    private val buffersByOffset = mutableMapOf<Int, ByteArray>()
    private val binRepo = binaryRepoFactory.provideRepo(binary)
    private val progressSubjectForUi = PublishSubject.create<BinaryResource>()
    private var raf: RandomAccessFile? = null
    /**
     * Digests only the first fragment's bytes plus a size/type/extension salt. It never digests
     * the whole file.
     */
    private val md5 : MessageDigest = MessageDigest.getInstance("MD5")
    private val disposables = CompositeDisposable()
    private var suspend : Boolean = false


    fun start(): Observable<BinaryResource> {
        // A Preview of an Audio, Binary or Undefined file throws synchronously from start(),
        // before any task is registered or file opened.
        if(binary.variant == Variant.Preview) {
            // Binary types that do not support preview
            if(binary.fileType == ChatMessage.FileType.Audio){
        throw TorronorException.BadRequest("No preview available for this file type (${binary.fileType})")
    }
            if(binary.fileType == ChatMessage.FileType.Binary){
                throw TorronorException.BadRequest("No preview available for this file type (${binary.fileType})")
            }
            if(binary.fileType == ChatMessage.FileType.Undefined){
                throw TorronorException.BadRequest("No preview available for this file type (${binary.fileType})")
            }
        }

        Timber.tag("PLIB/FILEMAN").d("download start() variant=${binary.variant}, hash=${binary.hash}")
        binRepo.registerDownloadTask(binary)

        // When a local path is already known, the file is opened at its end so that new fragment
        // writes append to the bytes already there.
        if(!binary.originalFilePath.isNullOrBlank()){
            raf = RandomAccessFile(binary.originalFilePath, "rw")
            raf!!.seek(raf!!.length())
        }

        loadBinary()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doFinally {
                // Frees the slot that loadBinary waited for, plus any extra slots still counted by
                // the parallel path. The count is then reset.
                DownloadMonitor.freeSlot(extSlotsReserved + 1)
                extSlotsReserved = 0
                raf?.close()
            }
            .subscribeBy(
                onNext = { progressSubjectForUi.onNextIfObserved(it) },
                onError = { progressSubjectForUi.onErrorIfObserved(it) },
                onComplete = { progressSubjectForUi.onCompleteIfObserved() }
            ).addTo(disposables)

        // The load is subscribed before this returns, and a PublishSubject replays nothing, so a
        // caller only sees events emitted after it subscribes.
        return progressSubjectForUi
    }

    /**
     * Counts the extra DownloadMonitor slots taken in loadNextFragment. Each chunk written in
     * onFragmentLoaded decrements it, and doFinally in start() frees what remains plus one.
     */
    var extSlotsReserved : Int = 0

    fun loadBinary(): Observable<BinaryResource> {
        Observable.just(buffer)
        // waitASlot is used as a Completable. Once it completes, defaultIfEmpty turns the
        // completion into a single emission of binary, so fragment loading starts only after a
        // slot is granted.
        return DownloadMonitor.waitASlot
            .toObservable<BinaryResource>()
            .defaultIfEmpty(binary)
            .flatMap {
                Observable.fromCallable {
                    Timber.tag("PLIB/FILEMAN").i("fromCallable binary.nextFragment")
                    // Each repetition resubscribes this callable, so a new superFragment is built
                    // over the shared buffer for every round.
                    binary.nextFragment(buffer, maxFragmentSize, 0)
                }.flatMapSingle { loadNextFragment(it) }
                        .doOnNext { onFragmentLoaded(it) }
                        .repeatUntil {
                            Timber.tag("PLIB/FILEMAN/SDL").d("repeatUntil binary.synced==${binary.synced} || suspend==$suspend")
                            // Looping stops once the binary is synced, suspended, or a replica was
                            // found during onFragmentLoaded.
                            binary.synced || suspend || binary.replica != null }
                        .map {
                            Timber.tag("PLIB/FILEMAN/SDL").w("Returning binary finally $binary")
                            binary
                        }
                        .doOnComplete { onLoadComplete() }
            }
            .flatMap {
                Timber.tag("PLIB/FILEMAN/SDL/HASH").w("flatMap binary resource $it (${BaseTorronorFile(it)})")
                // With a replica, progress comes from the repository stream matched by the
                // checksum set on the first fragment. takeUntil checks binary.synced after each
                // emission, so the item that first sees it synced is still passed on.
                if(it.replica != null) {
                    // A replica is present: follow its progress until the binary is synced
                    binRepo.followReplicaByChecksum(binary.md5)
                                .doOnNext { Timber.tag("PLIB/FILEMAN/SDL/HASH").w("followReplica[next] [${binary}] -> ${binary.replica!!}; synced = ${binary.synced}") }
                                .doOnSubscribe { Timber.tag("PLIB/FILEMAN/SDL/HASH").w("followReplica[subs] [${binary}] -> ${binary.replica!!}; synced = ${binary.synced}") }
                                .takeUntil(Predicate { binary.synced })
                                .map {
                                    // Mirrors the replica's stored size into dstSize, so observers
                                    // see the replica's progress as this binary's.
                                    binary.dstSize = it.dstSize
                                    Timber.tag("PLIB/FILEMAN/SDL/HASH").w("File [${binary.hash}] awaits replica ${it.fileId}"); Timber.tag("PLIB/FILEMAN/SDL/HASH").w("File [${binary.transferProgress}], replica.localSize=${it.dstSize}"); binary
                                }
                                .doFinally {
                                    binRepo.updateTask(binary)
                                }

            } else {
                    Timber.tag("PLIB/FILEMAN/SDL/HASH").w("Loading has been done $it")
        Observable.just(it)
}
            }
}

    private fun onLoadComplete() {
        Timber.tag("PLIB/FILEMAN/SDL").d("Downloading ${if (suspend) "suspended" else "completed"}. Total bytes loaded: ${binary.dstSize}/${binary.srcSize}.")
        Timber.tag("PLIB/FILEMAN/SDL/HASH").v("Loaded binary: $binary.")
        Timber.tag("PLIB/FILEMAN/SDL/HASH").d("raff null? = ${raf == null}")
        // Closing here and again in start()'s doFinally is harmless, because closing a
        // RandomAccessFile twice has no further effect.
        raf?.close()
        binRepo.updateTask(binary)
        Timber.tag("PLIB/FILEMAN/SDL").v("Adding to cache dao complete.")
    }

    private fun onFragmentLoaded(frag: BinaryFragment) {
        Timber.tag("PLIB/FILEMAN/SDL").d("Loaded ${frag.size}")
        assertFragmentConsistent(frag) // fragment must report its full size
        // Every fragment overwrites srcSize and the extension with the values it reports.
        binary.srcSize = frag.fullSize
        binary.fileExtension = frag.fileExt

        // Zero stored bytes marks the first fragment. Only then are the checksum, the file and the
        // cache record created.
        if(binary.dstSize == 0L){
            Timber.tag("PLIB/FILEMAN/SDL").d("It's first fragment: fullsize=${frag.fullSize}, ext=${frag.fileExt}")
            md5.update(frag.data, 0, frag.size)
            // It's first loaded fragment, meta available
            val s = "/${binary.srcSize}/${binary.fileType}/${binary.fileExtension}"
            Timber.tag("PLIB/FILEMAN/SDL/HASH").v("File [${binary.hash}] salt [$s]")
            md5.update(s.toByteArray())
            val bytes  = md5.digest()
            // BigInteger(1, ...) reads the 16 digest bytes as unsigned. For example, a digest
            // value of 36 becomes "10", left-padded with zeros to 26 characters, so every checksum
            // has the same length.
            val asB36Str = BigInteger(1, bytes).toString(36).padStart(26, '0')
            binary.md5 = asB36Str
            Timber.tag("PLIB/FILEMAN/SDL/HASH").v("File [${binary.hash}] md5 digest [$asB36Str]")

            // Create main db record and file
            createFileOrThrow()
            binRepo.addToCache(binary)
            Timber.tag("PLIB/FILEMAN/SDL/HASH").v("File [${binary.hash}] is added to cache")
        }
        if(binary.replica != null){
            // we found a replica,  so no need to store this fragment locally
        } else {

            Timber.tag("PLIB/FILEMAN/SDL/HASH").v("File [${binary.hash}] still not in sync, continue loading")
            // The target file must still exist before each write; otherwise loading fails with an
            // IOException.
            assertFreeSpaceOrThrow()
            // An empty map means loadNextFragment took the single-request path, so frag.data
            // holds the bytes. Otherwise the parallel buffers hold them.
            if (buffersByOffset.isEmpty()) {
                raf?.write(frag.data, 0, frag.size)
                binary.dstSize += frag.size
            } else {
                // multithreading
                buffersByOffset.keys.sorted().forEach { offs ->
                    val b = buffersByOffset[offs]
                    if (b == null) throw IOException("Download buffer is missing")
                    raf?.write(buffersByOffset[offs]!!)
                    binary.dstSize += b.size
                    extSlotsReserved--
                    DownloadMonitor.freeSlot()
                }
            }
            // Inform subscribers
            binRepo.updateTask(binary)
        }
        // Dropping the chunk buffers releases their memory. It also keeps the empty-map test
        // meaningful for the next fragment.
        buffersByOffset.clear()
    }

    private fun assertFragmentConsistent(frag: BinaryFragment) {
        // srcSize is taken from fullSize just after this check, so a zero size is rejected before
        // it can be stored.
        if (frag.fullSize == 0L) {
            throw FileManagerExceptions.Critical.UnexpectedData("Fragment reported that fullSize is zero")
        }
    }

    private fun assertFreeSpaceOrThrow() {
        // Only checks that the target file still exists
        if(!File(binary.originalFilePath).exists()){
            throw IOException("File removed while loading")
        }
    }

    private fun createFileOrThrow() {
        binRepo.createFile(binary)
        Timber.tag("PLIB/FILEMAN/SDL/HASH").v("path is [${binary.originalFilePath}]")
        // When a replica is found, no local handle is opened, because no bytes will be written.
        if(binary.replica == null) {
            try {
                raf?.close()
                raf = RandomAccessFile(binary.originalFilePath, "rw")
            } catch (e: Exception) {
                throw FileManagerExceptions.CannotCreateTempFile(e.localizedMessage)
            }
        }
    }


    /**
     * The first fragment, and any remainder of at most 30000 bytes, is fetched with one request
     * into the superFragment's buffer. A larger remainder is split into chunks. For example,
     * srcSize 100000 and dstSize 30000 give 70000 remaining bytes, which become chunks at offsets
     * 0, 30000 and 60000 of sizes 30000, 30000 and 10000, if slots keep being granted.
     */
    internal fun loadNextFragment(superFragment: BinaryFragment): Single<BinaryFragment> {
        Timber.tag("PLIB/FILEMAN/SDL").d("next frag to load from offset ${superFragment.offset}, of size ${superFragment.size}")
        Timber.tag("PLIB/FILEMAN/SDL").v("superFragment: $superFragment")
        Timber.tag("PLIB/FILEMAN/SDL").v("binary: $binary")

        // Clearing first guarantees that the single-request branches return with an empty map.
        buffersByOffset.clear()
        if (binary.dstSize == 0L) {
            return binRepo.downloadFragment(superFragment,  binary.variant == Variant.Preview)
        } else {
            val dl = binary.srcSize - binary.dstSize
            // download rest dl bytes
            if (dl <= maxFragmentSize) {
                return binRepo.downloadFragment(superFragment,  binary.variant == Variant.Preview)
            } else {
                // parallel download required :)
                val restLen = dl.toInt()
                var done = 0
                var spaceAvailable = true
                var off = 0
                val jobs: MutableList<Completable> = mutableListOf()
                extSlotsReserved = 0
                while (off < restLen && spaceAvailable) {
                    var fragLen = restLen - off
                    if (fragLen > maxFragmentSize) {
                        fragLen = maxFragmentSize
                    }
                    buffersByOffset[off] = ByteArray(fragLen)
                    val fragToDl = binary.nextFragment(buffersByOffset[off]!!, fragLen, off)
                    val job = binRepo
                        .downloadFragment(fragToDl, binary.variant == Variant.Preview)
                        .ignoreElement()
                    jobs.add(job)
                    done += fragLen
                    off += fragLen


                    // After each chunk is queued, the loop tries to take one more slot within 100
                    // ms and blocks this thread while waiting. A timeout or error yields false,
                    // which keeps the chunk just queued but stops further splitting.
                    spaceAvailable = DownloadMonitor.waitASlot
                        .timeout(100, TimeUnit.MILLISECONDS)
                        .toSingleDefault(true)
                        .onErrorReturnItem(false)
                        .blockingGet()
                    if(spaceAvailable){
                        extSlotsReserved ++
                        Timber.tag("PLIB/FILEMAN/SDL").e("Added 1 more free slot: $extSlotsReserved")
                    } else {
                        Timber.tag("PLIB/FILEMAN/SDL").e("No more free slots: $extSlotsReserved")
                    }
                }
                // must be smaller or equal to superFragment size
                superFragment.size = done
                // Completable.merge runs every chunk request at once and completes when all
                // finish; any failed request fails the whole Single. The superFragment is then
                // emitted with its size set to the total queued.
                return Completable.merge(jobs).toSingleDefault(superFragment)

            }
        }
    }
}
