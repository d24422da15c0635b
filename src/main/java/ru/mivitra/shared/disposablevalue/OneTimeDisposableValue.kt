package ru.mivitra.shared.disposablevalue

/**
 * Hands its value out once: the first [utilize] returns it, every later one returns null.
 */
open class OneTimeDisposableValue<T>(value: T) {
    private var value: T? = value

    @Synchronized
    fun utilize(): T? = value.also { value = null }
}
