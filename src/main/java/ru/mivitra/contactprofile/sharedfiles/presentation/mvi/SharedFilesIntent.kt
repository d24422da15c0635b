/*
 * Intents for the shared-files screen; the only one requests loading the files.
 */
package ru.mivitra.contactprofile.sharedfiles.presentation.mvi

internal sealed class SharedFilesIntent {
    object LoadSharedFiles : SharedFilesIntent()
}
