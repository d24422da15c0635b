/*
 * Declares the navigation actions the profile feature calls to open other screens, start the first
 * screen or report that logout has finished; implementations do the routing.
 */
package ru.mivitra.profile.navigation

interface ProfileNavigator {
    fun profileSelectedBonusesScreen()

    fun profileSelectedPersonalCabinetScreen()

    fun profileSelectedChatScreen()

    fun profileSelectedFinancesScreen()

    fun profileSelectedSettingsScreen()

    fun profileSelectedNotificationsScreen()

    fun profileSelectAvatarScreen()

    fun profileStartFirstScreen()

    fun profileLogOutComplete()

    fun profileSelectCameraScreen()

    fun profilePersonalDataScreen()

    /**
     * This is the only member with a default body, which is empty, so implementers may leave it
     * out.
     */
    fun engineerLogger(){}
}
