/*
 * Wraps a MainViewState in AutoDisposableValue and passes the event straight to its constructor.
 */
package ru.mivitra.torronor.appbase.viewmodel.main

import ru.mivitra.shared.disposablevalue.AutoDisposableValue

class LiveEvent(event: MainViewState) : AutoDisposableValue<MainViewState>(event)
