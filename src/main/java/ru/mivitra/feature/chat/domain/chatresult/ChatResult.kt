/*
 * Outcome of a chat operation: success, failure with an integer code, or still in progress.
 */
package ru.mivitra.feature.chat.domain.chatresult

sealed class ChatResult {

    object Success : ChatResult()

    class Failure(val code: Int) : ChatResult()

    object InFlight : ChatResult()
}
