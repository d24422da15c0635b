/*
 * Models a three-part build version, created only through a validating factory, and compares
 * versions part by part while keeping the original text for display.
 */
package ru.mivitra.torronor.appbase.data.models

import ru.mivitra.torronor.appbase.utils.parseStringBuildVersion
import ru.mivitra.torronor.appbase.validators.BuildVersionValidator

class BuildVersion private constructor(
        val fullVersion: String,
        val majorVersion: Int,
        val subVersion: Int,
        val versionCode: Int
) {
    override fun toString(): String {
        return fullVersion
    }

    /**
     * Compares only the three numbers, so different texts that parse to the same numbers count as
     * equal.
     */
    fun isEquals(version: BuildVersion): Boolean {
        return majorVersion == version.majorVersion
                && subVersion == version.subVersion
                && versionCode == version.versionCode
    }

    fun isLessOrEquals(version: BuildVersion): Boolean {
        if (isEquals(version)) {
            return true
        }

        // A higher-order part decides the comparison as soon as it differs
        if (majorVersion != version.majorVersion) {
            return majorVersion < version.majorVersion
        }

        // For parts (1,2,3) against (1,3,0) the majors match and 2 < 3 returns true before
        // versionCode is read.
        if (subVersion != version.subVersion) {
            return subVersion < version.subVersion
        }

        return versionCode < version.versionCode
    }

    companion object {
        private const val MIN_SIZE_BUILD_VERSION = 3

        fun createModel(version: String): BuildVersion? {
            // Returns null when the text fails validation with a minimum size of three; otherwise
            // the first three parsed parts become the numbers.
            val validationResult = BuildVersionValidator(MIN_SIZE_BUILD_VERSION).validate(version)

            if (validationResult.isValid) {
                val parsedVersion = version.parseStringBuildVersion()

                return BuildVersion(version, parsedVersion[0].toInt(), parsedVersion[1].toInt(), parsedVersion[2].toInt())
            }

            return null
        }
    }
}
