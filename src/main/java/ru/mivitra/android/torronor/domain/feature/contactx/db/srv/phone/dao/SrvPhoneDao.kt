/*
 * Declares write operations for server contact phone numbers, either one at a time or as a batch.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.phone.dao

import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.phone.entity.SrvPhone

interface SrvPhoneDao {

    fun insert(srvPhoneDao: SrvPhone)

    fun insert(srvPhoneDao: List<SrvPhone>)

}
