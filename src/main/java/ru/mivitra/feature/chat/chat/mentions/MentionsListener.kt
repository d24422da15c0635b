/*
 * Callbacks that drive a mention flow: start it, add a chosen contact, and stop it.
 */
package ru.mivitra.feature.chat.chat.mentions

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsSearchDTO

interface MentionsListener {
    fun addMentionedContact(contact: ContactsSearchDTO)
    fun startMentionProcess()
    fun stopMentionProcess()
}
