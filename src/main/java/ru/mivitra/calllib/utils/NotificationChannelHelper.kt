/*
 * Supplies notification channel ids for call notifications. The in-call id is a constant prefix
 * joined to an index string, which is read on the IO scheduler from the HIndexProvider that Koin
 * injects, and the calling thread blocks until it arrives. The playback id is a constant. On
 * Android O and newer, its channel is created before the id is returned, but only when a
 * NotificationManager is passed in. Below O, ids are returned and no channel calls are made.
 */
package ru.mivitra.calllib.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

import androidx.core.app.NotificationCompat

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import ru.mivitra.android.torronor.core.db.mod.hindex.api.entity.HIndexScope
import ru.mivitra.android.torronor.core.db.mod.hindex.api.provider.HIndexProvider

object NotificationChannelHelper: KoinComponent {

    const val INCALL_GENERAL_ID = "incall_default"
    const val INCALL_GENERAL_ID_FALLBACK = "incall_default_fallback"
    private const val ACTIVE_INCALL_NOTIFICATION_CHANNEL_ID = "active_incoming_call"
    private const val ACTIVE_INCALL_NOTIFICATION_CHANNEL_NAME = "Active call"

    fun getUserIncallChannelId(notificationManager: NotificationManager?) =
        getIncallGeneralChannelId()

    fun getPlaybackChannelId(notificationManager: NotificationManager?): String {
        // Notification channels exist only from API 26, so older devices just get the id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return ACTIVE_INCALL_NOTIFICATION_CHANNEL_ID
        }
        notificationManager?.let {
            createPlaybackChannel(notificationManager)
        }
        return ACTIVE_INCALL_NOTIFICATION_CHANNEL_ID
    }

    /**
     * Creates the channel right before deleting it, so the delete always targets a channel that
     * exists on O and newer.
     */
    fun deletePlaybackChannel(notificationManager: NotificationManager?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        notificationManager?.let {
            createPlaybackChannel(notificationManager)
            notificationManager.deleteNotificationChannel(ACTIVE_INCALL_NOTIFICATION_CHANNEL_ID)
        }
    }

    /**
     * Blocks the calling thread until the index Single emits; an index of 3 gives
     * "incall_default3". A provider error is rethrown here by blockingGet.
     */
    private fun getIncallGeneralChannelId(): String =
        getIncallGeneralChannelHIndex()
            .map {
                INCALL_GENERAL_ID + it
            }
            .subscribeOn(Schedulers.io())
            .blockingGet()

    private fun getIncallGeneralChannelHIndex(): Single<String> =
        HIndexScope.GeneralIncallChannel.getHIndex()

    /**
     * Asks the provider, resolved from Koin by default, for this scope's index and turns the value
     * into a string.
     */
    private fun HIndexScope.getHIndex(
        hIndexProvider: HIndexProvider = get()
    ): Single<String> = hIndexProvider.getHIndex(this)
        .map { it.toString() }
        .subscribeOn(Schedulers.io())

    private fun createFallbackChannel(notificationManager: NotificationManager) {
        val channel = NotificationChannel(
            INCALL_GENERAL_ID_FALLBACK,
            "Incoming calls",
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.setSound(null, null)
        channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Uses high importance with no sound and public lockscreen visibility, so the call
     * notification can show in full on the lock screen without playing a tone.
     */
    private fun createPlaybackChannel(notificationManager: NotificationManager) {
        val channel = NotificationChannel(
            ACTIVE_INCALL_NOTIFICATION_CHANNEL_ID,
            ACTIVE_INCALL_NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.setSound(null, null)
        channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)
    }

}
