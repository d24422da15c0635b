package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.email.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.email.entity.SrvEmail

@Dao
interface SrvEmailDao {

    @Query("""
        SELECT * FROM contactx_srv_email
        WHERE srvContactId = :srvContactId
    """)
    /**
     * Returns the address stored for one contact; an unknown id gives an empty list.
     */
    fun get(srvContactId: String): List<SrvEmail>

    /**
     * REPLACE overwrites the row of an existing contact, so a contact's later address replaces the
     * earlier one instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(srvEmails: List<SrvEmail>)
}
