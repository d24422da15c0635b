/*
 * Shared state that BaseProfileFragment's State type parameter must implement.
 */
package ru.mivitra.contactprofile.domain.di

interface ProfileState {
    val isLoading: Boolean
    val isEnabledNotifications: Boolean
    val sharedFilesCount: Int
    val chatBackground: String
}
