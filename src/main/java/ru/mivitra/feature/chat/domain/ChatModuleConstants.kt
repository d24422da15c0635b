/*
 * Holds fragment-manager tags for the chat module; the private constructor means only the
 * companion constants are used.
 */
package ru.mivitra.feature.chat.domain

class ChatModuleConstants private constructor() {
  companion object {
    /**
     * Tag for fragment manager
     * */
    const val START_FRAGMENT = "ChatFragment"
    /**
     * Same string as START_FRAGMENT, so a lookup by either tag finds the same fragment.
     */
    const val CHAT_FRAGMENT_TAG = "ChatFragment"
    const val MAP_FRAGMENT_TAG = "MapFragment"
    const val CONTACT_SELECTOR_FRAGMENT_TAG = "ContactSelectorFragment"

    const val RB_CHAT_FRAGMENT_TAG = "RbGroupChatFragment"
    const val RB_CONTACT_SELECTOR_FRAGMENT_TAG = "RbContactSelectorFragment"
  }
}
