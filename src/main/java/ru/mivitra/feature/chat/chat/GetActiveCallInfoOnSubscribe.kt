/*
 * Subscribe hook that only writes one debug line under the SIP/CONF/CHAT tag; the Disposable it
 * receives is never used or disposed.
 */
package ru.mivitra.feature.chat.chat

import io.reactivex.disposables.Disposable
import timber.log.Timber

/** Logs subscription to active call info. */
internal object GetActiveCallInfoOnSubscribe : (Disposable) -> Unit {
    override fun invoke(d: Disposable) {
        Timber.tag("SIP/CONF/CHAT").d("getActiveCallInfo(): doOnSubscribe")
    }
}
