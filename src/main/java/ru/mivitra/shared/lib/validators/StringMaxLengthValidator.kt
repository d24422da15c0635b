/*
 * Rejects strings longer than maxLen UTF-16 chars with "too_long"; a string of exactly maxLen
 * chars passes.
 */
package ru.mivitra.shared.lib.validators

class StringMaxLengthValidator(private val maxLen: Int) : Validator<String> {
  override fun validate(value: String): Validated<String> {
    return if (value.length > maxLen) {
      Validated.Error(error = "too_long")
    } else {
      Validated.Ok(value)
    }
  }
}
