package ru.mivitra.android.torronor.domain.feature.contactx.db.acp.composite

import androidx.room.RoomDatabase
import androidx.room.Transaction
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.db.ContactXAcpDbComponent

abstract class AcpCompositeContactDataDao(db: RoomDatabase) {

    private val acpDb = ContactXAcpDbComponent.provide(db)

    /**
     * Обновляет дополнительную информацию о контакте (телефоны, имя, аватар), если она задана,
     * и сбрасывает признак необходимости синхронизации в meta-data контакта.
     */
    @Transaction
    open fun updateExtras(acpData: AcpCompositeContactData) {

        // Under @Transaction these writes and clearing the sync flag commit together, so a failed
        // write leaves the flag set.
        acpData.phones?.let { acpDb.acpPhoneDao().updateAndInsert(it) }
        acpData.name?.let { acpDb.acpNameDao().updateOrInsert(it) }
        acpData.avatar?.let { acpDb.acpAvatarDao().updateOrInsert(it) }
        // This runs even when every extra is null, so the flag is cleared on each call.
        acpDb.acpMetaDataDao().clearNeedSync(acpData.metaData.id.contactId)
    }
}
