/*
 * Supplies the two pages of the forward screen, each resolved from Koin's root scope. Position
 * CHATS_LIST gets a ChatsListFragment, and every other position gets a ContactsListFragment built
 * from a named ContactsScope. getCount fixes the number of pages at two.
 */
package ru.mivitra.torronor.appbase.ui.forward

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ContactsScope
import ru.mivitra.chatslist.presentation.ChatsListFragment
import ru.mivitra.contactlist.api.ContactsListFragment

import timber.log.Timber

class ForwardActivityPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm),
    KoinComponent {

    /**
     * Only position 0 is matched explicitly, so any position other than CHATS_LIST falls through
     * to the contacts page.
     */
    override fun getItem(position: Int): Fragment =
        if (position == CHATS_LIST) {
            Timber.d("0")
            getKoin().scopeRegistry.rootScope.get<ChatsListFragment<*, *, *>> {
                parametersOf(true)
            }
        } else {
            Timber.d("else")
            // The "ForwardContactsScope" qualifier selects which ContactsScope definition is
            // passed to the contacts fragment.
            val scope = getKoin().scopeRegistry.rootScope.get<ContactsScope>(named("ForwardContactsScope"))
            getKoin().scopeRegistry.rootScope.get<ContactsListFragment<*, *, *>> {
                parametersOf(scope, false, false, true)
            }
        }

    /**
     * Must stay in step with CHATS_LIST, CONTACTS_LIST and the tab-title array in ForwardActivity.
     */
    override fun getCount() = 2

    companion object {
        const val CHATS_LIST = 0
        const val CONTACTS_LIST = 1
    }
}
