/*
 * Pairs a post identifier with a comment's integer position.
 */
package ru.mivitra.feature.lenta.presentation.usecases.dto

data class LentaCommentWithPostDto(
	val post: LentaPostId,
	val commentPosition: Int
)
