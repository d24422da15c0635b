/*
 * Groups optional notification settings (default ringtone URI, file-provider authority and an
 * actions switch), which are all null or off by default.
 */
package ru.mivitra.android.components.notifications.shared.di

import android.net.Uri

public class NotificationsComponent {

    public data class Config(
            val defaultRingtoneUri: Uri? = null,
            val fileProviderAuthority: String? = null,
            val allowNotificationActions: Boolean = false,
    )
}
