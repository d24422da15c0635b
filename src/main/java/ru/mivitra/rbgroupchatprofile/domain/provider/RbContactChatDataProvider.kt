/*
 * Contract for asynchronously counting the files shared in a chat with one contact.
 */
package ru.mivitra.rbgroupchatprofile.domain.provider

import io.reactivex.Single

interface RbContactChatDataProvider {
    fun getChatSharedFilesCount(contactId: Long): Single<Int>
}
