/*
 * Sealed account type whose one variant, Profile, holds user profile data.
 */
package ru.mivitra.cmp.plib.api.session

import ru.mivitra.cmp.plib.api.contacts.Contact

sealed class Account {

    /**
     * Names default to empty and avatarFileId to 0; organization is nullable, and both lists must
     * be given.
     */
    data class Profile(
        val historyIndex: Long,
        val msisdn: String,
        val username: String,
        val firstName: String = "",
        val lastName: String = "",
        val avatarFileId: Long = 0L,
        val organization: Contact.Organization?,
        val emails: List<String>,
        val extraPhones: List<Pair<String, String>>
    ) : Account()
}
