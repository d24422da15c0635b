/*
 * A chat result matched by its title, reporting ViewType.CHAT_WITH_TITLE's ordinal as its view
 * type.
 */
package ru.mivitra.feature.search.search.item

data class ResultChatTitleModel(
    val id: Long,
    val title: String,
    val avatarUri: String?
) : ResultItemModel {

    override fun getViewTypeId(): Int {
        return ViewType.CHAT_WITH_TITLE.ordinal
    }
}
