/*
 * Creates a new ChigapCallLogAdapter on each provide call, passing the given listener and config
 * unchanged and returning it through the generic CallLogAdapter type.
 */
package ru.mivitra.calllog.presentation.recycler.chigap

import ru.mivitra.calllog.api.CallLogAdapter
import ru.mivitra.calllog.api.CallLogAdapterFactory
import ru.mivitra.calllog.api.CallLogItemClickListener
import ru.mivitra.calllog.api.di.CallLogApiComponent

internal class ChigapCallLogAdapterFactory : CallLogAdapterFactory {

    override fun provide(
        listener: CallLogItemClickListener,
        config: CallLogApiComponent.Config
    ): CallLogAdapter<*, *> = ChigapCallLogAdapter(listener, config)
}
