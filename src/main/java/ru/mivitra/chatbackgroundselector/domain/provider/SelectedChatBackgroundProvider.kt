package ru.mivitra.chatbackgroundselector.domain.provider

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Интерфейс, занимающийся получением и установкой нового выбранного фона для текущего чата.
 */
interface SelectedChatBackgroundProvider {
    fun getSelectedBackground(contactId: Long): Observable<String>

    /**
     * Signals only completion or failure for this contact; it returns no value.
     */
    fun setSelectedBackground(contactId: Long, backgroundUrl: String): Completable
}
