package ru.mivitra.feature.search.search.item

/**
 * Note: Provide identifier for every result view type
 */
enum class ViewType {
    /**
     * Ordinals serve as view type ids, so reordering entries changes every id.
     */
    EMPTY,
    CONTACT,
    CHAT_WITH_TITLE,
    CHAT_WITH_MESSAGE,
    CHAT_WITH_PARTICIPANTS,
}
