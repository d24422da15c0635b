package ru.mivitra.torronor.dialer.common

import io.reactivex.Observable

/**
 * View для подключения.
 */
interface MviView<T : MviIntent, V : MviViewState> {

    /**
     * Поток интентов от View.
     */
    fun intents(): Observable<T>

    /**
     * Произведет рендер данные во View.
     */
    fun render(state: V)
}
