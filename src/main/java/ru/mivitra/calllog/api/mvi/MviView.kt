package ru.mivitra.calllog.api.mvi

import io.reactivex.Observable

/**
 * Interface for the View in the MVI design pattern.
 */
interface MviView<I : MviIntent, in S : MviViewState> {
    /**
     * Return a [Observable] of [MviIntent]s(maybe [MviIntent]) that represent the semantics
     * of what the User is trying to communicate.
     *
     * Interpreting user behavior and translating to [MviIntent]s is one of the
     * responsibilities of the View.
     */
    fun intents(): Observable<I>

    /**
     * 'Renders' the UI by changing what the user sees in some way.
     * [state] represents the state of the UI.
     *
     * @param state that represents the state of the UI.
     */
    fun render(state: S)

}
