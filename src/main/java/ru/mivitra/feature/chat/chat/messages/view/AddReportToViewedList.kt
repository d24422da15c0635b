/*
 * Appends the stored report to the passed mutable list each time it is invoked, so repeated calls
 * add duplicates.
 */
package ru.mivitra.feature.chat.chat.messages.view

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.MessageReportRefDto

private class AddReportToViewedList(
    private val viewedList: MutableList<MessageReportRefDto>, private val report: MessageReportRefDto
) : () -> Unit {
    override fun invoke() {
        viewedList.add(report)
    }
}
