package ru.mivitra.cmp.filemanager.data.dao

import androidx.room.Dao
import androidx.room.Query
import ru.mivitra.cmp.filemanager.data.entities.QueueItem
import ru.mivitra.cmp.filemanager.data.entities.enums.FileSourceService

@Dao
interface QueueDao {

    /**
     * Only account-avatar queue rows, whose source service is Contact, with localSize = 0.
     */
    @Query("SELECT * FROM queueitem WHERE fileId = :fileId AND sourceService = :sourceService AND localSize = 0 LIMIT 1")
    fun findAccountAvatarDownload(fileId: Long, sourceService: FileSourceService = FileSourceService.Contact): QueueItem?
}
