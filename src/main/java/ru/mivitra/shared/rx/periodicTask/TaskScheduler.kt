/*
 * Runs periodic tasks on the IO scheduler and holds one subscription per task class in a shared
 * map. schedule builds a repeating stream and stores its Disposable. unschedule and unscheduleAll
 * dispose entries and drop them. All three methods run under the object's lock.
 */
package ru.mivitra.shared.rx.periodicTask

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import timber.log.Timber

object TaskScheduler {

  /**
   * Keyed by runtime class rather than instance, so two instances of one class cannot run at the
   * same time.
   */
  private val runningTasks =
    mutableMapOf<KClass<out PeriodicTask>, Disposable>()

  @Synchronized
  fun schedule(task: PeriodicTask, periodCount: Long, periodUnit: TimeUnit) {
    Timber.tag(TAG).d("Attempting to schedule the task: $task with period $periodCount $periodUnit...")

    val taskClass = task::class

    // A task of an already scheduled class is ignored, even with another period.
    if (runningTasks.containsKey(taskClass)) {
      Timber.tag(TAG).d(
        "Task scheduling failed. There is a task already scheduled with type $taskClass."
      )
      return
    }

    // The first run waits one period, and each later run starts one period after the previous one
    // completes. With a 5 min period and a 1 min task, runs start at 5, 11 and 17 min. retry()
    // resubscribes after an error, which restarts from the initial delay.
    val disposable = Completable
      .defer {
        Timber.tag(TAG).w("runningTasks next tick")
        task.execute()
      }
      .startWith(
        Completable
          .complete()
          .delay(periodCount, periodUnit, Schedulers.io()),
      )
      .repeatWhen { complete ->
        complete.delay(periodCount, periodUnit, Schedulers.io())
      }
      .retry()
      .subscribeBy(
        onError = { Timber.tag(TAG).e(it, "runningTasks[$taskClass] error") }
      )

    runningTasks[taskClass] = disposable

    Timber.tag(TAG).d("Task scheduling succeed: $task with period $periodCount $periodUnit!")
  }

  @Synchronized
  fun unschedule(taskClass: KClass<out PeriodicTask>) {
    if (!runningTasks.containsKey(taskClass)) {
      Timber.tag(TAG).d(
        "Can't unschedule the task of type $taskClass. There isn't any task with this type."
      )
      return
    }

    val taskDisposable = runningTasks[taskClass]!!
    if (!taskDisposable.isDisposed) {
      taskDisposable.dispose()
    }
    // The entry is removed only after disposal, so the class can then be scheduled again.
    runningTasks.remove(taskClass)
    Timber.tag(TAG).d("Task of type $taskClass was successfully unscheduled.")
  }

  @Synchronized
  fun unscheduleAll() {
    runningTasks.entries.forEach { runningTask ->
      val taskDisposable = runningTask.value
      if (!taskDisposable.isDisposed) {
        taskDisposable.dispose()
      }
    }
    runningTasks.clear()
  }

  private const val TAG = "TaskScheduler"
}
