/*
 * Requests loading by filter query; forceUpdate defaults to false.
 */
package ru.mivitra.contactlist.ui.chigap.mvi

sealed class ContactsListIntent {
    class LoadData(
        val filterQuery: String,
        val forceUpdate: Boolean = false
    ): ContactsListIntent()
}
