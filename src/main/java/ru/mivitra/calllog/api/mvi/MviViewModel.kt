package ru.mivitra.calllog.api.mvi

import io.reactivex.Observable

/**
 * Interface for the ViewModel in the MVI design pattern: takes the View's [MviIntent]s and
 * publishes [MviViewState]s.
 */
interface MviViewModel<I : MviIntent, S : MviViewState> {
    /**
     * Starts processing the [intents] of the View.
     */
    fun processIntents(intents: Observable<I>)

    /**
     * The states for the View to render.
     */
    fun states(): Observable<S>
}
