/*
 * Models the JSON body of an outgoing bot message. The companion factory fills in a fixed version
 * string, no stickers and zero coordinates, so callers supply only text, payload and attachments.
 */
package ru.mivitra.torronor.shared.android.bot.jsonv1

data class BotOutgoingMessage(
    val stickers: List<String> = emptyList(),
    val attachments: List<UploadFileServiceResponse> = emptyList(),
    val lat: Float = 0f,
    val long: Float = 0f,
    val version: String,
    val text: String,
    val payload: String?
) {

    companion object {
        /**
         * JSONV1ChatBotParser calls this to build every outgoing body before serializing it.
         */
        fun messageV1(
            text: String,
            payload: String?,
            attachments: List<UploadFileServiceResponse>
        ): BotOutgoingMessage {
            return BotOutgoingMessage(
                text = text,
                payload = payload,
                version = "0000000001",
                stickers = emptyList(),
                attachments = attachments,
                lat = 0f,
                long = 0f
            )
        }
    }
}
