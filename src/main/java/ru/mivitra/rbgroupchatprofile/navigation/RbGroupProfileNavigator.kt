/*
 * Declares the navigation actions a group profile needs: screens for participants, rights
 * transfer, contact selection and avatar selection, plus deleting and leaving the group. Screens
 * that return a result take a listener to call back with it.
 */
package ru.mivitra.rbgroupchatprofile.navigation

import ru.mivitra.rbcontactselector.navigation.RbContactSelectorListener
import ru.mivitra.rbcontactselector.navigation.RbTypeSelector
import ru.mivitra.rbgroupchatprofile.navigation.listener.RbAvatarSelectorListener
import ru.mivitra.rbparticipants.navigation.RbParticipantsListener
import ru.mivitra.rbtransferrights.navigation.RbTransferRightsListener

/**
 * Members are passed as three separate msisdn lists by role, owner, administrators and
 * participants, together with the chat id. Only contact selection lets the chat id be omitted, and
 * it then defaults to null.
 */
interface RbGroupProfileNavigator {

    /** Открыть экран участников группы */
    fun openRbParticipantsScreen(
        chatId: Long,
        ownerMsisdn: List<String>,
        administratorsMsisdn: List<String>,
        participantsMsisdn: List<String>,
        rbParticipantsListener: RbParticipantsListener
    )

    /** Открыть экран передачи прав */
    fun openTransferRightsScreen(
        chatId: Long,
        ownerMsisdn: List<String>,
        administratorsMsisdn: List<String>,
        participantsMsisdn: List<String>,
        rbTransferRightsListener: RbTransferRightsListener
    )

    /** Открыть экран выбора контакта */
    fun openSelectContactsScreen(
        singleChoice: Boolean,
        rbListener: RbContactSelectorListener,
        type: RbTypeSelector,
        contacts: List<String?>,
        chatId: Long? = null
    )

    /** Удалить группу и покинуть её */
    fun doDeleteGroupAndLeft()

    /** Открыть экран выбора изображения */
    fun openSelectAvatarScreen(listener: RbAvatarSelectorListener)
}
