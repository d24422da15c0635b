/*
 * Looks up contacts by one MSISDN through ContactsProvider, normalizing the number first. The
 * callback variant subscribes itself, runs the query on the io scheduler and delivers results or
 * errors on the Android main thread. The Single variant sets only subscribeOn, leaving
 * subscription and the observing thread to the caller.
 */
package ru.mivitra.torronor.lib.android.mentions.utils.parser.contact

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.torronor.lib.android.mentions.utils.parser.utils.normalizeMsisdn
import timber.log.Timber

class ContactInteractorImpl(private val contactsProvider: ContactsProvider) : ContactInteractor {

    override fun loadContactByMsisdn(
        msisdn: String,
        onSuccessAction: (List<ContactsSearchDTO>) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        Timber.d("loadContactByMsisdn(msisdn = $msisdn)")
        val normalizedMsisdn = msisdn
            .normalizeMsisdn()
        // The provider takes a list, so the single normalized number is wrapped in a one-element
        // list.
        contactsProvider
            .getByMsisdns(arrayListOf(normalizedMsisdn))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = onErrorAction,
                onSuccess = onSuccessAction
            )
    }

    override fun loadContactByMsisdn(
        msisdn: String
    ): Single<List<ContactsSearchDTO>> {
        Timber.d("loadContactByMsisdn(msisdn = $msisdn)")
        // Normalized the same way as in the callback variant, so both forms query with the same
        // key.
        val normalizedMsisdn = msisdn
            .normalizeMsisdn()
        // There is no observeOn here, so emissions arrive on an io thread unless the caller adds
        // its own.
        return contactsProvider
            .getByMsisdns(arrayListOf(normalizedMsisdn))
            .subscribeOn(Schedulers.io())
    }
}
