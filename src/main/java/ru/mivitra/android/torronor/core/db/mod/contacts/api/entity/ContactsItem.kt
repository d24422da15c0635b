/*
 * Models a stored contact with an optional phone number, profile flags and a group of acp-prefixed
 * fields. Two properties sit in the class body rather than the constructor, so create builds the
 * item first and then assigns them. Being body properties, they are left out of equals, hashCode
 * and toString.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.entity

data class ContactsItem(
  val id: Long = 0L,
  val hInd: Long = 0L,

  val msisdn: String? = null,

  val displayName: String,
  val isChatBot: Boolean = false,
  val firstName: String? = null,
  val lastName: String? = null,
  val backendAvatarId: Long? = null,
  val actualAvatarUri: String? = null,
  val isTorronorUser: Boolean = false,
  val isBlackListed: Boolean = false,

  val acpContactId: Long? = null,
  val acpVersion: Int? = null,
  val acpLastUpdateTs: Long? = null,
  val acpLookupKey: String? = null,
  val acpPhotoUri: String? = null,
  val acpPhotoThumbUri: String? = null,

  val implicit: Boolean = false,
) {

  /**
   * copy reruns this initializer, so a copied item gets an empty value and the caller must set it
   * again.
   */
  var srvContactId: String = ""

  /**
   * Starts as the raw msisdn, or as empty when msisdn is null, until it is overwritten; copy
   * resets it the same way.
   */
  var msisdnFormatted: String = msisdn.orEmpty()

  companion object {

    fun create(
      acpContactId: Long,
      acpLookupKey: String?,
      srvContactId: String,
      msisdn: String,
      msisdnFormatted: String,
      avatarUri: String,

      displayName: String,
      isTorronor: Boolean,
      isBlocked: Boolean,
      isChatBot: Boolean,
      isImplicit: Boolean,
    ): ContactsItem {
      // id is 0, and the acp version, update timestamp and photo fields keep their null defaults.
      return ContactsItem(
        id = 0,
        displayName = displayName,
        msisdn = msisdn,
        isChatBot = isChatBot,
        actualAvatarUri = avatarUri,
        isTorronorUser = isTorronor,
        isBlackListed = isBlocked,
        acpContactId = acpContactId,
        acpLookupKey = acpLookupKey,
        implicit = isImplicit,
      ).also {
        it.msisdnFormatted = msisdnFormatted
        it.srvContactId = srvContactId
      }
    }
  }
}
