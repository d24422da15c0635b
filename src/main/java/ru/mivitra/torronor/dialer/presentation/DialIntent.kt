/*
 * Intents from the dial screen: the first load, or edited input text.
 */
package ru.mivitra.torronor.dialer.presentation

import ru.mivitra.torronor.dialer.common.MviIntent

sealed class DialIntent : MviIntent {
    object InitialIntent : DialIntent()
    class EditInputIntent(val input: String) : DialIntent()
}
