package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.metadata.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.IGNORE
import androidx.room.OnConflictStrategy.REPLACE
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.metadata.entity.SrvMetaData

@Dao
interface SrvMetaDataDao {


    /**
     * REPLACE drops the row with the same contact and writes the new one, so hindex and isImplicit
     * are overwritten too.
     */
    @Insert(onConflict = REPLACE)
    fun insertOrReplace(metaData: List<SrvMetaData>)

    @Insert(onConflict = REPLACE)
    fun insertOrReplace(metaData: SrvMetaData)

    /**
     * IGNORE leaves an existing row with the same key untouched and drops this insert.
     */
    @Insert(onConflict = IGNORE)
    fun insertOrIgnore(metaData: SrvMetaData)

}
