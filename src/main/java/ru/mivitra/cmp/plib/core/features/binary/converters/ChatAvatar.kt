/*
 * Builds native requests to upload or download a chat avatar, both keyed by the fragment's chat
 * id.
 */
package ru.mivitra.cmp.plib.core.features.binary.converters

import ru.mivitra.cmp.plib.api.binary.BinaryFragment
import ru.mivitra.cmp.plibwrapper.FS_GetChatAvatar_Req
import ru.mivitra.cmp.plibwrapper.FS_PutChatAvatar_Req

/**
 * The upload request carries only the chat id.
 */
internal fun BinaryFragment.ChatAvatar.getUploadReq() = FS_PutChatAvatar_Req()
    .apply { chat_id = this@getUploadReq.chatId }

internal fun BinaryFragment.ChatAvatar.getDownloadReq() = FS_GetChatAvatar_Req()
    .apply { chat_id = this@getDownloadReq.chatId }
