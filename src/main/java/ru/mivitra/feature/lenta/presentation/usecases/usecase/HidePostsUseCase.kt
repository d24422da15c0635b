/*
 * Contract that hides the posts of the given user id.
 */
package ru.mivitra.feature.lenta.presentation.usecases.usecase

import io.reactivex.Completable

interface HidePostsUseCase {
    operator fun invoke(userId: String): Completable
}
