package ru.mivitra.incall.common.mvi

import io.reactivex.Observable

/**
 * Ties one intent type to one state type, so a view renders only its own screen's state.
 */
interface MviView<I : MviIntent, S : MviViewState> {

    /**
     * @return an Observable supplying intents
     */
    fun intents(): Observable<I>

    /**
     * Renders the [state]
     */
    fun render(state: S)
}
