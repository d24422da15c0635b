/*
 * Shared base for message decorators that show a sender name; it picks the best available label
 * for a sender msisdn.
 */
package ru.mivitra.android.components.notifications.notification.decorators

import ru.mivitra.android.components.notifications.interactors.ContactsAndChatsInteractor
import ru.mivitra.android.components.notifications.notification.message.MessageNotificationDecorator

abstract class MessageNotificationWithNicknameDecorator<PUSH>(
    private val contactInteractor: ContactsAndChatsInteractor,
) : MessageNotificationDecorator<PUSH> {

    /**
     * Priority is the contact name, then the push nickname, then the msisdn. A name that is blank
     * or equal to the msisdn counts as missing, so an unknown contact whose lookup echoes the
     * msisdn, with nickname "Sam", gives "Sam".
     */
    protected fun chooseNickname(senderMsisdn: String, senderNickname: String): String {
        val contactName = contactInteractor.getContactNameByMsisdn(senderMsisdn)
        val isSenderMsisdnEqualsContactName = contactName == senderMsisdn
        val isContactNameNotBlank = isSenderMsisdnEqualsContactName.not() && contactName.isNotBlank()
        val isNicknameNotBlank = (senderNickname == senderMsisdn).not() && senderNickname.isNotBlank()
        return when {
            isContactNameNotBlank -> contactName
            isNicknameNotBlank -> senderNickname
            else -> senderMsisdn
        }
    }
}
