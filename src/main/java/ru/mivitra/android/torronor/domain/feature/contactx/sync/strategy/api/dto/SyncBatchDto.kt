package ru.mivitra.android.torronor.domain.feature.contactx.sync.strategy.api.dto

import ru.mivitra.cmp.plib.api.contacts.Contact
import ru.mivitra.cmp.plib.api.contacts.ProfilesList

/**
 * Only localHindex lacks a default; the default pullList has a maxHistoryIndex of 0.
 */
data class SyncBatchDto(
    val pushList: List<Contact.Regular> = emptyList(),
    val pullList: ProfilesList = ProfilesList(maxHistoryIndex = 0, profiles = emptyList()),
    val localHindex: Long
)
