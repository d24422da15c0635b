/*
 * Checks a Long size against the limit fixed at construction by delegating to
 * LongMaxValueValidator through validateAgainst and returning its Validated result.
 */
package ru.mivitra.feature.chat.validators

import ru.mivitra.shared.lib.validators.LongMaxValueValidator
import ru.mivitra.shared.lib.validators.Validated
import ru.mivitra.shared.lib.validators.Validator
import ru.mivitra.shared.lib.validators.validateAgainst

class FileSizeValidator(val maxFileSize: Long) : Validator<Long> {
    override fun validate(value: Long): Validated<Long> = value.validateAgainst(LongMaxValueValidator(maxFileSize))
}
