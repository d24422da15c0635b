package ru.mivitra.chatbackgroundselector.domain.data.rest

import io.reactivex.Single
import ru.mivitra.chatbackgroundselector.domain.data.models.BacksgroundsDTO

/**
 * Callers depend on this interface, so no Retrofit type reaches them.
 */
interface RestProvider {
    /**
     * Получить список имен файлов хранящихся на сервере.
     * Используется для открестинвания списка выбора бэкграундов в чате.
     */
    fun requestChatBackgroundsNames(): Single<BacksgroundsDTO>
}
