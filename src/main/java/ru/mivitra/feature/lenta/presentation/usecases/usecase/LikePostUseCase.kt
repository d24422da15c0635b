/*
 * Contract that toggles a like, using the earlier liked state as input.
 */
package ru.mivitra.feature.lenta.presentation.usecases.usecase

import io.reactivex.Completable

interface LikePostUseCase {
    operator fun invoke(postIndex: Long, postUserId: String, isLikedPreviously: Boolean): Completable
}
