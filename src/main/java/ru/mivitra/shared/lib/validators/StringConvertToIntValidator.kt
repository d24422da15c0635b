/*
 * Accepts strings that toIntOrNull reads as an Int, returning the string itself; " 5" and
 * "2147483648" give "incorrect_value".
 */
package ru.mivitra.shared.lib.validators

class StringConvertToIntValidator : Validator<String> {
  override fun validate(value: String): Validated<String> {
    return if (value.isNotEmpty() && value.isInt()) {
      Validated.Ok(value)
    } else {
      Validated.Error(error = "incorrect_value")
    }
  }

  private fun String.isInt() = this.toIntOrNull() != null
}
