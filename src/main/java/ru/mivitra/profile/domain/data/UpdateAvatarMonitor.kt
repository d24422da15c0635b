package ru.mivitra.profile.domain.data

/**
 * Shared flag telling whether an avatar update is in progress.
 **/
object UpdateAvatarMonitor {
    /**
     * Starts false; nothing here changes it, so callers must set and clear it.
     */
    var isUpdating = false
}
