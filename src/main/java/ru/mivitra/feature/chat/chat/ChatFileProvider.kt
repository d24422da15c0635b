/*
 * Subclasses FileProvider without overrides, giving the chat module its own provider class.
 */
package ru.mivitra.feature.chat.chat

import androidx.core.content.FileProvider

class ChatFileProvider : FileProvider()
