/*
 * Contract that fetches one post by index and user id; Maybe allows no result.
 */
package ru.mivitra.feature.lenta.presentation.usecases.usecase

import io.reactivex.Maybe
import ru.mivitra.feature.lenta.presentation.usecases.dto.LentaPostDto

interface GetPostUseCase {
    operator fun invoke(index: Long, userId: String): Maybe<LentaPostDto>
}
