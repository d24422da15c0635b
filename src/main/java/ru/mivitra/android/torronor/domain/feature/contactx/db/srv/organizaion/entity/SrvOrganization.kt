package ru.mivitra.android.torronor.domain.feature.contactx.db.srv.organizaion.entity

/**
 * Сведения об организации серверного контакта:
 * название компании, департамент и позиция
 */
data class SrvOrganization(
    val srvContactId: String,
    val company: String = "",
    val department: String = "",
    val position: String = "",
)
