/*
 * Converts bot messages to and from a wire string made of a 10-character zero-padded version
 * followed by a JSON object. toJson writes an outgoing message, parseOutgoingMessage reads that
 * layout back into BotOutgoingMessage, and parseIncomingMessage reads a server message into
 * BotMessageJsonV1. Both parsers drop the first 10 characters without checking them and read at
 * most the first attachment. On a missing required field or bad JSON they log the error and return
 * null.
 */
package ru.mivitra.torronor.shared.android.bot.jsonv1

import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class BotMessageParser {

    companion object {
        /**
         * Timber tag shared by every log call in the parsers.
         */
        const val TAG = "BotMessageParser"

        fun toJson(outgoingMessage: BotOutgoingMessage): String {

            val attachmentsList = mutableListOf<JSONObject>()
            outgoingMessage.attachments.forEach { messageAttachment ->
                val attachmentJson = JSONObject()
                attachmentJson.put("type", messageAttachment.type)
                attachmentJson.put("hash", messageAttachment.hash)
                attachmentsList.add(attachmentJson)
            }

            var result = JSONObject()
            with(result) {
                put("version", outgoingMessage.version)
                put("lat", outgoingMessage.lat)
                put("long", outgoingMessage.long)
                // JSONObject.NULL keeps a missing payload in the output as an explicit null key,
                // which getStringOrNull reads back as null.
                putOpt("payload", outgoingMessage.payload ?: JSONObject.NULL)
                put("text", outgoingMessage.text)
                put("attachments", JSONArray(attachmentsList))
            }
            // Example: version "1" gives "0000000001{...}"; padStart never truncates, so a version
            // over 10 characters lengthens the prefix.
            return "${outgoingMessage.version.padStart(10, '0')}$result"
        }

        fun parseOutgoingMessage(message: String): BotOutgoingMessage? {
            return try {
                // A message shorter than 10 characters throws here and ends as null through the
                // outer catch.
                val jsonObject = JSONObject(message.substring(10))
                val userTextPayload = jsonObject.getString("text")
                val userPayload = jsonObject.getStringOrNull("payload")
                val uploadFileServiceResponse = mutableListOf<UploadFileServiceResponse>()
                // Only the first attachment is read; the length check avoids getJSONObject(0) on
                // an empty array, and a bad entry is only logged, leaving the list empty.
                jsonObject.getJSONArrayOrNull("attachments")?.takeIf {
                    it.length() > 0
                }?.let {
                    try {
                        val attachmentJsonObject = it.getJSONObject(0)
                        val hash = attachmentJsonObject.getString("hash")
                        val type = attachmentJsonObject.getString("type")
                        uploadFileServiceResponse.add(UploadFileServiceResponse(hash,type))
                    } catch (e: Exception) {
                        Timber.tag(TAG).e(e)
                    }
                }

                BotOutgoingMessage.messageV1(
                    userTextPayload,
                    userPayload,
                    uploadFileServiceResponse
                )
            } catch (e: Exception) {
                Timber.tag(TAG).e(e)
                null
            }
        }

        fun parseIncomingMessage(message: String): BotMessageJsonV1? {
            return try {
                val jsonObject = JSONObject(message.substring(10))
                // A missing text or version fails the whole parse, while payload is optional.
                val messageText = jsonObject.getString("text")
                val userTextPayload = jsonObject.getStringOrNull("payload")
                val version = jsonObject.getString("version")
                val keyboard = jsonObject.getJSONObjectOrNull("keyboard")?.let { keyboardJsonObject ->
                    val buttons = keyboardJsonObject.getJSONArray("buttons")
                    val buttonsList = mutableListOf<BotButton>()
                    buttons?.let {
                        for (i in 0 until it.length()) {
                            val jsonObject = it.getJSONObject(i)
                            val label = jsonObject.getString("label")
                            val payload = jsonObject.getString("payload")
                            buttonsList.add(BotButton(null, 0, label, payload, false, 0))
                        }
                        BotKeyboard(0, false, buttonsList.toList())
                    }
                }

                val attachments = mutableListOf<BotAttachment>()
                jsonObject.getJSONArrayOrNull("attachments")?.takeIf {
                    it.length() > 0
                }?.let {
                    try {
                        val attachmentJsonObject = it.getJSONObject(0)
                        val type = attachmentJsonObject.getString("type")
                        val hash = attachmentJsonObject.getString("hash")
                        // A missing or non-numeric sm_id drops only this attachment, not the
                        // message.
                        val smId = attachmentJsonObject.getLong("sm_id")
                        attachments.add(BotAttachment(type, hash, smId))
                    } catch (e: Exception) {
                        Timber.tag(TAG).e(e)
                    }
                }

                BotMessageJsonV1(
                    null,
                    keyboard,
                    attachments.takeIf { it.isNotEmpty() }?.toList(),
                    version = version,
                    messageText = messageText,
                    userTextPayload = userTextPayload
                )
            } catch (e: Exception) {
                // Logs only the message text, not the throwable as parseOutgoingMessage does.
                Timber.tag(TAG).e(e.localizedMessage)
                null
            }
        }
    }
}
