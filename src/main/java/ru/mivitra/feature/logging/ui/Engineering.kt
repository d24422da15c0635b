/*
 * Holds the MVI types for the engineering screen: intents coming in, actions in progress and
 * states to render. TAG is the shared log tag, which ZipLogsUseCase also uses for its errors.
 */
package ru.mivitra.feature.logging.ui

import java.io.File

sealed class Engineering {
    companion object {
        const val TAG = "EngineeringMVI"
    }

    sealed class Intent: Engineering() {
        object Idle: Intent()
        data class PrefsChanged(val prefName: String, val newValue: Boolean): Intent()
        object SendLogs: Intent()
    }

    sealed class Action: Engineering() {
        object None: Action()
        object Zipping: Action()
        object SendLogs: Action()
        data class ZipComplete(val file: File): Action()
        data class ZipFailed(val t: Throwable): Action()
    }

    sealed class State: Engineering() {
        object Idle: State()
        object Zipping: State()
        object SendingLogs: State()
        data class ShareZip(val zipfile: File): State()
    }

}
