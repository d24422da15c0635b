/*
 * Streams user info as Data; name and avatar default to null, while msisdn and avatarId must be
 * given.
 */
package ru.mivitra.torronor.core.repo.contact

import io.reactivex.Observable

interface UserInfoInteractor {
	data class Data(val name:String? = null, val msisdn: String,
		val avatarId: Long, val avatar: String? = null
	)
	fun observeUserInfo(): Observable<Data>
}
