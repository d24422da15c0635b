/*
 * Marks the main contacts screen fragment, adding nothing to BaseFragment.
 */
package ru.mivitra.contactlist.api

import ru.mivitra.torronor.shared.android.view.BaseFragment

abstract class ContactsMainFragment : BaseFragment()
