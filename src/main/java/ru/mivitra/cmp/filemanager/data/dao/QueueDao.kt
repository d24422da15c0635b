package ru.mivitra.cmp.filemanager.data.dao

import androidx.room.Dao
import androidx.room.Query
import ru.mivitra.cmp.filemanager.data.entities.QueueItem

@Dao
interface QueueDao {

    /**
     * Only account-avatar queue rows with data0 = 0. param0 carries the fileId.
     */
    @Query("SELECT * FROM queueitem WHERE param0 = :fileId AND sourceService = 'AccountImage' AND data0 = 0 LIMIT 1")
    fun findAccountAvatarDownload(fileId: Long): QueueItem?
}
