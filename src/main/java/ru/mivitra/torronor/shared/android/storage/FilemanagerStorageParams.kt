/*
 * Groups the directory path strings that storage code uses; as a data class, two instances are
 * equal when all fields match.
 */
package ru.mivitra.torronor.shared.android.storage

data class FilemanagerStorageParams(
        val cacheDir: String,
        val mediaDir: String,
        val filesDir: String,
        val imageDir: String,
        val videoDir: String,
        val audioDir: String,
        val documentDir: String,
        val avatarDir: String,
        val backgroundsDir: String,
        val previewDir: String,
        val uploadsCacheDir: String,
        val sentSubDir: String,
)
