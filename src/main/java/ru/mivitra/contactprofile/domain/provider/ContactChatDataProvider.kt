/*
 * Supplies, asynchronously as an RxJava Single, how many files are shared in a contact's chat.
 */
package ru.mivitra.contactprofile.domain.provider

import io.reactivex.Single

interface ContactChatDataProvider {
    fun getChatSharedFilesCount(contactId: Long): Single<Int>
}
