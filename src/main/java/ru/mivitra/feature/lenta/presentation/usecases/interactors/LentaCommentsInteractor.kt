/*
 * Declares the comment operations for one post: a paging DataSource factory of comments, plus a
 * draft that can be read, saved and erased, and then published. Drafts are keyed by post user id
 * and post index, while listing uses the author msisdn.
 */
package ru.mivitra.feature.lenta.presentation.usecases.interactors

import androidx.paging.DataSource
import io.reactivex.Completable
import io.reactivex.Maybe
import ru.mivitra.feature.lenta.presentation.usecases.dto.LentaPostDto

interface LentaCommentsInteractor {

    fun getCommentsAsDatasource(
        postIndex: Long,
        authorMsisdn: String,
    ): DataSource.Factory<Int, LentaPostDto>

    fun getDraft(
        postUserId: String,
        postIndex: Long,
    ): Maybe<LentaPostDto>

    fun saveDraft(comment: LentaPostDto): Completable

    fun eraseDraft(
        postUserId: String,
        postIndex: Long
    ): Completable

    fun publishComment(comment: LentaPostDto): Completable

    /**
     * The default completes at once without doing anything, so implementers need not override it.
     */
    fun updateComment(
        comment: LentaPostDto
    ): Completable = Completable.complete()
}
