/*
 * Lists file states: existing, missing, downloading or uploading, and an error for each transfer.
 */
package ru.mivitra.torronor.lib.android.fileinteractor.api

enum class FileState {
    EXISTS,
    NOT_EXIST,
    DOWNLOADING,
    DOWNLOADING_ERROR,
    UPLOADING,
    UPLOADING_ERROR,
}
