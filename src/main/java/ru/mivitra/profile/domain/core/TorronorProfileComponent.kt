/*
 * Declares a nested data class of boolean feature switches for the profile. Every flag has a
 * default, so callers pass named arguments only for the flags they change.
 */
package ru.mivitra.profile.domain.core

class TorronorProfileComponent {

    data class Config(
        val allowSetAvatar: Boolean = true,
        val allowChangeName: Boolean = true,
        val showOrganizationInfo: Boolean = false,
        val userStatus: Boolean = false,
        val engineerLogger: Boolean = false,
        val financialFeaturesEnabled: Boolean = true,
        val allowRemoveAccount: Boolean = true,
        val enableNotificationSettings: Boolean = true,
        val enableBlacklistSettings: Boolean = true,
        val startingScreen: Boolean = true,
        val extendedSaveToGalleryOptions: Boolean = false,
    )
}
