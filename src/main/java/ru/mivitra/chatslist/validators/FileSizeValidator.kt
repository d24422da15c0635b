/*
 * Enforces a maximum file size by checking a Long value against a LongMaxValueValidator built from
 * maxFileSize.
 */
package ru.mivitra.chatslist.validators

import ru.mivitra.shared.lib.validators.LongMaxValueValidator
import ru.mivitra.shared.lib.validators.Validated
import ru.mivitra.shared.lib.validators.Validator
import ru.mivitra.shared.lib.validators.validateAgainst

class FileSizeValidator(val maxFileSize: Long):
        Validator<Long> {
    override fun validate(value: Long): Validated<Long> = value.validateAgainst(LongMaxValueValidator(maxFileSize))
}
