/*
 * Declares one Completable update of a chat's sorting timestamp by id.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider

import io.reactivex.Completable

interface ChatSortingProvider {

    fun updateSortingTimestamp(chatId: Long): Completable
}
