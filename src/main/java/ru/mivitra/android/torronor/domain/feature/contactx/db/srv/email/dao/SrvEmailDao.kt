package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.email.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.email.entity.SrvEmail

@Dao
interface SrvEmailDao {

    @Query("""
        SELECT * FROM contacts_srv_schema.emails
        WHERE srv_contact_id = :srvContactId
    """)
    /**
     * Returns every address stored for one contact; an unknown id gives an empty list.
     */
    fun get(srvContactId: String): List<SrvEmail>

    /**
     * The default conflict strategy aborts, so inserting an existing contact and address pair
     * fails.
     */
    @Insert
    fun insert(srvEmails: List<SrvEmail>)
}
