/*
 * Holds the shared content feature's configuration: a feature flag plus a backend-delete option
 * that defaults to false.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.api

import ru.mivitra.shared.feature.toggles.FeatureFlag

class SharedContentComponent {
    data class Config(
        val enabled: FeatureFlag,
        val enableDeleteMessageWithBackend: Boolean = false
    )
}
