/*
 * Observes and updates conference states per chat, exposing them as a stream of one chat's
 * CallState or of the whole CallStates map.
 */
package ru.mivitra.android.torronor.sip.api.conf

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 *@description:
 * Реализация на получение состояния для моста
 */
interface SipConfRepository {

	fun observeStateByChatId(chatId: Long): Observable<CallState>

	fun observeAllStates(): Observable<CallStates>

	fun addOrReplace(conf: ActiveConf)

	fun updateStateBySipService(chatId: Long, state: ConfState)

	fun requestActiveConfs(): Disposable
}
