/*
 * Implements PlibAdapterBridge by delegating to the PlibAdapter resolved from Koin at
 * construction: each submitted request gets a pair from getNextUrid for its requestId, and both
 * halves of that pair go to sendGeneralFunction.
 */
package ru.mivitra.cmp.plib.core

import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibAdapterBridge
import ru.mivitra.cmp.plibwrapper.Function

class PlibAdapterBridgeCompat : PlibAdapterBridge, KoinComponent {
    private val basePlibAdapter: PlibAdapter = get()

    override fun submitRequest(plibFunction: Function, requestId: Long): Single<Long> {
        val nextUrid = basePlibAdapter.getNextUrid(requestId)
        return basePlibAdapter.sendGeneralFunction(plibFunction, nextUrid.first, nextUrid.second)
    }
}
