package ru.mivitra.torronor.appbase.interactors

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO
import ru.mivitra.android.torronor.core.db.mod.contacts.api.provider.ContactsProvider
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.provider.ChatInfoProvider

class ContactsInteractor(
	private val chatInfoProvider: ChatInfoProvider,
	private val contactsProvider: ContactsProvider
) {

	//Возвращает контакт по переданному chatId.
	fun getContactByChatId(chatId: Long): Single<ContactsSearchDTO> {
		// A null participant list makes the Single fail with a NullPointerException; the stub
		// fallback does not cover it because it sits inside the inner chain.
		return chatInfoProvider.getChatInfo(chatId)
			.flatMap { requestContactFromDatabase(it.participantsMsisdn!!) }
			.subscribeOn(Schedulers.io())
	}

	private fun requestContactFromDatabase(msisdnList: List<String>): Single<ContactsSearchDTO> {
		// An empty result makes first() throw, and the error becomes the stub contact.
		return contactsProvider.getByMsisdns(msisdnList)
			.map { contacts ->
				contacts.first()
			}
			.onErrorReturnItem(generateErrorContactDTO(msisdnList))  //Если есть ошибка просто делаем stub.
			.subscribeOn(Schedulers.io())
	}

	/**
	 * Id -1 and an empty name mark a contact not found; msisdn is the first msisdn of the chat, or empty if it has none.
	 */
	private fun generateErrorContactDTO(msisdnList: List<String>) = ContactsSearchDTO(
		id = -1,
		displayName = "",
		msisdn = msisdnList.firstOrNull().orEmpty(),
		backendAvatarId = null,
		acpPhotoThumbUri = null,
		actualAvatarUri = null,
		isTorronorUser = false)
}
