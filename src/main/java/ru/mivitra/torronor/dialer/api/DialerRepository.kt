package ru.mivitra.torronor.dialer.api

import io.reactivex.Single
import ru.mivitra.torronor.dialer.presentation.DialerContact

/**
 * Репозиторий контактов для диалера.
 */
interface DialerRepository {

    /**
     * Осуществляет поиск контактов и отдает список с результатом.
     *
     * @param filter строка поиска
     */
    fun loadContacts(filter: String): Single<List<DialerContact>>
}
