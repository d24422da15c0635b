/*
 * Looks up one contact by MSISDN on the io scheduler and emits it.
 */
package ru.mivitra.torronor.appbase.viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider

class ChatViewModel(
    private val contactsProvider: ContactsProvider
) : ViewModel(), KoinComponent {

    fun getContactIdByMsisdn(
        msisdn: String
    ): Single<ContactsSearchDTO> {
        // The number is sent as a one-element list. If no match comes back, first() throws inside
        // map and the Single emits an error. With no observeOn, results arrive on an io thread.
        return contactsProvider
            .getByMsisdnsWithoutImplicit(
                listOf(msisdn)
            )
            .map { it.first() }
            .subscribeOn(Schedulers.io())
    }
}
