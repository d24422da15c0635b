/*
 * Creates one PublishSubject per event category, hands them to a PlibEventListener and starts that
 * listener on a max-priority thread during construction, so events begin flowing as soon as the
 * source exists. The getters expose the subjects to subscribers, whose callbacks run on the
 * listener thread.
 */
package ru.mivitra.cmp.plib.core

import android.util.Log
import io.reactivex.subjects.PublishSubject
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plibwrapper.Client
import ru.mivitra.cmp.plibwrapper.Object

internal class PlibEventsSource(plibAdapter: PlibAdapter) {

    init {
        Log.w(MOD_TAG, "PlibEventsSource created")
    }

    private val emptyInd = Client.Indicator().apply { event = false }

    private val plibAdapterParams = plibAdapter.adapterParams
    val plibSubject = PublishSubject.create<PlibEvent>()
    private val plibStatusSubject = PublishSubject.create<Object>()
    private val plibDialIndSubject = PublishSubject.create<PlibEvent>()
    private val plibSessionSubject = PublishSubject.create<PlibEvent>()
    private val plibMsgSubject = PublishSubject.create<PlibEvent>()
    private val plibContactsSubject = PublishSubject.create<PlibEvent>()

    /**
     * Argument order matters: the status subject, the general subject, then the dial, session,
     * message and contacts subjects.
     */
    val plibEventListener = PlibEventListener(
            plibStatusSubject, plibSubject,
            plibDialIndSubject, plibSessionSubject, plibMsgSubject, plibContactsSubject,
            plibAdapter
    )

    val th: Thread = Thread(plibEventListener)

    /**
     * Must stay after the declaration of th, since Kotlin runs property initializers and init
     * blocks in textual order.
     */
    init {
        th.priority = Thread.MAX_PRIORITY
        th.start()
    }

    fun get(): PublishSubject<PlibEvent> {
        return plibSubject
    }

    val statusIndSubject: PublishSubject<Object>
        get() = plibStatusSubject

    /**
     * Returns the session subject, so it emits the same events as sessionSubject.
     */
    val traceIndSubject: PublishSubject<PlibEvent>
        get() = plibSessionSubject

    val dialIndSubject get() = plibDialIndSubject
    val sessionSubject get() = plibSessionSubject
    val msgSubject get() = plibMsgSubject
    val contactsSubject get() = plibContactsSubject
}
