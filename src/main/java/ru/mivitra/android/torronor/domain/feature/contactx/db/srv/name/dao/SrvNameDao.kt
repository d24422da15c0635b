/*
 * Inserts name rows with Room's default ABORT conflict strategy, so a repeated srv_contact_id
 * fails the insert.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.name.dao

import androidx.room.Dao
import androidx.room.Insert
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.name.entity.SrvName

@Dao
interface SrvNameDao {


    @Insert
    fun insert(srvNames: List<SrvName>)

    @Insert
    fun insert(srvNames: SrvName)

}
