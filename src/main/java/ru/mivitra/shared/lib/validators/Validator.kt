/*
 * Contract each validator implements, returning Ok or Error for a value.
 */
package ru.mivitra.shared.lib.validators

interface Validator<T> {
  fun validate(value: T): Validated<T>
}
