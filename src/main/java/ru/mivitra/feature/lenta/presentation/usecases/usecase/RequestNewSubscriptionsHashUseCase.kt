/*
 * Contract that requests a new subscriptions hash as a single string.
 */
package ru.mivitra.feature.lenta.presentation.usecases.usecase

import io.reactivex.Single

interface RequestNewSubscriptionsHashUseCase {
    operator fun invoke(): Single<String>
}
