/*
 * Downloads a background image fragment, listening for FS_GetBackground_Rsp events. Each matching
 * event's raw object becomes a typed response, which is logged verbosely. It is then accepted
 * without checks.
 */
package ru.mivitra.cmp.plib.core.features.binary

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.FS_GetBackground_Req
import ru.mivitra.cmp.plibwrapper.FS_GetBackground_Rsp
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

import timber.log.Timber

class DownloadBackgroundFileFragmentAction(
    override val fragment: BinaryFragment.BackgroundImage,
    requestId: Long
) : DownloadFragmentAction<FS_GetBackground_Rsp>(
    fragment,
    TorronorAPI_Ind.FS_GetBackground_Rsp,
    requestId
) {

    override fun toJniObject(event: PlibEvent): FS_GetBackground_Rsp {
        return FS_GetBackground_Rsp().run {
            rsp
            len

            // request
            FS_GetBackground_Req().run {
                file_name
            }

            // The run block returns this last expression, so the caller receives the response
            // wrapped around event.rawObject.
            FS_GetBackground_Rsp(event.rawObject).also {
                Timber.tag("PLIB/RX").v(it.toLog())
            }
        }
    }

    /**
     * Only the response code is logged. The result is true whatever that code is, so no background
     * response is rejected here.
     */
    override fun postprocessResponse(rsp: FS_GetBackground_Rsp): Boolean {
        Timber.tag("PLIB/RX").d("Validating FS_GetBackground_Rsp rsp.rsp = ${rsp.rsp}")
        return true
    }
}
