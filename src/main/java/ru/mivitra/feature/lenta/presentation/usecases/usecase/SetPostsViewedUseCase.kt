/*
 * Contract that marks the given posts as viewed and emits an integer count.
 */
package ru.mivitra.feature.lenta.presentation.usecases.usecase

import io.reactivex.Single
import ru.mivitra.feature.lenta.presentation.usecases.dto.LentaPostId

interface SetPostsViewedUseCase {
    operator fun invoke(postIds: List<LentaPostId>): Single<Int>
}
