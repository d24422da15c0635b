/*
 * Handles two pushes that clear state: aborting missed calls and aborting unread messages for a
 * chat. Both paths end in updateBadge, which sets or clears the launcher shortcut badge from the
 * number the push carries. For a chat push it then refreshes the unread counter, blocking until
 * done, and cancels that chat's notification. The two NotificationProvider fields and the two
 * BadgeCounterInteractor fields are injected separately, and each call site uses a specific one.
 */
package ru.mivitra.android.components.fcm.pushes.push

import io.reactivex.schedulers.Schedulers

import ru.mivitra.android.components.fcm.pushes.interactors.ShortcutBadgerInteractor
import ru.mivitra.android.components.notifications.NotificationProvider
import ru.mivitra.android.components.notifications.shared.models.DataPush
import ru.mivitra.component.domain.interactor.badges.BadgeCounterInteractor

import timber.log.Timber

internal class BadgeCounterPushWorker(
  private val notificationInteractor: NotificationProvider,
  private val shortcutBadgerInteractor: ShortcutBadgerInteractor,
  private val missedCallsCounter: BadgeCounterInteractor,
  private val notificationProvider: NotificationProvider,
  private val unreadCounter: BadgeCounterInteractor,
) {

  operator fun invoke(push: DataPush.AbortMissedCallsDataPush) {
    Timber.Forest.tag("PushHandler").d("AbortMissedCallsPush badge push handler $push")
    notificationProvider.cancelMissedSipCallNotifications()
    // The counter is reset with updateInDB = false, and the badge shown afterwards comes from
    // push.badge, not from this counter.
    missedCallsCounter.reset(updateInDB = false)
    updateBadge(push.badge)
  }

  operator fun invoke(push: DataPush.AbortUnreadMessages) {
    Timber.Forest.tag("PushHandler").d("AbortUnreadMessages badge push handler $push")
    updateBadge(push.badge, push.chatId)
  }

  private fun updateBadge(badge: Int, chatId: Long? = null) {
    Timber.Forest.tag("PushHandler").d("updateBadge($badge) (chat id: #$chatId)")
    // For example, a badge of 3 shows 3 on the shortcut, while 0 or any negative value removes the
    // badge entirely.
    if (badge > 0) {
      showBadge(badge)
    } else {
      removeBadge()
    }
    if (chatId != null) {
      // blockingAwait holds the calling thread until the refresh finishes on the io scheduler.
      // Because onErrorComplete swallows a failed refresh, the chat notification is still
      // cancelled afterwards.
      unreadCounter.refresh()
        .subscribeOn(Schedulers.io())
        .onErrorComplete()
        .blockingAwait()
      Timber.Forest.tag("PushHandler").d("set chat unread counter to 0, update chat tab counter")
      cancelNotificationsForChat(chatId)
      Timber.Forest.tag("PushHandler").d("cancel notification for chat $chatId")
    }
  }

  private fun showBadge(badge: Int) {
    shortcutBadgerInteractor.showBadge(badge)
  }

  private fun removeBadge() {
    shortcutBadgerInteractor.removeBadge()
  }

  private fun cancelNotificationsForChat(chatId: Long) {
    // The chat id doubles as the notification id. toInt keeps only the low 32 bits, so for example
    // 4294967297 becomes 1.
    notificationInteractor.cancelNotificationById(chatId.toInt())
  }
}
