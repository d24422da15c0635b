/*
 * Declares a source of per-msisdn user status streams, in raw UserStatus and combined ComboStatus
 * form, plus a watch call taking a msisdn.
 */
package ru.mivitra.torronor.lib.android.status.observer.api

import io.reactivex.Observable
import ru.mivitra.cmp.plib.api.status.UserStatus
import ru.mivitra.torronor.lib.android.status.api.ComboStatus

interface UserStatusFilteringObserver {

    fun observe(): Observable<Map<String, UserStatus>>

    fun observeCombo(): Observable<Map<String, ComboStatus>>

    fun observeComboOnMsisdn(msisdn: String): Observable<ComboStatus>

    fun watch(msisdn: String)
}
