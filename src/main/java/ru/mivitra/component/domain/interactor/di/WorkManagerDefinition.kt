/*
 * Exposes the process-wide WorkManager, obtained from the Android application context that Koin
 * holds.
 */
package ru.mivitra.component.domain.interactor.di

import androidx.work.WorkManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

internal val WorkManagerDefinition: Definition<WorkManager> = {
    WorkManager.getInstance(androidApplication())
}
