/*
 * Contract for scheduling a calendar sync as a Completable.
 */
package ru.mivitra.torronor.shared.android.caldav.utils.synchronization

import io.reactivex.Completable

interface CalendarSync {
    fun enqueueCalendarSync(): Completable

    interface Callbacks
}
