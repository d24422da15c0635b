package ru.mivitra.cmp.plib.core.abstractions

import java.lang.ref.WeakReference

import ru.mivitra.cmp.plibwrapper.Client

/**
 * Прокси приемника ответов plib
 */
abstract class PlibReceiverProxy(
    protected val plib: WeakReference<Client>
) {

    /** Сообщение plib */
    abstract fun onStringMessage(message: String)

    /** Бинарное сообщение рlib */
    abstract fun onBinaryMessage(message: ByteArray)

    /** Ошибка plib  */
    abstract fun onError(responseCode: Int?, responseMessage: String?, t: Throwable?)

    /** Подключен transport plib */
    abstract fun onConnect(responseCode: Int)

    /** Отключен transport plib  */
    abstract fun onDisconnect(responseCode: Int, explain: String = "")

}
