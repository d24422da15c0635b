/*
 * Turns the native reply to a file-fragment upload into a `Single` that emits the uploaded
 * `BinaryFragment` or fails. `observe` picks the matching event from the shared event stream,
 * converts it with the subclass's `toJniObject`, checks it with `assertErrors`, then hands it to
 * `processResponse`. A zero result code writes the server's stored size back into the fragment and
 * runs the subclass's `postprocessResponse` hook before emitting.
 */
package ru.mivitra.cmp.plib.core.features.binary

import io.reactivex.Observable
import io.reactivex.Single

import ru.mivitra.android.torronor.plib.shared.api.TorronorException
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.FS_PutFile_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Result

import timber.log.Timber

abstract class UploadFragmentAction<JniT: FS_PutFile_Rsp>(
    protected open val fragment: BinaryFragment,
    override val papiType: TorronorAPI_Ind,
    requestId: Long
) : BaseFragmentLoader<JniT>(papiType, requestId) {

    /**
     * Only the first event accepted by `byTypeAndId` is used. If the stream completes without one,
     * `firstOrError` fails the `Single`.
     */
    fun observe(events: Observable<PlibEvent>): Single<BinaryFragment> = events
        .filter(::byTypeAndId)
        .firstOrError()
        .map(::toJniObject)
        .map { assertErrors(it.rsp); it }
        .flatMap(::processResponse)

    internal fun processResponse(rsp: JniT): Single<BinaryFragment> {
        val result = TorronorAPI_Result.swigToEnum(rsp.rsp)
        Timber.tag("PLIB/RX").d("Process response ${rsp.javaClass}, ${rsp.rsp}(${result})")
        Timber.tag("PLIB/RX").v(rsp.toLog())

        // Any non-zero code fails with the service name, the code, its enum name and the fragment
        // hash, and the fragment is left unchanged.
        return if (rsp.rsp != 0) {
            Single.error {
                TorronorException.IllegalStateOrData(
                    "$serviceName: ${rsp.rsp} ($result);" +
                        " hash=${fragment.hash}",  rsp.rsp)
            }
        } else {
            // `post_size` is narrowed to `Int`, and this mutates the same fragment instance that
            // is emitted.
            fragment.size = rsp.post_size.toInt()
            postprocessResponse(rsp)
            Single.just(fragment)
        }
    }
}
