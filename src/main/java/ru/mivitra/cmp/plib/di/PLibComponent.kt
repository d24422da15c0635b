/*
 * Holds the settings the plib layer is configured with: app version code, user agent, platform
 * code, feature toggles, log level, language and hardware model. Platform defaults to Android and
 * logging defaults to off.
 */
package ru.mivitra.cmp.plib.di

import ru.mivitra.cmp.plib.core.features.session.PlibFeatureSupportToggles

/**
 * PLibComponent has no members of its own; it only scopes Config.
 */
class PLibComponent {

    /**
     * As a data class, Config bases equality and copy() on all seven fields. languageId and
     * hardwareModel default to 0 when not given.
     */
    data class Config(
        val appVersionCode: Long,
        val appUserAgentString: String,
        val appUserPlatformTypeCode: Int = PLATFORM_TYPE_ANDROID,
        val plibFeatureSupportToggles: PlibFeatureSupportToggles,
        val logLevel: Short = PLIB_LOG_LEVEL_OFF,
        val languageId: Int = 0,
        val hardwareModel: Int = 0,
    ) {
        /** The form the app's Koin module builds it in. */
        constructor(
            clientAppVer: Long,
            plibUserAgent: String,
            languageId: Int,
            featureSupportToggles: PlibFeatureSupportToggles,
            hardwareModel: Int,
        ) : this(
            appVersionCode = clientAppVer,
            appUserAgentString = plibUserAgent,
            plibFeatureSupportToggles = featureSupportToggles,
            languageId = languageId,
            hardwareModel = hardwareModel,
        )

        companion object {
            const val PLATFORM_TYPE_ANDROID = 1

            // These are the codes accepted for logLevel, ordered from 0 (off) to 3 (verbose).
            const val PLIB_LOG_LEVEL_OFF: Short = 0
            const val PLIB_LOG_LEVEL_ERROR: Short = 1
            const val PLIB_LOG_LEVEL_DEBUG: Short = 2
            const val PLIB_LOG_LEVEL_VERBOSE: Short = 3
        }
    }

}
