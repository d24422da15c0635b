/*
 * Actions reporting load progress: loading started, then success carrying the loaded presentation
 * models.
 */
package ru.mivitra.contactlist.ui.chigap.mvi

import ru.mivitra.contactlist.api.ContactListPresentationModel

sealed class ContactsListAction {
    object DataLoadingStarted: ContactsListAction()
    class DataLoadingSucceed(val payload: List<ContactListPresentationModel>): ContactsListAction()
}
