/*
 * Holds a validator result. The private constructor limits it to the nested Ok and Error cases,
 * and isError is read from the error and throwable fields rather than from the subclass.
 */
package ru.mivitra.shared.lib.validators

/** Custom implementation of Kotlin's Result. */
sealed class Validated<out T> private constructor(
    val value: T? = null,
    val error: String? = null,
    val throwable: Throwable? = null
) {
  val isError: Boolean
    get() = error != null || throwable != null
  val isValid: Boolean
    get() = !isError

  class Error<out U>(error: String? = null, throwable: Throwable? = null) :
      Validated<U>(
          value = null,
          error = error,
          throwable = throwable)

  class Ok<out U>(value: U) : Validated<U>(value = value, error = null, throwable = null)
}
