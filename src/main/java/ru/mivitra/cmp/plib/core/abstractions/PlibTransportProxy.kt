package ru.mivitra.cmp.plib.core.abstractions

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Прокси транспорта для plib
 */
interface PlibTransportProxy {

    /** Текущий получатель тсобытий */
    fun receiver(): PlibReceiverProxy

    /** Установить получателя событий */
    fun receiver(receiverProxy: PlibReceiverProxy)

    /** Флаг подключения */
    var connected: AtomicBoolean
    /** Флаг процесса подключения */
    var connecting: AtomicBoolean

    /** Отправить строку */
    fun send(str: String): Boolean

    /** Отправить бинарь */
    fun send(bytes: ByteArray): Boolean

    /** Инициировать подключение */
    fun connect(url: String): Boolean

    /** Инициировать отключение */
    fun disconnect(): Boolean


}
