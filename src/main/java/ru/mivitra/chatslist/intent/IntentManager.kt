/*
 * Routes an incoming Android Intent to the share and forward handling by comparing its action with
 * three fixed action strings and wrapping the intent in the matching ChatsListAction. A single
 * DataShareProcessor, built from the fragment and message provider, receives every matched action.
 * handleIntent does nothing when the intent or its action is null.
 */
package ru.mivitra.chatslist.intent

import android.content.Intent

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.provider.MessageProvider
import ru.mivitra.chatslist.presentation.ChatsListFragment
import ru.mivitra.chatslist.presentation.mvi.ChatsListAction

import timber.log.Timber

class IntentManager(
    fragment: ChatsListFragment<*, *, *>,
    messageProvider: MessageProvider
) {

    /**
     * Built once per manager, so every handled intent goes through the same processor instance.
     */
    private val dataShareProcessor = DataShareProcessor(fragment, messageProvider)

    fun handleIntent(intent: Intent?) {
        intent?.let {
            Timber.d("Action: %s", it.action)
            // The checks use exact string equality, so at most one branch runs and their order
            // does not change which action is sent.
            if (it.action != null) when {
                // A non-null intent with a null action never reaches here. An action
                // that matches none of the three strings is only logged and otherwise ignored.
                isIntentToChatList(it.action!!) -> {
                    Timber.tag("APP.MAIN_ACTIVITY").d("isIntentToChatList")
                    dataShareProcessor.processAction(ChatsListAction.ProcessShareIntent(it))
                }
                isForwardToListIntent(it.action!!) -> {
                    Timber.tag("APP.MAIN_ACTIVITY").d("isForwardToListIntent")
                    dataShareProcessor.processAction(ChatsListAction.ProcessForwardIntent(it))
                }
                isForwardMultipleToListIntent(it.action!!) -> {
                    Timber.tag("APP.MAIN_ACTIVITY").d("isForwardMultipleToListIntent")
                    dataShareProcessor.processAction(ChatsListAction.ProcessForwardMultipleIntent(it))
                }
            }
        }
    }

    private fun isForwardToListIntent(action: String): Boolean {
        return action == "ru.mivitra.torronor.ACTION_FORWARD_TO_LIST"
    }

    private fun isForwardMultipleToListIntent(action: String): Boolean {
        return action == "ru.mivitra.torronor.ACTION_FORWARD_MULTIPLE_TO_LIST"
    }

    /**
     * Matching here produces ProcessShareIntent rather than a forward action.
     */
    private fun isIntentToChatList(action: String): Boolean {
        return action == "ru.mivitra.torronor.ACTION_INTENT_TO_CHATLIST"
    }
}
