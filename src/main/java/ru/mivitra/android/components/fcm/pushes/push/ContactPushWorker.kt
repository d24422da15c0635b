/*
 * Shows a notification about a new contact when a contact push arrives, but only if the general
 * push settings are enabled. The settings are fetched synchronously first. Any throwable during
 * that fetch is logged and the push is dropped, so no notification appears. The fetched settings
 * are passed on to the provider together with the push.
 */
package ru.mivitra.android.components.fcm.pushes.push

import ru.mivitra.android.components.notifications.NotificationProvider
import ru.mivitra.android.components.notifications.shared.interactors.PushSettingsInteractor
import ru.mivitra.android.components.notifications.shared.models.DataPush
import ru.mivitra.android.components.notifications.shared.models.PushSettings

import timber.log.Timber

internal class ContactPushWorker(
  private val pushSettingsInteractor: PushSettingsInteractor,
  private val notificationInteractor: NotificationProvider,
) {

  operator fun invoke(push: DataPush.ContactDataPush) {
    Timber.Forest.tag("PushHandler").d("Contact push handler (msisdn: #${push.msisdn})")
    val settings = try {
      pushSettingsInteractor.fetchNotificationSettingsGeneral()
    } catch (e: Throwable) {
      Timber.Forest.tag("PushHandler").e(e)
      return
    }
    showNotificationAboutNewContact(push, settings)
  }

  private fun showNotificationAboutNewContact(
    push: DataPush.ContactDataPush,
    settings: PushSettings,
  ) {
    // When settings.enabled is false, the push is silently ignored.
    if (settings.enabled) notificationInteractor.showNotificationAboutNewContact(push, settings)
  }
}
