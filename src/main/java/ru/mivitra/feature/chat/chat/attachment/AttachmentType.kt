/*
 * Kinds of attachment the chat bottom-sheet panel offers, one per button.
 */
package ru.mivitra.feature.chat.chat.attachment

enum class AttachmentType {
    GALLERY,
    PHOTO,
    VIDEO,
    LOCATION,
    DOCUMENT,
    CONTACT
}
