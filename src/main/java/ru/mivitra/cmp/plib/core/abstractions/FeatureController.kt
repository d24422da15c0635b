/*
 * Base for feature controllers that exposes the plib adapter and the shared event subjects, all
 * taken from the Koin root scope. The adapter resolves lazily, but the events source and its
 * subjects are fetched during construction, so Koin must already hold a PlibEventsSource when a
 * subclass is created. Some streams are public and others are visible only to subclasses.
 */
package ru.mivitra.cmp.plib.core.abstractions

import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plib.core.PlibAdapter
import ru.mivitra.cmp.plib.core.PlibEventsSource

abstract class FeatureController : KoinComponent {

    val pliba: PlibAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get()
    }

    private val plibEventSources: PlibEventsSource = getKoin().scopeRegistry.rootScope.get()
    val plibEventsSource: PublishSubject<PlibEvent> = plibEventSources.get()

    protected val plibStatusEventsSource = plibEventSources.statusIndSubject
    val plibSessionEventsSource = plibEventSources.sessionSubject
    protected val plibDialEventsSource = plibEventSources.dialIndSubject
    protected val plibTraceEventsSource = plibEventSources.traceIndSubject

    val plibMsgEventsSource = plibEventSources.msgSubject
    val plibContactsEventsSource = plibEventSources.contactsSubject
}
