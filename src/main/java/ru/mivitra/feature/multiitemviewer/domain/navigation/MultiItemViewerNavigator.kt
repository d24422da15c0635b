/*
 * Lets the viewer ask for one chat message's file to be shared.
 */
package ru.mivitra.feature.multiitemviewer.domain.navigation

interface MultiItemViewerNavigator {
    fun shareMessageFile(chatId: Long, messageId: Long)
}
