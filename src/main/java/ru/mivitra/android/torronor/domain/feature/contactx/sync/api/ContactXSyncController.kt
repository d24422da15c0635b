/*
 * Declares contact sync triggers: onStart, onSrvChanges, onAcpChanges and quickAvatarSync.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.api

interface ContactXSyncController {
    fun onStart()
    fun onSrvChanges()
    fun onAcpChanges()

    fun quickAvatarSync()

    companion object
}
