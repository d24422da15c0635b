/*
 * Declares the five ACP data-access objects that a Room database must expose and offers one entry
 * point that hands back the given database as that interface. The database class itself is
 * expected to implement the interface, so provide only checks its type and casts it.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.db

import androidx.room.RoomDatabase
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.avatar.dao.AcpAvatarDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.composite.AcpCompositeContactDataDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.dao.AcpMetaDataDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.name.dao.AcpNameDao
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.phone.dao.AcpPhoneDao

interface ContactXAcpDbComponent {
    fun acpAvatarDao(): AcpAvatarDao
    fun acpCompositeContactDataDao(): AcpCompositeContactDataDao
    fun acpMetaDataDao(): AcpMetaDataDao
    fun acpNameDao(): AcpNameDao
    fun acpPhoneDao(): AcpPhoneDao

    companion object {
        fun provide(db: RoomDatabase): ContactXAcpDbComponent = db
            .takeIf { it is ContactXAcpDbComponent }
            ?.let { it as ContactXAcpDbComponent }
            ?: TODO(
                "ContactX component misconfiguration: RoomDatabase should implement ContactXAcpDbComponent."
            )
    }
}
