/*
 * Converts one stored recent-call-and-contact record into a CallLogItem for display.
 */
package ru.mivitra.calllog.api

import ru.mivitra.android.torronor.core.db.mod.calllog.api.entity.RecentCallsAndContactsDto
import ru.mivitra.calllog.api.presentation.CallLogItem

interface CallLogItemMapper {
    fun mapToItem(entry: RecentCallsAndContactsDto): CallLogItem
}
