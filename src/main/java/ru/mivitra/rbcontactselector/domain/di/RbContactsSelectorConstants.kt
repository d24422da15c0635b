/*
 * Holds a string constant; the private constructor prevents creating instances.
 */
package ru.mivitra.rbcontactselector.domain.di

class RbContactsSelectorConstants private constructor() {
    companion object {
        const val CONTACT_SELECTOR_FRAGMENT_WITH_CHAT = "ContactSelectorFragmentWithChat"
    }
}
