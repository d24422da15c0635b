/*
 * Supplies the three tabs of the main screen: chats, call log and contacts. Each page's fragment
 * is resolved from Koin's root scope when the pager asks for it, and titles come from string
 * resources. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is moved to the
 * resumed state.
 */
package ru.mivitra.torronor.appbase.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import ru.mivitra.calllog.api.ui.CallLogFragment
import ru.mivitra.chatslist.presentation.ChatsListFragment
import ru.mivitra.contactlist.api.ContactsMainFragment
import ru.mivitra.torronor.appbase.R

internal class MainActivityPagerAdapter(
    private val context: Context,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), KoinComponent {

    override fun getItem(currentPosition: Int): Fragment = when (currentPosition) {
        // The chats list gets false here, whereas the forward picker passes true.
        CHATS_LIST -> getKoin().scopeRegistry.rootScope.get<ChatsListFragment<*, *, *>>(
            parameters = { parametersOf(false) }
        )
        CALL_LOG -> getKoin().scopeRegistry.rootScope.get<CallLogFragment>()
        else -> getKoin().scopeRegistry.rootScope.get<ContactsMainFragment>()
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Titles match each tab explicitly and fall back to a placeholder resource, while getItem
        // sends every unmatched position to contacts.
        return when (position) {
            CHATS_LIST -> context.getString(R.string.title_chats_tab)
            CALL_LOG -> context.getString(R.string.title_call_log_tab)
            CONTACTS_LIST -> context.getString(R.string.title_contacts_tab)
            else -> context.getString(R.string.empty)
        }
    }

    companion object {
        const val CHATS_LIST = 0
        const val CALL_LOG = 1
        const val CONTACTS_LIST = 2
    }

    override fun getCount(): Int = 3
}
