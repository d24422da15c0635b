package ru.mivitra.incall.common.mvi

import io.reactivex.Observable

/**
 * The view model side of MviView: takes the view's intents and gives back the states it renders.
 */
interface MviViewModel<I : MviIntent, S : MviViewState> {

    fun processIntents(intents: Observable<I>)

    fun states(): Observable<S>
}
