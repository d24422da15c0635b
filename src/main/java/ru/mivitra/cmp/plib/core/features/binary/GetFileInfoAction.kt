/*
 * Asks the native file service for a file's metadata and returns it as a Single of FileInfo. The
 * steps in single run in order. request submits the query and listen waits for the matching
 * response event. adapterTimeout bounds the wait, assertErrors rejects failed or mismatched
 * replies, and processResponse converts the rest. The response is logged before the checks, so
 * failed replies are logged too.
 */
package ru.mivitra.cmp.plib.core.features.binary

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.math.BigInteger
import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.features.messages.toFileInfo
import ru.mivitra.cmp.plib.helpers.adapterTimeout
import ru.mivitra.cmp.plibwrapper.FS_GetFileInfo_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

class GetFileInfoAction(private val smId: Long,
                        private val hash: Long,
                        requestId: Long) :
        FileServiceActionHandler(TorronorAPI_Ind.FS_GetFileInfo_Rsp, requestId) {

    /**
     * Shows the enum name, then a slash, then the raw code.
     */
    override fun rspToLog(rsp: Int): String {
        return "${rspToInd(rsp)}/$rsp"
    }

    init {
        log("params: (smId=$smId, hash=$hash)")
    }

    fun single(plibEventsSource: PublishSubject<PlibEvent>): Single<FileInfo> {
        return request()
                .listen(plibEventsSource)
                .logResponse()
                .adapterTimeout { requestId }
                .assertErrors()
                .processResponse()
    }

    private fun request(): Single<Long> {
        return plibAdapter.submitRequest(FileActionModel.GetFileInfo(smId, hash).toPlibEntity(), requestId)
                .doOnSuccess { rid -> log("request: RID:$rid sm_id=$smId, file_name=$hash") }
    }

    private fun Single<Long>.listen(plibEventsSource: PublishSubject<PlibEvent>): Single<FS_GetFileInfo_Rsp> {
        // The events are subscribed to only after the submission succeeds. A PublishSubject
        // replays nothing, so the response is the first later event that passes byTypeAndId. If
        // the subject completes without such an event, the Single errors.
        return flatMap {
            plibEventsSource
                    .filter(this@GetFileInfoAction::byTypeAndId)
                    .firstOrError()
                    .map { event -> FS_GetFileInfo_Rsp(event.rawObject) }
        }
    }

    private fun Single<FS_GetFileInfo_Rsp>.assertErrors(): Single<FS_GetFileInfo_Rsp> {
        return map { rsp ->
            assertErrors(rsp)
            return@map rsp
        }
    }

    /**
     * The base check runs first. After it, only ok passes, file_is_loading becomes a distinct
     * FileIsLoading, and every other code becomes RequestError. An exception thrown inside the map
     * becomes an error of the Single.
     */
    private fun assertErrors(rsp: FS_GetFileInfo_Rsp) {
        super.assertErrors(rsp.rsp)
        when (rspToInd(rsp.rsp)) {
            TorronorAPI_Result.ok -> Unit
            TorronorAPI_Result.file_is_loading -> throw TorronorException.FileIsLoading("$serviceName: Error [${rspToLog(rsp.rsp)}]").firstLog()
            else -> throw TorronorException.RequestError("$serviceName: Error [${rspToLog(rsp.rsp)}]").firstLog()
        }

        // Reached only for ok replies, so a reply for another message is rejected even though the
        // service reported success.
        if (!rsp.validateResponseMetaData()) {
            throw TorronorException.IllegalStateOrData("$serviceName: response metadata differs from requested!").firstLog()
        }
    }

    // The response must belong to the requested message
    private fun FS_GetFileInfo_Rsp.validateResponseMetaData(): Boolean {
        // sm_id arrives as a BigInteger, so the requested Long is wrapped before comparing: smId
        // 42 matches only sm_id 42. The hash is not compared.
        return sm_id == BigInteger.valueOf(smId)
    }

    private fun Single<FS_GetFileInfo_Rsp>.logResponse(): Single<FS_GetFileInfo_Rsp> {
        return doOnSuccess { rsp ->
            log("response: (sm_id=${rsp.sm_id}, file_name=${rsp.file_name}, file_ext=${rsp.file_ext}, full_size=${rsp.full_size}, rsp=${rspToLog(rsp.rsp)})")
        }
    }

    private fun Single<FS_GetFileInfo_Rsp>.processResponse(): Single<FileInfo> {
        return this
                .map { rsp -> rsp.toFileInfo() }
    }

    override val tag: String get() = "GetFileInfo"
    override val logActionName: String get() = "FS_GetFileInfo/GetFileInfoAction"
}
