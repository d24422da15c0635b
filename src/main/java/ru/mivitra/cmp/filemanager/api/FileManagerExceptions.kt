/*
 * Defines the file manager's error hierarchy, and each constructor merges an optional detail with
 * a default text through to or or. Critical groups its cases apart from the others.
 */
package ru.mivitra.cmp.filemanager.api

sealed class FileManagerExceptions(message: String) : Throwable(message) {
    data class NotEnoughFreeSpace(override val message: String = "") :
        FileManagerExceptions(message to "Not enough free space")

    data class CannotCreateTempFile(override val message: String = "") :
        FileManagerExceptions(message to "Cannot create temp file")

    sealed class Critical(message: String) : FileManagerExceptions(message) {
        /**
         * A non-empty detail replaces the default text entirely here, while the sibling classes
         * append it after the default.
         */
        data class UnexpectedData(override val message: String = "") :
            Critical(message or "Unexpected data received, cannot figure out what to do.")
    }
}
