/*
 * Adapts the combo status streams of a UserStatusFilteringObserver into streams that carry each
 * status together with its icon resource id. Every emission passes through a map step that calls
 * the inherited getIconResId, which delegates to the injected IconByComboStatusDelegate. Both
 * subscription and downstream delivery are then moved to the IO scheduler.
 */
package ru.mivitra.torronor.lib.android.status.icon.domain

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import ru.mivitra.torronor.lib.android.status.api.ComboStatus
import ru.mivitra.torronor.lib.android.status.icon.api.IconByComboStatusDelegate
import ru.mivitra.torronor.lib.android.status.icon.api.IconStatusObserver
import ru.mivitra.torronor.lib.android.status.observer.api.UserStatusFilteringObserver

internal class ComboStatusWithIconObserver(
    private val userStatusObserver: UserStatusFilteringObserver,
    iconDelegate: IconByComboStatusDelegate
) : IconStatusObserver(iconDelegate) {

    override fun observe(): Observable<Map<String, Pair<ComboStatus, Int?>>> {
        return userStatusObserver.observeCombo()
            .map { toOnlineStatusWithIconResIdMap(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    override fun observeOnMsisdn(msisdn: String): Observable<Pair<ComboStatus, Int?>> {
        return userStatusObserver.observeComboOnMsisdn(msisdn)
            .map { toComboStatusWithIconResId(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    override fun watch(msisdn: String) {
        userStatusObserver.watch(msisdn)
    }

    private fun toOnlineStatusWithIconResIdMap(msisdnToComboStatus: Map<String, ComboStatus>) : Map<String, Pair<ComboStatus, Int?>> {
        // Example: {"a" to S} becomes {"a" to (S, getIconResId(S))}; the keys stay unique because
        // they come from a map.
        return msisdnToComboStatus.entries.associate {
            Pair(
                first = it.key,
                second = Pair(
                    first = it.value,
                    second = it.value.getResId()
                )
            )
        }
    }

    private fun toComboStatusWithIconResId(comboStatus: ComboStatus) : Pair<ComboStatus, Int?> {
        return Pair(
            first = comboStatus,
            second = comboStatus.getResId()
        )
    }

    /**
     * Extension helper so the mapping code reads status.getResId(); it resolves through the
     * delegate passed to the superclass.
     */
    private fun ComboStatus.getResId() = getIconResId(comboStatus = this)
}
