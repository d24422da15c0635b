/*
 * Groups one search's results into four lists by kind, which SearchResultView joins into a single
 * adapter list.
 */
package ru.mivitra.feature.search.search.item

data class SearchResultModel(
    val chatMessageModels: List<ResultChatMessageModel>,
    val chatTitleModels: List<ResultChatTitleModel>,
    val resultContactModels: List<ResultContactModel>,
    val chatParticipantsModels: List<ResultChatParticipantsModel>
)
