package ru.mivitra.torronor.shared.android.bot.jsonv1

/**
 * messageV1 always sends no stickers and zero coordinates with a fixed Version string; only text,
 * payload and attachments vary per call.
 */
data class BotOutgoingMessage(
    val Stickers: List<String> = emptyList(),
    val Attachments: List<UploadFileServiceResponse> = emptyList(),
    val Lat: Float = 0f,
    val Long: Float = 0f,
    val Version: String,
    val Text: String,
    val Payload: String?
) {

    companion object {
        fun messageV1(
            text: String,
            payload: String?,
            attachments: List<UploadFileServiceResponse>
        ): BotOutgoingMessage {
            return BotOutgoingMessage(
                Text = text,
                Payload = payload,
                Version = "0000000001",
                Stickers = emptyList(),
                Attachments = attachments,
                Lat = 0f,
                Long = 0f
            )
        }
    }
}
