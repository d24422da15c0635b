/*
 * Checks a nickname only against a maximum length fixed at construction, using the shared
 * StringMaxLengthValidator.
 */
package ru.mivitra.profile.domain.validators

import ru.mivitra.shared.lib.validators.StringMaxLengthValidator
import ru.mivitra.shared.lib.validators.Validated
import ru.mivitra.shared.lib.validators.Validator
import ru.mivitra.shared.lib.validators.validateAgainst

class NickNameValidator(val NICKNAME_LENGTH_LIMIT: Int) : Validator<String> {

    /**
     * A new StringMaxLengthValidator is built on each call from the constructor's limit.
     */
    override fun validate(value: String): Validated<String> {
        return value.validateAgainst(
            StringMaxLengthValidator(
                maxLen = NICKNAME_LENGTH_LIMIT
            )
        )
    }
}
