/*
 * A unit of work, returned as a Completable, that TaskScheduler repeats.
 */
package ru.mivitra.shared.rx.periodicTask

import io.reactivex.Completable

interface PeriodicTask {

  fun execute(): Completable
}
