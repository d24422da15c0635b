/*
 * Accepts a build version string only if it parses into enough dot-separated numeric parts.
 */
package ru.mivitra.torronor.appbase.validators

import ru.mivitra.torronor.appbase.utils.parseStringBuildVersion
import ru.mivitra.shared.lib.validators.IntMinValueValidator
import ru.mivitra.shared.lib.validators.StringConvertToIntValidator
import ru.mivitra.shared.lib.validators.Validated
import ru.mivitra.shared.lib.validators.Validator
import ru.mivitra.shared.lib.validators.validateAgainst

class BuildVersionValidator(
    private val minSizeVersion: Int,
) : Validator<String> {

    /**
     * Non-digit, non-dot characters are stripped first, so "v1.2.3-beta" becomes ["1","2","3"].
     * Too few parts give "not_full". Only the first three parts are converted, and any extra part
     * is ignored. An empty string splits into [""], size 1.
     */
    override fun validate(value: String): Validated<String> {
        val splitAppVersion = value.parseStringBuildVersion()
        if (splitAppVersion.size.validateAgainst(IntMinValueValidator(minSizeVersion)).isError) {
            return Validated.Error("not_full")
        }
        val first = splitAppVersion[0].validateAgainst(StringConvertToIntValidator())
        val second = splitAppVersion[1].validateAgainst(StringConvertToIntValidator())
        val third = splitAppVersion[2].validateAgainst(StringConvertToIntValidator())
        return when {
            // Any part failing conversion, e.g. "a" or an empty part, gives "incorrect_value".
            first.isValid && second.isValid && third.isValid -> Validated.Ok(value)
            else -> Validated.Error("incorrect_value")
        }
    }
}
