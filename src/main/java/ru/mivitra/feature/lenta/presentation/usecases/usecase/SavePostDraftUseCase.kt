/*
 * Contract that stores a post as a draft, with a flag for quick publishing.
 */
package ru.mivitra.feature.lenta.presentation.usecases.usecase

import io.reactivex.Completable
import ru.mivitra.feature.lenta.presentation.usecases.dto.LentaPostDto

interface SavePostDraftUseCase {
    operator fun invoke(post: LentaPostDto, quickPublish: Boolean): Completable
}
