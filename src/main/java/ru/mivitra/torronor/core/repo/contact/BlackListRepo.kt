/*
 * Block-list access through RxJava types: a stream of blocked contacts, requests for number lists,
 * bulk updates, and blocking or unblocking single numbers.
 */
package ru.mivitra.torronor.core.repo.contact

import io.reactivex.Completable
import io.reactivex.Observable
import ru.mivitra.torronor.core.dto.contact.BriefContactDto

interface BlackListRepo {
	fun observeBlackList(): Observable<List<BriefContactDto>>
	fun requestAndUpdateBlackList(): Observable<List<String>>
	fun update(msisdns: List<String>): Completable
	fun blockMsisdn(msisdn: String): Completable
	fun unblockMsisdn(msisdn: String): Completable

	companion object
}
