package ru.mivitra.torronor.appbase.common.errorhandling

import io.reactivex.functions.Consumer
import timber.log.Timber

abstract class RxUncaughtErrorsConsumer : Consumer<Throwable> {

    companion object {
        const val LOG_TAG = "APP/RxUncaught"
    }

    protected val handlers: MutableList<RxErrorsCustomHandler> = mutableListOf()

    /**
     * A null error is dropped without reaching any handler.
     */
    override fun accept(t: Throwable?) {
        t?.let { handle(it) }
    }

    /**
     * New handlers go after existing ones, so they are tried later.
     */
    open fun addHandlers(vararg handlersList: RxErrorsCustomHandler) {
        handlers.addAll(handlersList)
    }

    // Passes the error to the handlers in order; rethrows it if none of them handled it
    protected open fun handle(t: Throwable) {
        Timber.tag(LOG_TAG).w("Upstream exception of class ${t.javaClass} (caused by ${t.cause?.javaClass}) received by EmergencyHandler")
        // The first handler returning true wins, so earlier handlers shadow later ones.
        for (handler in handlers)
            if (handler.handle(t))
                return
        throw t // if no one caught error
    }
}
