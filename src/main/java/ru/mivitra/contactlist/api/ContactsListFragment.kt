/*
 * Gives contact list screens an MVI base fragment that navigates through its host activity and
 * defines argument keys for setting up the list.
 */
package ru.mivitra.contactlist.api

import ru.mivitra.contactlist.api.navigation.ContactsListNavigator
import ru.mivitra.shared.android.mvi.rx.MviFragment

abstract class ContactsListFragment<INTENT, STATE, SUBS> : MviFragment<INTENT, STATE, SUBS>() {

    // The hosting activity is expected to implement the navigator
    protected val navigator: ContactsListNavigator by lazy {
        // Runs once, on first read: reading it before attach, or under an activity that is not a
        // navigator, makes the cast throw.
        activity as ContactsListNavigator
    }

    companion object {
        const val KEY_LIST_TYPE = "list_type"
        const val KEY_SHOW_STICKYHEADER = "show_stickyheader"
        const val KEY_IS_FORWARDED = "is_forwarded"
        const val KEY_INCLUDE_BOTS = "include_bots"
    }
}
