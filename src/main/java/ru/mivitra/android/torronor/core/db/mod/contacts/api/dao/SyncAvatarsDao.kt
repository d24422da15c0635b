/*
 * Room queries and updates for the avatar fields of chats and ACP profiles, plus copying a
 * contact's cached name and thumbnail into its private chat. The select queries pick the rows
 * whose avatars are to be synced. The update queries write a resolved avatar path, or NULL, back
 * by chatId. denormalizePrivateChat reads through two queries and writes through updateChat. The
 * default methods carry no @Transaction, so each query inside them runs as its own statement.
 */
package ru.mivitra.android.torronor.core.db.mod.contacts.api.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ChatsForSyncDto
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.ProfilesForSyncDto
import ru.mivitra.android.torronor.core.db.mod.contacts.api.entity.TopChatsForSyncDto
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatInfo
import ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity.ChatType

@Dao
interface SyncAvatarsDao {

    /**
     * Rows with a NULL or negative avatarId are left out. For example, avatarId -1 is skipped and
     * avatarId 0 is returned.
     */
    @Query("SELECT chatId, avatarId, avatarUri FROM Chat WHERE avatarId IS NOT NULL AND avatarId >= 0")
    fun getChatsForSync(): List<ChatsForSyncDto>

    /**
     * A null avatarPath stores NULL, which is how clearChatsAvatarUri uses it. An unknown chatId
     * changes no rows.
     */
    @Query("UPDATE Chat SET avatarUri = :avatarPath WHERE chatId = :chatId")
    fun updateChatAvatar(chatId: Long, avatarPath: String?)

    /**
     * Same filter as for chats, applied to AcpProfile rows keyed by msisdn.
     */
    @Query("SELECT msisdn, avatarId, avatarUri FROM AcpProfile WHERE avatarId IS NOT NULL AND avatarId >= 0")
    fun getProfilesForSync() : List<ProfilesForSyncDto>

    /**
     * Takes the four chats with the latest lastMsgDateTime and joins them to
     * RemoteContactMsisdnView by primaryPhone. It then left-joins Contact by avatarContactId and
     * drops rows without an avatarId, so the result can hold fewer than four rows.
     */
    @Transaction
    @Query("SELECT chatId, avatarId, avatarUri FROM (SELECT msisdn, chatId FROM ChatsView ORDER BY lastMsgDateTime DESC LIMIT 4) INNER JOIN RemoteContactMsisdnView ON RemoteContactMsisdnView.primaryPhone = msisdn LEFT JOIN Contact ON Contact.contactId = avatarContactId WHERE avatarId IS NOT NULL")
    fun getTopChatsForSync() : List<TopChatsForSyncDto>


    /**
     * Both URIs may be null, while displayName is always set.
     */
    data class CachedAvatarAndNameDto(
        val avatarUri : String?,
        val avatarThumbUri : String?,
        val displayName : String
    )

    /**
     * Matches on either the msisdn or the primaryPhone column and keeps only the first matching
     * row; it returns null when nothing matches. Because of the left join, the avatar fields are
     * null when no Contact row is linked.
     */
    @Query("SELECT Contact.avatarUri as avatarUri, Contact.avatarThumbUri as avatarThumbUri, RemoteContactMsisdnView.displayName as displayName FROM RemoteContactMsisdnView LEFT JOIN Contact ON RemoteContactMsisdnView.contactId = Contact.contactId WHERE msisdn = :msisdn OR primaryPhone = :msisdn LIMIT 1")
    fun getAvatarAndNameForMsisdn(msisdn: String) : CachedAvatarAndNameDto?


    @Query("SELECT * FROM Chat WHERE chatType = :type AND (requesterMsisdn = :msisdn OR requesterReceiver = :msisdn)")
    fun getPrivateChatByMsisdn(msisdn: String, type: ChatType = ChatType.PRIVATE) : List<ChatInfo>

    /**
     * Writes all three columns, so a null avatarId or actualAvatar stores NULL.
     */
    @Query("UPDATE Chat SET avatarUri = :actualAvatar, avatarId = :avatarId, chatTitle = :title WHERE chatId = :chatId")
    fun updateChat(chatId: Long, title: String, avatarId: Long?, actualAvatar: String?)

    /**
     * Overload that changes only the title and leaves the avatar columns as they are.
     */
    @Query("UPDATE Chat SET chatTitle = :title WHERE chatId = :chatId")
    fun updateChat(chatId: Long, title: String)

    // Copies the contact's name and avatar thumbnail into its private chat when they differ
    fun denormalizePrivateChat(msisdn: String) {
        // Only the first matching private chat is considered. With no chat or no contact data the
        // method returns without writing.
        val chatInfo = getPrivateChatByMsisdn(msisdn).firstOrNull() ?: return
        val avatarsAndNames = getAvatarAndNameForMsisdn(msisdn) ?: return
        // Blank URIs are turned into null before comparing. A thumbnail of "" and a chat avatarUri
        // of NULL therefore count as equal, and only a title change triggers a write.
        val dto = CachedAvatarAndNameDto(
            avatarsAndNames.avatarUri.takeIf { it.isNullOrBlank().not() },
            avatarsAndNames.avatarThumbUri.takeIf { it.isNullOrBlank().not() },
            avatarsAndNames.displayName
        )
        if (chatInfo.chatTitle != dto.displayName
            || chatInfo.avatarUri != dto.avatarThumbUri
        ){
            // Passes null for avatarId, so every write here also clears the chat's avatarId.
            updateChat(chatInfo.chatId, dto.displayName, null, dto.avatarThumbUri)
        }
    }

    /**
     * Returns whole chat rows of the given type.
     */
    @Query("SELECT * FROM Chat WHERE chatType = :type")
    fun getChatMsisdnByType(type: ChatType): List<ChatInfo>

    /**
     * Issues one UPDATE per chat id, with no shared transaction. An empty list does nothing.
     */
    fun clearChatsAvatarUri(chats: List<Long>) {
        chats.forEach {
            updateChatAvatar(it, null)
        }
    }
}
