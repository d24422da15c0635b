/*
 * Exposes one load call per contact data kind, each passing a fresh DTO provider to AcpLoader with
 * the phone filter on by default. Whole-list loads of names, common info and metadata keep one row
 * per contact. Phones stay grouped so that every number is kept. The ByContactId variants return
 * every matching row as a list.
 */
package ru.mivitra.shared.android.lib.acp.repo

import ru.mivitra.shared.android.lib.acp.repo.dto.AcpCommonInfoDTO
import ru.mivitra.shared.android.lib.acp.repo.dto.AcpEmailDTO
import ru.mivitra.shared.android.lib.acp.repo.dto.AcpMetaDataDto
import ru.mivitra.shared.android.lib.acp.repo.dto.AcpNameDTO
import ru.mivitra.shared.android.lib.acp.repo.dto.AcpOrganizationDTO
import ru.mivitra.shared.android.lib.acp.repo.dto.AcpPhoneDTO
import ru.mivitra.shared.android.lib.acp.repo.dto.AcpPostalDTO

class AndroidContactsRepository(
    private val acpLoader: AcpLoader
) {
    
    fun loadStructuredNames() : Map<Long, AcpNameDTO> {
        // A contact with several name rows keeps only the last one read.
        return acpLoader.loadAllContacts(AcpNameDTO.Provider())
    }
    
    fun loadStructuredNamesByContactId(acpContactId: Long) : List<AcpNameDTO> {
        return acpLoader.loadOneContact(acpContactId, AcpNameDTO.Provider())
    }
    
    fun loadStructuredEmailsByContactId(acpContactId: Long) : List<AcpEmailDTO> {
        return acpLoader.loadOneContact(acpContactId, AcpEmailDTO.Provider())
    }
    
    fun loadStructuredPostalByContactId(acpContactId: Long) : List<AcpPostalDTO> {
        return acpLoader.loadOneContact(acpContactId, AcpPostalDTO.Provider())
    }
    
    fun loadContactsCommonInfo(): Map<Long, AcpCommonInfoDTO> {
        return acpLoader.loadAllContacts(AcpCommonInfoDTO.Provider())
    }
    
    fun loadContactsMetaData(): Map<Long, AcpMetaDataDto> {
        return acpLoader.loadAllContacts(AcpMetaDataDto.Provider())
    }
    
    fun loadContactsCommonInfoByContactId(acpContactId: Long): List<AcpCommonInfoDTO> {
        return acpLoader.loadOneContact(acpContactId, AcpCommonInfoDTO.Provider())
    }
    
    /**
     * Grouped because one contact can have several phone rows, which a plain map would collapse to
     * one.
     */
    fun loadStructuredPhones(): Map<Long, List<AcpPhoneDTO>> {
        return acpLoader.loadAllContactsGrouped(AcpPhoneDTO.Provider())
    }
    
    fun loadStructuredPhonesByContactId(acpContactId: Long): List<AcpPhoneDTO> {
        return acpLoader.loadOneContact(acpContactId, AcpPhoneDTO.Provider())
    }
    
    fun loadOrganizationsByContactId(acpContactId: Long): List<AcpOrganizationDTO> {
        return acpLoader.loadOneContact(acpContactId, AcpOrganizationDTO.Provider())
    }
}
