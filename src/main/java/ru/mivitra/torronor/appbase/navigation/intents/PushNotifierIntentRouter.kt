/*
 * Turns push-notification intents into screen navigation. route compares the intent action with
 * the action strings in the injected PushConfig and hands off to one handler. That handler reads
 * any extras it needs and calls one of the navigation lambdas passed to the constructor. An
 * incoming-call action only logs, and unmatched actions do nothing.
 */
package ru.mivitra.torronor.appbase.navigation.intents

import android.content.Intent

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.mivitra.android.components.notifications.shared.models.PushConfig
import ru.mivitra.torronor.appbase.plib.PlibSessionService

import timber.log.Timber

class PushNotifierIntentRouter(
    private val navigateToChatScreenAction: (Long) -> Unit,
    private val navigateToCallLogScreenAction: () -> Unit,
    private val navigateToCallScreenAction: (msisdn: String, isVideoCall: Boolean) -> Unit,
    private val navigateToContactProfileScreenAction: (String) -> Unit

) : KoinComponent {

    private val pushConfig: PushConfig by inject()
    private val plibSessionService: PlibSessionService by inject()

    /**
     * The when takes the first branch whose configured string equals intent.action, so an action
     * matching none of them is silently ignored.
     */
    fun route(intent: Intent) {
        when (intent.action) {
            pushConfig.intentInfo.actionOpenChat -> handleOpenChatAction(intent)
            pushConfig.intentInfo.actionIncomingCall -> handleIncomingCallAction()
            pushConfig.intentInfo.actionMissedCall -> handleMissedCallAction()
            pushConfig.intentInfo.actionContact -> handleContactAction(intent)
            pushConfig.intentInfo.callbackMissedCall -> handleMissedCallCallback(intent)
        }
    }

    private fun handleMissedCallCallback(intent: Intent) {
        Timber.d("callback -> missed call")

        // A missing caller number skips navigation, while a missing video flag defaults to an
        // audio call.
        val callerMsisdn = intent.getStringExtra(pushConfig.intentInfo.extraCallerMsisdnKey)
        val isVideoCall = intent.getBooleanExtra(pushConfig.intentInfo.extraIsVideoCallKey, false)

        callerMsisdn?.let {
            navigateToCallScreenAction(it, isVideoCall)
        }
    }

    private fun handleOpenChatAction(intent: Intent) {
        Timber.d("action -> open chat")

        // Without the chat id extra, -1 is passed to the chat screen as is.
        val chatId = intent.getLongExtra(pushConfig.intentInfo.extraChatIdKey, -1)
        navigateToChatScreenAction(chatId)
    }

    /**
     * Only logs; no screen is opened for an incoming call.
     */
    private fun handleIncomingCallAction() {
        Timber.d("action -> incoming call")
    }

    private fun handleMissedCallAction() {
        Timber.d("action -> missed call")

        navigateToCallLogScreenAction()
    }

    private fun handleContactAction(intent: Intent) {
        Timber.d("action -> contact")

        // Navigation to the profile happens only when the contact number extra is present.
        val contactMsisdn = intent.getStringExtra(pushConfig.intentInfo.extraContactMsisdnKey)
        contactMsisdn?.let {
            navigateToContactProfileScreenAction(it)
        }
    }

}
