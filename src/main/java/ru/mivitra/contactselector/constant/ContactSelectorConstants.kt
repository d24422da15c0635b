/*
 * Holds one internal tag string, "ContactSelectorFragment", for the contact selector.
 */
package ru.mivitra.contactselector.constant

internal object ContactSelectorConstants {

    const val TAG = "ContactSelectorFragment"
}
