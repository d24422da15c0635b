/*
 * Declares two ways to look up contacts by MSISDN. One delivers results through callbacks, the
 * other returns a Single for the caller to subscribe to.
 */
package ru.mivitra.torronor.lib.android.mentions.utils.parser.contact

import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO

interface ContactInteractor {
    fun loadContactByMsisdn(
        msisdn: String,
        onSuccessAction: (List<ContactsSearchDTO>) -> Unit,
        onErrorAction: (Throwable) -> Unit
    )

    fun loadContactByMsisdn(
        msisdn: String
    ): Single<List<ContactsSearchDTO>>
}
