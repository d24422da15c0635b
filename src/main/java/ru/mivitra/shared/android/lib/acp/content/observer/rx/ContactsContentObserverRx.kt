/*
 * Turns contact changes from other processes into a true signal pushed into the shared event
 * buffer.
 */
package ru.mivitra.shared.android.lib.acp.content.observer.rx

import android.net.Uri
import ru.mivitra.shared.android.lib.acp.content.observer.rx.api.ContactsContentObserver
import ru.mivitra.shared.android.lib.acp.content.observer.rx.api.EventBuffer
import timber.log.Timber

internal class ContactsContentObserverRx(private val eventBuffer: EventBuffer<Boolean>) :
  ContactsContentObserver() {

  override fun onChange(selfChange: Boolean, uri: Uri?) {
    Timber.tag(TAG).d("onChange. contacts changed. selfChange: $selfChange, uri: $uri")
    // we need onChange callback only for changes from another process
    if (selfChange) return
    // Changes reported without a URI are also ignored, so only notifications naming a URI reach
    // the buffer.
    if (uri == null) return

    eventBuffer.onNext(true)
  }

}
