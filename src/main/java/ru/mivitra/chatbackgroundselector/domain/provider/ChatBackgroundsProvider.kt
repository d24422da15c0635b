package ru.mivitra.chatbackgroundselector.domain.provider

import io.reactivex.Single

/**
 * Интерфейс для получения набора фонового изображения для чата.
 */
interface ChatBackgroundsProvider {
    /**
     * Single delivers exactly one list for the names given, or an error.
     */
    fun getChatBackgrounds(nameList: List<String>): Single<List<String>>
}
