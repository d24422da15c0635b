/*
 * Wraps one PublishSubject of PlibEvent; get returns that same subject, so callers share it.
 */
package ru.mivitra.cmp.plib.core

import io.reactivex.subjects.PublishSubject
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent

internal class LentaEvents(private val publishSubject: PublishSubject<PlibEvent>) {

    fun get() : PublishSubject<PlibEvent> = publishSubject
}
