/*
 * Turns a phone number into a contact display name by blocking on a contact lookup that runs on
 * the io scheduler.
 */
package ru.mivitra.feature.multiitemviewer.domain

import io.reactivex.schedulers.Schedulers
import ru.mivitra.torronor.lib.android.mentions.utils.parser.contact.ContactInteractor

class MessageInfoInteractor(private val contactInteractor: ContactInteractor) {

    /**
     * An empty contact list makes first() throw, so it falls back to the msisdn, as any lookup
     * error does.
     */
    fun loadNameBy(msisdn: String): String = contactInteractor
        .loadContactByMsisdn(msisdn)
        .map { list -> list.first().displayName }
        .onErrorReturn { msisdn }
        .subscribeOn(Schedulers.io())
        .blockingGet()

    companion object {
        private const val EMPTY_NAME = ""
    }
}
