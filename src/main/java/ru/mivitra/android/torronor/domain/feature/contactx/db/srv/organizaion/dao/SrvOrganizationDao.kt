/*
 * Declares storage for a server contact's organization details, written whole and read back by
 * contact id.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.organizaion.dao

import ru.mivitra.android.torronor.domain.feature.contactx.db.srv.organizaion.entity.SrvOrganization

interface SrvOrganizationDao {

    fun insert(srvOrganization: SrvOrganization)

    /**
     * Returns null when no organization is stored for that contact id.
     */
    fun get(srvContactId: String): SrvOrganization?
}
