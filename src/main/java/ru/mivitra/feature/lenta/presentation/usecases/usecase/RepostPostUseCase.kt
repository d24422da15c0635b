/*
 * Contract that publishes a repost built from a post holding the original one.
 */
package ru.mivitra.feature.lenta.presentation.usecases.usecase

import io.reactivex.Completable
import ru.mivitra.feature.lenta.presentation.usecases.dto.LentaPostDto

interface RepostPostUseCase {
    operator fun invoke(repostWithOriginalPost: LentaPostDto): Completable
}
