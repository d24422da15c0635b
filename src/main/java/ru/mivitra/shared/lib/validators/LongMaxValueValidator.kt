/*
 * Accepts Long values up to maxValue, maxValue included, and returns "too_biggest" for anything
 * above it.
 */
package ru.mivitra.shared.lib.validators

class LongMaxValueValidator(private val maxValue: Long) : Validator<Long> {
  override fun validate(value: Long): Validated<Long> {
    return if (value > maxValue) {
      Validated.Error(error = "too_biggest")
    } else {
      Validated.Ok(value)
    }
  }
}
