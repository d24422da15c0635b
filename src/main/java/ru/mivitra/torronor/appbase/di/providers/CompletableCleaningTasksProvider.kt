/*
 * Declares a source of CleaningTasks whose work is expressed as RxJava Completables.
 */
package ru.mivitra.torronor.appbase.di.providers

import io.reactivex.Completable
import ru.mivitra.torronor.appbase.interactors.CleaningTasks

interface CompletableCleaningTasksProvider {

    fun provide(): CleaningTasks<Completable>
}
