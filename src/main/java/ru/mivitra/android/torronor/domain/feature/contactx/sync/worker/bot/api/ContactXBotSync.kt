package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.bot.api

import androidx.work.OneTimeWorkRequest

/**
 * API for sync.
 */
interface ContactXBotSync {
    /**
     * Some builder of syncing.
     *
     * @see OneTimeWorkRequest.Builder
     */
    fun workRequestBuilder(): OneTimeWorkRequest.Builder

    /**
     * Enqueue sync.
     */
    fun enqueue()

    /**
     * Left empty so extension functions, such as the Koin module getter, can be called on the
     * interface name.
     */
    companion object
}
