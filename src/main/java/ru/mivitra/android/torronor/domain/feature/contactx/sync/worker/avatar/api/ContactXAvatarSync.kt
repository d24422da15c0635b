/*
 * Declares how avatar sync is scheduled as one-time WorkManager work; the companion lets other
 * files add extension functions such as the Koin module.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.avatar.api

import androidx.work.OneTimeWorkRequest

interface ContactXAvatarSync {

    companion object

    fun enqueue()

    fun workRequestBuilder(): OneTimeWorkRequest.Builder
}
