/*
 * Declares the single user intent here, loading the shared files.
 */
package ru.mivitra.rbsharedfiles.ui.mvi

internal sealed class RbSharedFilesIntent {

    object LoadSharedFiles : RbSharedFilesIntent()

}
