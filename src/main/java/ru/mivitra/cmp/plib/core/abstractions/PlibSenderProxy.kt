package ru.mivitra.cmp.plib.core.abstractions

import io.reactivex.subjects.BehaviorSubject

import ru.mivitra.cmp.plibwrapper.Client

/**
 * Прокси отпраки комманд для plib
 */
abstract class PlibSenderProxy(
    protected val transportProxy: PlibTransportProxy
) : Client.Callbacks() {

    /** Отправить бинарные данные */
    abstract override fun SendBinary(bytes: ByteArray): Boolean

    /** Отправить лог */
    abstract override fun SendLog(str: String): Boolean

    /** Отправить строку */
    abstract override fun SendString(str: String): Boolean

    /** Команда сокету */
    abstract override fun SockCommand(cmd: Long): Boolean

    /** Обработчик команд plib */
    abstract fun observeCommands(): BehaviorSubject<PlibCommand>

}
