package ru.mivitra.torronor.dialer.api

import io.reactivex.Maybe

/**
 * verify returns Maybe, so an implementation may complete without emitting any DialRoutes.
 */
interface DialRoutesVerifier {

    companion object {

        const val LOCAL = "DialRoutesVerifier:Local"

        const val REMOTE = "DialRoutesVerifier:Remote"
    }

    /**
     * Высчитывает [DialRoutes].
     *
     * @param number номер
     * @param normalizedNumber нормализованный номер
     */
    fun verify(
        number: String,
        normalizedNumber: String
    ): Maybe<DialRoutes>
}
