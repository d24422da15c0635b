/*
 * Contract for publishing a stored post draft, or a comment draft attached to the post given by
 * its user id and index.
 */
package ru.mivitra.feature.lenta.presentation.usecases.usecase

import io.reactivex.Completable

interface PublishPostUseCase {
    fun publishPostDraft(quickPost: Boolean): Completable
    fun publishCommentDraft(commentedPostUserId: String, commentedPostIndex: Long): Completable
}
