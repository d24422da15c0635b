/*
 * Declares the chat feature's user operations: block and unblock as one-shot ChatResult Singles,
 * live online and user status streams per msisdn, contact lookup for several msisdns, and a
 * Torronor number check.
 */
package ru.mivitra.feature.chat.domain.user

import io.reactivex.Observable
import io.reactivex.Single
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO
import ru.mivitra.cmp.plib.api.status.OnlineStatus
import ru.mivitra.cmp.plib.api.status.UserStatus
import ru.mivitra.feature.chat.domain.chatresult.ChatResult

interface LocalUserInteractor {

  fun blockUser(userId: String): Single<ChatResult>

  fun unblockUser(userId: String): Single<ChatResult>

  fun observeOnlineStatus(msisdn: String): Observable<OnlineStatus>

  fun observeUserStatus(msisdn: String): Observable<UserStatus>

  fun getSimpleContactsInfoByMsisdns(msisdns: List<String>): Observable<List<ContactsSearchDTO>>

  fun isTorronorNumber(msisdn: String): Single<Boolean>

}
