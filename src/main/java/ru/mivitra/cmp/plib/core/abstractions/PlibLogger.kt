package ru.mivitra.cmp.plib.core.abstractions

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

/**
 * Обертка логгера
 */
interface PlibLogger {

    /** Тег по умолчанию */
    val tag: String
        get() = "PLIB/RX"

    /** Название действия */
    val logActionName: String
        get() = ""

    /** Префикс к логам, в формате: [logPrefix]: [msg] */
    val logPrefix: String

    /**
     * Форматирует сообщение с преффиксом
     */
    fun format(text: String): String {
        // For logPrefix "Auth" and text "ok" this gives "Auth: ok".
        return "$logPrefix: $text"
    }

    /** Вернуть Tree лога */
    fun logTree(): Timber.Tree = Timber.tag(tag)

    /** Логировать отладочное сообщение */
    fun log(text: String) {
        // Timber.tag applies to the next log call only, so the tree is fetched right before each
        // message.
        logTree().d(format(text))
    }

    /** Логировать ошибку */
    fun loge(text: String) {
        logTree().e(format(text))
    }

    /** Логировать ошибку */
    fun loge(t: Throwable, text: String) {
        logTree().e(t, format(text))
    }

    /** Логировать подробное сообщение */
    fun logv(text: String) {
        logTree().v(format(text))
    }



    /** Логировать отладочное сообщение */
    fun logd(text: String) {
        // Goes through log, so overriding log also changes logd.
        log(text)
    }

    /** Логировать уведомление */
    fun logi(text: String) {
        logTree().i(format(text))
    }

    /** Логировать предупреждение */
    fun logw(text: String) {
        logTree().w(format(text))
    }

    /** Привести код результата к читаемому виду */
    fun rspToLog(rsp: Int) = "$rsp"

    /** Залогировать подписку, завершение, отписку и ошибку */
    fun Completable.logLifecycle() = doOnSubscribe {
        log("subscribed")
    }.doOnComplete {
        log("completed")
    }.doOnDispose {
        log("disposed")
    }.doOnError {
        // The throwable is passed along so its stack trace is logged too.
        loge(it, "error")
    }

    /** Залогировать подписку, завершение, отписку и ошибку */
    fun <T : Any> Maybe<T>.logLifecycle() = doOnSubscribe {
        log("subscribed")
    }.doOnComplete {
        log("completed")
    }.doOnSuccess {
        // Only the type name of the value is logged, never its contents; T : Any keeps it
        // non-null.
        log("succeed: ${it::class.java.simpleName}")
    }.doOnDispose {
        log("disposed")
    }.doOnError {
        loge(it, "error")
    }

    /** Залогировать подписку, завершение, отписку и ошибку */
    fun <T : Any> Observable<T>.logLifecycle() = doOnSubscribe {
        log("subscribed")
    }.doOnComplete {
        log("completed")
    }.doOnNext {
        // Each item is logged at verbose level, while the other lifecycle events go to debug.
        logv("next: ${it::class.java.simpleName}")
    }.doOnDispose {
        log("disposed")
    }.doOnError {
        loge(it, "error")
    }

    /** Залогировать подписку, завершение, отписку и ошибку */
    fun <T : Any> Single<T>.logLifecycle() = doOnSubscribe {
        log("subscribed")
    }.doOnSuccess {
        log("succeed: ${it::class.java.simpleName}")
    }.doOnDispose {
        log("disposed")
    }.doOnError {
        loge(it, "error")
    }


}
