/*
 * Defines, as a sealed set of actions, the contact requests that can be sent to the native
 * library. Each action builds a new native request object only when toPlibEntity is called.
 * List-based actions convert API Contact values with apiContactToNative and pack them into a
 * native contact vector. Profile and contact text fields go through emojisToAliases before they
 * are assigned.
 */
package ru.mivitra.cmp.plib.core.features.contacts

import ru.mivitra.cmp.plib.api.contacts.Contact
import ru.mivitra.cmp.plib.core.abstractions.PlibFunction
import ru.mivitra.cmp.plib.helpers.asZeroOrOne
import ru.mivitra.cmp.plib.helpers.avatarHashToString
import ru.mivitra.cmp.plib.helpers.emojisToAliases
import ru.mivitra.cmp.plib.helpers.toContactVector
import ru.mivitra.cmp.plib.helpers.toStringVector
import ru.mivitra.cmp.plib.helpers.logging.toLog
import ru.mivitra.cmp.plibwrapper.CS_DelAllContacts_Req
import ru.mivitra.cmp.plibwrapper.CS_DelContacts_Req
import ru.mivitra.cmp.plibwrapper.CS_GetMe_Req
import ru.mivitra.cmp.plibwrapper.CS_GetProfileByNumList_Req
import ru.mivitra.cmp.plibwrapper.CS_GetProfiles_Req
import ru.mivitra.cmp.plibwrapper.CS_PutContacts_Req
import ru.mivitra.cmp.plibwrapper.CS_PutMe_Req
import ru.mivitra.cmp.plibwrapper.Function

import timber.log.Timber

internal class ContactModel {
    /**
     * Each nested action implements PlibFunction, so callers can treat any of them as a source of
     * a native Function.
     */
    internal sealed interface Action {
        class DeleteAllContacts : PlibFunction {
            override fun toPlibEntity(): Function = CS_DelAllContacts_Req()
        }

        data class DeleteList(val contacts: List<Contact>) : PlibFunction {
            override fun toPlibEntity(): Function = CS_DelContacts_Req().apply {
                // The this@DeleteList qualifier is required because, inside apply, a bare contacts
                // would resolve to the request's own field rather than the action's list.
                this.contacts = this@DeleteList.contacts.map { apiContactToNative(it) }.toContactVector()
            }
        }

        data class DeleteSingle(val contact: Contact) : PlibFunction {
            override fun toPlibEntity(): Function = CS_DelContacts_Req().apply {
                // Wrapping the one contact in a list lets it use the same conversion and vector
                // path as DeleteList.
                contacts = listOf(contact).map { oContact ->
                    apiContactToNative(oContact)
                }.toContactVector()
            }
        }

        data class GetImplicitProfiles(val msisdns: List<String>) : PlibFunction {
            override fun toPlibEntity(): Function = CS_GetProfileByNumList_Req().apply {
                nums = msisdns.toStringVector()
            }
        }

        object GetMe : PlibFunction {
            override fun toPlibEntity(): Function = CS_GetMe_Req()
        }

        data class GetProfiles(val lastIndex: Long = 0) : PlibFunction {
            override fun toPlibEntity(): Function = CS_GetProfiles_Req().apply {
                // With the default lastIndex of 0, GetProfiles() sends an index of BigInteger
                // zero.
                index = lastIndex.toBigInteger()
            }
        }

        data class PutMe(
            val name: String? = null,
            val avatarId: Long? = null,
            val language: String? = null,
            val isChatbotPinned: Boolean? = null,
        ) : PlibFunction {
            /**
             * Only non-null properties are assigned, and null ones leave the request's fields
             * untouched. For example, PutMe(language = "en") sets only lang.
             */
            override fun toPlibEntity(): Function = CS_PutMe_Req().apply {
                this@PutMe.name?.let {
                    this.name = it.emojisToAliases
                }
                avatarId?.let {
                    avatar = it.avatarHashToString
                }
                language?.let {
                    lang = it
                }
                isChatbotPinned?.let {
                    pinbot = it.asZeroOrOne
                }
            }
        }

        data class SendList(val contacts: List<Contact.Regular>) : PlibFunction {
            override fun toPlibEntity(): Function {
                return CS_PutContacts_Req().apply {
                    this.contacts = this@SendList.contacts.map { apiContactToNative(it) }.toContactVector()

                    // This logs after the assignment, so the output shows the converted native
                    // vector rather than the API list.
                    Timber.tag("PLIB/RX")
                        .v("Sending this list of contacts: ${this.contacts.toLog()}")
                }
            }
        }

        data class SendSingle(val contact: Contact.Regular) : PlibFunction {
            override fun toPlibEntity(): Function = CS_PutContacts_Req().apply {

                // Unlike SendList, this builds the native contact by hand and sets only num, name,
                // fname and lname. The type is written with its full package to avoid a clash with
                // the imported API Contact.
                val nativeContact = ru.mivitra.cmp.plibwrapper.Contact().apply {
                    num = contact.msisdn
                    name = contact.username.emojisToAliases
                    fname = contact.firstName.emojisToAliases
                    lname = contact.lastName.emojisToAliases
                }

                this.contacts = listOf(nativeContact).toContactVector()
            }
        }
    }
}
