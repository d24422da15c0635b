/*
 * Read-only state contract that RbBaseProfileFragment requires of its State type.
 */
package ru.mivitra.rbgroupchatprofile.domain.di

interface RbProfileState {
    val chatBackground: String?

    val sharedFilesCount: Int

    val isEnabledNotifications: Boolean

    val isLoading: Boolean
}
