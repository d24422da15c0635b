/*
 * Toolbar contract for a host: it gives the Toolbar, with or without a navigation button, sets the
 * default main toolbar and exposes the ActionBar.
 */
package ru.mivitra.shared.android.router.toolbar

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar

interface MainToolbar {

    fun getToolbar(isNavigationButtonNeed: Boolean = false): Toolbar

    fun setDefaultMainToolbar(fragmentTag: String? = null)

    val actionbar: ActionBar

    val contactsListScreen: Boolean
        get() = false
}
