/*
 * Contract that saves newly received reactions as one Completable action.
 */
package ru.mivitra.feature.lenta.presentation.usecases.usecase

import io.reactivex.Completable

interface SaveNewReactionsUseCase {
    operator fun invoke(): Completable
}
