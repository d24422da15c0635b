/*
 * Holds one compile-time string constant, FILE_PROVIDER_AUTHORITY, visible within this module.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.domain.common

internal class Constants {

    companion object {
        const val FILE_PROVIDER_AUTHORITY = "FILE_PROVIDER_AUTHORITY_SHARED_CONTENT"
    }
}
