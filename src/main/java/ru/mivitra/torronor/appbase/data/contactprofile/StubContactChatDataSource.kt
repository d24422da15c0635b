/*
 * Answers every shared-files count request with a fresh random number from 0 to 99, whatever the
 * contact id.
 */
package ru.mivitra.torronor.appbase.data.contactprofile

import io.reactivex.Single
import java.util.Random
import ru.mivitra.contactprofile.domain.provider.ContactChatDataProvider

class StubContactChatDataSource : ContactChatDataProvider {

    private val random: Random = Random()

    override fun getChatSharedFilesCount(contactId: Long): Single<Int> {
        return Single.just(random.nextInt(100))
    }
}
