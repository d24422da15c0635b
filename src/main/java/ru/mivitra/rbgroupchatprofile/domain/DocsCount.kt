/*
 * Counts the document messages in the list, and an empty list gives 0.
 */
package ru.mivitra.rbgroupchatprofile.domain

import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message

internal object DocsCount : (List<Message>) -> Int {
    override fun invoke(it: List<Message>): Int {
        return it.count()
    }
}
