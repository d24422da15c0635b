/*
 * Two-state flag for whether a post has been viewed.
 */
package ru.mivitra.feature.lenta.presentation.usecases.dto

enum class LentaUiPostViewStatus {
    NOT_VIEWED,
    VIEWED
}
