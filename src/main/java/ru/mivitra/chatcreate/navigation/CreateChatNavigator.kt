/*
 * Navigation for chat creation: reports the new chat id and opens picker, details and gallery
 * screens, with results returned through the passed listeners.
 */
package ru.mivitra.chatcreate.navigation

interface CreateChatNavigator {
    fun onChatCreated(id: Long)
    fun openContactSelectorScreen(
        singleChoice: Boolean,
        isChatBot: Boolean,
        listener: ContactSelectorListener,
        selectedItemsMsisdn: List<String>
    )

    fun openContactDetailsScreen(id: Long)
    fun openGallery(galleryListener: GalleryListener)
}
