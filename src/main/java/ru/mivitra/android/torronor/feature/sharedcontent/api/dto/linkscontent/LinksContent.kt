/*
 * Holds one link entry: a title, an optional description and message text (both null by default),
 * the links and the sender.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.api.dto.linkscontent

data class LinksContent(
    val id: Long,
    val title: String,
    val description: String? = null,
    val messageText: String? = null,
    val links: List<String>,
    val previewUri: String,
    val postTimestampInMs: Long,
    val senderUserMsisdn: String
)
