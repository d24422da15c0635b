/*
 * Declares how callers queue a status sync for one StatusSyncDto, returning a Completable.
 */
package ru.mivitra.component.domain.interactor.chat.sync.statuses

import io.reactivex.Completable
import ru.mivitra.component.domain.interactor.message.StatusSyncDto

interface StatusSync {
    fun enqueueSyncByHindex(statusSyncDto: StatusSyncDto): Completable
}
