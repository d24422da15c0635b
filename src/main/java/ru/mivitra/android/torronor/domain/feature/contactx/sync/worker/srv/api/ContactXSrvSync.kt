/*
 * Lets callers enqueue the sync work or get a one-time WorkManager request builder.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.srv.api

import androidx.work.OneTimeWorkRequest

interface ContactXSrvSync {

    fun enqueue()

    fun workRequestBuilder(): OneTimeWorkRequest.Builder

    companion object
}
