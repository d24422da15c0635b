/*
 * Turns incoming push payloads (new contact, chat message, cloud message, calendar reminder,
 * missed SIP call and missed conference call) into system notifications posted through one shared
 * NotificationManagerCompat. Each public show method applies its own gating, such as the global
 * off switch or a Do Not Disturb lookup from the user's own presence status, then hands off to a
 * private try method. That method builds the notification with the matching builder provider and
 * posts it under an id derived from the push. The missed-call paths first update a stored
 * notification record and block for an unread counter, and cancelMissedSipCallNotifications later
 * uses those stored ids to cancel and delete them.
 */
package ru.mivitra.android.components.notifications

import android.app.Notification
import android.content.Context

import androidx.core.app.NotificationManagerCompat

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.koin.core.component.KoinComponent

import ru.mivitra.android.components.notifications.interactors.DatabaseInteractor
import ru.mivitra.android.components.notifications.notification.contact.ContactBuilderProvider
import ru.mivitra.android.components.notifications.notification.message.MessageBuilderProvider
import ru.mivitra.android.components.notifications.notification.missed_sip.MissedSipBuilderProvider
import ru.mivitra.android.components.notifications.shared.interactors.PushSettingsInteractor
import ru.mivitra.android.components.notifications.shared.models.DataPush
import ru.mivitra.android.components.notifications.shared.models.PushSettings
import ru.mivitra.android.components.notifications.shared.utils.NotificationUtils
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.android.torronor.core.db.mod.notifications.api.entity.NotificationItem
import ru.mivitra.android.torronor.core.db.mod.notifications.api.entity.NotificationType
import ru.mivitra.cmp.plib.api.TorronorBackend
import ru.mivitra.cmp.plib.api.status.UserStatusValue
import ru.mivitra.cmp.plib.core.features.session.SessionModel

import timber.log.Timber

/**
 * Collaborators are injected through the internal constructor; the class holds no mutable state of
 * its own apart from the lazily created manager.
 */
class NotificationProvider internal constructor(
    private val context: Context,
    private val contactBuilderProvider: ContactBuilderProvider,
    private val messageBuilderProvider: MessageBuilderProvider,
    private val missedSipBuilderProvider: MissedSipBuilderProvider,
    private val databaseInteractor: DatabaseInteractor,
    private val pushSettingsInteractor: PushSettingsInteractor,
    private val registrarService: TorronorBackend.RegistrarService
) : KoinComponent {

    /**
     * Created on the first notify or cancel call and reused by every method afterwards.
     */
    private val notificationManager by lazy {
        NotificationManagerCompat.from(context)
    }

    // Notification about a new contact
    fun showNotificationAboutNewContact(
        push: DataPush.ContactDataPush,
        settings: PushSettings
    ) {
        // The global-off check sits inside the try here, so an exception from the settings
        // interactor is logged rather than passed to the caller.
        try {
            if (pushSettingsInteractor.isNotificationsOffGlobally()) {
                return
            }
            tryShowNotificationAboutNewContact(push, settings)
        } catch (e: Exception) {
            Timber.tag("Notifications").e(e)
        }
    }

    private fun tryShowNotificationAboutNewContact(push: DataPush.ContactDataPush, settings: PushSettings) {
        // Posting again with an id that is already shown replaces that notification instead of
        // adding a new one.
        val notificationId = NotificationUtils.convertMsisdnToNotificationId(msisdn = push.msisdn)
        val notification = contactBuilderProvider.prepareNotification(context, push, settings)

        notificationManager.notify(notificationId, notification)
    }

    /**
     * Unlike the other show methods, this path checks no settings, so cloud pushes are shown even
     * when notifications are off globally.
     */
    fun showCloudNotification(push: DataPush.CloudMessagePush) {
        try {
            tryShowCloudNotification(push)
        } catch (e: Exception) {
            Timber.tag("Notifications").e(e)
        }
    }

    fun showNotificationAboutMessage(
        push: DataPush.MessageDataPush,
        settings: PushSettings,
        isPrivate: Boolean,
    ): Unit {
        // A push flagged isNotifyAnyway bypasses the global off switch.
        if (pushSettingsInteractor.isNotificationsOffGlobally() && !push.isNotifyAnyway){
            return
        }

        // This runs outside the try, but checkStatusIsDnd catches everything itself and returns
        // false; it can block the caller for up to five seconds. The result overrides whatever
        // dndMode the caller passed in settings.
        val isDoNotDisturbMode = isInDndMode()
        try {
            tryShowNotificationAboutMessage(
                push,
                settings.copy(dndMode = isDoNotDisturbMode),
                isPrivate
            )
        } catch (e: Exception) {
            Timber.tag("Notifications").e(e)
        }
    }

    // Notify calendar remind
    fun showNotificationAboutCalendarRemind(message: Message) {
        try {
            Timber.tag("CALENDAR").d("NotificationProvider showNotificationAboutCalendarRemind TRY")
            // Maps the calendar message onto a message push: missing SMSC or local ids become 0,
            // titles fall back to the sender msisdn, and the text is the event start as 24-hour
            // HH:mm in brackets plus the description, e.g. a 09:30 start with description Standup
            // gives "[09:30] Standup".
            val push = DataPush.MessageDataPush(
                chatId = message.chatId,
                smsCenterMessageId = message.smscMessageId ?: 0,
                messageId = message.localId ?: 0,
                senderMsisdn = message.senderUserMsisdn,
                senderNickname = message.calRecord?.eventTitle ?: message.senderUserMsisdn,
                chatTitle = message.calRecord?.eventTitle ?: message.senderUserMsisdn,
                text = "[${SimpleDateFormat("HH:mm", Locale.ENGLISH).format(message.calRecord?.eventStart)}] ${message.calRecord?.eventDescription ?: ""}",
                timestamp = (message.sentUnixTimestampInMs ?: System.currentTimeMillis()).toString(),
                badgeMissed = 0,
                badgeUnread = 0,
                isNotifyAnyway = false
            )

            // Reminders use fixed settings, so neither the caller's settings nor the DND lookup
            // affect them, and no global-off check is made.
            val settings = PushSettings(
                enabled = true,
                dndMode = false
            )

            tryShowNotificationAboutCalendarMessage(push, settings)

        } catch (e: Exception) {

            Timber.tag("Notifications").e(e)
        }
    }

    private fun tryShowCloudNotification(push: DataPush.CloudMessagePush) {
        Timber.tag("Notifications").i("tryShowCloudNotification($push")
        val notification = messageBuilderProvider.prepareCloundNotification(context, push)
        // The fixed id 0 means each new cloud notification replaces the previous one.
        notificationManager.notify(0, notification)
    }

    private fun tryShowNotificationAboutMessage(
        push: DataPush.MessageDataPush,
        settings: PushSettings,
        isPrivate: Boolean
    ): Unit {

        // One notification per chat: a newer message in the same chat replaces the earlier one.
        val notificationId = push.chatId.toInt()

        val notification = messageBuilderProvider.prepareNotification(
            context, push, settings, isPrivate
        )

        notificationManager.notify(notificationId, notification)
    }

    private fun tryShowNotificationAboutCalendarMessage(
        push: DataPush.MessageDataPush,
        settings: PushSettings
    ): Unit {

        // Uses the same chat-based id as ordinary messages, so a reminder and a message
        // notification in one chat replace each other.
        val notificationId = push.chatId.toInt()

        val notification = messageBuilderProvider.prepareCalendarNotification(
            context, push, settings
        )

        Timber.tag("CALENDAR").d("NotificationProvider tryShowNotificationAboutCalendarMessage notification: ${notification.group}")
        notificationManager.notify(notificationId, notification)
    }

    // Show notification about a missed SIP incoming call
    fun showNotificationAboutMissedSipCall(
        push: DataPush.MissedSipCallDataPush,
        settings: PushSettings
    ) {

        if(pushSettingsInteractor.isNotificationsOffGlobally()){
            return
        }

        val isDoNotDisturbMode = isInDndMode()
        try {
            tryShowNotificationMissedSipCall(
                push,
                settings.copy(dndMode = isDoNotDisturbMode)
            )
        } catch (e: Exception) {
            Timber.tag("Notifications").e(e)
        }
    }

    private fun tryShowNotificationMissedSipCall(push: DataPush.MissedSipCallDataPush, settings: PushSettings) {
        // The record is keyed by this id so it can later be cancelled from the stored list.
        val notificationId: Int = NotificationUtils.convertMsisdnToNotificationId(msisdn = push.callerMsisdn)
        // onErrorReturn turns a database failure into a counter of 0 instead of aborting the
        // notification; blockingGet makes the calling thread wait for the io-scheduled result.
        val counterUnread = databaseInteractor.updateNotificationAndGetCounterUnread(
            notificationId = notificationId,
            msisdn = push.callerMsisdn,
            type = NotificationType.MISSED_SIP_CALL
        ).onErrorReturn { 0 }
            .subscribeOn(Schedulers.io())
            .blockingGet()

        val notification = missedSipBuilderProvider.prepareNotification(
            context = context,
            dataPush = push,
            settings = settings,
            counterUnread = counterUnread
        )

        notificationManager.notify(notificationId, notification)
    }

    // Show notification about a missed SIP incoming CONF call
    fun showNotificationAboutMissedSipConfCall(
        push: DataPush.MissedSipConfCallDataPush,
        settings: PushSettings
    ) {
        try {
            if (pushSettingsInteractor.isNotificationsOffGlobally()) {
                return
            }
            tryShowNotificationMissedSipConfCall(push, settings)
        } catch (e: Exception) {
            Timber.tag("Notifications").e(e)
        }
    }

    private fun tryShowNotificationMissedSipConfCall(
        push: DataPush.MissedSipConfCallDataPush,
        settings: PushSettings
    ) {
        // Conference calls are keyed by chat id rather than caller, and the nickname is stored in
        // the msisdn field under the same MISSED_SIP_CALL type as one-to-one missed calls.
        val notificationId = NotificationUtils.convertChatIdToConfCallNotificationId(chatId = push.chatId)
        val counterUnread = databaseInteractor.updateNotificationAndGetCounterUnread(
            notificationId = notificationId,
            msisdn = push.nickname,
            type = NotificationType.MISSED_SIP_CALL
        ).onErrorReturn { 0 }
            .subscribeOn(Schedulers.io())
            .blockingGet()
        val notification = missedSipBuilderProvider.prepareNotification(
            context = context,
            dataPush = push,
            settings = settings,
            counterUnread = counterUnread
        )
        notificationManager.notify(notificationId, notification)
    }

    // Cancel notification by id
    fun cancelNotificationById(id: Int) {
        // Only removes the shown notification; any stored NotificationItem record is left
        // untouched.
        notificationManager.cancel(id)
    }

    fun cancelMissedSipCallNotifications() {
        // Runs asynchronously on io: shown notifications are cancelled first, and the stored
        // records are deleted only after that step succeeds. Errors are only logged, and the
        // subscription is not kept, so callers cannot wait for or cancel it.
        databaseInteractor.getAllMissedSipCallNotifications()
            .map { cancelNotifications(it) }
            .flatMapCompletable { databaseInteractor.removeAllMissedSipCallNotifications() }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = { throwable -> Timber.e(throwable) }
            )
    }

    private fun cancelNotifications(notifications: List<NotificationItem>) {
        notifications.forEach {
            // The stored item id is the same notification id that was passed to notify in the
            // missed-call paths.
            val notificationId = it.id
            notificationManager.cancel(notificationId)
        }
    }

    private fun isInDndMode(): Boolean {
        // When the user-status feature is turned off in the session config, DND is never reported
        // and status is not queried.
        val isUserStatusesEnabled = SessionModel.plibConfig
            .plibFeatureSupportToggles
            .userStatus
            .notEnabled
            .not()

        if (!isUserStatusesEnabled) {
            return false
        }
        return checkStatusIsDnd()
    }

    private fun checkStatusIsDnd(): Boolean {
        return try {
            // Watches the user's own status, skips unknown values, and takes the first known one
            // within five seconds: true only for DND. A timeout, an empty stream or any error
            // yields false, and blockingGet holds the calling thread meanwhile.
            registrarService.observeUserStatus(SessionModel.userMsisdn)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .filter { it.status.isKnown() }
                .timeout(5, TimeUnit.SECONDS, Schedulers.io())
                .map { it.status == UserStatusValue.DND }
                .firstOrError()
                .blockingGet()
        } catch (ignored: Throwable) {
            false
        }
    }

}
