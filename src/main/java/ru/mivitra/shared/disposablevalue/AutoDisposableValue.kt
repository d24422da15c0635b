package ru.mivitra.shared.disposablevalue

/**
 * A value that is disposed of by being read, see [OneTimeDisposableValue].
 */
open class AutoDisposableValue<T>(value: T) : OneTimeDisposableValue<T>(value)
