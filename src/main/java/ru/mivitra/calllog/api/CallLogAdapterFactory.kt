/*
 * Builds a call-log adapter, of any holder and binding type, from a listener and config.
 */
package ru.mivitra.calllog.api

import ru.mivitra.calllog.api.di.CallLogApiComponent

interface CallLogAdapterFactory {
    fun provide(
        listener: CallLogItemClickListener,
        config: CallLogApiComponent.Config
    ): CallLogAdapter<*, *>
}
