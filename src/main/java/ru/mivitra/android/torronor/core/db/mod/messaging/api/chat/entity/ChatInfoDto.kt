/*
 * Carries one chat's state, including history indices, counters, flags, participants, avatar, bot
 * data and sort time, so it can be passed between Android components as a Parcelable.
 * writeToParcel writes every field in constructor order, and Creator reads them back by position
 * in that same order, so the two lists must always change together.
 */
package ru.mivitra.android.torronor.core.db.mod.messaging.api.chat.entity

import android.os.Parcel
import android.os.Parcelable

data class ChatInfoDto(
  val chatId: Long,
  val chatType: ChatType,
  val chatTitle: String,
  val historyIndex: Long = 0,
  val readHindex: Long = 0,
  val deletedHindex: Long = 0,
  val finalHindex: Long = 0,
  val replaceHindex: Long = 0,
  val msgLastIndex: Long = 0,
  val msgStartIndex: Long = 0,
  val lastCompletelyVisibleLocalId: Long? = null,
  val unreadMessagesCount: Long = 0,
  val isLeaved: Boolean = false,
  val isDeleted: Boolean = false,
  val isPinned: Boolean = false,
  val participantsMsisdn: List<String>? = null,
  val participantsCount: Int = 0,
  val avatarUri: String? = null,
  val backendAvatarId: Long? = null,
  val isChatBot: Boolean? = false,
  val chatBotInfo: String? = null,
  val isSortTimestampApproximated: Boolean = false,
  val sortTimestamp: Long = 0,
  val lastTypingText: String? = null,
  val lastQuotedMessageId: Long? = null,
) : Parcelable {

  /**
   * Reads values by position only. ChatType.valueOf throws if the stored name matches no constant,
   * and the !! on the title throws if a null string was written.
   */
  class Creator : Parcelable.Creator<ChatInfoDto> {
    // Nullable values are preceded by an int flag: 0 means null, 1 means a value follows
    override fun createFromParcel(parcel: Parcel): ChatInfoDto = ChatInfoDto(
      parcel.readLong(),
      ChatType.valueOf(parcel.readString()!!),
      parcel.readString()!!,
      parcel.readLong(),
      parcel.readLong(),
      parcel.readLong(),
      parcel.readLong(),
      parcel.readLong(),
      parcel.readLong(),
      parcel.readLong(),
      if (parcel.readInt() == 0) null else parcel.readLong(),
      parcel.readLong(),
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.createStringArrayList(),
      parcel.readInt(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else parcel.readLong(),
      if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      parcel.readString(),
      parcel.readInt() != 0,
      parcel.readLong(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else parcel.readLong(),
    )

    /**
     * Used by the platform to size arrays of parcelled chats; every slot starts as null.
     */
    override fun newArray(size: Int): Array<ChatInfoDto?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ChatInfoDto> = Creator()
  }

  /**
   * Any field added, removed or reordered here must be mirrored in createFromParcel, or every
   * later read shifts and yields wrong values or exceptions.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(chatId)
    // The enum is stored by its name, so renaming a ChatType constant breaks valueOf on the read
    // side.
    parcel.writeString(chatType.name)
    parcel.writeString(chatTitle)
    parcel.writeLong(historyIndex)
    parcel.writeLong(readHindex)
    parcel.writeLong(deletedHindex)
    parcel.writeLong(finalHindex)
    parcel.writeLong(replaceHindex)
    parcel.writeLong(msgLastIndex)
    parcel.writeLong(msgStartIndex)
    if (lastCompletelyVisibleLocalId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(lastCompletelyVisibleLocalId)
    }
    parcel.writeLong(unreadMessagesCount)
    parcel.writeInt(if (isLeaved) 1 else 0)
    parcel.writeInt(if (isDeleted) 1 else 0)
    parcel.writeInt(if (isPinned) 1 else 0)
    // A null list is written as length -1, and createStringArrayList turns that back into null.
    parcel.writeStringList(participantsMsisdn)
    parcel.writeInt(participantsCount)
    parcel.writeString(avatarUri)
    if (backendAvatarId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(backendAvatarId)
    }
    // isChatBot has three states, null, false and true, so it needs the presence flag and then a
    // separate 0 or 1 value.
    if (isChatBot == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isChatBot) 1 else 0)
    }
    parcel.writeString(chatBotInfo)
    parcel.writeInt(if (isSortTimestampApproximated) 1 else 0)
    parcel.writeLong(sortTimestamp)
    parcel.writeString(lastTypingText)
    if (lastQuotedMessageId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(lastQuotedMessageId)
    }
  }

  /**
   * No file descriptors are written, so no content flags are reported.
   */
  override fun describeContents(): Int = 0
}
