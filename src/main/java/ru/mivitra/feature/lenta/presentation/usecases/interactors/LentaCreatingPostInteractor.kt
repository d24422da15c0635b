/*
 * Declares the new-post flow: observe the draft, save or erase it, and publish a post, optionally
 * as a quick publish.
 */
package ru.mivitra.feature.lenta.presentation.usecases.interactors

import io.reactivex.Completable
import io.reactivex.Observable
import ru.mivitra.feature.lenta.presentation.usecases.dto.LentaPostDto

interface LentaCreatingPostInteractor {
    fun getDraft(): Observable<LentaPostDto>
    fun saveDraft(post: LentaPostDto): Completable
    fun eraseDraft(): Completable
    fun publishPost(post: LentaPostDto, quickPublish: Boolean): Completable
}
