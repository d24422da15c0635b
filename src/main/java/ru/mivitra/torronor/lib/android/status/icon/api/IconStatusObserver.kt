/*
 * Declares an abstract observer that pairs each combo status with an icon resource id and gets the
 * icon lookup by delegating to the supplied IconByComboStatusDelegate.
 */
package ru.mivitra.torronor.lib.android.status.icon.api

import io.reactivex.Observable
import ru.mivitra.torronor.lib.android.status.api.ComboStatus

abstract class IconStatusObserver(iconDelegate: IconByComboStatusDelegate) : IconByComboStatusDelegate by iconDelegate{

    /**
     * Возвращает Observable на Map<Msisdn, Pair<ComboStatus, Int?>>
     * */
    abstract fun observe(): Observable<Map<String, Pair<ComboStatus, Int?>>>

    /**
     * Emits the status and icon pair for one msisdn instead of the whole map.
     */
    abstract fun observeOnMsisdn(msisdn: String): Observable<Pair<ComboStatus, Int?>>

    abstract fun watch(msisdn: String)
}
