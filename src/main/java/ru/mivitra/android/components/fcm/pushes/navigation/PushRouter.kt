/*
 * Turns push-driven call events into intents for SipCallService: starting a call from a push,
 * aborting an incoming call, or cancelling it when a missed or answered push arrives. Each public
 * method builds an intent with its own action string and extras, logs it, and hands it to one
 * private start path that picks the start method by API level. The two abort methods return early
 * unless SipCallService reports an active phase, so no intent is sent when no call is in progress.
 */
package ru.mivitra.android.components.fcm.pushes.navigation

import android.content.Context
import android.content.Intent
import android.os.Build

import ru.mivitra.calllib.service.SipCallService

import timber.log.Timber

class PushRouter(private val context: Context) {

    fun startSipCallService(sipCallId: String, isIncoming: Boolean, callerMsisdn: String?) {
        val intent = Intent(context, SipCallService::class.java).apply {
            action = "torronor:incall_by_push"
            putExtra("sipCallId", sipCallId)
            putExtra("isIncoming", isIncoming)
            putExtra("callerMsisdn", callerMsisdn)
        }
        Timber.tag("PushHandler").d("startSipCallService: sipCallId=$sipCallId isIncoming=$isIncoming")
        startService(intent)
    }

    fun abortSipCall() {
        // With no call in an active phase there is nothing to abort, so the service is not started
        // at all.
        if (!SipCallService.isInActivePhase()) return
        val intent = Intent(context, SipCallService::class.java).apply {
            action = "torronor:abort_incoming_call"
        }
        Timber.tag("PushHandler").d("abortSipCall(): INTENT_ACTION_ABORT_INCOMING")
        startService(intent)
    }

    fun abortOnMissedCall(sipCallId: String, answered: Boolean) {
        if (!SipCallService.isInActivePhase()) return
        val intent = Intent(context, SipCallService::class.java).apply {
            action = "torronor:cancel_by_push"
            putExtra("sipCallId", sipCallId)
            // The service gets the sipCallId and whether the call was answered, so it can tell
            // which call is cancelled and why.
            putExtra("ANSWERED_CALL", answered)
        }
        Timber.tag("PushHandler").d("abortOnMissedCall(): INTENT_ACTION_CANCEL_INCOMING_BY_PUSH {$sipCallId}")
        startService(intent)
    }

    private fun startService(intent: Intent) {
        // From API 26 a plain start can be refused while the app is in the background, so those
        // versions go through the fallback path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForOreoAndHigher(intent)
        } else {
            context.startService(intent)
        }
    }

    // Tries a plain startService() first and falls back to startForegroundService() if it is refused
    @Suppress("TooGenericExceptionCaught")
    private fun startForOreoAndHigher(intent: Intent) {
        try {
            Timber.tag("PushHandler").d("startForOreoAndHigher: trying legacy startService()")
            context.startService(intent)
        } catch (error: Throwable) {
            Timber.tag("PushHandler").e(error, "startForOreoAndHigher $intent")
            try {
                Timber.tag("PushHandler").d("startForOreoAndHigher retrying startForegroundService()")
                // A service started this way must call startForeground() shortly after it starts,
                // or the platform stops it.
                context.startForegroundService(intent)
                Timber.tag("PushHandler").d("startForOreoAndHigher: started with startForegroundService()")
            } catch (secondError: Throwable) {
                // If the second attempt also fails, the error is only logged and the intent is
                // dropped, and callers are not told.
                Timber.tag("PushHandler").e(secondError, "startForOreoAndHigher startForegroundService $intent")
            }
        }
    }
}
