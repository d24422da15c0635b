/*
 * Accepts Int values of at least minValue, minValue included, and returns "too_short" for anything
 * below it.
 */
package ru.mivitra.shared.lib.validators

class IntMinValueValidator(private val minValue: Int) : Validator<Int> {
  override fun validate(value: Int): Validated<Int> {
    return if (value < minValue) {
      Validated.Error(error = "too_short")
    } else {
      Validated.Ok(value)
    }
  }
}
