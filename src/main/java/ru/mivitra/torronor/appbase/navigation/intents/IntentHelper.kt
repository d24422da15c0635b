/*
 * Builds system contacts-app intents: one opens an insert form prefilled with a name and optional
 * phone, the other opens an existing contact for editing.
 */
package ru.mivitra.torronor.appbase.navigation.intents

import android.content.Intent
import android.provider.ContactsContract

object IntentHelper {

    fun createInsertContactIntent(
        name: String,
        number: String?,
    ): Intent {
        val intent = Intent(Intent.ACTION_INSERT)
        // NEW_TASK lets callers start these intents from a non-Activity context such as a service.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        intent.type = ContactsContract.RawContacts.CONTENT_TYPE
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name)
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number)

        return intent
    }

    fun createEditContactIntent(
        contactId: Long,
        lookupKey: String,
    ): Intent {
        val intent = Intent(Intent.ACTION_EDIT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        intent.type = ContactsContract.Contacts.CONTENT_ITEM_TYPE
        // The lookup URI carries both id and lookup key, so the contact still resolves if its row
        // id changes.
        intent.data = ContactsContract.Contacts.getLookupUri(contactId, lookupKey)

        return intent
    }

}
