/*
 * Sealed errors for a post that was deleted or failed to load.
 */
package ru.mivitra.feature.lenta.presentation.usecases.interactors

sealed class LentaUseCaseExceptions : Throwable() {
    class PostDeletedException : LentaUseCaseExceptions()
    class PostLoadingException : LentaUseCaseExceptions()
}
