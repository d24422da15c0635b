/*
 * Turns the first matching download event into a filled BinaryFragment, or into a
 * TorronorException error. observe filters the event stream with byTypeAndId, takes the first
 * match, wraps it with the subclass's toJniObject, passes it through assertErrors and then to
 * processResponse. processResponse changes the shared fragment in place. When fullSize is 0 it
 * records the blob's full size, extension and length and resets the offset to 0. Otherwise it
 * checks the reply against the requested offset and size. In both cases it copies the received
 * bytes into fragment.data and lets the subclass's postprocessResponse veto the result.
 */
package ru.mivitra.cmp.plib.core.features.binary

import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigInteger
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.FS_GetFile_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result
import timber.log.Timber

/**
 * Загрузка фрагмента бинарного блоба, заданного хэшом, с указанием параметров offset, size и предварительно заданным размером data.
 */
abstract class DownloadFragmentAction<JniT : FS_GetFile_Rsp>(
    protected open val fragment: BinaryFragment,
    override val papiType: TorronorAPI_Ind,
    requestId: Long,
) : BaseFragmentLoader<JniT>(papiType, requestId) {

    /**
     * Holds the log tag shared by every message in this class.
     */
    companion object {
        private const val THIS_MOD_TAG = "PLIB/RX/FILEDL"
    }

    /**
     * proceed to client-side download callback of different bins
     * @param rsp - response from server of exact action
     * @return BinaryFragment on success or error on fault
     */
    @Suppress("UNCHECKED_CAST")
    protected fun processResponse(rsp: FS_GetFile_Rsp): Single<BinaryFragment> {
        // The raw rsp code is mapped to the enum only for the when branches and the logs, and
        // error_reason is checked before it.
        val result = TorronorAPI_Result.swigToEnum(rsp.rsp)
        Timber.tag(THIS_MOD_TAG).v("$serviceName: ${rsp.rsp} ($result); hash=${fragment.hash}; rsp.error_reason=${rsp.error_reason}")
        // An error_reason of 107 yields FileIsLoading whatever the result code says, so the ok
        // branch is never reached for such replies.
        return if (rsp.error_reason == 107) {
            // The supplier form builds the exception only when the Single is subscribed.
            Single.error {
                val errMessage = "$serviceName: ${rsp.rsp} ($result); hash=${fragment.hash}"
                TorronorException.FileIsLoading(errMessage, rsp.error_reason).firstLog()
            }
        } else {
            when (result) {
                TorronorAPI_Result.ok -> {
                    // A zero full size is rejected even with an ok result, because neither size
                    // branch below can work without it; the enum's ordinal is used as the error
                    // code.
                    if (rsp.full_size == BigInteger.ZERO) {
                        val rspLen = rsp.len
                        val rspOffset = rsp.offset
                        val fileExt = rsp.file_ext
                        val errorMessage = "Received report that full bin size is zero: full_size==0, len==$rspLen, offset=$rspOffset, file_ext==$fileExt"
                        val error = TorronorException.IllegalStateOrData(
                            errorMessage,
                            TorronorAPI_Result.not_acceptable.ordinal
                        )
                        Single.error<BinaryFragment>(error)
                    } else {
                        Timber.tag(THIS_MOD_TAG).v("${rsp.javaClass.simpleName}: ${rsp.full_size.toInt()} len==${rsp.len}, offset=${rsp.offset}, file_ext==${rsp.file_ext}")
                        // A fullSize of 0 on the fragment marks the first request, whose reply
                        // defines the blob's size.
                        if (fragment.fullSize == 0L) {
                            // запрос размера блоба, файл-контейнер ещё не получен
                            Timber.tag(THIS_MOD_TAG).d("Reported file size: ${rsp.full_size.toInt()}")
                            Timber.tag(THIS_MOD_TAG).w("QA file size: rsp.len=${rsp.len} & rsp.full_size=${rsp.full_size.toLong()} != fragment.size=${fragment.size}")

                            // Fails only when len matches neither the requested size nor the full
                            // size. With size 4096 and full_size 10000, a len of 4096 or 10000
                            // passes, while 3000 fails.
                            if (rsp.len.toInt() != fragment.size && rsp.len.toLong() != rsp.full_size.toLong()) {
                                val errMessage = "$serviceName: hash=${fragment.hash}; sizes QA failed. Rsp: ${rsp.toLog()}"
                                return Single.error(TorronorException.IllegalStateOrData(errMessage, TorronorAPI_Result.internal_server_error.ordinal))
                            } else {
                                // The fragment is overwritten from the reply, so later calls take
                                // the else branch and are checked against these values.
                                fragment.fullSize = rsp.full_size.toLong()
                                fragment.fileExt = if (rsp.file_ext.isNullOrBlank()) null else rsp.file_ext
                                fragment.size = rsp.len.toInt()
                                fragment.offset = 0
                                // When data is null, nothing is copied. Otherwise fragment.size
                                // bytes from the start of rsp.bin land at dataStartIndex.
                                fragment.data?.let { fullData ->
                                    rsp.bin.copyInto(fullData, fragment.dataStartIndex, 0, fragment.size)
                                }
                            }
                        } else {
                            val qualityAssured = checkSizes(rsp)
                            if (!qualityAssured) {
                                val errMessage = "$serviceName: hash=${fragment.hash}; sizes QA failed. Rsp: ${rsp.toLog()}"
                                return Single.error(TorronorException.IllegalStateOrData(errMessage, TorronorAPI_Result.internal_server_error.ordinal))
                            } else {
                                // The remaining amount is full_size - offset - len. For example,
                                // 10000 - 8000 - 2000 leaves 0.
                                Timber.tag(THIS_MOD_TAG).d("Loaded fragment: ${fragment.offset} + ${rsp.len} of ${rsp.full_size.toInt()} --> rest to load ${rsp.full_size.toInt() - fragment.offset - rsp.len.toInt()}")
                                // Size is set to the received length, so a short last chunk
                                // shrinks the fragment to what actually arrived.
                                fragment.size = rsp.len.toInt()
                                fragment.data?.let { fullData ->
                                    rsp.bin.copyInto(fullData, fragment.dataStartIndex, 0, fragment.size)
                                }
                                val rspFileExt = rsp.file_ext
                                fragment.fileExt = if (rspFileExt.isNullOrBlank()) { null } else { rspFileExt }
                            }
                        }
                        // Only one leading dot is removed, so ".jpg" becomes "jpg".
                        if (fragment.fileExt?.startsWith(".") == true) {
                            fragment.fileExt = fragment.fileExt?.substring(1)
                        }
                        // The cast holds on the observe path, because there the argument is the
                        // JniT built by toJniObject.
                        if (!postprocessResponse(rsp as JniT)) {
                            val errMessage = "$serviceName: Error occurred while checking response"
                            Single.error(TorronorException.IllegalStateOrData(errMessage, TorronorAPI_Result.internal_server_error.ordinal))
                        } else {
                            Single.just<BinaryFragment>(fragment)
                        }
                    }
                }
                TorronorAPI_Result.file_is_loading -> {
                    Single.error {
                        val errMessage = "$serviceName: ${rsp.rsp} ($result); hash=${fragment.hash}"
                        TorronorException.FileIsLoading(errMessage, rsp.error_reason).firstLog()
                    }
                }
                else -> {
                    Single.error {
                        val errMessage = "$serviceName: ${rsp.rsp} ($result); hash=${fragment.hash}"
                        TorronorException.IllegalStateOrData(errMessage, rsp.error_reason).firstLog()
                    }
                }
            }
        }
    }

    /**
     * Expects the reply to cover the requested range, cut at the blob's end. With offset 8000,
     * size 4096 and full_size 10000, 12096 exceeds 10000, so computedSize is 2000. The check then
     * passes only if rsp.len is 2000 and rsp.offset is 8000.
     */
    private fun checkSizes(rsp: FS_GetFile_Rsp): Boolean {
        val computedSize = if (BigInteger.valueOf((fragment.offset + fragment.size).toLong()) > rsp.full_size) {
            rsp.full_size.subtract(BigInteger.valueOf(fragment.offset.toLong())).toInt()
        } else {
            fragment.size
        }
        Timber.tag(THIS_MOD_TAG).d("QA of sizes report: $computedSize == ${rsp.len.toInt()} && ${fragment.offset} == ${rsp.offset.toInt()}")
        return computedSize == rsp.len.toInt() && fragment.offset == rsp.offset.toInt()
    }

    /**
     * Only the first event for this type and requestId is used, and later matching events are
     * ignored by this Single. The chain is wrapped with adapterTimeout(180) keyed by requestId.
     */
    fun observe(events: Observable<PlibEvent>): Single<BinaryFragment> {
        return events
            .filter { byTypeAndId(it) }
            .firstOrError()
            .map { toJniObject(it) }
            .map { it.also { assertErrors(it.rsp) } }
            .flatMap { result -> processResponse(result) }
            .adapterTimeout(180) { requestId }
    }
}
