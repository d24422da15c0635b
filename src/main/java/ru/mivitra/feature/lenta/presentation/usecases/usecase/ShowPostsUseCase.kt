/*
 * Contract that shows the posts of the given user id again.
 */
package ru.mivitra.feature.lenta.presentation.usecases.usecase

import io.reactivex.Completable

interface ShowPostsUseCase {
    operator fun invoke(userId: String): Completable
}
