package ru.mivitra.torronor.dialer.common

import io.reactivex.Observable

/**
 * ViewModel.
 * Публикует состояние View через [states].
 */
interface MviViewModel<T : MviIntent, V : MviViewState> {

    /**
     * Начинает использовать интенты.
     *
     * @param intents поток с интентами.
     */
    fun processIntents(intents: Observable<T>)

    /**
     * Текущее состояние View.
     */
    fun states(): Observable<V>
}
