/*
 * Contract for logging either a received push payload or a free-text event description.
 */
package ru.mivitra.android.components.notifications.shared.data.csv

import ru.mivitra.android.components.notifications.shared.models.PushData

interface CsvController {
    fun save(pushData: PushData)
    fun save(eventDescription: String)
}
