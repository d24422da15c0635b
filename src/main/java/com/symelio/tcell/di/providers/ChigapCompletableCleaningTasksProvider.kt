/*
 * Provides the app's cleaning work as a Completable that clears the file manager when it is run.
 */
package com.symelio.tcell.di.providers

import io.reactivex.Completable
import ru.mivitra.cmp.filemanager.api.FileManager
import ru.mivitra.torronor.appbase.di.providers.CompletableCleaningTasksProvider
import ru.mivitra.torronor.appbase.interactors.CleaningTasks

class ChigapCompletableCleaningTasksProvider(
    private val fileManager: FileManager
) : CompletableCleaningTasksProvider {

    override fun provide(): CleaningTasks<Completable> = object : CleaningTasks<Completable> {
        // Each invoke() calls fileManager.clear() again; mergeArrayDelayError holds any error
        // until every merged source ends.
        override fun invoke(): Completable = Completable.mergeArrayDelayError(
            fileManager.clear()
        )
    }
}
