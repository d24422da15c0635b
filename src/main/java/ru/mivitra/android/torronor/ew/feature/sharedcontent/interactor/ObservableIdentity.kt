/*
 * Returns the given Int observable unchanged, as a pass-through where a function to an
 * ObservableSource is required.
 */
package ru.mivitra.android.torronor.ew.feature.sharedcontent.interactor

import io.reactivex.Observable
import io.reactivex.ObservableSource

object ObservableIdentity : (Observable<Int>) -> ObservableSource<out Int> {
    override fun invoke(observable: Observable<Int>): ObservableSource<out Int> {
        return observable
    }
}
