/*
 * Shared base for handlers, holding the indication type, the plib adapter from the Koin root
 * scope, a disposable container, and a type filter in which Max matches every event.
 */
package ru.mivitra.cmp.plib.core.abstractions

import io.reactivex.disposables.CompositeDisposable
import org.koin.core.component.KoinComponent
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibAdapterBridge
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

abstract class BaseHandler(val type: TorronorAPI_Ind = TorronorAPI_Ind.Max) : KoinComponent {

    /**
     * Resolved on first access under a lock, so Koin only needs to be ready by then.
     */
    val plibAdapter: PlibAdapterBridge by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get()
    }

    protected var disposables = CompositeDisposable()

    protected open fun byType(event: PlibEvent) =
        type == TorronorAPI_Ind.Max || event.isOfType(type)
}
