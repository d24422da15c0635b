/*
 * Supplies the two pages of a forward picker. Position 0 is a chats list and any other position is
 * a contacts list, each resolved from Koin's root scope with its own parameters.
 */
package ru.mivitra.torronor.appbase.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope
import ru.mivitra.chatslist.presentation.ChatsListFragment
import ru.mivitra.contactlist.api.ContactsListFragment

internal class ForwardActivityPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager),
    KoinComponent {

    override fun getItem(currentPosition: Int): Fragment = when (currentPosition) {
        CHATS_LIST -> getKoin().rootScope.get<ChatsListFragment<*, *, *>>(
            parameters = { parametersOf(true) }
        )
        else -> {
            // The contacts page gets a scope registered under its own qualifier, which is passed
            // to the fragment along with three boolean flags.
            val scope = getKoin().rootScope.get<ContactsScope>(
                qualifier = named("ForwardContactsScope")
            )
            getKoin().rootScope.get<ContactsListFragment<*, *, *>>(
                parameters = { parametersOf(scope, false, false, true) }
            )
        }
    }

    /**
     * Fixed at two, so the pager only asks for positions 0 and 1, and CONTACTS_LIST is reached
     * through the else branch.
     */
    override fun getCount(): Int = 2

    companion object {
        const val CHATS_LIST = 0
        const val CONTACTS_LIST = 1
    }
}
