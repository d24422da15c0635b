/*
 * Immutable viewer screen state holding the current message, a user name, file state and an error,
 * all null by default.
 */
package ru.mivitra.feature.multiitemviewer.presentation.mvi

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.torronor.lib.android.fileinteractor.api.FileState

data class MultiItemViewerState(
    val message: Message? = null,
    val userName: String? = null,
    val fileState: FileState? = null,
    val error: Throwable? = null,
)
