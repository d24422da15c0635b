/*
 * Base observer type; the null Handler makes onChange run on the thread that delivers the
 * notification.
 */
package ru.mivitra.shared.android.lib.acp.content.observer.rx.api

import android.database.ContentObserver
import android.net.Uri
import android.provider.ContactsContract

abstract class ContactsContentObserver : ContentObserver(null) {
  companion object {
    const val TAG = "ACP/CONTENT_OBSERVER"
    val uri: Uri = ContactsContract.Contacts.CONTENT_URI
  }

}
