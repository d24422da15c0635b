/*
 * Contract that streams the list of user ids hidden from the lenta.
 */
package ru.mivitra.feature.lenta.presentation.usecases.usecase

import io.reactivex.Observable

interface GetHiddenLentaUsersUseCase {
    operator fun invoke(): Observable<List<String>>
}
