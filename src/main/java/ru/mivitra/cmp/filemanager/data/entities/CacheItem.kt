package ru.mivitra.cmp.filemanager.data.entities

import androidx.room.Ignore
import ru.mivitra.cmp.filemanager.data.entities.enums.FileSourceService

/**
 * equals, hashCode and copy() cover constructor fields only. stale is declared in the body, so
 * copy() resets it to false and it is not persisted.
 */
data class CacheItem(
        val sourceService: FileSourceService,
        val fileId: Long,
        val uuid: String = "",
        val chatId: Long,
        val profileId: String,
        val smsCenterMessageId: Long,
        val relativePath: String,
        val dstSize: Long,
        val srcSize: Long,
        val deleted: Boolean,
        val checksum: String,
        val variant: Variant,

        /**
         * Результаты операции по загрузке файла с сервера.
         */
        val lastDownloadResult: Int,

        /**
         * Результаты операции по загрузке файла на сервер.
         */
        val lastUploadResult: Int,

        val filenameByUser: String? = null
) {
        /**
         * Признак, указывающий на то, что локальная метаинформация для элемента кэша устарела
         */
        @Ignore
        var stale: Boolean = false
}
