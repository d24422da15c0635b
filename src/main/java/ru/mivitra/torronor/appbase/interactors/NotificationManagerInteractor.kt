/*
 * Implements CallNotifications by clearing call alerts in two steps: it cancels the missed SIP
 * call push, then resets the call badge counter through CallCleaner.
 */
package ru.mivitra.torronor.appbase.interactors

import ru.mivitra.android.components.notifications.shared.external.PushnotifierManager
import ru.mivitra.calllog.api.notifications.CallNotifications
import ru.mivitra.torronor.appbase.plib.call.CallCleaner

class NotificationManagerInteractor(
	private val callCleaner: CallCleaner,
	private val pushnotifierManager: PushnotifierManager
) : CallNotifications {

	override fun clearCallNotifications() {
		pushnotifierManager.cancelMissedSipCallPush()
		callCleaner.resetCallBadgeCounter()
	}
}
