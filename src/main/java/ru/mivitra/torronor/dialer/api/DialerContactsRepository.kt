package ru.mivitra.torronor.dialer.api

import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.DialContactsDto

/**
 * Репозиторий контактов с возможностью их фильтрации для показа в диалере.
 */
interface DialerContactsRepository {

    /**
     * Осуществляет поиск по контактам и отдает список с результатом.
     *
     * @param query строка поиска
     */
    fun searchDialContacts(query: String): Single<List<DialContactsDto>>
}
