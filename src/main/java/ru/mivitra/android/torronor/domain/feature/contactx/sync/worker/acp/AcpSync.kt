/*
 * Mirrors the device address book into the local contact database in two passes. First, the
 * metadata of every device contact is mapped and written through the metadata DAO. Then each
 * distinct id that the DAO reports as needing extras is handled. If phones, a name and common info
 * can be collected for it, they are stored as composite data; if not, its sync flag is cleared.
 * The metadata write runs before the id query, so the query reads the updated metadata.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp

import io.reactivex.Completable

import org.koin.core.component.KoinComponent

import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.composite.AcpCompositeContactData
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.db.ContactXAcpDbComponent
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.entity.AcpId
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.entity.AcpLookupKey
import ru.mivitra.android.torronor.domain.feature.contactx.db.acp.metadata.entity.AcpMetaData
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.api.AcpNumberFilterUseCase
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.mappers.toContactXAcpMetaData
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.mappers.toContactXAcpName
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.mappers.toContactXAcpPhone
import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.acp.mappers.toContactXAvatar
import ru.mivitra.torronor.lib.android.helpers.phonenumber.normalizer.NumberNormalizer
import ru.mivitra.shared.android.lib.acp.repo.AndroidContactsRepository

class AcpSync(
    private val androidContactsRepository: AndroidContactsRepository,
    private val acpDb: ContactXAcpDbComponent,
    private val numberNormalizer: NumberNormalizer,
    private val numberFilterUseCase: AcpNumberFilterUseCase
) : KoinComponent {

    /**
     * The blocking sync runs only when the Completable is subscribed, on the subscriber's
     * scheduler. Exceptions thrown by the repository or the DAOs arrive as onError.
     */
    fun syncCompletable(): Completable {
        return Completable.fromAction { sync() }
    }

    private fun sync() {
        androidContactsRepository.loadContactsMetaData()
            .values
            .map { it.toContactXAcpMetaData() }
            .let { acpDb.acpMetaDataDao().update(it) }

        acpDb.acpMetaDataDao().getIdsToUpdateExtras()
            // убираем возможные дубли идентификаторов
            .toSet()
            .forEach { acpId ->
                val source = collectCompositeContactData(acpId)
                if (source != null) {
                    acpDb.acpCompositeContactDataDao().updateExtras(source)

                } else {
                    // данных для выгрузки в ContactX нет, поэтому сбрасываем
                    // признак синхронизации для этого acpId
                    acpDb.acpMetaDataDao().clearNeedSync(acpContactId = acpId)
                }
            }
    }

    /**
     * Returns null unless all three parts exist: at least one phone that passes the number filter,
     * at least one structured name row, and at least one common info row.
     */
    private fun collectCompositeContactData(acpContactId: Long): AcpCompositeContactData? {
        // The newest row wins for each normalized number. For example, two rows that map to the
        // same msisdn with rawDataVersion 3 and 5 are sorted with 5 first, and distinctBy keeps
        // that one.
        val phones =
            androidContactsRepository
                .loadStructuredPhonesByContactId(acpContactId = acpContactId)
                .filter { numberFilterUseCase(it.number) }
                .map { it.toContactXAcpPhone(numberNormalizer) }
                .sortedByDescending { it.rawDataVersion }
                .distinctBy { it.msisdn }
                .takeIf { it.isNotEmpty() } ?: return null

        // When there are several name rows, the one with the highest version is used; an empty
        // list yields null.
        val name = androidContactsRepository
            .loadStructuredNamesByContactId(acpContactId = acpContactId)
            .maxByOrNull { it.version }
            ?.toContactXAcpName() ?: return null

        // The common info row with the latest updatedTs supplies the avatar.
        val avatar = androidContactsRepository
            .loadContactsCommonInfoByContactId(acpContactId)
            .maxByOrNull { it.updatedTs }
            ?.toContactXAvatar() ?: return null

        return AcpCompositeContactData(
            metaData = AcpMetaData(AcpId(acpContactId, AcpLookupKey("")), false, 0L, false),
            phones = phones,
            name = name,
            avatar = avatar
        )
    }

}
