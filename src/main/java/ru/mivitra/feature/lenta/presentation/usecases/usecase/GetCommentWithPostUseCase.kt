/*
 * Contract that looks up a comment together with its post; Maybe allows no result.
 */
package ru.mivitra.feature.lenta.presentation.usecases.usecase

import io.reactivex.Maybe
import ru.mivitra.feature.lenta.presentation.usecases.dto.LentaCommentWithPostDto

interface GetCommentWithPostUseCase {
    operator fun invoke(userId: String, index: Long): Maybe<LentaCommentWithPostDto>
}
