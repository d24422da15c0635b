package ru.mivitra.android.components.fcm.pushes.interactors

import ru.mivitra.android.components.notifications.shared.data.csv.CsvController

/**
 * Keeps a record of the push events that were handled, one row each.
 */
internal class CacheInteractor(private val csvController: CsvController) {

    fun saveRxEvent(eventDescription: String) = csvController.save(eventDescription)
}
