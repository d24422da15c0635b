/*
 * Resolves a ChatsListFragment from Koin's root scope on each call and passes
 * BottomNavChatsParams, so the definition receives the single argument false.
 */
package com.symelio.tcell.ui

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import ru.mivitra.chatslist.presentation.ChatsListFragment

internal class BottomNavChatsProvider(
    private val activity: MainActivity,
) : () -> Fragment {
    override fun invoke(): Fragment =
        activity.getKoin().scopeRegistry
            .rootScope
            .get(ChatsListFragment::class, parameters = BottomNavChatsParams)
}
