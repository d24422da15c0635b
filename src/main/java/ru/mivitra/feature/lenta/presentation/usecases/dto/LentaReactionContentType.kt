/*
 * Lists the four kinds of content a reaction can refer to.
 */
package ru.mivitra.feature.lenta.presentation.usecases.dto

/**
 * business logic type
 */
enum class LentaReactionContentType {
    LIKE_POST,
    LIKE_COMMENT,
    COMMENT_POST,
    COMMENT_RESPONSE
}
