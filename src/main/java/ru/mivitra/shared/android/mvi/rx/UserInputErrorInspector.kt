/*
 * Checks one state against each constant of an error enum through the subclass's hasError, running
 * the checks as filterItems over a Single of the constant list.
 */
package ru.mivitra.shared.android.mvi.rx

import io.reactivex.Single
import kotlin.reflect.KClass
import ru.mivitra.shared.utils.rx.filterItems

abstract class UserInputErrorInspector<State, Error : Enum<Error>>(
        clazz: KClass<Error>
) {

    /**
     * getEnumConstants gives null for a non-enum class; the list is then empty and inspect checks
     * nothing.
     */
    private val enumConstants = clazz.java.enumConstants?.toList() ?: emptyList<Error>()

    fun inspect(state: State): Single<List<Error>> =
            Single.just(enumConstants).filterItems { hasError(state, it) }

    protected abstract fun hasError(state: State, errorType: Error): Boolean

}
