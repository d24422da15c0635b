package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.api

import androidx.work.OneTimeWorkRequest

/**
 * Entry point for the ACP sync.
 *
 * [enqueue] kicks off a sync with default settings, [workRequestBuilder] exposes a raw
 * [OneTimeWorkRequest.Builder] for callers that need non-default parameters.
 */
interface ContactXAcpSync {

    /** Enqueue an ACP sync with default settings. */
    fun enqueue()

    /** Returns a work request builder for the ACP sync; callers may customise it before enqueueing. */
    fun workRequestBuilder(): OneTimeWorkRequest.Builder

    /**
     * Empty companion so that extensions such as the Koin module can be declared on
     * ContactXAcpSync.
     */
    companion object
}
