/*
 * Contract that deletes one post, identified by user id and index.
 */
package ru.mivitra.feature.lenta.presentation.usecases.usecase

import io.reactivex.Completable

interface DeletePostUseCase {
    operator fun invoke(userId: String, index: Long): Completable
}
