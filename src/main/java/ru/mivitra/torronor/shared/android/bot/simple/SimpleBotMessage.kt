/*
 * Encodes bot text with its button labels and decodes it back.
 */
package ru.mivitra.torronor.shared.android.bot.simple

// Encoded form: "<message>##<button1>|<button2>|..."
data class SimpleBotMessage(
    val message: String = "",
    val buttons: List<String> = emptyList()
) {
    companion object {
        const val MSG_SEPARATOR = "##"
        const val BTN_SEPARATOR = "|"

        fun fromEncodedText(text: String?): SimpleBotMessage? {
            if (text.isNullOrEmpty())
                return null

            // The last separator wins, so "a##b##x|y" decodes to message "a##b" with buttons x and
            // y.
            val separatorStartOffset = text.lastIndexOf(MSG_SEPARATOR)
            if (separatorStartOffset == -1)
                return SimpleBotMessage(text)
            // A body of exactly "##" carries neither message nor buttons and decodes to null.
            if (separatorStartOffset == 0 && text.length == 2)
                return null

            val msg =
                if (separatorStartOffset == 0)
                    ""
                else
                    text.substring(0, separatorStartOffset)

            // Blank labels are dropped, so "hi##|a||" yields only the button a.
            val buttons = text.substring(
                separatorStartOffset + MSG_SEPARATOR.length,
                text.length
            ).split(BTN_SEPARATOR).filterNot { it.isBlank() }
            return SimpleBotMessage(msg, buttons)
        }

        /**
         * An empty button list gives "msg##", which decodes back to "msg" with no buttons.
         */
        fun buildEncodedText(message: String, buttons: List<String>) =
            "$message$MSG_SEPARATOR${buttons.joinToString(BTN_SEPARATOR)}"
    }
}
