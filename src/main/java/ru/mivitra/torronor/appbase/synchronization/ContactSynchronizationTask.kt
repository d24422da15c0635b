/*
 * Adds no members to PeriodicTask; it only gives this periodic task its own type.
 */
package ru.mivitra.torronor.appbase.synchronization

import ru.mivitra.shared.rx.periodicTask.PeriodicTask

interface ContactSynchronizationTask: PeriodicTask
