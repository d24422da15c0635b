/*
 * Holds the log tag that the notification utilities pass to Timber.
 */
package ru.mivitra.android.components.notifications.shared.utils

const val MOD_TAG = "Notifications"
