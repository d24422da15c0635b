/*
 * Declares a single entry point, processAction, through which ChatAction values get handled.
 */
package ru.mivitra.feature.chat.chat

interface ChatActionProcessor {

    fun processAction(action: ChatAction)
}
