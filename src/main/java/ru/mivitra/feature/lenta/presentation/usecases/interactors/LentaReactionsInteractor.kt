/*
 * Declares the reactions feed: a stream of reaction lists, lookup of the post a comment belongs
 * to, marking reactions viewed, and fetching a missing post and its comments into the cache.
 */
package ru.mivitra.feature.lenta.presentation.usecases.interactors

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import ru.mivitra.feature.lenta.presentation.usecases.dto.LentaCommentWithPostDto
import ru.mivitra.feature.lenta.presentation.usecases.dto.LentaReactionDto

interface LentaReactionsInteractor {

    fun getReactions(
    ): Observable<List<LentaReactionDto>>

    fun getPostForComment(
        postIndex: Long,
        authorMsisdn: String
    ): Maybe<LentaCommentWithPostDto>

    fun viewReactions(): Completable

    /**
     * isCommentReaction tells the implementation whether the reaction refers to a comment or to a
     * post.
     */
    fun loadAndCachePostAndCommentsIfMissing(
        userId: String,
        index: Long,
        isCommentReaction: Boolean
    ): Completable

}
