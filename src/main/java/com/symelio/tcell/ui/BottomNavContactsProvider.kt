/*
 * Resolves a ContactsMainFragment from Koin's root scope each time it is invoked, with no
 * qualifier or parameters, and returns it as a plain Fragment.
 */
package com.symelio.tcell.ui

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import ru.mivitra.contactlist.api.ContactsMainFragment

internal class BottomNavContactsProvider(
    private val activity: MainActivity,
) : () -> Fragment {
    override fun invoke(): Fragment =
        activity.getKoin().scopeRegistry
            .rootScope
            .get(ContactsMainFragment::class)
}
