/*
 * Contract that loads a post or comment on demand, chosen by the isCommentReaction flag.
 */
package ru.mivitra.feature.lenta.presentation.usecases.usecase

import io.reactivex.Completable

interface LoadPostOrCommentOnDemandUseCase {
    operator fun invoke(userId: String, index: Long, isCommentReaction: Boolean): Completable
}
