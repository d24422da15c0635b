/*
 * Passes only ACTION_SEND intents to a DataShareProcessor bound to the same chat fragment; a null
 * intent or any other action is ignored.
 */
package ru.mivitra.feature.chat.chat.intent

import android.content.Intent
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.chat.ChatFragment

/*
 * A wrapper to use intents inside the chat activity (or fragment)
 */
class IntentManager(fragment: ChatFragment) {

    private val dataShareProcessor = DataShareProcessor(fragment)

    fun handleIntent(intent: Intent?) {
        if (isShareAction(intent)) {
            // isShareAction returns false for null, so the !! here cannot fail.
            ChatAction.ProcessShareIntent(intent!!)
                    .let { dataShareProcessor.processAction(it) }
        }
    }

    private fun isShareAction(intent: Intent?): Boolean {
        return intent != null
                && intent.action == Intent.ACTION_SEND
    }
}
