/*
 * Looks up one contact summary by its number and returns it as an RxJava Single.
 */
package ru.mivitra.torronor.core.repo.contact

import io.reactivex.Single
import ru.mivitra.torronor.core.dto.contact.BriefContactDto

interface ContactsRepo {
	fun getByMsisdn(msisdn: String): Single<BriefContactDto>

	companion object
}
