package ru.mivitra.torronor.appbase.plib.call

import ru.mivitra.component.domain.interactor.badges.BadgeCounterInteractor

/**
 * Специальный класс для сброса данных о пропущенных звонках
 */
class CallCleaner(private val missedCallsCounter: BadgeCounterInteractor) {

    /**
     * Resets only the missed-calls badge counter held by the interactor.
     */
    fun resetCallBadgeCounter() {
        missedCallsCounter.reset()
    }
}
