/*
 * Carries a chat id and its read, final and deleted indices for a status sync.
 */
package ru.mivitra.component.domain.interactor.message

data class StatusSyncDto(
    val chatId: Long,
    val readHindex: Long,
    val finalHindex: Long,
    val deletedHindex: Long
) {

    /**
     * -1 marks an unset value. For example, chatId 5 with readHindex -1 is invalid.
     */
    fun isValid(): Boolean =
        with(this) {
            chatId != -1L
                && readHindex != -1L
                && finalHindex != -1L
                && deletedHindex != -1L
        }

    /**
     * Key names, one per field, each written as the class name, a dot, then the field name.
     */
    companion object {
        const val CHAT_ID_PROPERTY_KEY: String = "StatusSyncDto.chatId"
        const val READ_HINDEX_PROPERTY_KEY: String = "StatusSyncDto.readHindex"
        const val FINAL_HINDEX_PROPERTY_KEY: String = "StatusSyncDto.finalHindex"
        const val DELETED_HINDEX_PROPERTY_KEY: String = "StatusSyncDto.deletedHindex"
    }
}
