/*
 * A disposable observer whose observeCalls starts watching and returns itself.
 */
package ru.mivitra.torronor.appbase.plib.call

import io.reactivex.disposables.Disposable

interface DialObserve : Disposable {

    fun observeCalls(): DialObserve
}
