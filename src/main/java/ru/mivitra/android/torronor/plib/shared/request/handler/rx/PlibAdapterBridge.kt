/*
 * Contract for submitting a plib function under a request id (default 0), returning a Single of
 * Long.
 */
package ru.mivitra.android.torronor.plib.shared.request.handler.rx

import io.reactivex.Single
import ru.mivitra.cmp.plibwrapper.Function

interface PlibAdapterBridge{
    fun submitRequest(
        plibFunction: Function,
        requestId : Long = 0)
    : Single<Long>
}
