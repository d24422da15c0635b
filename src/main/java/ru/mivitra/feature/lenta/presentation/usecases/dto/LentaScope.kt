/*
 * Picks which posts getPostsAsDatasource pages: only the user's own, or all.
 */
package ru.mivitra.feature.lenta.presentation.usecases.dto

enum class LentaScope {
    MY_ONLY,
    ALL
}
