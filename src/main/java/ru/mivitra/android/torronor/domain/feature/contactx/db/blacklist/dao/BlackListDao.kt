/*
 * Room DAO for contactx_black_list that turns plain msisdn strings into BlackListItem rows and
 * back. The abstract queries do the database work, and the open helpers map strings to items
 * before calling them. updateAllMsisdns reads the stored numbers, deletes the ones that were
 * dropped, then inserts the new list.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.blacklist.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import ru.mivitra.android.torronor.domain.feature.contactx.db.blacklist.entity.BlackListItem

@Dao
abstract class BlackListDao {

    @Query("SELECT * FROM contactx_black_list")
    abstract fun getList(): List<BlackListItem>

    @Insert
    abstract fun insert(list: List<BlackListItem>)

    @Delete
    abstract fun delete(list: List<BlackListItem>)

    open fun getMsisdnList() = getList().map { it.msisdn }

    open fun addMsisdns(list: List<String>) {
        insert(list.map { BlackListItem(it) })
    }

    open fun updateAllMsisdns(newList: List<String>) {
        val prev = getMsisdnList()
        // List minus removes every element found in newList, so prev [A, B] and newList [B, C]
        // give toDel [A]; every newList entry, B included, is then inserted.
        val toDel = prev - newList
        if (toDel.isNotEmpty()) {
            deleteMsisdns(toDel)
        }
        if (newList.isNotEmpty()) {
            insert(newList.map { BlackListItem(it) })
        }
    }

    open fun deleteMsisdns(list: List<String>) {
        delete(list.map { BlackListItem(it) })
    }
}
