/*
 * Carries one reaction to a feed item: who reacted and when, its type, optional content, and
 * whether it has been viewed.
 */
package ru.mivitra.feature.lenta.presentation.usecases.dto

class LentaReactionDto(
    val uniqueCachedId: Long = -1L,
    val userId: String,
    val userName: String,
    val userAvatarUri: String?,
    val reactionDate: Long,
    val reactionType: LentaReactionContentType,
    val isReactionViewed: Boolean,
    val content: String?,
    val index: Long,
    val msisdn: String
)
